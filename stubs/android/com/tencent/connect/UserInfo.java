// Stand-in for the Tencent QQ SDK's UserInfo, written for this project: there is no QQ server,
// so it answers with the token's openid alone.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

import java.util.Collections;

public class UserInfo {

    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    public void getUserInfo(IUiListener listener) {
        listener.onComplete(new JSONObject(Collections.singletonMap("openid", mToken.getOpenId())));
    }
}
