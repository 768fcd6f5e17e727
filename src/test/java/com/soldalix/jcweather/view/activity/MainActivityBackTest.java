/*
 * Checks MainActivity's back-press order and the About screen. With the drawer open, back only
 * closes it. The next press shows the exit tip, and only a further press finishes the activity.
 * The clock is never advanced, so that press falls inside the two-second window.
 */
package com.soldalix.jcweather.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.core.view.GravityCompat;

import com.soldalix.jcweather.AppTestBase;
import com.soldalix.jcweather.R;
import com.soldalix.jcweather.utils.UiUtils;

import org.junit.Test;

public class MainActivityBackTest extends AppTestBase {

    @Test
    public void backClosesTheOpenDrawerThenExitsOnASecondPressWithinTwoSeconds() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.iv_main_topBar_menuBtn);
        settle(main);
        main.onBackPressed();
        settle(main);
        assertFalse(main.mDrawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertEquals(UiUtils.getString(R.string.ExitTip), latestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theAboutScreenShowsTheVersion() {
        MainActivity main = start(MainActivity.class);
        // Row 1 of this list is About; WelcomeActivityTest shows that row 0 is Suggestion.
        clickRow(main.otherViewItemRV, 1, 0);
        AboutActivity about = startNext(main, AboutActivity.class);
        assertEquals(UiUtils.getString(R.string.Self_Label_About), about.titleACTV.getText().toString());
        assertEquals("版本1.0", about.versionContentACTV.getText().toString());
    }
}
