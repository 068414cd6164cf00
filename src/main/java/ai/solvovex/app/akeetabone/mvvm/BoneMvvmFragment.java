/*
 * Base fragment that inflates getLayoutId through data binding in onCreateView. In onViewCreated
 * it looks up a view model whose class is the first type argument of the direct superclass, then
 * calls initData with the fragment arguments, followed by initView. View models come from a
 * provider scoped to the host activity when one is attached. Fragments of the same activity asking
 * for the same class therefore share one instance.
 */
package ai.solvovex.app.akeetabone.mvvm;

import ai.solvovex.app.akeetabone.base.BoneFragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BoneMvvmFragment<VM extends BoneSubViewModel, VDB extends ViewDataBinding> extends BoneFragment {

    public VM viewModel;
    public VDB binding;

    /**
     * Both are built lazily on the first getViewModel call and reused by every later lookup.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public ViewModelProvider viewModelProvider;

    @Override
    public abstract int getLayoutId();
    public abstract void initView();

    /**
     * Because the factory and provider are cached, the scope chosen on the first call holds for
     * all later calls: the activity if attached, otherwise this fragment.
     */
    public <T extends ViewModel> T getViewModel(Class<? extends ViewModel> modleClass) {
        Activity activity = getActivity();
        if (viewModelFactory == null) {
            viewModelFactory = new ViewModelProvider.Factory() {
                @NonNull
                @Override
                public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                    // Delegates to the application factory, so the class must have a constructor
                    // taking an Application.
                    return ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())
                            .create(modelClass);
                }
            };
        }

        if (viewModelProvider == null) {
            //noinspection ConstantConditions
            ViewModelStoreOwner storeOwner = getActivity() == null ? this : getActivity();
            viewModelProvider = new ViewModelProvider(storeOwner, viewModelFactory);
        }

        // Unchecked cast: the caller's target type must match modleClass.
        return (T) viewModelProvider.get(modleClass);
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Uses the view lifecycle, not the fragment's, so bound observers stop when the view is
        // destroyed while the fragment instance lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("Casey", "onDestroyView --- " + this.getClass().getSimpleName());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.e("Casey", "onViewCreated --- " + this.getClass().getSimpleName());
        Class<VM> vmClass = (Class<VM>) BoneSubViewModel.class;
        Type type = this.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            vmClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        // The field outlives view recreation on the same fragment instance, so the lookup runs
        // only while it is still null.
        if (viewModel == null) {
            viewModel = getViewModel(vmClass);
        }
        initData(getArguments());
        initView();
    }
}
