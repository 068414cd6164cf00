package ai.solvovex.app.britetro.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.main.HomeTabTest;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.me.Britetro_MeFragment;
import ai.star.oem.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.DialogFragment;

import app.device.api.HouseManager;

import cloudserver.CloudServer;
import cloudserver.HouseRoutes;

import com.dorrovo.argracesdk.ArgLoginManager;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.login.ArgPhoneAuthProvider;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The family album (row 43 of the job list), signed in against the stand-in cloud: opened from the
 * Me tab, a photo is added from the gallery and one from the camera (each uploaded to object
 * storage, then added to the house's album), a tap previews one, and one is deleted in edit mode.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyAlbumJobTest {
    private static final String PHONE = "13800000003";
    private static final String PASSWORD = "Passw0rd1";
    private CloudServer cloud;

    @Before
    public void setUp() throws Exception {
        HomeTabTest.agreePrivacy();
        // ARouter keeps the first Application it was given, and each test has a new one.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        cloud = CloudServer.startForSdk();
        cloud.accounts.register(PHONE, PASSWORD);
        CompletableFuture<Object> result = new CompletableFuture<>();
        ArgLoginManager.initialize().login(new ArgPhoneAuthProvider(PHONE, PASSWORD, null), new AuthProviderListener<ArgAuthorization>() {
            @Override
            public void argHttpSuccessCallback(ArgAuthorization data) {
                result.complete(data);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                result.complete(error);
            }
        });
        assertTrue(result.get(10, TimeUnit.SECONDS) instanceof ArgAuthorization);
    }

    @After
    public void tearDown() {
        cloud.stop();
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Taps the add button and the dialog's entry, as the user picks camera or gallery. */
    private static void chooseFrom(Britetro_FamilyAlbumActivity album, int entry) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        album.binding.btnAdd.performClick();
        waitFor(() -> album.getSupportFragmentManager().findFragmentByTag("Britetro_PhotoItemSelectedDialog") != null);
        DialogFragment dialog = (DialogFragment) album.getSupportFragmentManager().findFragmentByTag("Britetro_PhotoItemSelectedDialog");
        dialog.requireView().findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void albumAddsFromGalleryAndCameraAndDeletes() throws Exception {
        HouseRoutes.House house = cloud.houses.defaultHouse(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> house.id.equals(HouseManager.getInstance().currentHouseId));
        main.findViewById(R.id.ll_me).performClick();
        waitFor(() -> main.findFragmentByClass(Britetro_MeFragment.class) != null);
        ((Britetro_MeFragment) main.findFragmentByClass(Britetro_MeFragment.class)).binding.meFamilyAlbum.performClick();
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Britetro_FamilyAlbumActivity.class.getName(), route.getComponent().getClassName());
        Britetro_FamilyAlbumActivity album = Robolectric.buildActivity(Britetro_FamilyAlbumActivity.class, route).setup().get();

        // gallery: Android's picker answers with one image file
        chooseFrom(album, R.id.ps_tv_album);
        Intent picker = shadowOf(album).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
        PictureSelectorSupporterActivity supporter = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, picker).setup().get();
        Intent getContent = shadowOf(supporter).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "garden.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(supporter).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> house.album.size() == 1 && album.adapter.getData().size() == 1);
        byte[] stored = cloud.oss.objects.values().iterator().next();
        assertEquals(photo.length(), stored.length);

        // camera: Android's camera answers with its picture
        chooseFrom(album, R.id.ps_tv_photo);
        Intent capture = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        shadowOf(album).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        waitFor(() -> house.album.size() == 2 && album.adapter.getData().size() == 2);

        // browse: a tap on a photo opens the preview at that photo
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> album.binding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        album.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(album).getNextStartedActivity();
        assertEquals(PictureSelectorTransparentActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("com.luck.picture.lib.current_preview_position", -1));

        // edit mode: select the first photo and delete it
        album.binding.tbToolbar.rightView.performClick();
        assertEquals(album.getString(R.string.edit_album), album.binding.tbToolbar.getTitle().toString());
        String kept = house.album.get(1).get("id").getAsString();
        waitFor(() -> album.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        album.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_check_status).performClick();
        assertEquals(album.getString(R.string.delete), album.binding.btnAdd.getText().toString());
        album.binding.btnAdd.performClick();
        waitFor(() -> house.album.size() == 1);
        assertEquals(kept, house.album.get(0).get("id").getAsString());
        assertEquals(1, album.adapter.getData().size());
    }
}
