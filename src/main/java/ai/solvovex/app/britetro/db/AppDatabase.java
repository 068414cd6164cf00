/*
 * Keeps one process-wide Room database, britetro.db, holding the device table and exposing it
 * through deviceDao.
 */
package ai.solvovex.app.britetro.db;

import ai.solvovex.app.britetro.db.dao.DeviceDao;
import ai.solvovex.app.britetro.db.entity.DeviceEntity;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/** The app's own device table. */
@Database(entities = {DeviceEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    public abstract DeviceDao deviceDao();

    public static AppDatabase getInstance(Context context) {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context is kept so the singleton does not hold the passed
                    // context; after the first call the argument is ignored, and DAO calls may run
                    // on the main thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "britetro.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
