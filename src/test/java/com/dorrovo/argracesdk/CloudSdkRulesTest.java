/*
 * Tests the SDK rules that account operations depend on, against a CloudServer started fresh for
 * each test with two registered accounts. setUp configures ArgSessionManager with the application,
 * default settings and no authorization, and tearDown stops the server and clears the cloud URL
 * property. The helpers turn the SDK's callback listener into a CompletableFuture, so a result,
 * either success data or an ArgHTTPError, can be awaited with a 10-second limit. The tests cover
 * login results, token refresh by age, the invalid-token error, encrypted storage, the choice of
 * base URL, and removal from the device cache when an unregister push arrives.
 */
package com.dorrovo.argracesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cloudserver.CloudServer;

import com.dorrovo.argracesdk.device.ArgDeviceManager;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.login.ArgAuthorization;
import com.dorrovo.argracesdk.login.ArgEmailAuthProvider;
import com.dorrovo.argracesdk.login.ArgPhoneAuthProvider;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * The SDK rules the account jobs rest on, against the stand-in cloud: login and its refusals,
 * token refresh and expiry, the invalid-token error, encrypted storage and the cloud URL setting;
 * and the device cache that the cloud's pushes keep.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ArgApplication.class)
public class CloudSdkRulesTest {
    private static final String PHONE = "13800000001";
    private CloudServer cloud;

    @Before
    public void setUp() throws Exception {
        // The server's URL reaches the SDK through ArgSystemUtils.CLOUD_URL_PROPERTY, which
        // tearDown clears.
        cloud = CloudServer.startForSdk();
        cloud.accounts.register(PHONE, "Passw0rd");
        cloud.accounts.register("ann@example.com", "Passw0rd");
        ArgSystemSettings settings = new ArgSystemSettings().defaultSystemSettings();
        settings.context = RuntimeEnvironment.getApplication();
        settings.appVersion = "3.2.1";
        ArgSessionManager.sharedInstance().init((ArgApplication) RuntimeEnvironment.getApplication());
        ArgSessionManager.sharedInstance().configSystemSetting(settings);
        // Clearing the authorization keeps one test's login from carrying into the next.
        ArgSessionManager.sharedInstance().configAuthorization(null);
    }

    @After
    public void tearDown() {
        cloud.stop();
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    /**
     * A timeout throws TimeoutException, which fails the test instead of hanging it.
     */
    private static Object await(CompletableFuture<Object> result) throws Exception {
        return result.get(10, TimeUnit.SECONDS);
    }

    /**
     * Success and failure both complete the future, so the caller tells them apart by the type of
     * the result.
     */
    private static <T> AuthProviderListener<T> into(CompletableFuture<Object> result) {
        return new AuthProviderListener<T>() {
            @Override
            public void argHttpSuccessCallback(T data) {
                result.complete(data);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                result.complete(error);
            }
        };
    }

    /**
     * A login manager is initialized for each call, and the result arrives through the future.
     */
    private Object login(com.dorrovo.argracesdk.login.ArgAuthProvider provider) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        ArgLoginManager.initialize().login(provider, into(result));
        return await(result);
    }

    @Test
    public void loginSignsInRegisteredAccountsAndRefusesOthers() throws Exception {
        Object phone = login(new ArgPhoneAuthProvider(PHONE, "Passw0rd", null));
        assertTrue(phone instanceof ArgAuthorization);
        assertEquals(PHONE, ((ArgAuthorization) phone).getUserName());
        // A successful login also becomes the session's authorization, as the very same object.
        assertSame(phone, ArgSessionManager.sharedInstance().getAuthorization());

        Object email = login(new ArgEmailAuthProvider("ann@example.com", "Passw0rd"));
        assertEquals("ann@example.com", ((ArgAuthorization) email).getUserName());

        Object wrongPassword = login(new ArgPhoneAuthProvider(PHONE, "wrong", null));
        // A wrong password, an unknown phone number and an unknown e-mail each map to a distinct
        // error type.
        assertEquals(ArgHTTPError.ErrorType.PASSWORD_ERROR.getErrorCode(), ((ArgHTTPError) wrongPassword).getErrorCode());
        Object unknownPhone = login(new ArgPhoneAuthProvider("13900000000", "Passw0rd", null));
        assertEquals(ArgHTTPError.ErrorType.NO_REGISTER.getErrorCode(), ((ArgHTTPError) unknownPhone).getErrorCode());
        Object unknownEmail = login(new ArgEmailAuthProvider("bob@example.com", "Passw0rd"));
        assertEquals(ArgHTTPError.ErrorType.EMAIL_ACCOUNT_NOT_REGISTER.getErrorCode(), ((ArgHTTPError) unknownEmail).getErrorCode());
    }

    @Test
    public void refreshKeepsAnUnexpiredTokenAndRenewsAnExpiredOne() throws Exception {
        ArgAuthorization first = (ArgAuthorization) login(new ArgPhoneAuthProvider(PHONE, "Passw0rd", null));
        ArgPhoneAuthProvider provider = new ArgPhoneAuthProvider();

        // A token updated just now is kept: refresh returns the same object, and it reports 7, the
        // expirePeriod the cloud gives.
        first.setUpdateAt(new Date());
        CompletableFuture<Object> kept = new CompletableFuture<>();
        provider.refreshUserToken(first, into(kept));
        assertSame(first, await(kept));
        assertEquals(7, provider.getSecondsToExpiry(first));

        // Set eight days back, the token reports 0 and refresh fetches a new one, which replaces
        // the session's authorization.
        first.setUpdateAt(new Date(System.currentTimeMillis() - 8L * 24 * 3600 * 1000));
        assertEquals(0, provider.getSecondsToExpiry(first));
        CompletableFuture<Object> renewed = new CompletableFuture<>();
        provider.refreshUserToken(first, into(renewed));
        ArgAuthorization second = (ArgAuthorization) await(renewed);
        assertNotEquals(first.getAccessToken(), second.getAccessToken());
        assertSame(second, ArgSessionManager.sharedInstance().getAuthorization());
        assertEquals(7, provider.getSecondsToExpiry(second));

        // The replaced token is no longer honoured: the cloud answers 1003, mapped to TOKEN_INVALID.
        ArgSessionManager.sharedInstance().configAuthorization(first);
        CompletableFuture<Object> profile = new CompletableFuture<>();
        provider.fetchUserProfile(into(profile));
        assertEquals(ArgHTTPError.ErrorType.TOKEN_INVALID.getErrorCode(), ((ArgHTTPError) await(profile)).getErrorCode());
    }

    @Test
    public void storageKeepsValuesEncryptedUntilDeleted() throws Exception {
        ArgStorage storage = new ArgStorage();
        // The value is saved encrypted, so the raw "ArgSDK" preference must not contain its
        // plaintext.
        storage.saveEncryptData("STORAGE_LOGIN_USER", "{\"accessToken\":\"abc\"}");
        String raw = RuntimeEnvironment.getApplication().getSharedPreferences("ArgSDK", Context.MODE_PRIVATE)
                .getString("STORAGE_LOGIN_USER", null);
        assertFalse(raw.contains("accessToken"));
        assertEquals("{\"accessToken\":\"abc\"}", storage.getDecrytData("STORAGE_LOGIN_USER"));
        storage.deleteEncryptData("STORAGE_LOGIN_USER");
        // Once deleted, the value reads back as null.
        assertNull(storage.getDecrytData("STORAGE_LOGIN_USER"));
    }

    @Test
    public void cloudUrlSettingReplacesTheFixedAddresses() {
        ArgSystemSettings settings = ArgSessionManager.sharedInstance().getSystemSettings();
        assertEquals(cloud.url(), ArgSystemUtils.userServiceBaseUrl(settings));
        // Without the property, the fixed address for the current settings is used.
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
        assertEquals("https://api.cloudhub.example:8143/", ArgSystemUtils.userServiceBaseUrl(settings));
        settings.serviceType = ArgSystemSettings.ServiceType.Test;
        settings.serviceLocation = ArgSystemSettings.ServiceLocation.DE;
        // The AssertionError is not caught here because the catch only takes
        // IllegalArgumentException, so the test fails if no exception is thrown.
        try {
            ArgSystemUtils.oSSServiceBaseUrl(settings);
            throw new AssertionError("no OSS address for Test.DE");
        } catch (IllegalArgumentException expected) {
            // the table has no such pair
        }
    }

    @Test
    public void unregisterPushDropsTheDeviceCachedUnderItsPlaceHolderId() {
        // The room list caches each device under its place-holder id, as ArgRoomManager does.
        ArgDevice lamp = new ArgDevice();
        lamp.setDeviceId("dev-1");
        // The place-holder id differs from the device id, so removal must find the device by its
        // id and not by its cache key.
        lamp.setPlaceHolderId("holder-1");
        Map<String, ArgDevice> cached = new HashMap<>();
        cached.put("holder-1", lamp);
        ArgSessionManager.sharedInstance().configMutableDevices(cached);
        List<Object> removed = new ArrayList<>();
        ArgDeviceManager manager = ArgSessionManager.sharedInstance().getArgDeviceManager();
        // The proxy records the first argument of onDeviceRemoveChange and returns null for every
        // call.
        manager.addDeviceListener((ArgDeviceListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ArgDeviceListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onDeviceRemoveChange")) removed.add(args[0]);
                    return null;
                }));
        manager.handlePushMessage("{\"method\":\"" + ArgDeviceManager.UNREGISTER1 + "\",\"data\":{\"deviceId\":\"dev-1\"}}");
        // The listener is removed before the checks so it does not stay on the shared manager.
        manager.removeDeviceListener();
        // Exactly one removal is reported, and it is the cached instance itself.
        assertEquals(Collections.singletonList(lamp), removed);
        assertNull(manager.getDevice("dev-1"));
        assertTrue(manager.getDevices().isEmpty());
    }
}
