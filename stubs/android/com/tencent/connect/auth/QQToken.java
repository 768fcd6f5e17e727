// Stand-in for the Tencent QQ SDK's QQToken, written for this project.
package com.tencent.connect.auth;

public class QQToken {

    private final String appId;
    private final String openId;
    private final String accessToken;

    public QQToken(String appId, String openId, String accessToken) {
        this.appId = appId;
        this.openId = openId;
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }
}
