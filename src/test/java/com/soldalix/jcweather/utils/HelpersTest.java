/*
 * Checks CommonUtils, LogUtil and SharedPreferencesUtil against Robolectric's shadows of Android
 * logging, the package manager and storage, with the app set up by AppTestBase.
 */
package com.soldalix.jcweather.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.net.Uri;

import com.soldalix.jcweather.AppTestBase;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class HelpersTest extends AppTestBase {

    @Test
    public void logUtilLogsThroughLoggerOnceTheApplicationHasSetItUp() {
        LogUtil.i("天气已更新");
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The |= keeps the result true once any log entry matches; the tag must end with
            // LoggerInfo and the message must contain the text.
            logged |= item.tag.endsWith("LoggerInfo") && item.msg.contains("天气已更新");
        }
        assertTrue(logged);
    }

    @Test
    public void aFileGetsAContentUriThroughTheFileProvider() {
        Uri uri = CommonUtils.getUriFormFile(app, new File(app.getFilesDir(), "share.png"));
        assertEquals("content", uri.getScheme());
        assertEquals(CommonUtils.PROVIDER_AUTHORITIES, uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/share.png"));
    }

    @Test
    public void anAppCountsAsInstalledOnceThePackageManagerKnowsIt() {
        // False at first because Robolectric's package manager does not know the package until
        // installPackage registers it.
        assertFalse(CommonUtils.isAppInstalled("com.tencent.mm"));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(info);
        assertTrue(CommonUtils.isAppInstalled("com.tencent.mm"));
    }

    @Test
    public void aSavedTokenMeansLoggedInAndBecomesTheCurrentToken() {
        assertFalse(CommonUtils.isHaveLogin(app));
        // Stores a token under the saveToken key, after which isHaveLogin also copies it into
        // CUR_TOKEN.
        SharedPreferencesUtil.putString(app, "saveToken", "t0k3n");
        assertTrue(CommonUtils.isHaveLogin(app));
        assertEquals("t0k3n", CommonUtils.CUR_TOKEN);
    }
}
