/*
 * Drives the account screens end to end under Robolectric against a CloudServer started before
 * each test with one registered phone account, then checks both the UI and the server's records.
 * Where a job does not cover consent or region, the tests set these directly in the preferences.
 * Each test builds the screen, types into its binding views and taps through tapShown, then waits
 * on the main looper for a toast, a fragment or the next started activity. setUp clears any
 * session and queued activity starts so each test begins signed out, and tearDown stops the server
 * and clears the cloud URL property.
 */
package ai.solvovex.app.britetro.account;

import static ai.solvovex.app.britetro.main.HomeTabTest.tapShown;
import static ai.solvovex.app.britetro.main.HomeTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.common.Britetro_WebViewActivity;
import ai.solvovex.app.britetro.me.MeJobsTest;
import ai.solvovex.app.britetro.account.ui.authorize.Britetro_AuthorizeLoginActivity;
import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_ForgetPwdActivity;
import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_InputCodeFragment;
import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_InputUserNameFragment;
import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_ModifyPasswordFragment;
import ai.solvovex.app.britetro.account.ui.login.Britetro_ChooseCountryActivity;
import ai.solvovex.app.britetro.account.ui.login.Britetro_CodeLoginVerificationActivity;
import ai.solvovex.app.britetro.account.ui.login.Britetro_LoginActivity;
import ai.solvovex.app.britetro.account.ui.register.Britetro_InputAccountFragment;
import ai.solvovex.app.britetro.account.ui.register.Britetro_RegisterActivity;
import ai.solvovex.app.britetro.main.HomeTabTest;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.me.Britetro_SettingsActivity;
import ai.solvovex.app.britetro.me.Britetro_UnregisterActivity;
import ai.star.oem.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.britetro.callbacks.AppUtils;
import app.crash.MainLooperGuard;
import app.britetro.ui.dialog.PrivacyDialog;
import app.storage.prefs.PreferenceStore;

import cloudserver.CloudServer;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgStorage;
import com.dorrovo.argracesdk.ArgSystemSettings;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The account jobs, each driven on its screens against the
 * stand-in cloud: type, click, and read what shows or which screen comes next.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * This account is registered in setUp, and most tests sign in or reset with it.
     */
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "Passw0rd1";
    private CloudServer cloud;

    @Before
    public void setUp() throws Exception {
        cloud = CloudServer.startForSdk();
        cloud.accounts.register(PHONE, PASSWORD);
        // Drops any authorization left by an earlier test, so assertions on getAuthorization see
        // only this test's login.
        ArgSessionManager.sharedInstance().configAuthorization(null);
        // Only starts made from here on are left in the queue that waitForStarted reads.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        cloud.stop();
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    private static void agreePrivacy() {
        // Consent is written straight into the preference store, as the privacy dialog would write
        // it, and committed before the screen is built so the screen reads it when created.
        PreferenceStore store = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
        store.editor.putBoolean("SP_KEY_AGREE_PRIVACY", true);
        store.editor.commit();
    }

    private static void pickChina() {
        // Stores the +86 phone code, the country record and service location CN, so the screens
        // that send codes use that region.
        AppUtils.saveUserCountryCode("+86");
        AppUtils.saveUserCountry("{\"english_name\":\"China\",\"phone_code\":\"+86\",\"server_type\":\"CN\"}");
        AppUtils.saveServiceLocation("CN");
    }

    /**
     * Consent starts the SDKs, which post MainLooperGuard: its nested Looper.loop() would never hand the
     * test thread back under Robolectric, so it is taken off the queue.
     */
    private static void dropMainLooperGuard() {
        // Walks the main queue's pending messages by reflection: mMessages is the head, and each
        // message's next field links to the one after it.
        Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() == MainLooperGuard.INSTANCE) {
                // removeCallbacks drops every pending post of the guard from that handler. The
                // walk then stops, since the list it was following has changed.
                m.getTarget().removeCallbacks(MainLooperGuard.INSTANCE);
                return;
            }
        }
    }

    private static Intent waitForStarted(Class<? extends Activity> screen) throws InterruptedException {
        // Polls for up to 15 seconds. A start of any other activity at the head of the queue is
        // consumed and discarded, so it cannot hide the wanted one. The wait ends once the head
        // matches.
        waitFor(15000, () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && !next.getComponent().getClassName().equals(screen.getName())) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        // Consumes and returns the matching intent, so callers can build the screen from it with
        // its extras.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String lastToast() {
        // The toast uses a custom view, so the text is read from tv_toast_text. Callers wait for a
        // toast first, because getLatestToast is null until one is shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_text)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) throws InterruptedException {
        // Fragments are swapped into fcl_content only after the cloud answers, so the wait lasts
        // until the container holds the wanted type.
        waitFor(15000, () -> type.isInstance(screen.getSupportFragmentManager().findFragmentById(R.id.fcl_content)));
        return (T) screen.getSupportFragmentManager().findFragmentById(R.id.fcl_content);
    }

    private static void confirmDialog(FragmentActivity screen, String tag, String label) throws InterruptedException {
        waitFor(15000, () -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        // the dialog holds its own views only: no empty field, list or second cancel
        assertNull(dialog.requireView().findViewById(R.id.et_content));
        assertNull(dialog.requireView().findViewById(R.id.tv_gateway_cancel));
        TextView content = dialog.requireView().findViewById(R.id.tvContent);
        // The message view must be either hidden or filled; a visible empty one fails.
        assertTrue("an empty message band", !content.isShown() || content.length() > 0);
        tapShown(dialog.requireView().findViewById(R.id.tv_common_define), label);
    }

    // 11: log in with account and password
    @Test
    public void passwordLoginOpensTheMainScreen() throws Exception {
        agreePrivacy();
        Britetro_LoginActivity login = Robolectric.buildActivity(Britetro_LoginActivity.class).setup().get();
        // The hints and the agreement text are compared with string resources rather than
        // literals, so they hold under any locale.
        assertEquals(login.getString(R.string.login_account_hint), login.binding.cetUserName.getHint().toString());
        assertEquals(login.getString(R.string.login_password_hint), login.binding.petPassword.getHint().toString());
        login.binding.cetUserName.setText(PHONE);
        login.binding.petPassword.setText(PASSWORD);
        // the box is read by the agreement beside it
        assertTrue(login.binding.ctvServicePrivacy.getText().toString().startsWith(login.getString(R.string.register_label_check_service_privacy)));
        tapShown(login.binding.cbPrivacy, "");
        // the screen scrolls, so the button below the rows keeps the height of its label
        assertTrue(login.binding.btnLogin.getHeight() >= login.binding.btnLogin.getLineHeight());
        assertTrue(login.binding.tvForgetPassword.isShown());
        assertEquals(login.getString(R.string.login_forget_password), login.binding.tvForgetPassword.getText().toString());
        // tapShown also checks that the button shows this label before tapping it.
        tapShown(login.binding.btnLogin, login.getString(R.string.action_sign_in));

        // A successful login shows up as MainActivity being started. The session's user name and
        // the encrypted stored login user are then checked.
        assertNotNull(waitForStarted(MainActivity.class));
        assertEquals(PHONE, ArgSessionManager.sharedInstance().getAuthorization().getUserName());
        assertNotNull(new ArgStorage().getDecrytData("STORAGE_LOGIN_USER"));
    }

    // 11: a wrong password is refused and the screen says so
    @Test
    public void wrongPasswordIsRefused() throws Exception {
        agreePrivacy();
        Britetro_LoginActivity login = Robolectric.buildActivity(Britetro_LoginActivity.class).setup().get();
        login.binding.cetUserName.setText(PHONE);
        login.binding.petPassword.setText("Wr0ngpass");
        // Plain performClick is enough here, since only the refusal is under test.
        login.binding.cbPrivacy.performClick();
        login.binding.btnLogin.performClick();

        // The refusal arrives as a toast after the cloud answers, so the test waits for one before
        // reading it.
        waitFor(15000, () -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.login_info_error), lastToast());
        // A refused login starts no screen and leaves no authorization behind.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertNull(ArgSessionManager.sharedInstance().getAuthorization());
    }

    // 12: accept the privacy policy on first start
    @Test
    public void acceptingThePrivacyDialogStoresConsentAndPicksTheDefaultRegion() throws Exception {
        // Consent is not stored first, so the privacy dialog opens as the screen is created.
        Britetro_LoginActivity login = Robolectric.buildActivity(Britetro_LoginActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
        // The title joins the two link names with the trimmed "and" label, using single spaces.
        assertEquals(login.getString(R.string.register_privacy_agreement) + " " + login.getString(R.string.register_label_and).trim() + " " + login.getString(R.string.register_service_terms),
                ((PrivacyDialog) dialog).titleView.getText().toString());
        assertNull(dialog.findViewById(R.id.et_content));
        tapShown(((PrivacyDialog) dialog).confirmView, login.getString(R.string.agree));
        // This must run before idle, which would otherwise reach the guard's message.
        dropMainLooperGuard();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(PreferenceStore.getInstance(login).preferences.getBoolean("SP_KEY_AGREE_PRIVACY", false));
        // Accepting also picks the default region, shown by the selected country ending in +86.
        assertTrue(login.binding.tvLoginSelectedCountry.getText().toString().endsWith("+86"));
    }

    // 12: the privacy dialog's two links open the terms and the policy, pages the cloud serves
    @Test
    public void privacyDialogLinksOpenTheTermsAndThePolicy() throws Exception {
        // Gives ARouter's internal launcher the application context before the links are clicked,
        // since each link must end in a start of Britetro_WebViewActivity.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Britetro_LoginActivity.class).setup();
        TextView links = ((PrivacyDialog) ShadowDialog.getLatestDialog()).privacyBinding.tvPrivacyLink;
        Spanned text = (Spanned) links.getText();
        List<String> pages = new ArrayList<>();
        // Spans are clicked in the order they appear in the text. Each click must start the web
        // view, whose url is fetched and cut down to the text of its h1 heading.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(links);
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Britetro_WebViewActivity.class.getName(), page.getComponent().getClassName());
            pages.add(MeJobsTest.read(page.getStringExtra("url")).replaceAll(".*<h1>(.*)</h1>.*", "$1"));
        }
        assertEquals(Arrays.asList("Terms of service", "Privacy policy"), pages);
    }

    // 13: log in with a code sent to the phone
    @Test
    public void codeLoginSendsACodeAndSignsInWithIt() throws Exception {
        agreePrivacy();
        pickChina();
        Britetro_LoginActivity login = Robolectric.buildActivity(Britetro_LoginActivity.class).setup().get();
        // Switching to code login hides the password field once the main looper has run the
        // change.
        tapShown(login.binding.tvCodeLogin, login.getString(R.string.action_code_login));
        // a code needs no password: its field goes
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.binding.petPassword.isShown());
        login.binding.cetUserName.setText(PHONE);
        tapShown(login.binding.cbPrivacy, "");
        tapShown(login.binding.btnLogin, login.getString(R.string.action_sign_in));

        // The code login is sent by the login button and leads to the verification screen, which
        // is built from that same intent so its extras carry over.
        Intent verification = waitForStarted(Britetro_CodeLoginVerificationActivity.class);
        Britetro_CodeLoginVerificationActivity screen = Robolectric.buildActivity(Britetro_CodeLoginVerificationActivity.class, verification).setup().get();
        assertEquals(screen.getString(R.string.code_login_verification_title), screen.binding.tbToolbar.getTitle().toString());
        Britetro_InputCodeFragment code = shown(screen, Britetro_InputCodeFragment.class);
        // The code is taken from the server's record of the last code it sent to this phone.
        code.binding.vcvForgetPwdCode.setCode(cloud.accounts.lastCode(PHONE));
        tapShown(code.binding.btnNext, screen.getString(R.string.action_sign_in));

        assertNotNull(waitForStarted(MainActivity.class));
        assertEquals(PHONE, ArgSessionManager.sharedInstance().getAuthorization().getUserName());
    }

    // 14: pick the country and so the cloud region
    @Test
    public void pickingACountryStoresItAndSetsTheRegion() throws Exception {
        // The screen is opened with +86 as the current phone code.
        Britetro_ChooseCountryActivity countries = Robolectric.buildActivity(Britetro_ChooseCountryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Britetro_ChooseCountryActivity.class).putExtra("phoneCode", "+86")).setup().get();
        // Waits for the country list to load, with more than one entry.
        waitFor(15000, () -> countries.countryAdapter.getData().size() > 1);
        assertEquals(countries.getString(R.string.country_choose), countries.binding.tbToolbar.getTitle().toString());
        assertEquals(countries.getString(R.string.country_search_hint), countries.binding.chooseCountryEt.getHint().toString());
        countries.binding.chooseCountryEt.setText("Germany");
        // Typing "Germany" must filter the list down to one row. The wait also covers that row's
        // view holder, since tapping needs the row laid out.
        waitFor(15000, () -> countries.countryAdapter.getData().size() == 1 && countries.binding.rlCountryList.findViewHolderForAdapterPosition(0) != null);
        tapShown(countries.binding.rlCountryList.findViewHolderForAdapterPosition(0).itemView, "Germany");

        // Picking the row finishes the screen and stores +49. It sets the session's service
        // location to DE and returns +49 in the result intent.
        assertTrue(countries.isFinishing());
        assertEquals("+49", AppUtils.getUserCountryCode());
        assertEquals(ArgSystemSettings.ServiceLocation.DE, ArgSessionManager.sharedInstance().getSystemSettings().serviceLocation);
        assertEquals("+49", shadowOf(countries).getResultIntent().getStringExtra("phoneCode"));
    }

    // 15: register a phone account, then be signed in
    @Test
    public void registeringAnAccountSignsItIn() throws Exception {
        // A fresh number that setUp did not register.
        String phone = "13800000009";
        pickChina();
        Britetro_RegisterActivity register = Robolectric.buildActivity(Britetro_RegisterActivity.class).setup().get();
        assertEquals(register.getString(R.string.action_register), register.binding.tbToolbar.getTitle().toString());
        Britetro_InputAccountFragment account = shown(register, Britetro_InputAccountFragment.class);
        account.binding.cetUserName.setText(phone);
        assertEquals(register.getString(R.string.prompt_set_password), account.binding.petPassword.getHint().toString());
        account.binding.petPassword.setText(PASSWORD);
        assertEquals(register.getString(R.string.action_register), account.binding.tvRegisterTitle.getText().toString());
        tapShown(account.binding.cbPrivacy, "");
        // Registration runs through three fragments in the same container: account and password,
        // then the code, then the password again.
        tapShown(account.binding.btnNext, register.getString(R.string.common_action_next));

        Britetro_InputCodeFragment code = shown(register, Britetro_InputCodeFragment.class);
        code.binding.vcvForgetPwdCode.setCode(cloud.accounts.lastCode(phone));
        tapShown(code.binding.btnNext, register.getString(R.string.common_action_next));

        Britetro_ModifyPasswordFragment password = shown(register, Britetro_ModifyPasswordFragment.class);
        password.binding.petPassword.setText(PASSWORD);
        tapShown(password.binding.btnFinish, register.getString(R.string.common_action_finish));

        assertNotNull(waitForStarted(MainActivity.class));
        // The server holds the password from the last step, and the new account is signed in.
        assertEquals(PASSWORD, cloud.accounts.accounts.get(phone).password);
        assertEquals(phone, ArgSessionManager.sharedInstance().getAuthorization().getUserName());
    }

    // 16: reset a forgotten password, then log in with the new one
    @Test
    public void resettingAForgottenPasswordLogsInWithTheNewOne() throws Exception {
        String newPassword = "N3wPassword";
        pickChina();
        Britetro_ForgetPwdActivity forget = Robolectric.buildActivity(Britetro_ForgetPwdActivity.class).setup().get();
        assertEquals(forget.getString(R.string.forget_pwd_title), forget.binding.tbToolbar.getTitle().toString());
        Britetro_InputUserNameFragment user = shown(forget, Britetro_InputUserNameFragment.class);
        user.binding.cetUserName.setText(PHONE);
        // The reset walks the user name, code and new password fragments in the same container.
        tapShown(user.binding.btnNext, forget.getString(R.string.common_action_next));

        Britetro_InputCodeFragment code = shown(forget, Britetro_InputCodeFragment.class);
        code.binding.vcvForgetPwdCode.setCode(cloud.accounts.lastCode(PHONE));
        tapShown(code.binding.btnNext, forget.getString(R.string.common_action_next));

        Britetro_ModifyPasswordFragment password = shown(forget, Britetro_ModifyPasswordFragment.class);
        assertEquals(forget.getString(R.string.modify_pwd_hint), password.binding.petPassword.getHint().toString());
        password.binding.petPassword.setText(newPassword);
        tapShown(password.binding.btnFinish, forget.getString(R.string.common_action_finish));

        // A finished reset opens the login screen with the account and the new password as extras,
        // and the server stores the new password.
        Intent login = waitForStarted(Britetro_LoginActivity.class);
        assertEquals(PHONE, login.getStringExtra("accountName"));
        assertEquals(newPassword, login.getStringExtra("password"));
        assertEquals(newPassword, cloud.accounts.accounts.get(PHONE).password);
    }

    // 16: a code other than the one sent is refused, and the message says the code is wrong
    @Test
    public void aWrongResetCodeIsRefused() throws Exception {
        pickChina();
        Britetro_ForgetPwdActivity forget = Robolectric.buildActivity(Britetro_ForgetPwdActivity.class).setup().get();
        Britetro_InputUserNameFragment user = shown(forget, Britetro_InputUserNameFragment.class);
        user.binding.cetUserName.setText(PHONE);
        tapShown(user.binding.btnNext, forget.getString(R.string.common_action_next));
        Britetro_InputCodeFragment code = shown(forget, Britetro_InputCodeFragment.class);
        // Chooses whichever of two fixed codes differs from the one sent, so the entered code can
        // never match by chance.
        code.binding.vcvForgetPwdCode.setCode("000000".equals(cloud.accounts.lastCode(PHONE)) ? "111111" : "000000");
        tapShown(code.binding.btnNext, forget.getString(R.string.common_action_next));

        waitFor(15000, () -> ShadowToast.getLatestToast() != null);
        // The toast carries the cloud's error code 1006 after the message.
        assertEquals("Wrong verification code (1006)", lastToast());
        // A refused code leaves the user on the code fragment.
        assertTrue(forget.getSupportFragmentManager().findFragmentById(R.id.fcl_content) instanceof Britetro_InputCodeFragment);
    }

    // 17: authorize a panel's login from its QR string
    @Test
    public void authorizingAPanelRegistersItsLogin() throws Exception {
        HomeTabTest.signIn(PHONE, PASSWORD);
        // The prefix is stripped and the rest split on "##" into sn, pad key, QR info and pad
        // type, in the order the route extras expect.
        String qr = "Britetro_LoginQRCode:PAD001##KEY1##QRINFO-PAD001##INCH8";
        String[] fields = qr.replace("Britetro_LoginQRCode:", "").split("##");
        Intent route = new Intent(RuntimeEnvironment.getApplication(), Britetro_AuthorizeLoginActivity.class)
                .putExtra("sn", fields[0]).putExtra("padKey", fields[1]).putExtra("qrCodeInfo", fields[2])
                .putExtra("padType", fields[3]).putExtra("houseId", "h1").putExtra("roomId", "99").putExtra("bindToken", "");
        Britetro_AuthorizeLoginActivity authorize = Robolectric.buildActivity(Britetro_AuthorizeLoginActivity.class, route).setup().get();
        assertEquals(authorize.getString(R.string.authorize_login_title), authorize.binding.tbToolbar.getTitle().toString());
        assertTrue(authorize.binding.tvTipsOne.getText().toString().contains(PHONE));
        tapShown(authorize.binding.btnConfirmLogin, authorize.getString(R.string.common_action_confirm));

        waitFor(15000, authorize::isFinishing);
        // The server records the pad under key "1" with the sn from the QR string and the
        // signed-in phone as its account.
        assertEquals("PAD001", cloud.accounts.pads.get("1").get("sn"));
        assertEquals(PHONE, cloud.accounts.pads.get("1").get("account"));
    }

    // 18: delete the account
    @Test
    public void deletingTheAccountRemovesItAndReturnsToLogin() throws Exception {
        HomeTabTest.signIn(PHONE, PASSWORD);
        Britetro_UnregisterActivity unregister = Robolectric.buildActivity(Britetro_UnregisterActivity.class).setup().get();
        assertEquals(unregister.getString(R.string.unregister), unregister.binding.tbToolbar.getTitle().toString());
        assertEquals(unregister.getString(R.string.unregister), unregister.binding.tvUnregisterTitle.getText().toString());
        assertEquals(unregister.getString(R.string.unregister_tip4), unregister.binding.tvUnregisterTip4.getText().toString());
        tapShown(unregister.binding.btnUnregister, unregister.getString(R.string.unregister));
        // The confirmation dialog is tagged "unregister", and its confirm button carries the same
        // label as the action.
        confirmDialog(unregister, "unregister", unregister.getString(R.string.unregister));

        assertNotNull(waitForStarted(Britetro_LoginActivity.class));
        // Deleting the account removes it from the server and sends the user back to login.
        assertFalse(cloud.accounts.accounts.containsKey(PHONE));
    }

    // 19: log out from the settings
    @Test
    public void loggingOutEndsTheSessionAndReturnsToLogin() throws Exception {
        String token = HomeTabTest.signIn(PHONE, PASSWORD).getAccessToken();
        // The token is stored under the same key that login writes, so logout has a stored user to
        // clear.
        new ArgStorage().saveEncryptData("STORAGE_LOGIN_USER", "{\"accessToken\":\"" + token + "\"}");
        Britetro_SettingsActivity settings = Robolectric.buildActivity(Britetro_SettingsActivity.class).setup().get();
        tapShown(settings.binding.btnLogout, settings.getString(R.string.log_out));
        confirmDialog(settings, "logout", settings.getString(R.string.log_out));

        assertNotNull(waitForStarted(Britetro_LoginActivity.class));
        assertNull(new ArgStorage().getDecrytData("STORAGE_LOGIN_USER"));
        // The server's dropping of the token is awaited on its own, apart from the screen change.
        waitFor(15000, () -> !cloud.tokens.containsKey(token));
    }

    // 19: a token the cloud no longer honours sends the user back to login
    @Test
    public void anInvalidTokenForcesANewLogin() throws Exception {
        HomeTabTest.signIn(PHONE, PASSWORD);
        // Emptying the server's tokens makes the signed-in token unknown to it, so the unregister
        // request is made with a token the cloud no longer honours.
        cloud.tokens.clear();
        Britetro_UnregisterActivity unregister = Robolectric.buildActivity(Britetro_UnregisterActivity.class).setup().get();
        unregister.binding.btnUnregister.performClick();
        confirmDialog(unregister, "unregister", unregister.getString(R.string.unregister));

        assertNotNull(waitForStarted(Britetro_LoginActivity.class));
        // The app returns to login, yet the account still exists, because the deletion never went
        // through.
        assertTrue(cloud.accounts.accounts.containsKey(PHONE));
    }
}
