/*
 * Holds state shared by the camera and gallery permission consumers. This covers the activity that
 * launches their intents, the RxPermissions instance built from it, the pendingCount both
 * consumers increment, and photoFile, which the camera consumer fills.
 */
package app.home.helper;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class ImagePickerHelper {

    public MutableLiveData<String> resultLiveData = new MutableLiveData<>();
    public AppCompatActivity activity;
    public RxPermissions permissionHelper;

    public ArrayList<Disposable> callbacks = new ArrayList<>();
    // 权限结果回调的计数
    public AtomicInteger pendingCount = new AtomicInteger(0);

    public File photoFile;
    public File cropFile;

    public ImagePickerHelper(AppCompatActivity activity) {
        this.activity = activity;
        this.permissionHelper = new RxPermissions(activity);
    }

    /**
     * Runs a content query with the given selection and returns the DATA column of the first row.
     * It returns null when the cursor is null or has no rows.
     */
    public final String queryFilePath(Uri uri, String selection) {
        String url = null;
        Cursor cursor = activity.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                url = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return url;
    }
}
