/*
 * Holds the setup shared with MapsActivityTest: installPlayServices must run before an activity is
 * built, and mapOf is only useful after setup(), since SupportMapFragment.getMap returns null
 * until the fragment's view exists. The start test chains both and dumps every marker and polyline
 * plus the my-location flag, asserting nothing.
 */
package com.torvator.apps.antipodes;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app on a device that has Google Play services and prints what its map shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * isGooglePlayServicesAvailable only asks the package manager for this package name, so an
     * otherwise empty PackageInfo with that name is enough.
     */
    static void installPlayServices() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
    }

    static GoogleMap mapOf(MapsActivity activity) {
        return ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    private static String at(LatLng point) {
        return String.format("%.6f, %.6f", point.latitude, point.longitude);
    }

    @Test
    public void start() {
        installPlayServices();
        GoogleMap map = mapOf(Robolectric.buildActivity(MapsActivity.class).setup().get());
        for (Marker marker : map.getMarkers()) {
            System.out.println("marker " + marker.getTitle() + " [" + marker.getSnippet() + "] at "
                    + at(marker.getPosition()) + ", hue " + marker.getHue());
        }
        for (PolylineOptions line : map.getPolylines()) {
            // Only the first two points of each line are printed; Color.BLUE prints as ff0000ff.
            System.out.println("line " + at(line.getPoints().get(0)) + " to " + at(line.getPoints().get(1))
                    + ", geodesic " + line.isGeodesic() + ", colour #" + Integer.toHexString(line.getColor()));
        }
        System.out.println("my location " + map.isMyLocationEnabled());
    }
}
