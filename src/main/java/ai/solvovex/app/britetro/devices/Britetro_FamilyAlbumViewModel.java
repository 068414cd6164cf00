/*
 * Loads the current house's family album from the server and uploads locally picked images one at
 * a time, reporting both through LiveData. Album results go to albumImages, and upload outcomes,
 * including a cancel prompt, go to uploadResult. UploadPicTask reads selectedMedia by position and
 * hands each upload's result and error to AddAlbumImageConsumer and UploadPicErrorConsumer, which
 * receive this view model and can reach its public upload state. selectedMedia must be filled
 * before any task runs.
 */
package ai.solvovex.app.britetro.devices;

import app.text.TextHelper;

import ai.solvovex.app.britetro.me.data.Britetro_AccountRepository;
import ai.solvovex.app.akeetabone.mvvm.BoneViewModel;
import ai.star.oem.R;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.britetro.listeners.AddAlbumImageConsumer;
import app.britetro.listeners.UploadPicErrorConsumer;
import app.device.api.HouseManager;
import app.mvvm.result.Result2;

import com.luck.picture.lib.entity.LocalMedia;
import com.dorrovo.argracesdk.family.album.AlbumImage;
import com.dorrovo.argracesdk.network.ArgHTTPClient;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.BaseObserver;
import com.dorrovo.argracesdk.utils.LogUtil;

import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Britetro_FamilyAlbumViewModel extends BoneViewModel {
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Britetro_AccountRepository accountRepository = Britetro_AccountRepository.getInstance();
    public MutableLiveData<Result2<Object>> uploadResult = new MutableLiveData<>();
    public MutableLiveData<Result2<Object>> deleteResult = new MutableLiveData<>();
    public MutableLiveData<Result2<List<AlbumImage>>> albumImages = new MutableLiveData<>();
    public List<String> uploadedPaths = new ArrayList<>();
    /** 需要上传的所有图片 */
    public ArrayList<LocalMedia> selectedMedia;
    public boolean uploading = true;
    public int uploadCount;

    public Britetro_FamilyAlbumViewModel(Application application) {
        super(application);
    }

    /** 查询家庭相册 */
    public void loadFamilyAlbum(){
        // The query uses whichever house HouseManager holds as current when this is called.
        HashMap<String, Object> paramsMap = TextHelper.newSingletonMap("houseId", HouseManager.getInstance().currentHouseId);
        // Work is subscribed on the IO scheduler with no observeOn, so the observer callbacks run
        // off the main thread and each result is sent with postValue.
        ArgHTTPClient.userServiceClient().getCommonService().fetchFamilyAlbumPic("/api/system/photo/album/house/query", paramsMap)
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver() {
            @Override
            public void onFailure(ArgHTTPError httpError) {
                albumImages.postValue(Result2.failure(httpError.getErrorCode(), httpError.getErrorMsg()));
            }

            @Override
            public void onSuccess(Object obj) {
                List<AlbumImage> images = (List<AlbumImage>) obj;
                // A null list becomes failure code -1 with an empty message, while an empty list
                // still counts as success.
                if (images != null) {
                    albumImages.postValue(Result2.success(images));
                } else {
                    albumImages.postValue(Result2.failure(-1, ""));
                }
            }
        });
    }

    /** 检查能否展示取消弹窗 */
    public boolean checkUploading() {
        // While uploading is true, the cancel-upload text goes out as failure -1001 on
        // uploadResult, and the flag itself is returned to the caller.
        if (uploading) {
            uploadResult.postValue(Result2.failure(-1001, getApplication().getString(R.string.cancel_upload)));
        }
        return uploading;
    }

    /**
     * Runnable that uploads the cropped image of selectedMedia at its position, so position must
     * be a valid index into that list.
     */
    public class UploadPicTask implements Runnable {
        public int position;
        public UploadPicTask(int position) {
            this.position = position;
        }

        @Override
        public void run() {
            String localPath = selectedMedia.get(position).getCutPath();
            //未上传图片取消时弹出取消弹窗
            if (uploadedPaths.size() == 0 && checkUploading()) {
                // Returning here leaves the upload unstarted, so neither consumer is invoked for
                // this image.
                return;
            }
            LogUtil.d("startUploadPic localPath: " + localPath);
            // The completion and subscription callbacks do nothing, so only the result and error
            // consumers act on the outcome.
            accountRepository.updateFamilyAlbum(localPath)
                    .subscribe(new AddAlbumImageConsumer(Britetro_FamilyAlbumViewModel.this), new UploadPicErrorConsumer(Britetro_FamilyAlbumViewModel.this), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }
    }
}
