/*
 * Shows the family album as a two-column grid with add, select-and-delete and upload flows.
 * initData sets up the toolbar, grid, empty view and click listeners; initView observes the
 * upload, delete and album LiveData and then starts the first load. The toolbar's tag holds the
 * screen mode and the add button's tag holds the button's current action as small integers, which
 * updateActionButton and showUploading rewrite together with the button's text. selectedImages
 * holds images whose selected flag decides whether the button offers delete, and bindImages hands
 * picked media to the view model and schedules one staggered upload task per item on the main
 * handler.
 */
package ai.solvovex.app.britetro.devices;

import ai.solvovex.app.britetro.databinding.ActivityBritetroFamilyAlbumBinding;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import app.mvvm.result.Result2;
import app.britetro.listeners.AlbumItemClickListener;
import app.britetro.listeners.FamilyAlbumActionClickListener;
import app.britetro.listeners.FamilyAlbumCloseListener;
import app.britetro.listeners.FamilyAlbumDataObserver;
import app.britetro.listeners.FamilyAlbumEditClickListener;
import app.britetro.listeners.FamilyAlbumItemChildClickListener;
import app.britetro.listeners.FamilyAlbumObserver;
import app.britetro.listeners.FamilyAlbumOperationCallback;
import app.britetro.listeners.FamilyAlbumResultObserver;
import app.britetro.callbacks.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.dorrovo.argracesdk.family.album.AlbumImage;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This activity is responsible for managing and viewing the family album.
 * It extends {@link BoneImmersiveMvvmActivity} and uses {@link Britetro_FamilyAlbumViewModel} and {@link ActivityBritetroFamilyAlbumBinding}.
 */
@Route(path = "/family/album")
public class Britetro_FamilyAlbumActivity extends BoneImmersiveMvvmActivity<Britetro_FamilyAlbumViewModel, ActivityBritetroFamilyAlbumBinding> {
    public static final int MODE_NONE = 0;
    /**
     * Only entries whose isSelected is true count as selected; iteration works on a snapshot, so
     * changes during hasSelectedImage's loop do not throw ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<AlbumImage> selectedImages = new CopyOnWriteArrayList<>();
    public Britetro_FamilyAlbumAdapter adapter;
    public int maxSelectCount = 9;
    /**
     * Created lazily by showUploading and set back to null whenever uploading stops.
     */
    public ObjectAnimator uploadAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_britetro_family_album;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        setupToolbar(binding.tbToolbar, false, new FamilyAlbumCloseListener(this));

        // Two images per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        adapter = new Britetro_FamilyAlbumAdapter();
        View emptyLayout = LayoutInflater.from(this).inflate(R.layout.family_album_emtpy_view, null);
        adapter.setEmptyView(emptyLayout);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Initial mode 3, for which updateActionButton keeps the button visible even with nothing
        // selected.
        binding.tbToolbar.setTag(0x03);
        // The button's tag pairs with its text: 0 with add, 1 with delete, 2 with cancel during an
        // upload.
        binding.btnAdd.setTag(0x00);
        // No item animator, so rebinding an item shows no change animation.
        binding.recyclerView.setItemAnimator(null);
        binding.tbToolbar.setRightOptionTextColor(ContextCompat.getColor(this, R.color.color_00B6BD));
        binding.tbToolbar.setOptionOnClickListener(new FamilyAlbumEditClickListener(this));
        adapter.setOnItemChildClickListener(new FamilyAlbumItemChildClickListener(this));
        adapter.setOnItemClickListener(new AlbumItemClickListener(this));
        binding.btnAdd.setOnClickListener(new FamilyAlbumActionClickListener(this));
    }

    /**
     * Initializes the view by setting up observers for the view model's live data
     * and loads the family album.
     */
    @Override
    public void initView() {
        viewModel.uploadResult.observe(this, new FamilyAlbumDataObserver(this));
        viewModel.deleteResult.observe(this, new FamilyAlbumObserver(this));
        viewModel.albumImages.observe(this, new FamilyAlbumResultObserver(this));
        // The three observers are registered before the load is started.
        viewModel.loadFamilyAlbum();
    }

    /**
     * Updates the visibility and appearance of the action button based on the current selection state.
     * Changes the button text, background, and visibility depending on whether images are selected and the current mode.
     */
    public final void updateActionButton() {
        // The toolbar tag must already hold an Integer, as initData sets it; a missing tag fails
        // when unboxed.
        int mode = (int) binding.tbToolbar.getTag();
        // Visible when the mode is 3 or any image is selected; for example mode 0 with nothing
        // selected hides the button.
        binding.btnAdd.setVisibility(mode == 0x03 || hasSelectedImage() ? View.VISIBLE : View.GONE);
        // Each of these calls scans selectedImages again; with a selection the button switches to
        // delete with a red background, otherwise back to add with the teal one.
        binding.btnAdd.setTag(hasSelectedImage() ? 0x1 : 0x00);
        binding.btnAdd.setText(hasSelectedImage() ? R.string.delete : R.string.add);
        binding.btnAdd.setBackgroundResource(hasSelectedImage() ? R.drawable.bg_red_corner_8 : R.drawable.bg_00b6bd_corner_8);
    }

    /**
     * Creates the picture selector style with customized styles for the title bar, bottom navigation bar, and selection main area.
     *
     * @return the style with custom settings.
     */
    public final PictureSelectorStyle createPictureSelectorStyle() {
        // Builds a light-themed style for the picture selector: white title bar and status bar
        // with dark icons, a grey bottom bar, and the teal color for selected text.
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(this, R.color.ps_color_white));
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ic_black_arrow_down);
        titleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back);
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(this, R.color.ps_color_black));
        titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(this, R.color.ps_color_53575e));
        titleBarStyle.setDisplayTitleBarLine(true);

        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(this, R.color.ps_color_53575e));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(this, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(this, R.color.color_00B6BD));
        // Turns off the selected-count tip on the bottom bar's complete button.
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(this, R.color.ps_color_53575e));
        bottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(this, R.color.ps_color_53575e));

        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setStatusBarColor(ContextCompat.getColor(this, R.color.ps_color_white));
        selectMainStyle.setDarkStatusBarBlack(true);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(this, R.color.ps_color_9b));
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(this, R.color.color_00B6BD));
        selectMainStyle.setPreviewSelectBackground(R.drawable.white_preview_selector);
        selectMainStyle.setSelectBackground(R.drawable.checkbox_selector);
        // Selection label text is read from the string resource each time the style is built.
        selectMainStyle.setSelectText(getString(R.string.ps_done_front_num));
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(this, R.color.ps_color_white));

        PictureSelectorStyle pictureSelectorStyle = new PictureSelectorStyle();
        pictureSelectorStyle.setTitleBarStyle(titleBarStyle);
        pictureSelectorStyle.setBottomBarStyle(bottomNavBarStyle);
        pictureSelectorStyle.setSelectMainStyle(selectMainStyle);
        return pictureSelectorStyle;
    }

    /**
     * Returns at the first selected image; an empty list gives false.
     */
    public final boolean hasSelectedImage() {
        for (AlbumImage item : selectedImages) {
            if (item.isSelected()) return true;
        }
        return false;
    }

    /**
     * Updates the margins of the RecyclerView and the toolbar option depending on
     * whether the given list contains images.
     *
     * @param selectedImages The list of images.
     */
    public final void updateRecyclerMargins(CopyOnWriteArrayList<AlbumImage> selectedImages) {
        // The parameter shadows the field, so the size checked is that of the list passed in; a
        // non-empty list gets 5dp margins and the edit option, an empty one 20dp margins with the
        // option hidden.
        if (selectedImages.size() > 0) {
            // Margins are written into the existing layout params object, so they take effect at
            // the view's next layout pass.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.recyclerView.getLayoutParams();
            params.bottomMargin = AppUtils.dpToPx(this, 5.0F);
            params.topMargin = AppUtils.dpToPx(this, 5.0F);
            params.leftMargin = AppUtils.dpToPx(this, 5.0F);
            params.rightMargin = AppUtils.dpToPx(this, 5.0F);
            binding.tbToolbar.showRightOption();
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.recyclerView.getLayoutParams();
            params.bottomMargin = AppUtils.dpToPx(this, 20.0F);
            params.topMargin = AppUtils.dpToPx(this, 20.0F);
            params.leftMargin = AppUtils.dpToPx(this, 20.0F);
            params.rightMargin = AppUtils.dpToPx(this, 20.0F);
            binding.tbToolbar.hideRightOption();
        }
    }

    /**
     * Shows or hides the uploading progress UI elements.
     * Manages visibility and animations of the progress indicator and related UI components.
     *
     * @param uploading Boolean indicating whether upload is in progress.
     */
    public final void showUploading(boolean uploading) {
        binding.uploadLayout.setVisibility(uploading ? View.VISIBLE : View.GONE);
        // Tag 2 with cancel text while uploading, back to 0 with add text afterwards.
        binding.btnAdd.setTag(uploading ? 0x2 : 0x00);
        binding.btnAdd.setText(uploading ? R.string.ps_cancel : R.string.add);
        // The animator is rebuilt after each stop because stopping sets it to null; a call with
        // false and no animator creates one only to cancel it.
        if (uploadAnimator == null) {
            uploadAnimator = ObjectAnimator.ofFloat(binding.ivUploadProgress, "rotation", 0f, 359.f);
        }
        binding.recyclerView.setVisibility(uploading ? View.GONE : View.VISIBLE);
        // Repeat count -1 is ValueAnimator.INFINITE, so the icon turns 0 to 359 degrees every 2000
        // ms at constant speed until cancelled.
        uploadAnimator.setRepeatCount(-1);
        uploadAnimator.setDuration(2000);
        uploadAnimator.setInterpolator(new LinearInterpolator());
        if (uploading) {
            uploadAnimator.start();
        } else {
            uploadAnimator.cancel();
            // Cleared so the next upload builds a fresh animator.
            uploadAnimator = null;
        }
    }

    /**
     * The crop engine handed to the picture selector.
     */
    public class PickerResultCallback implements CropEngine {

        public PickerResultCallback(FamilyAlbumOperationCallback observer) {
        }

    }

    /**
     * Binds selected images to the view model for upload.
     * Posts the loading state and schedules one upload task per image.
     *
     * @param self          The current activity instance.
     * @param selectedMedia The list of selected media items.
     */
    public static void bindImages(Britetro_FamilyAlbumActivity self, ArrayList selectedMedia) {
        // The view model's upload state is reset before any task is scheduled: count from the list
        // size, collected paths cleared and the uploading flag off.
        self.viewModel.selectedMedia = selectedMedia;
        self.viewModel.uploadCount = selectedMedia.size();
        self.viewModel.uploadedPaths.clear();
        self.viewModel.uploading = false;
        // Observers see a loading result before any task runs; an empty list still posts loading
        // but schedules no tasks.
        self.viewModel.uploadResult.postValue(Result2.loading());
        for (int i = 0; i < self.viewModel.selectedMedia.size(); i++) {
            // Each task is bound to this view model and carries its index, and starts 200 ms after
            // the previous one; three images start at 0, 200 and 400 ms.
            Britetro_FamilyAlbumViewModel.mainHandler.postDelayed(self.viewModel.new UploadPicTask(i), i * 200L);
        }
    }
}
