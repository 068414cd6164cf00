/*
 * Copies the "deviceId" and "bindToken" string extras from the music list activity's launching
 * intent into its matching fields. ARouter runs this when the activity calls inject on itself.
 */
package ai.solvovex.app.britetro.musicplay.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Britetro_MusicListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a Britetro_MusicListActivity, or this cast throws. A missing extra
        // leaves its field null.
        Britetro_MusicListActivity substitute = (Britetro_MusicListActivity)target;
        substitute.deviceId = substitute.getIntent().getStringExtra("deviceId");
        substitute.bindToken = substitute.getIntent().getStringExtra("bindToken");

    }
}
