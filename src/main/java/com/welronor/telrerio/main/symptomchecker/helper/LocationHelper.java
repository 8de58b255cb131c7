package com.welronor.telrerio.main.symptomchecker.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.welronor.telrerio.main.symptomchecker.SymptomCheckActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Location for the symptom checker through the framework LocationManager: the permission and
 * on/off checks, a dialog leading to the location settings, and one location fix that is passed
 * on with its locality.
 */
public class LocationHelper implements LocationListener {

    /**
     * Request code under which the activity gets the outcome of the location settings dialog.
     */
    public static final int REQUEST_CHECK_SETTINGS = 214;

    private final Activity activity;
    private final OnLocationAvailable onLocationAvailable;
    private final LocationManager locationManager;
    private final ActivityResultLauncher<Intent> settings;
    private final Geocoder geocoder;

    /**
     * Call before the activity starts (it registers for the settings screen's result).
     */
    public LocationHelper(Activity activity, OnLocationAvailable onLocationAvailable) {
        this.activity = activity;
        this.onLocationAvailable = onLocationAvailable;
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(activity, Locale.getDefault());
        // As Play services' location dialog does, the activity gets REQUEST_CHECK_SETTINGS back
        // with RESULT_OK once location is on, else RESULT_CANCELED.
        settings = ((ComponentActivity) activity).registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> ((SymptomCheckActivity) activity).onActivityResult(REQUEST_CHECK_SETTINGS,
                        isLocationEnabled(activity) ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null));
        // Location updates still pending when the activity goes away are dropped.
        ((ComponentActivity) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                locationManager.removeUpdates(this);
            }
        });
    }

    public boolean checkLocationPermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The settings screen's outcome reaches the activity's onActivityResult with
     * REQUEST_CHECK_SETTINGS.
     */
    public void showGPSDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Location is off")
                .setMessage("Turn on location to find doctors near you.")
                .setPositiveButton("Settings", (dialog, which) -> settings.launch(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Listens on every enabled provider until the first fix arrives. Needs the location
     * permission.
     */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates(Activity activity) {
        for (String provider : locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, 0L, 0f, this);
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        locationManager.removeUpdates(this);
        // The geocoder may go to the network, so the locality is looked up off the main thread.
        new Thread(() -> {
            String locality = "";
            if (Geocoder.isPresent()) {
                try {
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                        locality = addresses.get(0).getLocality();
                    }
                } catch (IOException ignored) {
                }
            }
            String city = locality;
            activity.runOnUiThread(() -> onLocationAvailable.location(city, location));
        }).start();
    }
}
