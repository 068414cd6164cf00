/*
 * Shows the user's profile rows (avatar, password, sex, nickname and QR) and handles the
 * image-picking round trip for a new avatar. initData starts loading the user info and creates the
 * ImagePickerHelper. initView observes the helper's resultLiveData, so initData must run before
 * initView. onActivityResult turns request codes 100, 101 and 102 into a file path posted to that
 * LiveData for AvatarChangeObserver, and request code 16 reloads the user info. onDestroy detaches
 * the helper and disposes its subscriptions.
 */
package ai.solvovex.app.britetro.me;

import ai.solvovex.app.britetro.databinding.ActivityUserCenterBinding;
import ai.solvovex.app.britetro.view.CircleImageView;
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;
import ai.star.oem.R;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.account.ui.AvatarChangeObserver;
import app.account.ui.UserCenterAvatarClickListener;
import app.account.ui.UserCenterBackClickListener;
import app.account.ui.UserCenterModifyNickClickListener;
import app.account.ui.UserCenterModifyPasswordClickListener;
import app.account.ui.UserCenterModifySexClickListener;
import app.account.ui.UserCenterQrClickListener;
import app.account.ui.UserCenterUserInfoObserver;
import app.home.helper.ImagePickerHelper;
import ui.popup.OptionsPopup;
import app.britetro.callbacks.AppUtils;

import com.dorrovo.argracesdk.ArgUser;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class Britetro_UserCenterActivity extends BoneImmersiveMvvmActivity<Britetro_UserCenterViewModel, ActivityUserCenterBinding> {
    public static final int DEFAULT_VALUE = 0;
    public CircleImageView avatarView;
    public ArgUser user;
    public OptionsPopup dataHelper;
    /**
     * Set to true when a request code 16 result comes back OK, just before the user info is
     * reloaded.
     */
    public AtomicBoolean needsRefresh = new AtomicBoolean(false);
    /**
     * Created in initData and null before then. initView, onActivityResult and onDestroy all
     * dereference it.
     */
    public ImagePickerHelper imagePicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    public void initView() {
        setupToolbar(binding.tbToolbar, false, new UserCenterBackClickListener(this));

        binding.userAvatar.setOnClickListener(new UserCenterAvatarClickListener(this));
        binding.changePwd.setOnClickListener(new UserCenterModifyPasswordClickListener(this));
        binding.userSex.setOnClickListener(new UserCenterModifySexClickListener(this));
        binding.userNick.setOnClickListener(new UserCenterModifyNickClickListener(this));
        binding.userQr.setOnClickListener(new UserCenterQrClickListener(this));

        // User info results reach the screen through this observer, which is given this activity.
        viewModel.userInfoLiveData.observe(this, new UserCenterUserInfoObserver(this));
        imagePicker.resultLiveData.observe(this, new AvatarChangeObserver(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImagePickerHelper imagePicker = this.imagePicker;
        // Picker results are handled only while the helper still holds an activity. onDestroy
        // clears that reference.
        if (imagePicker.activity != null) {
            // Stays null unless branch 101 resolves a path.
            String path = null;
            switch (requestCode) {
                // Request 100 posts photoFile's path on OK. Otherwise the unused file is deleted,
                // with a single delete attempt if the file still exists.
                case 100: {
                    if (resultCode == RESULT_OK) {
                        imagePicker.resultLiveData.postValue(imagePicker.photoFile.getAbsolutePath());
                        break;
                    }
                    File photoFile = imagePicker.photoFile;
                    if (photoFile != null && photoFile.exists()) {
                        if (photoFile.delete()) {
                            photoFile = null;
                        }
                    }
                    break;
                }
                case 101:
                    // Resolve the file path of the picked image
                    if (resultCode == RESULT_OK && data != null) {
                        Uri uri = data.getData();
                        // Media document ids look like "image:42", which gives the selection
                        // "_id=42". Numeric download document ids are appended to the public
                        // downloads URI. Non-numeric download ids, other authorities and
                        // non-content schemes leave path null, and null is still posted.
                        if (DocumentsContract.isDocumentUri(imagePicker.activity, uri)) {
                            String documentId = DocumentsContract.getDocumentId(uri);
                            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                                String selection = "_id=" + documentId.split(":")[1];
                                path = imagePicker.queryFilePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                                try {
                                    path = imagePicker.queryFilePath(ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                            Long.valueOf(documentId)), null);
                                } catch (NumberFormatException e) {
                                    path = null;
                                }
                            }
                        } else if ("content".equals(uri.getScheme())) {
                            // A content URI that is not a document URI is queried directly, with
                            // no selection.
                            path = imagePicker.queryFilePath(uri, null);
                        }
                        imagePicker.resultLiveData.postValue(path);
                    }
                    break;
                // Works like request 100 but for the crop output. An OK result posts cropFile's
                // absolute path, and any other result deletes a leftover crop file once.
                case 102: {
                    if (resultCode == RESULT_OK) {
                        imagePicker.resultLiveData.postValue(imagePicker.cropFile.getAbsolutePath());
                        break;
                    }
                    File cropFile = imagePicker.cropFile;
                    if (cropFile != null && cropFile.exists()) {
                        if (cropFile.delete()) {
                            cropFile = null;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        // Checked apart from the helper, so it runs even after the helper has lost its activity.
        // An OK result flags needsRefresh and asks the view model to reload user info.
        if (resultCode == RESULT_OK && requestCode == 16) {
            needsRefresh.set(true);
            viewModel.loadUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImagePickerHelper imagePicker = this.imagePicker;
        // Releasing these references makes onActivityResult skip any picker result that arrives
        // later.
        if (imagePicker.activity != null) {
            imagePicker.activity = null;
        }
        if (imagePicker.permissionHelper != null) {
            imagePicker.permissionHelper = null;
        }
        // Disposes each subscription the helper recorded that is still active and skips the ones
        // already disposed. An empty list does nothing.
        for (Disposable disposable : imagePicker.callbacks) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarColor(true, getColorCompat(android.R.color.white));
        avatarView = new CircleImageView(getApplicationContext());
        avatarView.setImageResource(R.mipmap.ic_default_avatar);
        // Width and height are written into the params the row returns, and those params are then
        // given to the avatar view.
        ViewGroup.LayoutParams avatarParams = binding.userAvatar.getExtraLayoutParams();
        avatarParams.width = AppUtils.dpToPx(this, 54.0F);
        avatarParams.height = AppUtils.dpToPx(this, 54.0F);
        avatarView.setLayoutParams(avatarParams);
        binding.userAvatar.setCustomDetailView(avatarView);


        AppCompatImageView qrView = new AppCompatImageView(getApplicationContext());
        ViewGroup.LayoutParams qrParams = binding.userQr.getExtraLayoutParams();
        qrParams.width = AppUtils.dpToPx(this, 20.0F);
        qrParams.height = AppUtils.dpToPx(this, 20.0F);
        qrView.setLayoutParams(qrParams);
        qrView.setImageResource(R.mipmap.ic_qr);
        binding.userQr.setCustomDetailView(qrView);

        // Starts the user info request; its result arrives through userInfoLiveData, which
        // initView observes.
        viewModel.loadUserInfo();

        // Init image picker
        imagePicker = new ImagePickerHelper(this);
        // Called after loadUserInfo, so the dialog shows while that request is running.
        showLoadingDialog(true);
    }

}
