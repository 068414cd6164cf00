/*
 * Fills MultiReactActivity's @Autowired fields from its launch Intent when
 * ARouter.getInstance().inject(this) runs at the start of that activity's onCreate.
 */
package ai.solvovex.app.britetro.react;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MultiReactActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MultiReactActivity substitute = (MultiReactActivity)target;
    // The "module" extra goes to moduleName, while the "moduleName" extra goes to
    // moduleDisplayName, which is the component name passed to startReactApplication.
    substitute.moduleName = substitute.getIntent().getStringExtra("module");
    substitute.moduleDisplayName = substitute.getIntent().getStringExtra("moduleName");
    substitute.jsBundleFile = substitute.getIntent().getStringExtra("jsBundleFile");
    substitute.jsProperties = substitute.getIntent().getParcelableExtra("jsProperties");
    // A missing extra keeps the field's current value, which is false from its initializer.
    substitute.useDebug = substitute.getIntent().getBooleanExtra("useDebug", substitute.useDebug);
  }
}
