/*
 * Base activity that makes the getLayoutId layout the window content through data binding and ties
 * the binding to this activity's lifecycle. It then obtains a view model whose class is the first
 * type argument of the direct superclass. Finally it hands over to the subclass through initData,
 * then initView. A touch outside a focused text field clears focus and hides the soft keyboard.
 */
package ai.solvovex.app.akeetabone.mvvm;

import ai.solvovex.app.akeetabone.base.BoneActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.britetro.callbacks.AppUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BoneMvvmActivity<VM extends BoneViewModel, VDB extends ViewDataBinding>
        extends BoneActivity {

    public VM viewModel;
    public VDB binding;

    /**
     * Must name a data-binding layout, since onCreate uses the generated binding right away.
     */
    public abstract int getLayoutId();
    public abstract void initData(Bundle bundle);
    public abstract void initView();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Only a down that lands outside the focused text field drops focus and hides the
            // keyboard; the event is dispatched normally either way.
            if (AppUtils.isTouchOutsideEditText(v, ev)) {
                v.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //noinspection ConstantConditions
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);

        // Falls back to BoneViewModel unless the direct superclass is parameterised. The instance
        // is obtained through a ViewModelProvider, so it is kept in this activity's ViewModelStore
        // and a recreated activity gets the same one.
        if (viewModel == null) {
            Class<VM> vmClass = (Class<VM>) BoneViewModel.class;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                vmClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            // This uses the stock application factory, unlike the immersive activity, so the view
            // model class needs a public constructor that takes only an Application.
            viewModel = new ViewModelProvider(this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                    .get(vmClass);
        }
        // Extras may be null; both hooks run after binding and viewModel are in place.
        initData(getIntent().getExtras());
        initView();
    }
}
