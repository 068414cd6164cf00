/*
 * Copies ReactActivity's launch extras into its @Autowired fields when
 * ARouter.getInstance().inject(this) runs in that activity's onCreate.
 */
package ai.solvovex.app.britetro.react;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReactActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReactActivity substitute = (ReactActivity)target;
    // Here the "moduleName" extra is the component passed to startReactApplication, and an absent
    // String extra leaves null.
    substitute.moduleName = substitute.getIntent().getStringExtra("moduleName");
    substitute.jsBundleFile = substitute.getIntent().getStringExtra("jsBundleFile");
    substitute.jsProperties = substitute.getIntent().getParcelableExtra("jsProperties");
    // An absent "useDebug" keeps the field's initial false.
    substitute.useDebug = substitute.getIntent().getBooleanExtra("useDebug", substitute.useDebug);
  }
}
