// A small stand-in for com.google.android.gms.location.LocationSettingsRequest
// (play-services-location), whose client needs Google Play services, which don't run here. Only
// the members this app calls. The stand-in SettingsClient checks the device's location providers,
// whatever the requests ask for, so the requests are not kept.
package com.google.android.gms.location;

public final class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }

    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
