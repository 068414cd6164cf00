package app.main;

import ai.solvovex.app.britetro.account.data.Britetro_LoginRepository;
import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;
import ai.solvovex.app.britetro.main.Britetro_GuideActivity;
import ai.solvovex.app.britetro.main.MainActivity;

import android.content.Intent;
import android.view.View;

/**
 * The guide's start button: like the splash, it opens the main screen with a session (or a cached
 * login) and the login screen without one, then closes the guide.
 */
public class GuideStartClickListener implements View.OnClickListener {
    public final Britetro_GuideActivity activity;

    public GuideStartClickListener(Britetro_GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (Britetro_LoginRepository.getInstance().isLoggedIn() || Britetro_LoginRepository.getInstance().cacheLoginAvailable()) {
            intent = new Intent(activity, MainActivity.class);
        } else {
            intent = Britetro_LoginActivity.createIntent();
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
