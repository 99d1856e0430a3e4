// Stand-in for Google Maps, not served here: a marker, hue 0 (red) until an icon is set.
package com.google.android.gms.maps.model;

public class Marker {
    private LatLng position;
    private final String title;
    private String snippet;
    private final boolean draggable;
    private float hue;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        draggable = options.draggable;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setIcon(BitmapDescriptor icon) {
        hue = icon.hue;
    }

    public float getHue() {
        return hue;
    }

    /**
     * Only sets a flag here; the library shows the info window on the map.
     */
    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
