/*
 * Finds the device's last known position, trying GPS first and then the network provider, and
 * keeps it in a field. The latitude and longitude getters read that stored value. Call
 * canGetLocation first and go on only when it returns true, because the getters throw
 * NullPointerException while no location is stored. A dialog can send the user to the system
 * location settings.
 */
package com.daltelor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

public class GPSTracker {

    private Context context;
    private Location location;

    public GPSTracker(Context context) {
        this.context = context;
    }

    /**
     * Each call queries the providers again and overwrites the stored location. It returns false
     * only when neither provider has a last known fix.
     */
    public boolean canGetLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location != null;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public void showSettingsAlert() {
        // There is only a positive button, so closing the dialog any other way just dismisses it.
        new AlertDialog.Builder(context)
                .setMessage("Turn on location?")
                .setPositiveButton("Settings", (dialog, which) -> context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .show();
    }
}
