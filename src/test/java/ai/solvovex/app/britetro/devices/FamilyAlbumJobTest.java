/*
 * Drives the family album end to end under Robolectric against a CloudServer started per test. The
 * Me tab routes to the album activity, which the test builds by hand from the captured intent.
 * Each add goes through chooseFrom, which opens the source dialog and taps camera or gallery. The
 * gallery path answers the picker's GET_CONTENT request with a file, and the camera path answers
 * IMAGE_CAPTURE with a bitmap extra. After each add the test waits until both the house's cloud
 * album and the screen's adapter hold the new count, and the later preview and delete steps rely
 * on those two photos being present.
 */
package ai.solvovex.app.britetro.devices;

import static ai.solvovex.app.britetro.main.HomeTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.main.HomeTabTest;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.me.Britetro_MeFragment;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.DialogFragment;

import app.device.api.HouseManager;

import cloudserver.CloudServer;
import cloudserver.HouseRoutes;

import com.dorrovo.argracesdk.utils.ArgSystemUtils;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The family album, signed in against the stand-in cloud: opened from the
 * Me tab, a photo is added from the gallery and one from the camera (each uploaded to object
 * storage, then added to the house's album), a tap previews one, and one is deleted in edit mode.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyAlbumJobTest {
    private static final String PHONE = "13800000003";
    private static final String PASSWORD = "Passw0rd1";
    /**
     * Started in setUp and stopped in tearDown; its accounts, houses and oss maps are read
     * directly in the assertions.
     */
    private CloudServer cloud;

    @Before
    public void setUp() throws Exception {
        HomeTabTest.agreePrivacy();
        // ARouter keeps the first Application it was given, and each test has a new one.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        cloud = CloudServer.startForSdk();
        cloud.accounts.register(PHONE, PASSWORD);
        // Sign-in follows registration because the account exists on this server only after
        // register.
        HomeTabTest.signIn(PHONE, PASSWORD);
    }

    @After
    public void tearDown() {
        cloud.stop();
        // System properties are process-wide, so this one is cleared to keep a later test from
        // reaching this stopped server's address.
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    /** Taps the add button and the dialog's entry, as the user picks camera or gallery. */
    private static void chooseFrom(Britetro_FamilyAlbumActivity album, int entry) throws InterruptedException {
        // Lets a second of main-looper time pass so delayed main-thread work queued by the
        // previous step has run before the add button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        album.binding.btnAdd.performClick();
        // The dialog is added through the fragment manager after the click, so its tag is polled
        // for up to 15 seconds instead of read at once.
        waitFor(15000, () -> album.getSupportFragmentManager().findFragmentByTag("Britetro_PhotoItemSelectedDialog") != null);
        DialogFragment dialog = (DialogFragment) album.getSupportFragmentManager().findFragmentByTag("Britetro_PhotoItemSelectedDialog");
        // entry is a view id inside the dialog: R.id.ps_tv_album for the gallery or
        // R.id.ps_tv_photo for the camera. The idle that follows runs the click's posted work so
        // the started activity gets recorded.
        dialog.requireView().findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void albumAddsFromGalleryAndCameraAndDeletes() throws Exception {
        HouseRoutes.House house = cloud.houses.defaultHouse(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity loads the current house asynchronously, so the test waits until
        // HouseManager holds the account's default house, whose album list the later waits read.
        waitFor(15000, () -> house.id.equals(HouseManager.getInstance().currentHouseId));
        main.findViewById(R.id.ll_me).performClick();
        waitFor(15000, () -> main.findFragmentByClass(Britetro_MeFragment.class) != null);
        ((Britetro_MeFragment) main.findFragmentByClass(Britetro_MeFragment.class)).binding.meFamilyAlbum.performClick();
        // Robolectric records started activities without launching them, so the routed intent is
        // captured and its target checked before the album is built from it.
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Britetro_FamilyAlbumActivity.class.getName(), route.getComponent().getClassName());
        Britetro_FamilyAlbumActivity album = Robolectric.buildActivity(Britetro_FamilyAlbumActivity.class, route).setup().get();

        // gallery: Android's picker answers with one image file
        chooseFrom(album, R.id.ps_tv_album);
        Intent picker = shadowOf(album).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
        // The picker's supporter activity is built by hand so that its own GET_CONTENT request can
        // be captured and answered.
        PictureSelectorSupporterActivity supporter = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, picker).setup().get();
        Intent getContent = shadowOf(supporter).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "garden.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Only the count of these bytes matters: it is later compared with the length of what
            // object storage received.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        // Answers the GET_CONTENT request with a file Uri, as the system picker returns one.
        shadowOf(supporter).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Both counts must reach 1, so the wait covers the upload, the album add and the screen
        // refresh together.
        waitFor(15000, () -> house.album.size() == 1 && album.adapter.getData().size() == 1);
        // Takes the first object in the oss map, expected at this point to be the uploaded photo;
        // an equal length shows the whole file arrived.
        byte[] stored = cloud.oss.objects.values().iterator().next();
        assertEquals(photo.length(), stored.length);

        // camera: Android's camera answers with its picture
        chooseFrom(album, R.id.ps_tv_photo);
        Intent capture = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A 4 by 3 bitmap under the "data" extra is the small-thumbnail form ACTION_IMAGE_CAPTURE
        // returns when no output Uri is given.
        Bitmap picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        shadowOf(album).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        // Both counts reach 2, so the camera photo is added alongside the gallery one.
        waitFor(15000, () -> house.album.size() == 2 && album.adapter.getData().size() == 2);

        // browse: a tap on a photo opens the preview at that photo
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // View holders exist only after layout, so position 1 must be bound before it can be
        // clicked.
        waitFor(15000, () -> album.binding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        album.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(album).getNextStartedActivity();
        assertEquals(PictureSelectorTransparentActivity.class.getName(), preview.getComponent().getClassName());
        // The -1 default makes a missing extra fail the check instead of passing as 0.
        assertEquals(1, preview.getIntExtra("com.luck.picture.lib.current_preview_position", -1));

        // edit mode: select the first photo and delete it
        album.binding.tbToolbar.rightView.performClick();
        // The title change confirms that the toolbar's right view switched the screen into edit
        // mode.
        assertEquals(album.getString(R.string.edit_album), album.binding.tbToolbar.getTitle().toString());
        // Read before the delete, because the entry at index 1 is expected to survive the removal
        // of index 0.
        String kept = house.album.get(1).get("id").getAsString();
        waitFor(15000, () -> album.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        album.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_check_status).performClick();
        // With an item checked in edit mode, the same add button becomes delete, so the next click
        // deletes.
        assertEquals(album.getString(R.string.delete), album.binding.btnAdd.getText().toString());
        album.binding.btnAdd.performClick();
        waitFor(15000, () -> house.album.size() == 1);
        // The remaining entry's id equals kept, which shows the checked first photo was removed
        // and not the second.
        assertEquals(kept, house.album.get(0).get("id").getAsString());
        assertEquals(1, album.adapter.getData().size());
    }
}
