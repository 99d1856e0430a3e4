/*
 * Static helpers for marker text and a fixed sample location.
 */
package com.torvator.apps.antipodes;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.text.DecimalFormat;

public class Utility {

    /**
     * Same six-decimal pattern as Location.toString, so a dragged marker's snippet matches the one
     * drawn afterwards.
     */
    public static String markerLatLngToString(Marker marker) {
        DecimalFormat df = new DecimalFormat("##.######");
        LatLng location = marker.getPosition();
        return "Lat: " + df.format(location.latitude) + " Long: " + df.format(location.longitude);
    }

    /**
     * Fixed coordinates; the label embeds them unformatted, giving Podes, Lat: 53.3 and Long: -6.3
     * on separate lines.
     */
    public static Location getCurrentLocation() {
        double lati = 53.3;
        double longi = -6.3;
        return  new Location(lati, longi, "Podes\nLat: " + lati + "\nLong: " + longi);
    }

}
