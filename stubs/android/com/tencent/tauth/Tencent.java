// Stand-in for the Tencent QQ SDK's Tencent entry point, written for this project:
// it hands shares to the QQ app with an Intent and passes QQ's reply to the listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final int REQUEST_SHARE = 10103;

    private final String mAppId;
    private String mOpenId;
    private String mAccessToken;
    private IUiListener mShareListener;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener, "qq");
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener, "qzone");
    }

    private void share(Activity activity, Bundle params, IUiListener listener, String target) {
        mShareListener = listener;
        // Sends a plain ACTION_SEND to the QQ package with the caller's bundle and a target extra,
        // rather than the real SDK's own share flow.
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE).putExtras(params).putExtra("target", target);
        activity.startActivityForResult(intent, REQUEST_SHARE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SHARE || mShareListener == null) {
            return;
        }
        IUiListener listener = mShareListener;
        mShareListener = null;
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            Map<String, Object> reply = new HashMap<>();
            for (String key : data.getExtras().keySet()) {
                reply.put(key, data.getExtras().get(key));
            }
            listener.onComplete(new JSONObject(reply));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else {
            listener.onError(new UiError(resultCode, "分享失败", null));
        }
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    /**
     * The expiry is ignored here, whereas the real SDK keeps it with the token.
     */
    public void setAccessToken(String token, String expires) {
        mAccessToken = token;
    }

    public QQToken getQQToken() {
        return new QQToken(mAppId, mOpenId, mAccessToken);
    }
}
