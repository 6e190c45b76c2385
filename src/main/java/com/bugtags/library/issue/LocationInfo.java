/*
 * Latitude and longitude pair that can be written into an open JSON object and read back from a
 * parsed Storage.
 */
package com.bugtags.library.issue;

import com.bugtags.library.utils.Storage;

import java.io.IOException;

/**
 * The device's last known position, written as "latitude" and "longitude" keys inside the
 * device object.
 */
public class LocationInfo {
    private double latitude;
    private double longitude;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Writes two name/value pairs and no object of its own, so the caller must already be inside
     * an open JSON object.
     */
    public void writeTo(JsonStream stream) throws IOException {
        stream.name("latitude").value(latitude);
        stream.name("longitude").value(longitude);
    }

    public void parseFrom(Storage storage) {
        latitude = storage.getDouble("latitude");
        longitude = storage.getDouble("longitude");
    }
}
