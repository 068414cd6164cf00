package app;

import ai.solvovex.app.britetro.MainApplication;

import com.dorrovo.argracesdk.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies the named database from the assets into the app's databases directory, but only when no
 * file exists at that path yet.
 */
public final class DatabaseCopier implements Consumer<String> {

    // copies the named database from the assets when it is not present yet
    @Override
    public final void accept(String str) {
        // The parent of the files directory is the app data directory, so the target is "<data
        // dir>/databases/<name>".
        String filesDirPath = MainApplication.instance.getFilesDir().getParent();
        String dbPath = filesDirPath + "/databases/" + str;
        if (!new File(dbPath).exists()) {
            // on a fresh install no database exists yet, and so neither does the databases directory
            new File(dbPath).getParentFile().mkdirs();
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(dbPath);
                inputStream = MainApplication.instance.getAssets().open(str);
                byte[] buffer = new byte[1024];

                // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }

                    fileOutputStream.write(buffer, 0, read);
                }

                inputStream.close();
                fileOutputStream.close();
            } catch (IOException e) {
                // I/O errors are logged, the partial file is removed so a later run copies again,
                // and they never reach the subscriber.
                LogUtil.e(e.getMessage());
                new File(dbPath).delete();
            } finally {
                // Closes whichever stream was opened when an exception skipped the closes above.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        LogUtil.e(e.getMessage());
                    }
                }

                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        LogUtil.e(e.getMessage());
                    }
                }
            }
        }
    }

    public static final DatabaseCopier INSTANCE = new DatabaseCopier();
}
