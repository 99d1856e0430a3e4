/*
 * Wraps a map LatLng with a text label and derives the point diametrically opposite on the globe;
 * getAntipodes builds a new instance, and toString gives the coordinate text used as a marker
 * snippet.
 */
package com.torvator.apps.antipodes;

import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;

public class Location {
    private LatLng location;
    private String description;

    public Location(double latitude, double longitude, String description) {
        location = new LatLng(latitude, longitude);
        this.description = description;
    }

    public Location(LatLng location, String description) {
        this.location = location;
        this.description = description;
    }

    public static Location getDefaultLocation() {
        double lati = 41.304338;
        double longi = -5.221232;
        return  new Location(lati, longi, "Podes");
    }

    /**
     * Negates latitude and moves longitude 180 degrees across the prime meridian, keeping in-range
     * values within -180 to 180: 41.304338, -5.221232 becomes -41.304338, 174.778768; longitude 0
     * takes the +180 branch.
     */
    public Location getAntipodes() {
        double antiLat = location.latitude * -1;
        int offset = location.longitude > 0 ? -180 : 180;
        double antiLong = location.longitude + offset;
        return new Location(antiLat, antiLong, "Antipodes");
    }

    public double getLatitude() {
        return location.latitude;
    }

    public double getLongitude() {
        return location.longitude;
    }

    public LatLng getLatLng() {
        return location;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // Up to six decimals with trailing zeros dropped, so -5.22 prints as -5.22.
        DecimalFormat df = new DecimalFormat("##.######");
        return "Lat: " + df.format(location.latitude) + " Long: " + df.format(location.longitude);
    }
}
