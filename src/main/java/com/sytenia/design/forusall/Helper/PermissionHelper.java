package com.sytenia.design.forusall.Helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and requests the fine-location runtime permission.
 */
public class PermissionHelper {

    /** True when ACCESS_FINE_LOCATION is granted to the app. */
    public static boolean Check_FINE_LOCATION(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the user for ACCESS_FINE_LOCATION; the answer arrives in the activity's
     * onRequestPermissionsResult with the given request code.
     */
    public static void Request_FINE_LOCATION(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
    }
}
