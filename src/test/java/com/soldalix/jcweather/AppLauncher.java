/*
 * Places the device in a district, launches the app through its launcher intent and follows it
 * from the first activity to MainActivity. After the temperature view gets text, it dumps every
 * visible text and draws the whole window into a PNG file.
 */
package com.soldalix.jcweather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldalix.jcweather.view.activity.MainActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, under Robolectric; not a test. Run it by name: mvn -B test -Dtest=AppLauncher
 * It prints what the main screen shows and saves target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher extends AppTestBase {

    @Test
    public void start() throws Exception {
        locateDeviceAt("海淀区");
        // The launcher intent names the manifest's entry activity, so the first screen is found
        // the way Android finds it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        // Advances the main looper clock by one second, so work the first activity posted with a
        // delay of up to that long runs and starts the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = startNext(welcome, MainActivity.class);
        waitFor(() -> !text(main, R.id.actv_main_temperatureContent).isEmpty());
        View screen = main.getWindow().getDecorView();
        printTexts(screen);
        // The qualifiers w360dp-h640dp-xhdpi give density 2, so the screen is 720 by 1280 pixels;
        // NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/main-screen.png");
    }

    private static void printTexts(View view) {
        // GONE and INVISIBLE views are skipped together with all of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with empty text prints nothing; only ViewGroups are descended.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
