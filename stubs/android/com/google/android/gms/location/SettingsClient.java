// A small stand-in for com.google.android.gms.location.SettingsClient (play-services-location),
// whose client needs Google Play services, which don't run here. Only the members this app calls.
// The settings are satisfied when the GPS or network location provider is on; otherwise the task
// fails with a ResolvableApiException whose resolution opens the device's location settings.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    public Task<Void> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return Tasks.forResult(null);
        }
        PendingIntent resolution = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        Status status = new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
                "Location is turned off", resolution);
        return Tasks.forException(new ResolvableApiException(status));
    }
}
