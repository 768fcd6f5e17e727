/*
 * Drives the city picker and the drawer's city list through MainActivity and CitySelectActivity.
 * The searchable list lives in the static CommonUtils.sCityDataBean, which is filled once
 * MainActivity starts, so the search tests wait for it first. Picked cities are saved as JSON
 * under saveSelectedCity and the shown city under lastLocation. Reopening MainActivity reads both
 * back, which is how persistence is checked.
 */
package com.soldalix.jcweather.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.core.view.GravityCompat;

import com.soldalix.jcweather.AppTestBase;
import com.soldalix.jcweather.R;
import com.soldalix.jcweather.utils.CommonUtils;
import com.soldalix.jcweather.utils.SharedPreferencesUtil;
import com.soldalix.jcweather.utils.UiUtils;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CityTest extends AppTestBase {

    /**
     * The search tests need the city list, so this waits until starting MainActivity has set it.
     */
    private MainActivity startMainWithCityList() {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> CommonUtils.sCityDataBean != null);
        return main;
    }

    /**
     * Opens the picker from the drawer's add-city entry and returns the activity that tap started.
     */
    private CitySelectActivity openCitySelect(MainActivity main) {
        click(main, R.id.ll_left_slide_addCity);
        return startNext(main, CitySelectActivity.class);
    }

    @Test
    public void typingListsTheCitiesWhoseNameHasItAndClearingEmptiesTheList() {
        CitySelectActivity select = openCitySelect(startMainWithCityList());
        // 海 matches both a name that starts with it and one that ends with it, so the filter is a
        // contains check. The two rows are expected in this order.
        select.searchContentET.setText("海");
        assertEquals(Arrays.asList("海淀区", "上海"), rowTexts(select.resultContentRV, R.id.actv_item_city_select_content));
        // An empty query shows no rows at all, not the whole list.
        select.searchContentET.setText("");
        assertEquals(0, select.resultContentRV.getAdapter().getItemCount());
    }

    @Test
    public void aPickedCityIsAddedOnceSavedAndItsWeatherShown() {
        MainActivity main = startMainWithCityList();
        // Picking the same city twice must still leave a single entry, both in the drawer and in
        // the saved JSON.
        for (int i = 0; i < 2; i++) {
            CitySelectActivity select = openCitySelect(main);
            select.searchContentET.setText("上海");
            clickRow(select.resultContentRV, 0, 0);
            // Each pick closes the picker, so the loop opens a fresh one every time.
            assertTrue(select.isFinishing());
        }
        assertEquals(Collections.singletonList("上海"), rowTexts(main.cityContentRV, R.id.actv_item_left_slide_city_rv_content));
        assertEquals("[{\"cityid\":7,\"city\":\"上海\"}]", SharedPreferencesUtil.getString(app, "saveSelectedCity"));
        assertEquals("上海", main.titleACTV.getText().toString());
        // The title changes at once, but the weather text arrives later, so only the weather is
        // waited for.
        waitFor(() -> "小雨".equals(main.weatherContentACTV.getText().toString()));
    }

    @Test
    public void theCancelButtonClosesTheCityScreen() {
        CitySelectActivity select = openCitySelect(startMainWithCityList());
        click(select, R.id.actv_city_select_cancelBtn);
        assertTrue(select.isFinishing());
    }

    @Test
    public void theDrawerShowsSavedCitiesAndTheCurrentOneAndDeletesForGood() {
        // lastLocation supplies the current-city entry and saveSelectedCity the drawer rows, in
        // their stored order: 广州, then 上海.
        SharedPreferencesUtil.putString(app, "lastLocation", "北京");
        SharedPreferencesUtil.putString(app, "saveSelectedCity", "[{\"cityid\":12,\"city\":\"广州\"},{\"cityid\":7,\"city\":\"上海\"}]");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.iv_main_topBar_menuBtn);
        settle(main);
        assertTrue(main.mDrawerLayout.isDrawerOpen(GravityCompat.START));
        // Row 1 is 上海, the second saved entry.
        clickRow(main.cityContentRV, 1, 0);
        assertEquals("上海", main.titleACTV.getText().toString());
        waitFor(() -> "小雨".equals(main.weatherContentACTV.getText().toString()));
        click(main, R.id.actv_left_slide_curLocationCity);
        assertEquals("北京", main.titleACTV.getText().toString());
        waitFor(() -> "多云".equals(main.weatherContentACTV.getText().toString()));
        // Row 0's delete button removes 广州. The second MainActivity then reads preferences afresh,
        // which proves the removal was saved.
        clickRow(main.cityContentRV, 0, R.id.iv_item_left_slide_city_rv_deleteBtn);
        assertEquals(Collections.singletonList("上海"), rowTexts(main.cityContentRV, R.id.actv_item_left_slide_city_rv_content));
        MainActivity reopened = start(MainActivity.class);
        assertEquals(Collections.singletonList("上海"), rowTexts(reopened.cityContentRV, R.id.actv_item_left_slide_city_rv_content));
    }

    @Test
    public void tappingTheCurrentCityWhilePositioningToastsTheNoLocationTip() {
        // With no saved city, the title keeps the positioning text, and tapping the current-city
        // entry only shows a toast.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.actv_left_slide_curLocationCity);
        assertEquals(UiUtils.getString(R.string.Main_Msg_NoLocationTip), latestToast());
        assertEquals(UiUtils.getString(R.string.Main_Msg_Positioning), main.titleACTV.getText().toString());
    }

    @Test
    public void theLoadingDialogStaysUntilTheCityListIsLoaded() {
        // Started directly, without MainActivity, so no city list is loaded yet. The dialog cannot
        // be cancelled and closes only once starting MainActivity loads the list.
        CitySelectActivity select = start(CitySelectActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        start(MainActivity.class);
        waitFor(() -> !dialog.isShowing());
    }
}
