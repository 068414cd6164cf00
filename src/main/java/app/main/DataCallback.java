/*
 * Posts any result of a general data request to the view model's result live data. A failure keeps
 * its code and message, and a success holds the raw payload unchanged.
 */
package app.main;

import ai.solvovex.app.britetro.main.MainViewModal;

import app.mvvm.result.Result2;
import app.mvvm.result.SimpleResultCallback;

public class DataCallback implements SimpleResultCallback<Object> {
    public final MainViewModal viewModel;

    public DataCallback(MainViewModal viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int code, String msg) {
        viewModel.resultLiveData.postValue(Result2.failure(code,msg));
    }

    @Override
    public void onSuccess(Object data) {
        viewModel.resultLiveData.postValue(Result2.success(data));
    }
}
