// A small stand-in for com.google.android.gms.location.LocationServices (play-services-location),
// whose client needs Google Play services, which don't run here. Only the members this app calls;
// the clients serve Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
