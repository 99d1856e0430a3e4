/*
 * Drives MapsActivity under Robolectric and reads its map to check what is drawn on first run,
 * after a long press, after a marker drag, across a restart and without Play services. start()
 * must come first in each test that needs Play services: it installs the package before the
 * activity is built and keeps the controller that assertSaved and the lifecycle steps read.
 * assertDrawn expects exactly two markers after every change, so each redraw must replace the
 * earlier markers, not add to them.
 */
package com.torvator.apps.antipodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    private ActivityController<MapsActivity> controller;

    private GoogleMap start() {
        Start.installPlayServices();
        controller = Robolectric.buildActivity(MapsActivity.class).setup();
        return Start.mapOf(controller.get());
    }

    /** Only Podes, its antipodes and one line from the first to the second are on the map. */
    private static void assertDrawn(GoogleMap map, double... podesThenAntipodes) {
        assertEquals(2, map.getMarkers().size());
        assertEquals(1, map.getPolylines().size());
        for (int i = 0; i < 2; i++) {
            Marker marker = map.getMarkers().get(i);
            assertEquals(i == 0 ? "Podes" : "Antipodes", marker.getTitle());
            assertEquals(podesThenAntipodes[2 * i], marker.getPosition().latitude, 1e-6);
            assertEquals(podesThenAntipodes[2 * i + 1], marker.getPosition().longitude, 1e-6);
            // Same objects, not equal copies: the line must be built from the very LatLng
            // instances the markers hold.
            assertSame(marker.getPosition(), map.getPolylines().get(0).getPoints().get(i));
        }
    }

    private void assertSaved(float latitude, float longitude) {
        SharedPreferences prefs = controller.get().getPreferences(Context.MODE_PRIVATE);
        // Keys come from string resources and a missing value reads as 0; the delta 0 demands
        // exact floats, which 10, 20, -30.5 and 100.25 are.
        assertEquals(latitude, prefs.getFloat(controller.get().getString(R.string.latitude), 0), 0);
        assertEquals(longitude, prefs.getFloat(controller.get().getString(R.string.longitude), 0), 0);
    }

    @Test
    public void firstRunDrawsDefaultPointItsAntipodesAndTheLine() {
        GoogleMap map = start();
        // Antipode of the default point: latitude negated, longitude -5.221232 + 180 = 174.778768.
        assertDrawn(map, 41.304337, -5.221232, -41.304337, 174.778768);
        Marker podes = map.getMarkers().get(0);
        Marker antipodes = map.getMarkers().get(1);
        assertEquals("Lat: 41.304337 Long: -5.221232", podes.getSnippet());
        assertEquals("Lat: -41.304337 Long: 174.778768", antipodes.getSnippet());
        assertEquals(BitmapDescriptorFactory.HUE_GREEN, podes.getHue(), 0);
        assertEquals(BitmapDescriptorFactory.HUE_ORANGE, antipodes.getHue(), 0);
        assertTrue(podes.isDraggable() && antipodes.isDraggable());
        assertTrue(map.getPolylines().get(0).isGeodesic());
        assertEquals(Color.BLUE, map.getPolylines().get(0).getColor());
        assertTrue(map.isMyLocationEnabled());
    }

    @Test
    public void longPressMovesPodesThereAndSavesIt() {
        GoogleMap map = start();
        map.longPress(new LatLng(10, 20));
        assertDrawn(map, 10, 20, -10, -160);
        assertSaved(10, 20);
    }

    @Test
    public void draggedMarkerShowsItsPositionAndBecomesPodesWhereDropped() {
        GoogleMap map = start();
        Marker antipodes = map.getMarkers().get(1);
        // Dropping the antipodes marker at (-30.5, 100.25) makes that point Podes, so the new
        // antipode is (30.5, 100.25 - 180 = -79.75).
        map.drag(antipodes, new LatLng(-30.5, 100.25));
        // The dragged marker is read after the redraw has cleared it from the map; its snippet and
        // info window were set during the drag.
        assertEquals("Lat: -30.5 Long: 100.25", antipodes.getSnippet());
        assertTrue(antipodes.isInfoWindowShown());
        assertDrawn(map, -30.5, 100.25, 30.5, -79.75);
        assertSaved(-30.5f, 100.25f);
    }

    @Test
    public void pointStoredOnPauseIsDrawnOnTheNextStart() {
        start().longPress(new LatLng(10, 20));
        // With the saved values wiped, the restart below can only find (10, 20) if the activity
        // writes it again while pausing, stopping or being destroyed.
        controller.get().getPreferences(Context.MODE_PRIVATE).edit().clear().commit();
        controller.pause().stop().destroy();
        assertDrawn(start(), 10, 20, -10, -160);
    }

    @Test
    public void withoutPlayServicesItSaysSoAndDrawsNothing() {
        // No Play services package is installed here, so the availability check reports it
        // missing.
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        assertEquals(activity.getString(R.string.noplayservices), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Start.mapOf(activity).getMarkers().isEmpty());
    }
}
