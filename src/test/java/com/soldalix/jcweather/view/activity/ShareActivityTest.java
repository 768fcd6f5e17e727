/*
 * Checks ShareActivity, opened from MainActivity's top-bar share button, with WeChat and QQ both
 * absent and installed. Installation is faked by adding a bare PackageInfo to Robolectric's
 * package manager; without it, each button only toasts that the app is missing. With the app
 * installed, the sheet starts an Intent to it, and the test checks that Intent's extras. A WeChat
 * send finishes the sheet at once, while a QQ share keeps it open until QQ's reply comes back
 * through onActivityResult.
 */
package com.soldalix.jcweather.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.soldalix.jcweather.AppTestBase;
import com.soldalix.jcweather.R;
import com.soldalix.jcweather.utils.UiUtils;

import org.junit.Test;

public class ShareActivityTest extends AppTestBase {

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registering only the package name is enough for the sheet to treat that app as
        // installed.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private ShareActivity openShareSheet() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.iv_main_topBar_shareBtn);
        return startNext(main, ShareActivity.class);
    }

    @Test
    public void withoutWeChatOrQQEachButtonToastsThatItIsNotInstalledAndCancelCloses() {
        ShareActivity share = openShareSheet();
        String noWeChat = UiUtils.getString(R.string.Share_Msg_WXUnInstall);
        String noQQ = UiUtils.getString(R.string.Share_Msg_QQUnInstall);
        // buttons and toasts are parallel: the two WeChat buttons give the WeChat message and the
        // two QQ buttons the QQ one.
        int[] buttons = {R.id.iv_share_weChat, R.id.iv_share_CircleOfFriend, R.id.iv_share_qqFriend, R.id.iv_share_qqSpace};
        String[] toasts = {noWeChat, noWeChat, noQQ, noQQ};
        for (int i = 0; i < buttons.length; i++) {
            click(share, buttons[i]);
            assertEquals(toasts[i], latestToast());
        }
        assertFalse(share.isFinishing());
        click(share, R.id.actv_share_cancelBtn);
        assertTrue(share.isFinishing());
    }

    @Test
    public void withWeChatInstalledEachSceneSendsTheWebPageMessageToWeChat() {
        install("com.tencent.mm");
        int[] buttons = {R.id.iv_share_weChat, R.id.iv_share_CircleOfFriend};
        // The loop index doubles as the expected scene: the chat button sends scene 0 and the
        // moments button scene 1. A new sheet is opened each time, because sending finishes the
        // previous one.
        for (int scene = 0; scene < buttons.length; scene++) {
            ShareActivity share = openShareSheet();
            click(share, buttons[scene]);
            assertTrue(share.isFinishing());
            Intent sent = shadowOf(share).getNextStartedActivity();
            assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
            assertEquals(scene, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
            assertEquals("http://share.example/share_page.html", sent.getStringExtra("_wxwebpageobject_webpageUrl"));
            assertEquals(UiUtils.getString(R.string.app_name), sent.getStringExtra("_wxobject_title"));
            assertEquals(UiUtils.getString(R.string.welcome_msg_description), sent.getStringExtra("_wxobject_description"));
            // Only a non-empty thumbnail is required, not any particular bytes.
            assertTrue(sent.getByteArrayExtra("_wxobject_thumbdata").length > 0);
        }
    }

    @Test
    public void withQQInstalledTheFilledBundleIsHandedToQQ() {
        install("com.tencent.mobileqq");
        ShareActivity share = openShareSheet();
        click(share, R.id.iv_share_qqFriend);
        // Unlike the WeChat sheet, this one stays open while it waits for QQ's reply.
        assertFalse(share.isFinishing());
        Intent toQQ = shadowOf(share).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", toQQ.getPackage());
        assertEquals(UiUtils.getString(R.string.app_name), toQQ.getStringExtra("title"));
        assertEquals("http://share.example/share_page.html", toQQ.getStringExtra("targetUrl"));
        // req_type tells the two QQ targets apart: 1 for a friend share and 0 for the space share,
        // which also carries a list of image URLs.
        assertEquals(1, toQQ.getIntExtra("req_type", -1));
        assertEquals(UiUtils.getString(R.string.app_name), toQQ.getStringExtra("appName"));

        share = openShareSheet();
        click(share, R.id.iv_share_qqSpace);
        toQQ = shadowOf(share).getNextStartedActivity();
        assertEquals(0, toQQ.getIntExtra("req_type", -1));
        assertEquals("http://share.example/logo.png", toQQ.getStringArrayListExtra("imageUrl").get(0));
    }

    @Test
    public void qqsReplyReachesTheShareListenerAndThenTheSheetCloses() {
        install("com.tencent.mobileqq");
        ShareActivity share = openShareSheet();
        click(share, R.id.iv_share_qqFriend);
        // The request code QQ was launched with; the reply must come back with it to reach the
        // share listener.
        int requestCode = shadowOf(share).getNextStartedActivityForResult().requestCode;
        share.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        assertEquals(UiUtils.getString(R.string.Share_Msg_AuthCancel), latestToast());
        assertTrue(share.isFinishing());

        share = openShareSheet();
        click(share, R.id.iv_share_qqSpace);
        assertFalse(share.isFinishing());
        // The second sheet's reply reuses the first request code, so both QQ launches are expected
        // to use the same code. The openid, access_token and expires_in extras make this a
        // successful reply.
        Intent reply = new Intent().putExtra("openid", "o1").putExtra("access_token", "t1").putExtra("expires_in", "7776000");
        share.onActivityResult(requestCode, Activity.RESULT_OK, reply);
        assertEquals(UiUtils.getString(R.string.Share_Msg_AuthSuc), latestToast());
    }
}
