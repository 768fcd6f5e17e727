/*
 * Checks WelcomeActivity's start-up. It needs every permission in PERMISSIONS, asks for any that
 * are missing, and then opens MainActivity after a one-second delay on the main looper. That delay
 * only elapses when the test idles the Robolectric main looper. A refused permission gives a toast
 * and keeps the screen open.
 */
package com.soldalix.jcweather.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import com.soldalix.jcweather.AppTestBase;
import com.soldalix.jcweather.R;
import com.soldalix.jcweather.utils.UiUtils;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class WelcomeActivityTest extends AppTestBase {

    @Test
    public void withPermissionsGrantedItOpensMainActivityAfterASecond() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // Nothing is started until the looper is advanced by one second.
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(welcome.isFinishing());
        MainActivity main = startNext(welcome, MainActivity.class);
        String positioning = UiUtils.getString(R.string.Main_Msg_Positioning);
        // A fresh MainActivity with no city yet shows the positioning text both as the title and
        // as the current city.
        assertEquals(positioning, main.titleACTV.getText().toString());
        assertEquals(positioning, main.curCityNameACTV.getText().toString());
        assertEquals(Arrays.asList(UiUtils.getString(R.string.Self_Label_Suggestion), UiUtils.getString(R.string.Self_Label_About)),
                rowTexts(main.otherViewItemRV, R.id.actv_item_left_slide_bottom_rv_content));
    }

    @Test
    public void missingPermissionsAreAskedForAndGrantingThemOpensMainActivity() {
        // Denying every permission makes WelcomeActivity request all of them, in the order of
        // PERMISSIONS.
        shadowOf(app).denyPermissions(PERMISSIONS);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));
        // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so every
        // permission is granted.
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[PERMISSIONS.length]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        startNext(welcome, MainActivity.class);
    }

    @Test
    public void aRefusedPermissionToastsAndStays() {
        shadowOf(app).denyPermissions(PERMISSIONS);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        int[] results = new int[PERMISSIONS.length];
        // Refusing only the fifth permission is enough to block the start. This index needs
        // PERMISSIONS to hold at least five entries.
        results[4] = PackageManager.PERMISSION_DENIED;
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        assertEquals("权限请求失败请进入设置界面授权", latestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(welcome.isFinishing());
    }
}
