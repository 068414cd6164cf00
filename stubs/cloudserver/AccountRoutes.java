/*
 * Registers its account routes on the given CloudServer when built, and keeps accounts, sent
 * codes, validate tokens and authorized panels in in-memory maps. A sent code is six random digits
 * stored under "purpose:account", and the account's last purpose picks which code login and
 * check_auth_code compare with. Login by code, registration and the reset check remove a matching
 * code, while check_auth_code leaves it. The reset check issues a random validate token, which
 * update-password-without-auth-code removes and must find mapped to the same account before
 * setting the password.
 */
package cloudserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in cloud, account part: accounts (phone or e-mail) with passwords, the codes it sends
 * (kept here in place of an SMS or mail inbox), login, token refresh, register, password reset,
 * profile, the privacy agreement and its plain terms and policy pages, and authorizing a panel's
 * login. Error codes are those of ArgHTTPError.ErrorType.
 */
public class AccountRoutes {
    static final int REGISTED = 1001;
    static final int PASSWORD_ERROR = 1002;
    static final int NO_REGISTER = 1004;
    static final int MOBILE_REGISTED = 1005;
    static final int AUTH_CODE_ERROR = 1006;
    static final int EMAIL_ACCOUNT_NOT_REGISTER = 1008;
    static final String AGREEMENT_VERSION = "1";

    /** One account. */
    public static class Account {
        public final String name;
        public String password;
        public String nickName;
        public String icon;

        Account(String name, String password) {
            this.name = name;
            this.password = password;
            this.nickName = name;
        }
    }

    private final CloudServer cloud;
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** "purpose:account" to the code sent for it. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> validateTokens = new HashMap<>();
    /** Panels authorized to log in: id to {id, sn, deviceType, houseId, roomId, account, name}. */
    public final Map<String, Map<String, String>> pads = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The newest app release it offers (version, versionCode, fileUrl, forceUpgrade): the installed 3.2.1 until one is published. */
    public final Map<String, Object> appRelease = new HashMap<>();

    AccountRoutes(CloudServer cloud) {
        this.cloud = cloud;
        cloud.route("/api/oem_app/user/login", false, call -> login(call, call.require("mobile"), NO_REGISTER));
        cloud.route("/api/oem_app/user/email/login", false, call -> login(call, call.require("email"), EMAIL_ACCOUNT_NOT_REGISTER));
        cloud.route("/api/v1/auth/token/refresh", true, call -> {
            cloud.tokens.remove(call.param("accessToken"));
            return authorization(call.account);
        });
        cloud.route("/api/v1/auth/user/get_login_auth_code", false, call -> sendResetOrLoginCode("login", call.require("mobile"), NO_REGISTER));
        cloud.route("/api/oem_app/user/check_auth_code", false, call -> {
            String account = account(call);
            checkCode(codeFor(account), account, call.require("authCode"), false);
            return true;
        });
        cloud.route("/api/v1/auth/user/get_registe_auth_code", false, call -> sendRegisterCode(call.require("mobile"), MOBILE_REGISTED));
        cloud.route("/api/oem_app/user/email/get_registe_auth_code", false, call -> sendRegisterCode(call.require("email"), REGISTED));
        cloud.route("/api/oem_app/user/register", false, call -> register(call.require("mobile"), call.require("authCode"), call.require("password"), MOBILE_REGISTED));
        cloud.route("/api/oem_app/user/register_email", false, call -> register(call.require("email"), call.require("code"), call.require("password"), REGISTED));
        cloud.route("/api/v1/auth/user/get_modify_user_code", false, call -> sendResetOrLoginCode("reset", call.require("mobile"), NO_REGISTER));
        cloud.route("/api/user/modify-password/auth-code", false, call -> sendResetOrLoginCode("reset", call.require("email"), EMAIL_ACCOUNT_NOT_REGISTER));
        cloud.route("/api/user/check-auth-code", false, call -> {
            String account = account(call);
            checkCode("reset", account, call.require("authCode"), true);
            String validateToken = Long.toHexString(random.nextLong());
            validateTokens.put(validateToken, account);
            Map<String, String> result = new HashMap<>();
            result.put("validateToken", validateToken);
            return result;
        });
        cloud.route("/api/user/update-password-without-auth-code", false, call -> {
            String account = account(call);
            if (!account.equals(validateTokens.remove(call.require("validateToken")))) {
                throw new CloudServer.CloudError(AUTH_CODE_ERROR, "validate token invalid");
            }
            String password = call.param("password") != null ? call.param("password") : call.require("newPassword");
            accounts.get(account).password = password;
            return "success";
        });
        cloud.route("/api/v1/auth/user/get_user_info", true, call -> user(accounts.get(call.account)));
        cloud.route("/api/v1/auth/user/modify_user", true, call -> {
            Account account = accounts.get(call.account);
            if (call.param("nickname") != null) account.nickName = call.param("nickname");
            if (call.param("icon") != null) account.icon = call.param("icon");
            return user(account);
        });
        cloud.route("/api/user/logout", true, call -> {
            cloud.tokens.remove(call.param("accessToken"));
            return null;
        });
        cloud.route("/api/user/delete", true, call -> {
            accounts.remove(call.account);
            cloud.tokens.values().removeIf(call.account::equals);
            return null;
        });
        cloud.route("/api/system/agreement/latest", false, call -> {
            Map<String, String> result = new HashMap<>();
            result.put("agreementVersion", AGREEMENT_VERSION);
            return result;
        });
        cloud.route("/api/system/agreement/confirm", false, call -> null);
        // the pages the app opens for the terms of service and the privacy policy (per language: Chinese, HK, others)
        for (String language : new String[] {"", "/tw", "/en"}) {
            cloud.files.put("/public/xingfaxianzn" + language + "/service_agreement.html", page("Terms of service"));
            cloud.files.put("/public/xingfaxianzn" + language + "/law_policy.html", page("Privacy policy"));
        }
        appRelease.put("version", "3.2.1");
        appRelease.put("versionCode", 321);
        appRelease.put("forceUpgrade", 0);
        cloud.route("/api/app/common/app_upgrade/get_version", false, call -> appRelease);
        cloud.route("/api/user/login-by-pad", true, call -> {
            call.require("qrCode");
            String sn = call.require("sn");
            Map<String, String> pad = new LinkedHashMap<>();
            pad.put("id", String.valueOf(pads.size() + 1));
            pad.put("sn", sn);
            pad.put("houseId", call.param("houseId"));
            pad.put("roomId", call.param("roomId"));
            pad.put("deviceType", call.param("deviceType"));
            pad.put("account", call.account);
            pads.put(pad.get("id"), pad);
            return pad;
        });
        cloud.route("/api/device/bind-pad", true, call -> {
            Map<String, String> pad = pad(call.require("id"));
            pad.put("houseId", call.require("houseId"));
            pad.put("roomId", call.require("roomId"));
            pad.put("name", call.param("name"));
            return null;
        });
        // the panels authorized in a house, as ArgAuthorizedLoginDevice (deviceName is the panel's serial)
        cloud.route("/api/device/query-pad", true, call -> {
            HouseRoutes.House house = cloud.houses.houses.get(call.require("houseId"));
            if (house == null || !house.members.contains(call.account)) {
                throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "no house " + call.param("houseId"));
            }
            List<Map<String, String>> list = new ArrayList<>();
            for (Map<String, String> pad : pads.values()) {
                if (house.id.equals(pad.get("houseId"))) {
                    Map<String, String> entry = new LinkedHashMap<>();
                    entry.put("id", pad.get("id"));
                    entry.put("name", pad.get("name"));
                    entry.put("deviceName", pad.get("sn"));
                    entry.put("deviceType", pad.get("deviceType"));
                    entry.put("roomId", pad.get("roomId"));
                    list.add(entry);
                }
            }
            return list;
        });
        cloud.route("/api/device/del-pad", true, call -> {
            pads.remove(pad(call.require("id")).get("id"));
            return null;
        });
    }

    /** Adds an account, as if it had registered. */
    public void register(String name, String password) {
        accounts.put(name, new Account(name, password));
    }

    /** The last code sent to this account for any purpose, as its inbox would show it. */
    public String lastCode(String account) {
        return codes.get(codeFor(account) + ":" + account);
    }

    private String codeFor(String account) {
        String last = lastPurpose.get(account);
        return last == null ? "login" : last;
    }

    private final Map<String, String> lastPurpose = new HashMap<>();

    private Object login(CloudServer.Call call, String name, int notRegistered) throws CloudServer.CloudError {
        Account account = accounts.get(name);
        if (account == null) {
            throw new CloudServer.CloudError(notRegistered, "account not registered");
        }
        String password = call.param("password");
        if (password != null && !password.isEmpty()) {
            if (!password.equals(account.password)) {
                throw new CloudServer.CloudError(PASSWORD_ERROR, "wrong password");
            }
        } else {
            checkCode(codeFor(name), name, call.require("authCode"), true);
        }
        return authorization(name);
    }

    private Map<String, String> authorization(String name) {
        Map<String, String> authorization = new HashMap<>();
        authorization.put("userName", name);
        authorization.put("accessToken", cloud.issueToken(name));
        authorization.put("expirePeriod", "7");
        return authorization;
    }

    private Map<String, String> user(Account account) {
        Map<String, String> user = new HashMap<>();
        user.put("accountName", account.name);
        user.put("nickName", account.nickName);
        user.put("icon", account.icon);
        return user;
    }

    private static String account(CloudServer.Call call) throws CloudServer.CloudError {
        String email = call.param("email");
        return email != null && !email.isEmpty() ? email : call.require("mobile");
    }

    Boolean sendCode(String purpose, String account) {
        String code = String.format(java.util.Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + account, code);
        lastPurpose.put(account, purpose);
        return true;
    }

    private Object sendRegisterCode(String account, int registered) throws CloudServer.CloudError {
        if (accounts.containsKey(account)) {
            throw new CloudServer.CloudError(registered, "account already registered");
        }
        return sendCode("register", account);
    }

    private Object sendResetOrLoginCode(String purpose, String account, int notRegistered) throws CloudServer.CloudError {
        if (!accounts.containsKey(account)) {
            throw new CloudServer.CloudError(notRegistered, "account not registered");
        }
        return sendCode(purpose, account);
    }

    void checkCode(String purpose, String account, String code, boolean consume) throws CloudServer.CloudError {
        String key = purpose + ":" + account;
        if (!code.equals(codes.get(key))) {
            throw new CloudServer.CloudError(AUTH_CODE_ERROR, "wrong auth code");
        }
        if (consume) {
            codes.remove(key);
        }
    }

    private Object register(String name, String code, String password, int registered) throws CloudServer.CloudError {
        if (accounts.containsKey(name)) {
            throw new CloudServer.CloudError(registered, "account already registered");
        }
        checkCode("register", name, code, true);
        register(name, password);
        return name;
    }

    private Map<String, String> pad(String id) throws CloudServer.CloudError {
        Map<String, String> pad = pads.get(id);
        if (pad == null) {
            throw new CloudServer.CloudError(1009, "record not exist");
        }
        return pad;
    }

    /** A plain page: its title and the agreement version it belongs to. */
    private static byte[] page(String title) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>Version " + AGREEMENT_VERSION + ".</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
