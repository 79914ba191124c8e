// A small stand-in for com.google.android.gms.location.LocationCallback (play-services-location),
// whose client needs Google Play services, which don't run here. Only the members this app calls.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
