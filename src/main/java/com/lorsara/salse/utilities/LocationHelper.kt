package com.lorsara.salse.utilities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Location permission and the last known position kept in SharedPreferencesUtil.
 */
object LocationHelper {
    /**
     * BaseActivity.onRequestPermissionsResult answers only this request code.
     */
    const val REQUEST_CODE_LOCATION = 3001

    private val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * True when either the fine or the coarse location permission is granted.
     */
    fun checkLocationPermission(context: Context): Boolean =
        LOCATION_PERMISSIONS.any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    fun requestLocationPermissions(activity: Activity) {
        ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION)
    }

    fun setSharePreferenceLocation(context: Context, location: Location) {
        val util = SharedPreferencesUtil(context)
        util.setUserLatitude(location.latitude.toString())
        util.setUserLongitude(location.longitude.toString())
    }
}
