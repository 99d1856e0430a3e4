/*
 * Checks Location without Android: antipodes negate the latitude and move the longitude 180
 * degrees toward zero, and the text form drops trailing zeros.
 */
package com.torvator.apps.antipodes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LocationTest {

    private static void assertAntipodes(double latitude, double longitude, double antiLat, double antiLong) {
        Location antipodes = new Location(latitude, longitude, "Podes").getAntipodes();
        // The antipode is always titled Antipodes, whatever the original was called.
        assertEquals("Antipodes", antipodes.getDescription());
        assertEquals(antiLat, antipodes.getLatitude(), 1e-9);
        assertEquals(antiLong, antipodes.getLongitude(), 1e-9);
    }

    @Test
    public void antipodesMirrorLatitudeAndShiftLongitudeTowardZero() {
        assertAntipodes(10, 20, -10, -160);
        assertAntipodes(-41.5, -5.25, 41.5, 174.75);
        // Longitude 0 is expected at +180, the side negative longitudes go to: -5.25 + 180 =
        // 174.75, whereas 20 - 180 = -160.
        assertAntipodes(0, 0, 0, 180);
    }

    @Test
    public void defaultLocationPrintsWithUpToSixDecimals() {
        Location podes = Location.getDefaultLocation();
        assertEquals("Podes", podes.getDescription());
        assertEquals("Lat: 41.304338 Long: -5.221232", podes.toString());
        assertEquals("Lat: 10 Long: 20.5", new Location(10, 20.5, "Podes").toString());
    }
}
