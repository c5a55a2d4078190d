/*
 * Builds a new map on each collect call from Build, the default locale and time zone, the package
 * manager and the display metrics, so each call reflects the current settings.
 */
package com.pelteno.insider;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** Reads the device and app attributes sent with each session; the carrier only while its collection is on. */
class DeviceInfo {
    private final Context context;

    DeviceInfo(Context context) {
        this.context = context;
    }

    Map<String, Object> collect() {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("os", "android");
        attributes.put("os_version", Build.VERSION.RELEASE);
        // Unlike the other values, which are strings, this one is stored as an integer.
        attributes.put("sdk_int", Build.VERSION.SDK_INT);
        attributes.put("brand", Build.MANUFACTURER);
        attributes.put("model", Build.MODEL);
        attributes.put("locale", Locale.getDefault().toString());
        attributes.put("timezone", TimeZone.getDefault().getID());
        attributes.put("package", context.getPackageName());
        try {
            attributes.put("app_version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            // If the package lookup fails, app_version is an empty string, so the key is present
            // either way.
            attributes.put("app_version", "");
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width then height in pixels, for example 1080 wide and 2340 high gives 1080x2340.
        attributes.put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
        if (InsiderConfig.carrierCollectionEnabled) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without a telephony service the carrier is an empty string rather than missing.
            attributes.put("carrier", telephony == null ? "" : telephony.getNetworkOperatorName());
        }
        return attributes;
    }
}
