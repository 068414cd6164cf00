/*
 * Exercises the Me tab and the screens it opens, under Robolectric, against an in-process cloud
 * server with one signed-in account nicknamed Alice. Most tests start from openMeTab or
 * openProfile and tap a row with tapShown. They then use next or nextForResult to read the intent
 * the tap started and build the target activity from it. setUp resets process-wide singletons left
 * by earlier tests before starting the server, and tearDown clears the saved locale and upload
 * credential before stopping it. MediaStoreOfThePhone replaces the media provider in the camera
 * test, so an insert by file path succeeds and the path can be read back.
 */
package ai.solvovex.app.britetro.me;

import static ai.solvovex.app.britetro.main.HomeTabTest.tapShown;
import static ai.solvovex.app.britetro.main.HomeTabTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.main.HomeTabTest;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.me.Britetro_MeFragment;
import ai.star.oem.R;

import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_ForgetPwdActivity;
import ai.solvovex.app.britetro.account.ui.forgetpwd.Britetro_VerifyAccountFragment;
import ai.solvovex.app.britetro.common.Britetro_WebViewActivity;
import ai.solvovex.app.britetro.me.data.model.Britetro_LangModel;
import ai.solvovex.app.britetro.me.data.model.Britetro_SexModel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.content.ContentUris;
import android.content.ContentProvider;
import android.content.pm.ResolveInfo;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import app.britetro.callbacks.AppUtils;

import cloudserver.CloudServer;

import com.blankj.utilcode.util.SPUtils;
import ai.solvovex.app.britetro.react.ReactActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.dorrovo.argracesdk.ArgAliOSSManager;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The Me tab and its settings screens: signed in, the Me tab, then
 * the row a user taps, against the stand-in cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    /**
     * The account registered in setUp; the QR, verify-account and header checks compare their text
     * against PHONE.
     */
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "Passw0rd1";
    private CloudServer cloud;

    /**
     * Each reset runs before the server starts, so nothing built during sign-in picks up state
     * left by an earlier test's application or cloud.
     */
    @Before
    public void setUp() throws Exception {
        // An upload credential left by an earlier test names a cloud that is gone.
        ReflectionHelpers.setStaticField(ArgAliOSSManager.class, "instance", null);
        HomeTabTest.agreePrivacy();
        // ARouter keeps the first Application it was given, and each test has a new one.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        // Robolectric's disk reports no free space, and the downloads check room for their file first.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 1024, 1024, 1024);
        cloud = CloudServer.startForSdk();
        cloud.accounts.register(PHONE, PASSWORD);
        // The nickname is set on the server's record before sign-in so the Me header loads Alice;
        // openMeTab waits for that text, and the QR test expects it too.
        cloud.accounts.accounts.get(PHONE).nickName = "Alice";
        HomeTabTest.signIn(PHONE, PASSWORD);
    }

    @After
    public void tearDown() {
        // SPUtils keeps its preferences in memory beyond the test's application,
        SPUtils.getInstance("Utils").remove("KEY_LOCALE", true);
        // and the upload credential outlives the cloud that issued it.
        ReflectionHelpers.setStaticField(ArgAliOSSManager.class, "instance", null);
        cloud.stop();
        // The property is cleared only after stop, so a later test that starts its own server
        // never reads this address.
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    /** Main screen, then the Me tab in the bottom bar. */
    private static Britetro_MeFragment openMeTab() throws InterruptedException {
        // Clicks the bottom-bar item directly and then waits twice, up to 15 s each. The first
        // wait is for the fragment to attach, the second for the header to show Alice, which
        // proves the profile request has returned. Tests that read header fields rely on that
        // second wait.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_me).performClick();
        waitFor(15000, () -> main.findFragmentByClass(Britetro_MeFragment.class) != null);
        Britetro_MeFragment me = (Britetro_MeFragment) main.findFragmentByClass(Britetro_MeFragment.class);
        waitFor(15000, () -> "Alice".equals(me.binding.userHeaderView.userNick.getText().toString()));
        return me;
    }

    /** The screen that the tap started, built from its intent as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the next started intent off the shadow activity's queue, so two calls read two
        // different starts. It asserts the target class name before building and setting up that
        // activity with the intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that the tap started for a result, and its request. */
    private static ShadowActivity.IntentForResult nextForResult(Activity from, Class<? extends Activity> screen) {
        // Returns the request rather than an activity, so the caller can build the screen from
        // request.intent or feed a result back with receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(screen.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    // 20: the Me tab shows the signed-in account
    @Test
    public void meTabShowsTheAccount() throws Exception {
        Britetro_MeFragment me = openMeTab();
        assertEquals(PHONE, me.binding.userHeaderView.userAccount.getText().toString());
    }

    /** The profile screen, opened from the Me tab's header. */
    private static Britetro_UserCenterActivity openProfile() throws InterruptedException {
        Britetro_MeFragment me = openMeTab();
        tapShown(me.binding.userHeaderView.userHeaderContent, "Alice");
        // The header tap starts the profile screen for a result. The profile's user field is
        // filled asynchronously, so profile.user is awaited before any row is tapped.
        ShadowActivity.IntentForResult request = nextForResult(me.requireActivity(), Britetro_UserCenterActivity.class);
        Britetro_UserCenterActivity profile = Robolectric.buildActivity(Britetro_UserCenterActivity.class, request.intent).setup().get();
        waitFor(15000, () -> profile.user != null);
        assertEquals(profile.getString(R.string.user_center_title), profile.binding.tbToolbar.getTitle().toString());
        return profile;
    }

    // 22: change the nickname from the profile
    @Test
    public void nicknameChangedFromTheProfileIsStored() throws Exception {
        Britetro_UserCenterActivity profile = openProfile();
        tapShown(profile.binding.userNick, profile.getString(R.string.user_nick));
        ShadowActivity.IntentForResult nickRequest = nextForResult(profile, Britetro_ModifyNickActivity.class);
        Britetro_ModifyNickActivity nick = Robolectric.buildActivity(Britetro_ModifyNickActivity.class, nickRequest.intent).setup().get();
        assertEquals(nick.getString(R.string.user_nick), nick.binding.tbToolbar.getTitle().toString());
        assertEquals("Alice", nick.binding.userNick.getText().toString());
        nick.binding.userNick.setText("Bob");
        // Save must send Bob to the server, finish the screen and set RESULT_OK. The server record
        // is read only once the screen is finishing.
        tapShown(nick.binding.tbToolbar.rightView, nick.getString(R.string.common_action_save));

        waitFor(15000, nick::isFinishing);
        assertEquals("Bob", cloud.accounts.accounts.get(PHONE).nickName);
        assertEquals(Activity.RESULT_OK, shadowOf(nick).getResultCode());
    }

    // 21: a photo picked from the gallery for the avatar is uploaded and becomes the account's icon
    @Test
    public void avatarPhotoIsUploadedAndStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "me.jpg");
        // The photo is first registered with Robolectric's media store to get a content URI, then
        // its backing file path is read from the _data column.
        Uri picked = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Cursor cursor = app.getContentResolver().query(picked, null, null, null, null);
        cursor.moveToFirst();
        File photo = new File(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
        cursor.close();
        // These five bytes are written to that path, so resolving the picked URI yields exactly
        // this content, which is then compared with the upload.
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        // The store only names the path, so the parent folder may not exist yet.
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), image);
        Britetro_UserCenterActivity profile = openProfile();

        tapShown(profile.binding.userAvatar, profile.getString(R.string.user_avatar));
        // The avatar tap opens a popup whose options are children of ll_popup_options_root. The
        // test expects the camera option at child 0 and the gallery option at child 2.
        LinearLayout options = (LinearLayout) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_popup_options_root);
        assertEquals(profile.getString(R.string.from_camera), ((TextView) options.getChildAt(0)).getText().toString());
        assertEquals(profile.getString(R.string.from_photo), ((TextView) options.getChildAt(2)).getText().toString());
        options.getChildAt(2).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The gallery result carries the picked URI. The profile must upload that file and save a
        // new icon name on the account.
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));

        waitFor(15000, () -> cloud.accounts.accounts.get(PHONE).icon != null);
        // The upload is looked up under the key britetro-avatar/ plus the icon name and must hold
        // exactly the bytes written.
        assertArrayEquals(image, cloud.oss.objects.get("britetro-avatar/" + cloud.accounts.accounts.get(PHONE).icon));
    }

    // 21: "Take a photo" opens the phone's camera on a new photo file; the photo it takes is uploaded and becomes the icon
    @Test
    public void avatarFromTheCameraIsUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Installs MediaStoreOfThePhone for the media authority, so the app's insert for the
        // camera's output file is kept and its path recorded.
        MediaStoreOfThePhone media = Robolectric.setupContentProvider(MediaStoreOfThePhone.class, MediaStore.AUTHORITY);
        // the phone's camera app
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registers an activity for ACTION_IMAGE_CAPTURE, so a capture intent resolves to
        // something on this device.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Britetro_UserCenterActivity profile = openProfile();

        profile.binding.userAvatar.performClick();
        LinearLayout options = (LinearLayout) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_popup_options_root);
        HomeTabTest.tapShown(options.getChildAt(0), profile.getString(R.string.from_camera));
        ShadowActivity.IntentForResult capture = null;
        // The capture request can be posted after permission and file setup, so the main looper is
        // idled up to 100 times until a started-for-result intent appears. If none appears,
        // capture stays null and the next line throws.
        for (int i = 0; i < 100 && capture == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            capture = shadowOf(profile).getNextStartedActivityForResult();
        }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // the camera writes its photo into the file the output address names
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 4, 5, 6};
        Files.write(new File(media.paths.get(output)).toPath(), image);
        // The result carries no data intent, as when a camera has written to EXTRA_OUTPUT, so the
        // app has to read the file it named itself.
        shadowOf(profile).receiveResult(capture.intent, Activity.RESULT_OK, null);

        waitFor(15000, () -> cloud.accounts.accounts.get(PHONE).icon != null);
        assertArrayEquals(image, cloud.oss.objects.get("britetro-avatar/" + cloud.accounts.accounts.get(PHONE).icon));
    }

    /**
     * The phone's media store as Android keeps it for an app: a photo registered by its file path (_data) is kept
     * only for an app on legacy external storage (targeting below Android 10), and refused for any other, as
     * Robolectric's own fake refuses it for every app.
     */
    public static class MediaStoreOfThePhone extends ContentProvider {
        /**
         * Maps each row URI to the _data path given on insert; only insert writes to it, and the
         * camera test reads it.
         */
        final Map<Uri, String> paths = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The app's targetSdkVersion decides the outcome: Q and above throws, so the camera
            // test gets a URI only when the app targets below Q.
            if (getContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
                throw new IllegalArgumentException("Mutation of _data is not allowed");
            }
            // Row ids are the map size plus one: the first insert returns the table URI with /1
            // appended, the second /2.
            Uri row = ContentUris.withAppendedId(uri, paths.size() + 1);
            paths.put(row, values.getAsString(MediaStore.Images.Media.DATA));
            return row;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Returns no cursor; the camera test reads paths from the map, not through query.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports image/jpeg, whatever row it names.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    // 23: pick a sex on its list
    @Test
    public void sexPickedOnTheListIsMarked() throws Exception {
        Britetro_UserCenterActivity profile = openProfile();
        tapShown(profile.binding.userSex, profile.getString(R.string.user_sex));
        Britetro_ModifySexActivity sex = next(profile, Britetro_ModifySexActivity.class);
        // The sex list fills asynchronously. It must reach three rows, and row 1 must show the
        // female label.
        waitFor(15000, () -> sex.adapter.getItemCount() == 3);
        tapShown(sex.binding.listView.findViewHolderForAdapterPosition(1).itemView, sex.getString(R.string.sex_female));
        // Idling runs the updates the click posted before the Save button and the selection are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sex.binding.tbToolbar.rightView.isShown());
        assertEquals(sex.getString(R.string.common_action_save), sex.binding.tbToolbar.rightView.getText().toString());

        assertEquals(1, sex.adapter.selectedPosition);
        // The model at position 1 holds sex 0, so the list position and the stored value are
        // different numbers.
        assertEquals(0, ((Britetro_SexModel) sex.adapter.getItem(1)).getSex());
    }

    // 24: change the password: the old one, then the new one
    @Test
    public void passwordChangeAsksTheOldPasswordThenTheNewOne() throws Exception {
        Britetro_UserCenterActivity profile = openProfile();
        tapShown(profile.binding.changePwd, profile.getString(R.string.change_pwd));
        // Both steps use the same activity class: the second is started from the first, and only
        // the title tells them apart.
        Britetro_ModifyPasswordActivity old = next(profile, Britetro_ModifyPasswordActivity.class);
        assertEquals(old.getString(R.string.modify_pwd_auth), old.binding.getTitle());
        old.binding.petPassword.setText(PASSWORD);
        // next with the registered password must start the second step; next asserts that it did.
        old.binding.nextButton.performClick();

        Britetro_ModifyPasswordActivity fresh = next(old, Britetro_ModifyPasswordActivity.class);
        assertEquals(fresh.getString(R.string.change_pwd), fresh.binding.getTitle());
    }

    // 25: my QR code carries the account for others to scan
    @Test
    public void myQrCodeCarriesTheAccount() throws Exception {
        Britetro_UserCenterActivity profile = openProfile();
        tapShown(profile.binding.userQr, profile.getString(R.string.my_qr_code));
        Britetro_MeQRActivity qr = next(profile, Britetro_MeQRActivity.class);
        assertEquals(qr.getString(R.string.my_qr_code), qr.binding.tbToolbar.getTitle().toString());

        // Copies the rendered bitmap's pixels row by row into an int array and decodes them with
        // ZXing. The text must be Britetro_ShareHouse:, then the phone, then ##Alice##, with the
        // nickname from setUp.
        Bitmap bitmap = ((BitmapDrawable) qr.binding.qrContent.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("Britetro_ShareHouse:" + PHONE + "##Alice##", new QRCodeReader().decode(image).getText());
    }

    // 26: change the app language
    @Test
    public void languagePickedIsSaved() throws Exception {
        Britetro_MeFragment me = openMeTab();
        tapShown(me.binding.meChangeLang, me.getString(R.string.lang_select));
        ShadowActivity.IntentForResult request = nextForResult(me.requireActivity(), Britetro_ModifyLangActivity.class);
        Britetro_ModifyLangActivity lang = Robolectric.buildActivity(Britetro_ModifyLangActivity.class, request.intent).setup().get();
        waitFor(15000, () -> lang.adapter.getItemCount() > 0);
        // Scans every language row and keeps the last one whose locale language is de. If none
        // matches, german stays -1 and the scroll and wait below fail.
        int german = -1;
        for (int i = 0; i < lang.adapter.getItemCount(); i++) {
            if ("de".equals(((Britetro_LangModel) lang.adapter.getItem(i)).getLocale().getLanguage())) {
                german = i;
            }
        }
        // The row may be off screen, so the list is scrolled and its view holder awaited before
        // the click.
        lang.binding.listView.scrollToPosition(german);
        // row copies german because the lambda needs an effectively final variable.
        int row = german;
        waitFor(15000, () -> lang.binding.listView.findViewHolderForAdapterPosition(row) != null);
        lang.binding.listView.findViewHolderForAdapterPosition(german).itemView.performClick();
        tapShown(lang.binding.tbToolbar.rightView, lang.getString(R.string.common_action_confirm));

        assertTrue(lang.isFinishing());
        // The choice is stored in the Utils preferences as language$country, here de$DE. tearDown
        // removes it so later tests keep the default locale.
        assertEquals("de$DE", SPUtils.getInstance("Utils").getString("KEY_LOCALE"));
        assertEquals("de", AppUtils.getSavedLocale(lang).getLanguage());
    }

    // 27: the settings' change-password row asks to verify the signed-in account
    @Test
    public void settingsChangePasswordVerifiesTheAccount() throws Exception {
        Britetro_MeFragment me = openMeTab();
        tapShown(me.binding.meSettings, me.getString(R.string.settings));
        Britetro_SettingsActivity settings = next(me.requireActivity(), Britetro_SettingsActivity.class);
        assertEquals(settings.getString(R.string.settings), settings.binding.tbToolbar.getTitle().toString());
        // Checks each settings row's title in turn before the change-password row is tapped.
        assertEquals(settings.getString(R.string.change_pwd), settings.binding.changePwd.titleView.getText().toString());
        assertEquals(settings.getString(R.string.to_grade), settings.binding.toGrade.titleView.getText().toString());
        assertEquals(settings.getString(R.string.register_service_terms), settings.binding.serviceTerms.titleView.getText().toString());
        assertEquals(settings.getString(R.string.register_privacy_agreement), settings.binding.privacyAgreement.titleView.getText().toString());
        assertEquals(settings.getString(R.string.unregister), settings.binding.deleteAccount.titleView.getText().toString());
        tapShown(settings.binding.changePwd, settings.getString(R.string.change_pwd));

        // The intent is read from the application's started-activity queue, not from the settings
        // activity's. It must carry the signed-in phone and verifyAccount set to true.
        Intent forget = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Britetro_ForgetPwdActivity.class.getName(), forget.getComponent().getClassName());
        assertEquals(PHONE, forget.getStringExtra("accountName"));
        assertTrue(forget.getBooleanExtra("verifyAccount", false));
        // the verify step names the account the code goes to: the one the login screen kept
        RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN_USER_CONFIG", 0).edit().putString("LOGIN_USER_NAME", PHONE).commit();
        Britetro_ForgetPwdActivity verify = Robolectric.buildActivity(Britetro_ForgetPwdActivity.class, forget).setup().get();
        waitFor(15000, () -> verify.getSupportFragmentManager().findFragmentById(R.id.fcl_content) instanceof Britetro_VerifyAccountFragment);
        Britetro_VerifyAccountFragment account = (Britetro_VerifyAccountFragment) verify.getSupportFragmentManager().findFragmentById(R.id.fcl_content);
        assertEquals("A verification code will be sent to " + PHONE, account.binding.tvAccount.getText().toString());
        // The privacy row is tapped on the settings screen even after the verify screen was built;
        // each tap's intent is taken from the application queue in order.
        settings.binding.privacyAgreement.performClick();
        Intent policy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(policy.getStringExtra("url").endsWith("/law_policy.html"));
        // the web view loads the policy address, which the cloud answers with the page
        Britetro_WebViewActivity page = Robolectric.buildActivity(Britetro_WebViewActivity.class, policy).setup().get();
        // The shadow WebView only records the last URL, so read fetches the page text separately
        // from the same address.
        assertEquals(policy.getStringExtra("url"), shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(read(policy.getStringExtra("url")).contains("<h1>Privacy policy</h1>"));
        settings.binding.serviceTerms.performClick();
        Intent terms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(read(terms.getStringExtra("url")).contains("<h1>Terms of service</h1>"));
    }

    /** What a page address answers; fails unless it answers one. */
    public static String read(String url) throws java.io.IOException {
        // Opens the URL with java.net.URL and reads the whole body as UTF-8. Try-with-resources
        // closes the stream, and any connection error surfaces as IOException and fails the test.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    // 28: the help pages open their bundled HTML in the web view
    @Test
    public void helpPagesOpenTheirBundledHtml() throws Exception {
        Britetro_MeFragment me = openMeTab();
        // Menu rows are chosen by adapter position, 2 here and 1 below, and tapShown checks that
        // each row shows the expected text.
        tapShown(me.binding.userMenu.findViewHolderForAdapterPosition(2).itemView, me.getString(R.string.me_menu_guide));
        Britetro_ProductServiceActivity help = next(me.requireActivity(), Britetro_ProductServiceActivity.class);
        assertEquals(help.getString(R.string.product_service_title), help.binding.tbToolbar.getTitle().toString());
        tapShown(help.binding.question7, help.getString(R.string.product_question_7));

        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Britetro_WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        assertEquals("file:///android_asset/servePage/question7.html?lang=en", url);
        // Help pages are local asset URLs with lang=en. Opening the asset path without the query
        // proves the file exists, because open throws when it is missing.
        help.getAssets().open("servePage/question7.html").close();

        // the more-services screen names each voice assistant, and a row opens its page
        tapShown(me.binding.userMenu.findViewHolderForAdapterPosition(1).itemView, me.getString(R.string.me_menu_service));
        Britetro_MoreServiceActivity services = next(me.requireActivity(), Britetro_MoreServiceActivity.class);
        assertEquals(services.getString(R.string.more_service_title), services.binding.tbToolbar.getTitle().toString());
        tapShown(services.binding.llAmazon, services.getString(R.string.more_service_amazon_alexa));
        assertEquals("file:///android_asset/servePage/alexa.html?lang=en", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
    }

    // 29: the feedback row opens the feedback panel package
    @Test
    public void feedbackRowOpensTheFeedbackPanel() throws Exception {
        Britetro_MeFragment me = openMeTab();
        tapShown(me.binding.meFeedback, me.getString(R.string.me_feedback));

        // The panel starts after asynchronous work. peek leaves the intent in the queue while
        // polling, and getNextStartedActivity then takes it.
        waitFor(15000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent panel = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReactActivity.class.getName(), panel.getComponent().getClassName());
        assertEquals("Panel_a12NHfSlBh4", panel.getStringExtra("moduleName"));
    }

    // 30: a newer app found by "about" is downloaded and handed to the installer
    @Test
    public void newerAppIsDownloadedAndInstalled() throws Exception {
        // The server is given a release with versionCode 330 and a download URL that points back
        // at itself, before the Me tab opens and checks for updates.
        byte[] apk = "new app".getBytes(StandardCharsets.UTF_8);
        cloud.files.put("/app/britetro-330.apk", apk);
        cloud.accounts.appRelease.put("version", "3.3.0");
        cloud.accounts.appRelease.put("versionCode", 330);
        cloud.accounts.appRelease.put("fileUrl", cloud.url() + "app/britetro-330.apk");
        Britetro_MeFragment me = openMeTab();
        // Waits until the update LiveData holds release data, so the About tap finds the release
        // already loaded.
        waitFor(15000, () -> me.mainViewModel.updateLiveData.getValue() != null && me.mainViewModel.updateLiveData.getValue().data != null);

        tapShown(me.binding.meAbout, me.getString(R.string.me_about));
        // The latest dialog is taken as the update prompt; its update_button starts the download.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        tapShown(dialog.findViewById(R.id.update_button), me.getString(R.string.update_button_text));

        waitFor(15000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The install intent must be typed as an APK. The downloaded file must land at
        // apk_file/solvovex.apk under the files directory with exactly the served bytes, which the
        // StatFs registration in setUp leaves room for.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(apk, Files.readAllBytes(new File(me.requireContext().getFilesDir(), "apk_file/solvovex.apk").toPath()));
    }
}
