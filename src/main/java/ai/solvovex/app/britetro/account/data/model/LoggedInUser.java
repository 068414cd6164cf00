/*
 * Holds the user name and password given at login, plus an access token and an HTTP error that are
 * set afterwards through the setup methods. isAccessTokenEmpty reports whether a usable token has
 * been stored yet.
 */
package ai.solvovex.app.britetro.account.data.model;

import android.text.TextUtils;

import com.dorrovo.argracesdk.network.ArgHTTPError;

/**
 * 用户
 */
public class LoggedInUser {
    private String userName;
    private String password;
    private String accessToken;

    private ArgHTTPError error;
    public LoggedInUser(String username, String password) {
        this.userName = username;
        this.password = password;
    }

    /**
     * True both when no token was ever set (null) and when an empty string was stored, because
     * TextUtils.isEmpty treats the two alike.
     */
    public boolean isAccessTokenEmpty(){
        return TextUtils.isEmpty(accessToken);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getPassword() {
        return password;
    }

    public String getUserName() {
        return userName;
    }

    public void setupAccessToken(String accessToken){
        this.accessToken = accessToken;
    }

    public void setupError(ArgHTTPError error){
        this.error = error;
    }

}
