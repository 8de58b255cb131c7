package com.welronor.telrerio.main.symptomchecker.helper;

import android.location.Location;

/**
 * Receives the device location and its locality (city), "" when it cannot be resolved.
 */
public interface OnLocationAvailable {
    void location(String locality, Location location);
}
