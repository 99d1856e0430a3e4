package com.torvator.apps.antipodes;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

/**
 * Shows a map with a marker for a location and a marker for its antipodes.
 * <p>
 * Notice how we deal with the possibility that the Google Play services APK is not
 * installed/enabled/updated on a user's device.
 */
public class MapsActivity extends FragmentActivity implements
        GoogleMap.OnMarkerDragListener, GoogleMap.OnMapLongClickListener {
    private static final int PLAY_SERVICES_REQUEST_CODE = 0;
    /**
     * These are floats because SharedPreferences.getFloat needs a float default, and the stored
     * values are floats too.
     */
    private static float DEFAULT_LATITUDE = 41.304337f;
    private static float DEFAULT_LONGITUDE= -5.221232f;

    private static final String LOG_TAG = MapsActivity.class.getSimpleName();

    private GoogleApiClient mGoogleApiClient;
    private Location mLastLocation;

    private GoogleMap mMap; // Might be null if Google Play services APK is not available.

    private boolean isMapDrawn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        setUpMapIfNeeded();
    }

    @Override
    protected void onPause() {
        super.onPause();
        storePrefs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This retries after the user returns from a Play services prompt. Once mMap is set it
        // does nothing, so resuming does not redraw.
        setUpMapIfNeeded();
    }


    /**
     * Coordinates are saved as float, which keeps about seven significant digits, so 41.304338 may
     * come back slightly off in the sixth decimal.
     */
    private void storePrefs() {
        if (mLastLocation != null) {
            SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putFloat(getString(R.string.latitude), (float) mLastLocation.getLatitude());
            editor.putFloat(getString(R.string.longitude), (float) mLastLocation.getLongitude());
            // commit writes synchronously, so the point is on disk before onPause returns.
            editor.commit();
        }
        isMapDrawn = false;
    }

    private void restorePrefs() {
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        // When nothing is stored yet, as on first run, the default coordinates are used, so
        // mLastLocation is never null after this.
        double latitude = sharedPref.getFloat(getString(R.string.latitude), DEFAULT_LATITUDE);
        double longitude = sharedPref.getFloat(getString(R.string.longitude), DEFAULT_LONGITUDE);

        mLastLocation = new Location(latitude, longitude, getString(R.string.podes));
    }

    /**
     * Sets up the map if it is possible to do so (i.e., the Google Play services APK is correctly
     * installed) and the map has not already been instantiated.. This will ensure that we only ever
     * call {@link #setUpMap()} once when {@link #mMap} is not null.
     * <p>
     * If it isn't installed {@link SupportMapFragment} (and
     * {@link com.google.android.gms.maps.MapView MapView}) will show a prompt for the user to
     * install/update the Google Play services APK on their device.
     * <p>
     * A user can return to this FragmentActivity after following the prompt and correctly
     * installing/updating/enabling the Google Play services. Since the FragmentActivity may not
     * have been completely destroyed during this process (it is likely that it would only be
     * stopped or paused), {@link #onCreate(Bundle)} may not be called again so we should call this
     * method in {@link #onResume()} to guarantee that it will be called.
     */
    private void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (mMap == null) {
            // Try to obtain the map from the SupportMapFragment.
            mMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map))
                    .getMap();
            // Check if we were successful in obtaining the map.
            if (mMap != null) {
                setUpMap();
            } else {
                Toast.makeText(this, getString(R.string.nomap), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Checks for Google Play services, then restores the stored location and draws the markers
     * for it and its antipodes.
     * <p>
     * This should only be called once and when we are sure that {@link #mMap} is not null.
     */
    private void setUpMap() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

        if (resultCode == ConnectionResult.SUCCESS) {
            // Restore before drawing so that the saved point, not the default, is shown.
            restorePrefs();
            drawMap();
            isMapDrawn = true;
        } else {
            Toast.makeText(this, getString(R.string.noplayservices), Toast.LENGTH_LONG).show();
            // Shows the Play services resolution dialog for this result code.
            GooglePlayServicesUtil.getErrorDialog(resultCode, this, PLAY_SERVICES_REQUEST_CODE).show();
        }
    }

    private void drawMap() {
        // Every update redraws both markers and the line. Without clearing, old markers and lines
        // would pile up.
        mMap.clear();
        Location podes;
        // restorePrefs or updateLocation sets mLastLocation before any draw, so the default
        // location is only a fallback.
        if (mLastLocation != null) {
            podes = mLastLocation;
        }
        else {
            podes = Location.getDefaultLocation();
        }
        Location antipodes = podes.getAntipodes();
        mMap.setOnMarkerDragListener(this);
        mMap.setOnMapLongClickListener(this);
        mMap.addMarker(
                        new MarkerOptions()
                                .position(podes.getLatLng())
                                .title(podes.getDescription())
                                .snippet(podes.toString())
                                .draggable(true)
                )
                        .setIcon(BitmapDescriptorFactory
                        .defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
        mMap.addMarker(
                        new MarkerOptions()
                                .position(antipodes.getLatLng())
                                .title(antipodes.getDescription())
                                .snippet(antipodes.toString())
                                .draggable(true)
        )
                        .setIcon(BitmapDescriptorFactory
                                .defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
        // The two ends are antipodal, so every great circle through them is equally short. The
        // drawn route is just one of them.
        mMap.addPolyline(new PolylineOptions()
                        .geodesic(true)
                        .add(podes.getLatLng())
                        .add(antipodes.getLatLng())
                        .color(Color.BLUE)
        );

        // This needs a granted location permission at runtime.
        mMap.setMyLocationEnabled(true);
    }

    private void updateLocation(LatLng latLng) {
        // Update stored position
        mLastLocation = new Location(latLng, getString(R.string.podes));
        // The point is saved on every move, not only in onPause. drawMap then redraws from
        // mLastLocation.
        storePrefs();
        drawMap();
    }

    private void updateLocation(Marker marker) {
        // Update stored position
        mLastLocation = new Location(marker.getPosition(), getString(R.string.podes));
        storePrefs();
        drawMap();
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {
        // Update info shown
        marker.setSnippet(Utility.markerLatLngToString(marker));
        marker.showInfoWindow();
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        updateLocation(marker);
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        updateLocation(latLng);
    }
}
