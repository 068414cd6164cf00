/*
 * Keeps one process-wide Room handle for area.db, the table of areas read through areaDao.
 */
package ai.solvovex.app.britetro.db;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.db.dao.AreaDao;
import ai.solvovex.app.britetro.db.entity.AreaEntity;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/** area.db, copied from the assets by DatabaseCopier at start, read by the area picker. */
@Database(entities = {AreaEntity.class}, version = 1, exportSchema = false)
public abstract class AreaDatabase extends RoomDatabase {
    private static volatile AreaDatabase instance;

    public abstract AreaDao areaDao();

    public static AreaDatabase getInstance() {
        // Same double-checked locking as AppDatabase: a volatile read first, then a second check
        // inside the lock.
        if (instance == null) {
            synchronized (AreaDatabase.class) {
                if (instance == null) {
                    // Takes its context from MainApplication.instance, so that field must be set
                    // before the first call; queries may run on the main thread.
                    instance = Room.databaseBuilder(MainApplication.instance, AreaDatabase.class, "area.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
