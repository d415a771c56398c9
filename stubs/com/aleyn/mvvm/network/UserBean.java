// Replacement of the outside library com.aleyn.mvvm (not served by any registry), written from the app's callers.
package com.aleyn.mvvm.network;

/**
 * The logged-in user, as the login answers carry it (read by Gson). getInstance() is null when logged out;
 * the app stores and restores it itself and hands it over with setUserInfo.
 */
public class UserBean {
    private static UserBean instance;

    private String userId;
    private String userName;
    private String inviteCode;
    private String headImage;
    private String pushmsg;

    public static UserBean getInstance() {
        return instance;
    }

    public static void setUserInfo(UserBean user) {
        instance = user;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getPushmsg() {
        return pushmsg;
    }
}
