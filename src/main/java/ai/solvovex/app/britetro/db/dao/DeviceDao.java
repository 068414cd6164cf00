/*
 * Room access to the devices table, where every query except the primary-key update is scoped by
 * user name and home id.
 */
package ai.solvovex.app.britetro.db.dao;

import ai.solvovex.app.britetro.db.entity.DeviceEntity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/** Devices kept on the phone (BLE devices the cloud doesn't hold), per user and house. */
@Dao
public interface DeviceDao {
    /**
     * Returns the new row id; Room's default conflict strategy aborts the insert on a clashing
     * key.
     */
    @Insert
    long addDevice(DeviceEntity entity);

    /**
     * Matches by the entity's primary key and returns the number of rows changed, 0 if none.
     */
    @Update
    int updateDevice(DeviceEntity entity);

    /**
     * Returns an empty list when the user has no devices in that home.
     */
    @Query("SELECT * FROM devices WHERE user_name = :userName AND home_id = :homeId")
    List<DeviceEntity> loadDeviceByHome(String userName, String homeId);

    /**
     * Same filter as loadDeviceByHome, but the LiveData re-runs the query and emits again whenever
     * the devices table changes.
     */
    @Query("SELECT * FROM devices WHERE user_name = :userName AND home_id = :homeId")
    androidx.lifecycle.LiveData<List<DeviceEntity>> loadDeviceByHomeLiveData(String userName, String homeId);

    /**
     * Null when no device matches all three values.
     */
    @Query("SELECT * FROM devices WHERE device_id = :deviceId AND user_name = :userName AND home_id = :homeId LIMIT 1")
    DeviceEntity loadDeviceById(String deviceId, String userName, String homeId);

    /**
     * Returns the number of rows renamed, 0 when the device is not stored for that user and home.
     */
    @Query("UPDATE devices SET name = :name WHERE device_id = :deviceId AND user_name = :userName AND home_id = :homeId")
    int updateName(String name, String deviceId, String userName, String homeId);

    /**
     * on_line is passed as a string; returns the count of rows changed.
     */
    @Query("UPDATE devices SET on_line = :onLine WHERE device_id = :deviceId AND user_name = :userName AND home_id = :homeId")
    int updateOnLineState(String onLine, String deviceId, String userName, String homeId);

    /**
     * A device with the same id under another user or home is left in place.
     */
    @Query("DELETE FROM devices WHERE device_id = :deviceId AND user_name = :userName AND home_id = :homeId")
    int deleteDevice(String deviceId, String userName, String homeId);
}
