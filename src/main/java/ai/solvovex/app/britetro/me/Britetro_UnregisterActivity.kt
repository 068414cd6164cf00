/*
 * Screen for account unregistration, opened through its ARouter path. initView sends the toolbar
 * close action and the unregister button to listeners that hold this activity. It also observes
 * the view model's unregisterResult with UnregisterStateObserver. initData sets a white status bar
 * and injects route parameters.
 */
package ai.solvovex.app.britetro.me

import ai.solvovex.app.britetro.databinding.ActivityUnregisterBinding
import ai.solvovex.app.akeetabone.mvvm.BoneImmersiveMvvmActivity
import ai.star.oem.R
import android.os.Bundle
import app.account.ui.UnregisterClickListener
import app.account.ui.UnregisterCloseClickListener
import app.account.ui.UnregisterStateObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/register/unregister")
class Britetro_UnregisterActivity : BoneImmersiveMvvmActivity<Britetro_UnregisterViewModel, ActivityUnregisterBinding>() {
  companion object {
    const val DEFAULT_STATE = 0
  }
  override fun getLayoutId() = R.layout.activity_unregister
  override fun initView() {
    setupToolbar(binding.tbToolbar, false, UnregisterCloseClickListener(this))
    binding.btnUnregister.setOnClickListener(UnregisterClickListener(this))
    viewModel.unregisterResult.observe(this, UnregisterStateObserver(this))
  }

  override fun initData(savedInstanceState: Bundle?) {
    setStatusBarColor(true, getColorCompat(android.R.color.white))
    ARouter.getInstance().inject(this)
  }
}
