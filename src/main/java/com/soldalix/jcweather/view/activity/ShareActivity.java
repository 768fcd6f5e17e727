/*
 * Shows a full-screen sheet that shares the app's web page to a WeChat chat, the WeChat timeline,
 * a QQ friend or Qzone. onCreate binds the buttons, creates the WeChat and Tencent SDK handles and
 * makes this activity the click listener. A click first checks that the target app is installed,
 * then builds and sends the request; a WeChat share finishes the activity at once. QQ results come
 * back through onActivityResult, which forwards them to Tencent so that BaseUiListener's callbacks
 * run, and then finishes the activity; the WeChat path receives no result in this class.
 */
package com.soldalix.jcweather.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldalix.jcweather.R;
import com.soldalix.jcweather.utils.CommonUtils;
import com.soldalix.jcweather.utils.LogUtil;
import com.soldalix.jcweather.utils.UiUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener; onClick dispatches on view id, so only ids that initView
 * registered can reach a share branch.
 */
public class ShareActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.iv_share_CircleOfFriend)
    ImageView circleOfFriendBtnIV;
    @BindView(R.id.iv_share_weChat)
    ImageView wechatBtnIV;
    @BindView(R.id.iv_share_qqFriend)
    ImageView qqFriendBtnIV;
    @BindView(R.id.iv_share_qqSpace)
    ImageView qqSpaceBtnIV;
    @BindView(R.id.actv_share_cancelBtn)
    AppCompatTextView cancelBtnACTV;
    private IWXAPI iwxapi; //微信
    private Tencent mTencent; //QQ
    /**
     * Set only after a QQ share completes, when the returned token is used to request user info.
     */
    private UserInfo mUserInfo;
    /**
     * Picks the WeChat scene inside share(): a single chat or the friends timeline.
     */
    enum SHARE_TYPE {
        Type_WXSceneSession,
        Type_WXSceneTimeline
    }

    private ArrayList<Uri> shareUriData = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_share_dialog);
        // Stretches the window to fill the screen once the layout is set, instead of leaving it at
        // the theme's default size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Fills the @BindView fields before initView, which dereferences every one of them.
        ButterKnife.bind(this);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        initView();
    }

    private void initView() {
        circleOfFriendBtnIV.setOnClickListener(this);
        wechatBtnIV.setOnClickListener(this);
        qqFriendBtnIV.setOnClickListener(this);
        qqSpaceBtnIV.setOnClickListener(this);
        cancelBtnACTV.setOnClickListener(this);
    }

    /**
     * Each share button checks that its app is installed and shows a toast instead of sending when
     * it is not; the two WeChat buttons share one check, and the two QQ buttons share the other.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actv_share_cancelBtn:
                finish();
                break;
            case R.id.iv_share_weChat:
                if (iwxapi.isWXAppInstalled()) {
                    shareWXSceneSession();
                } else {
                    showToast(UiUtils.getString(R.string.Share_Msg_WXUnInstall));
                }
                break;
            case R.id.iv_share_CircleOfFriend:
                if (iwxapi.isWXAppInstalled()) {
                    shareWXSceneTimeline();
                } else {
                    showToast(UiUtils.getString(R.string.Share_Msg_WXUnInstall));
                }
                break;
            case R.id.iv_share_qqFriend:
                if (mTencent.isQQInstalled(this)) {
                    qqFriendShare();
                } else {
                    showToast(UiUtils.getString(R.string.Share_Msg_QQUnInstall));
                }
                break;
            case R.id.iv_share_qqSpace:
                if (mTencent.isQQInstalled(this)) {
                    qqZoneShare();
                } else {
                    showToast(UiUtils.getString(R.string.Share_Msg_QQUnInstall));
                }
                break;
            default:
                break;
        }
    }

    public void showToast(String content) {
        UiUtils.showToast(content, Toast.LENGTH_SHORT);
    }

    public void shareWXSceneSession() {
        share(SHARE_TYPE.Type_WXSceneSession);
    }

    public void shareWXSceneTimeline() {
        share(SHARE_TYPE.Type_WXSceneTimeline);
    }

    /**
     * Builds one WeChat web-page message carrying the link, the app name as title, the welcome
     * text as description and a logo thumbnail; only the scene differs between the two types.
     */
    private void share(SHARE_TYPE type) {
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = "http://share.example/share_page.html";
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.title = UiUtils.getString(R.string.app_name);
        wxMediaMessage.description = UiUtils.getString(R.string.welcome_msg_description);
        wxMediaMessage.mediaObject = wxWebpageObject;
        // The logo is decoded afresh on every share and recycled right after it is compressed,
        // since nothing else holds that bitmap.
        wxMediaMessage.thumbData = bmpToByteArray(BitmapFactory.decodeResource(getResources(), R.mipmap.logo_jcweather), true);//Bitmap图片数据转Byte[]
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appends the current milliseconds to the tag "img", so "img" with 12345 gives "img12345"
        // and requests made in different milliseconds get different ids.
        req.transaction = buildTransaction("img");
        req.message = wxMediaMessage;
        switch (type) {
            case Type_WXSceneSession:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case Type_WXSceneTimeline:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            default:
                break;
        }
        iwxapi.sendReq(req);
        // The activity closes as soon as the request is handed to WeChat, without waiting for any
        // reply.
        finish();
    }

    private String buildTransaction(final String type) {
        // A null type yields only the millisecond count as text.
        return ((type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis());
    }

    /**
     * Returns the whole bitmap as PNG bytes. PNG is lossless, so a quality of 100 does not change
     * the output. When needRecycle is true, the caller must not use the bitmap afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();//初始化一个流对象
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);//把bitmap100%高质量压缩 到 output对象里
        if (needRecycle) {
            bmp.recycle();//自由选择是否进行回收
        }
        // Reading the bytes after recycle is fine, because compress has already written everything
        // into the stream.
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so the catch can only log.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //分享到qq好友
    private void qqFriendShare() {
        // The keys follow Tencent's shareToQQ parameters; the link and image are fixed URLs, and
        // appName carries the package name returned by CommonUtils.
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", UiUtils.getString(R.string.app_name));// 标题
        bundle.putString("summary", UiUtils.getString(R.string.welcome_msg_description));// 摘要
        bundle.putString("targetUrl", "http://share.example/share_page.html");// 内容地址
        bundle.putString("imageUrl", "http://share.example/logo.png");// 网络图片地址
        bundle.putString("appName", CommonUtils.getAppPackageName(this));// 应用名称
        bundle.putInt("cflag", 201);
        mTencent.shareToQQ(this, bundle, new BaseUiListener());
    }

    //分享到QQ空间
    public void qqZoneShare() {
        Bundle params = new Bundle();
        // Qzone takes a list of image URLs under imageUrl, unlike the single string sent to QQ
        // friends.
        params.putInt("req_type", 0);
        params.putString("title", UiUtils.getString(R.string.app_name)); // 标题
        params.putString("summary", UiUtils.getString(R.string.welcome_msg_description));// 摘要
        params.putString("targetUrl", "http://share.example/share_page.html");// 内容地址
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add("http://share.example/logo.png");
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(this, params, new BaseUiListener());
    }

    /**
     * Used by both QQ shares; a completion is reported as success and then used to store the
     * session token.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            showToast(UiUtils.getString(R.string.Share_Msg_AuthSuc));
            // Expects a JSONObject holding openid, access_token and expires_in; a missing key
            // makes getString throw into the catch, which prints only the stack trace after the
            // success toast has already appeared.
            JSONObject obj = (JSONObject) response;
            try {
                String openID = obj.getString("openid");
                String accessToken = obj.getString("access_token");
                String expires = obj.getString("expires_in");
                // The openid and token must be set on mTencent before getQQToken so that the
                // UserInfo request carries them.
                mTencent.setOpenId(openID);
                mTencent.setAccessToken(accessToken, expires);
                QQToken qqToken = mTencent.getQQToken();
                mUserInfo = new UserInfo(getApplicationContext(), qqToken);
                // User-info results are only logged; nothing from them reaches the screen.
                mUserInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        LogUtil.i("onComplete");
                    }

                    @Override
                    public void onError(UiError uiError) {
                        LogUtil.i("onError");
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.i("分享成功");
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            String msg = String.format(UiUtils.getString(R.string.Share_Msg_AuthFail), uiError.errorMessage);
            showToast(msg);
        }

        @Override
        public void onCancel() {
            showToast(UiUtils.getString(R.string.Share_Msg_AuthCancel));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
        finish();
    }
}
