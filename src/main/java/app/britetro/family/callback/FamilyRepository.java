/*
 * Declares the family data calls: getters for the transfer and invite result LiveData, loading
 * house info by value, and creating a house.
 */
package app.britetro.family.callback;

import androidx.lifecycle.MutableLiveData;

import app.mvvm.result.Result2;

public interface FamilyRepository {
    MutableLiveData<Result2<Object>> getTransferResult();

    void loadHouseInfo(String value);

    MutableLiveData<Result2<Object>> getInviteResult();

    void createHouse(String name, String province, String city, String county);
}
