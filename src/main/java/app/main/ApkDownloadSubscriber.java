/*
 * On subscription, ensures an "apk_file" folder exists in app-private storage and initialises the
 * downloader. It then builds a task that saves the given URL under a fixed file name in that
 * folder, stores the task on the view model, and enqueues it with an ApkDownloadCallback tied to
 * the same emitter.
 */
package app.main;

import ai.solvovex.app.britetro.helper.OkDownloadHelper;
import ai.solvovex.app.britetro.main.MainViewModal;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;
import com.liulishuo.okdownload.DownloadTask;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public final class ApkDownloadSubscriber implements ObservableOnSubscribe {

  public final MainViewModal viewModel;
  public final Context context;
  public final String url;

  @Override
  public final void subscribe(ObservableEmitter emitter) {
    // createOrExistsDir keeps an existing folder, so repeated downloads reuse the same location.
    File f = new File(context.getFilesDir(), "apk_file");
    FileUtils.createOrExistsDir(f);
    OkDownloadHelper.Companion.getInstance().initDownloader();
    Uri uri = Uri.fromFile(f);
    DownloadTask task = new DownloadTask(url, uri, 0, 4096, 16384, 65536, 2000, true, 30, null,
      "solvovex.apk", false, false, null, 1, null);
    // Keeping the task on the view model lets the error consumer cancel it later.
    viewModel.downloadRequest = task;
    task.setTag("solvovex");
    task.enqueue(new ApkDownloadCallback(viewModel, emitter));
  }

  public ApkDownloadSubscriber(MainViewModal viewModel, Context context, String url) {
    this.viewModel = viewModel;
    this.context = context;
    this.url = url;
  }
}
