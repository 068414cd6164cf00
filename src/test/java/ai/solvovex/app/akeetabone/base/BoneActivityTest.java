/*
 * Runs BoneActivity, BoneCompatStatusBarActivity and QuickAdapter under Robolectric to check the
 * behaviour that screens inherit from them. The dialog tests call show and dismiss, then look each
 * dialog up by its fragment tag, which needs pending fragment transactions run first. The layout
 * test sets content twice and inspects the container. The adapter test binds a RecyclerView,
 * forces a measure and layout so that rows exist, and then clicks them. Each test builds its own
 * activity, so no state carries from one to the next.
 */
package ai.solvovex.app.akeetabone.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The base screen rules the screens rest on: one loading dialog at a time, the download dialog
 * living from the first progress to 100, content placed below the status bar spacer, and list
 * rows reporting their position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoneActivityTest {

    public static Fragment dialogTag(BoneActivity activity, String tag) {
        // Fragment commits are queued, so without running them first a dialog that was just shown
        // would not be found by its tag yet, and one just dismissed would still be found.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void loadingAndDownloadDialogsOpenOnceAndClose() {
        ActivityController<BoneActivity> controller = Robolectric.buildActivity(BoneActivity.class).setup();
        BoneActivity activity = controller.get();

        activity.showLoadingDialog(false);
        Fragment first = dialogTag(activity, "loading_dialog");
        // A second show while the dialog is up must not add another fragment: the same instance
        // comes back, and the manager holds exactly one fragment.
        activity.showLoadingDialog(false);
        assertEquals(first, dialogTag(activity, "loading_dialog"));
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        activity.dismissLoadingDialog();
        assertNull(dialogTag(activity, "loading_dialog"));

        // Progress 0 opens the download dialog and 45 updates its percent text to "45%". Reaching
        // 100 removes the fragment and also clears the activity's downloadDialog field.
        activity.showDownloadProgress(0);
        assertNotNull(dialogTag(activity, "download_dialog"));
        activity.showDownloadProgress(45);
        assertEquals("45%", activity.downloadDialog.percentText.getText().toString());
        activity.showDownloadProgress(100);
        assertNull(dialogTag(activity, "download_dialog"));
        assertNull(activity.downloadDialog);
        // Runs whatever is still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadingDialogAskedTwiceBeforeItShowsClosesAtOnce() {
        BoneActivity activity = Robolectric.buildActivity(BoneActivity.class).setup().get();
        // Both calls come before any pending transaction has run, so the dialog is not added yet.
        // The dismiss must still leave no fragment under the tag.
        activity.showLoadingDialog(false);
        activity.showLoadingDialog(false);
        activity.dismissLoadingDialog();
        assertNull(dialogTag(activity, "loading_dialog"));
    }

    @Test
    public void compatStatusBarActivityPutsContentBelowTheSpacer() {
        BoneCompatStatusBarActivity activity = Robolectric.buildActivity(BoneCompatStatusBarActivity.class).setup().get();
        TextView content = new TextView(activity);
        activity.setContentView(content);
        // After two setContentView calls, the container holds one child rather than two, and that
        // child is the second view, not the first.
        activity.setContentView(new TextView(activity));
        assertNotNull(activity.statusBarPlaceholder);
        assertEquals(1, activity.contentContainer.getChildCount());
        assertTrue(activity.contentContainer.getChildAt(0) != content);
    }

    @Test
    public void quickAdapterRowsReportTheirPositionAndItemsPassThroughOnItemsChanged() {
        BoneActivity activity = Robolectric.buildActivity(BoneActivity.class).setup().get();
        List<Integer> clicks = new ArrayList<>();
        // A minimal adapter: one platform row layout, with each item's text bound into text1.
        QuickAdapter<String> adapter = new QuickAdapter<String>() {
            @Override
            public int getItemLayout(int viewType) {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void convert(QuickViewHolder holder, String item, int position) {
                holder.setText(android.R.id.text1, item);
            }

            @Override
            public void onItemsChanged(List<String> newItems) {
                // The hook receives the list about to be stored and may change it, which is how
                // two items become three. Arrays.asList is fixed-size and add would throw on it,
                // so the adapter must hand over a list of its own.
                newItems.add("footer");
            }
        };
        adapter.itemListener = new QuickAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                clicks.add(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Long clicks are recorded negated so that both kinds fit in one list. Position 0
                // would read the same either way, but only rows 1 and 2 are used.
                clicks.add(-position);
            }
        };
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(400, 800));
        activity.setContentView(root);

        adapter.setItems(Arrays.asList("kitchen", "bedroom"));
        // The looper is idled and the list measured and laid out by hand so the RecyclerView
        // creates its row views. Without the layout, getChildAt would return null.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);

        assertEquals(3, adapter.getItemCount());
        assertEquals("footer", adapter.getItem(2));
        assertEquals("bedroom", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
        list.getChildAt(1).performClick();
        list.getChildAt(2).performLongClick();
        // A click on row 1 gives 1. A long click on row 2, the added footer, gives -2.
        assertEquals(Arrays.asList(1, -2), clicks);

        adapter.removeItem(0);
        assertEquals("bedroom", adapter.getItem(0));
        // The footer has shifted down to index 1 after the removal. An index past the end returns
        // null rather than throwing.
        assertNull(adapter.getItem(5));
    }
}
