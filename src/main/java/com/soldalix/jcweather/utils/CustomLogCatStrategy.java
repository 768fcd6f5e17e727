/*
 * Writes Logger output to logcat, prefixing each tag with a digit from 0 to 9 that always differs
 * from the previous call's digit.
 */
package com.soldalix.jcweather.utils;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.logger.LogStrategy;

/**
 * <p class="note">自定义LogCatStrategy</p>
 */

public class CustomLogCatStrategy implements LogStrategy {

    private int last;

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String message) {
        Log.println(priority, randomKey() + tag, message);
    }

    private String randomKey() {
        int random = (int) (10 * Math.random());
        if (random == last) {
            // A repeat is bumped to the next digit with wraparound: last 4 and random 4 gives 5,
            // and 9 gives 0.
            random = (random + 1) % 10;
        }
        last = random;
        return String.valueOf(random);
    }


}
