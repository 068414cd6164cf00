/*
 * Fills the web page screen's fields from its launching Intent: the "title" and "url" string
 * extras and the "bundle" Parcelable extra. inject expects target to be that activity and throws
 * ClassCastException otherwise, and a missing extra leaves its field null.
 */
package ai.solvovex.app.britetro.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_WebViewActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        Britetro_WebViewActivity substitute = (Britetro_WebViewActivity) target;
        substitute.pageTitle = substitute.getIntent().getStringExtra("title");
        substitute.pageUrl = substitute.getIntent().getStringExtra("url");
        substitute.extras = substitute.getIntent().getParcelableExtra("bundle");
    }
}
