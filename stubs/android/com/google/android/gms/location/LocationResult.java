// A small stand-in for com.google.android.gms.location.LocationResult (play-services-location),
// whose client needs Google Play services, which don't run here. Only the members this app calls.
package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

public final class LocationResult {

    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(locations);
    }

    /** The newest fix of this result. */
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
