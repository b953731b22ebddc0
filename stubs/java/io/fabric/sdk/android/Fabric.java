package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Stand-in for Fabric, which starts crash reporting; nothing is reported from here.
 */
public class Fabric {

    public static void with(Context context, Crashlytics... kits) {
    }
}
