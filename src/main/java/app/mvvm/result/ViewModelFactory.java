/*
 * Creates view models through the Android application factory bound to the given activity's
 * application, instead of the plain no-argument instantiation the parent class uses.
 */
package app.mvvm.result;

import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * 描述: ViewModel 工厂类
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final BoneImmersiveMvvmActivity activity;

    public ViewModelFactory(BoneImmersiveMvvmActivity activity){
        this.activity = activity;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // create must run after the activity is attached, since its application is read here on
        // each call.
        T result = ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()).create(modelClass);
        return result;
    }
}
