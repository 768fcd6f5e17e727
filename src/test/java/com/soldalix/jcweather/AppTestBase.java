/*
 * Base for Robolectric tests that run the real app against a StubServer. Before each test it makes
 * sure the server runs and the app's HTTP clients point at it, clears CommonUtils state, grants
 * permissions and forgets any device address. start and startNext record each activity's
 * controller, so every started activity still alive is destroyed after the test. The helpers drive
 * the main looper because Robolectric runs queued main-thread work only when told to.
 */
package com.soldalix.jcweather;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldalix.jcweather.utils.CommonUtils;
import com.soldalix.jcweather.utils.retrofit.RetrofitClient;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

/** Runs the app under Robolectric against the stand-in server, as the host would: permissions, device location, activities. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.DeviceGeocoder.class)
public abstract class AppTestBase {
    /**
     * Granted before each test so that runtime checks for storage, phone state and location
     * permissions succeed.
     */
    protected static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Static, so it is started in the first setUp and then kept for every later test.
     */
    protected static StubServer server;
    protected Application app;
    /**
     * Every controller created by start, so that destroyActivities can end their lifecycles.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUpHost() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
            // Must be set before RetrofitClient or RetrofitClientCustom builds its singleton,
            // because createOkHttpClient reads the property only then.
            System.setProperty(RetrofitClient.SERVER_PROPERTY, server.url());
        }
        app = RuntimeEnvironment.getApplication();
        // CommonUtils keeps city and weather in static fields; clearing them stops one test's data
        // from reaching the next.
        CommonUtils.curCityName = "";
        CommonUtils.sCityDataBean = null;
        CommonUtils.curShowWeatherData = null;
        // No address until locateDeviceAt is called, so geocoding finds nothing by default.
        DeviceGeocoder.addresses = Collections.emptyList();
        shadowOf(app).grantPermissions(PERMISSIONS);
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : controllers) {
            // Activities that are already destroyed, for example by the test itself, are skipped
            // instead of being taken through their lifecycle a second time.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** The device is at a place whose address the Geocoder gives with this district. */
    protected void locateDeviceAt(String district) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.96);
        location.setLongitude(116.30);
        location.setTime(System.currentTimeMillis());
        // Robolectric's LocationManager records this as the latest GPS fix and passes it to
        // registered listeners.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        Address address = new Address(Locale.CHINA);
        address.setLocality("北京市");
        address.setSubLocality(district);
        address.setAddressLine(0, "北京市" + district);
        // The Geocoder shadow returns this list for any coordinates, so only the district matters
        // to the app.
        DeviceGeocoder.addresses = Collections.singletonList(address);
    }

    /** The device's geocoder: answers every Geocoder with the address the test gave. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores all three arguments, maxResults included, and may return the empty list.
            return addresses;
        }
    }

    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent);
        controllers.add(controller);
        // setup runs create, start, postCreate and resume and makes the activity visible, so its
        // views are laid out.
        return controller.setup().get();
    }

    protected <T extends Activity> T start(Class<T> activityClass) {
        return start(activityClass, new Intent(app, activityClass));
    }

    /** Starts the activity that {@code from} asked for, checking that it is the expected one. */
    protected <T extends Activity> T startNext(Activity from, Class<T> activityClass) {
        // Takes the next intent started from from and removes it from the shadow's queue, so each
        // intent is used only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + activityClass.getSimpleName() + ", got " + intent,
                intent != null && intent.getComponent().getClassName().equals(activityClass.getName()));
        return start(activityClass, intent);
    }

    /** Runs the main looper until the condition holds: network replies and background work arrive there. */
    protected void waitFor(BooleanSupplier condition) {
        // A wall-clock limit of 10 seconds; the condition is checked at least once before the
        // timeout is asserted.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs every task queued on the main looper, including results that background threads
            // posted since the last round.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // Gives background threads such as network calls time to finish and post back
                // before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets animations such as the drawer's run to their end: Robolectric draws no frames by itself. */
    protected static void settle(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // Five rounds of 200 ms advance the clock by one second in total, and drawing in each
        // round lets animations step forward; the decor view must already have a non-zero size,
        // since createBitmap rejects a zero width or height.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Lays the list out so that its rows exist, and gives the row at this position. */
    protected static View row(RecyclerView list, int position) {
        // Measures to exactly 1080 by 4000 pixels, so only rows that fit within 4000 pixels get
        // view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // findViewHolderForAdapterPosition gives null for a row that was not laid out, which makes
        // this line throw.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void clickRow(RecyclerView list, int position, int childId) {
        // With childId 0 the row itself is clicked; any other id clicks that child view inside the
        // row.
        View row = row(list, position);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of each row's view with this id. */
    protected static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Lays the list out again for each row, so every row must fit in the 4000 pixel
            // height.
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
