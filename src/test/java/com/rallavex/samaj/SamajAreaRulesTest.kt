package com.rallavex.samaj

import com.rallavex.data.model.GeoPoint
import com.rallavex.data.model.Samaj
import com.rallavex.util.SamajArea
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The area rules the gate, the members card, the area screen and the mosque search rest on. */
class SamajAreaRulesTest {
    @Test
    fun insideOrOutsideCircleAndPolygonAndDistance() {
        // One degree of latitude is about 111.2 km; a degree of longitude shrinks with cos(latitude).
        assertEquals(111_195.0, SamajArea.distanceMeters(23.0, 90.0, 24.0, 90.0), 50.0)
        // At 60° latitude cos = 0.5, so one degree of longitude is about 111195 × 0.5 ≈ 55597 m.
        assertEquals(55_597.0, SamajArea.distanceMeters(60.0, 10.0, 60.0, 11.0), 300.0)

        val circle = Samaj(id = "c", name = "বৃত্ত", latitude = 23.8103, longitude = 90.4125, areaRadiusMeters = 500)
        // About 400 m, then 600 m, north of the centre.
        assertTrue(SamajArea.contains(circle, 23.8103 + 400 / 111_195.0, 90.4125))
        assertFalse(SamajArea.contains(circle, 23.8103 + 600 / 111_195.0, 90.4125))

        // An L shape: its notch is inside the bounding box but outside the area. The drawn shape
        // wins over a circle round the samaj's centre.
        val lShape = Samaj(
            id = "p", name = "কোণ", latitude = 23.815, longitude = 90.415, areaRadiusMeters = 3000,
            areaPolygon = listOf(
                GeoPoint(23.80, 90.40), GeoPoint(23.80, 90.42), GeoPoint(23.81, 90.42),
                GeoPoint(23.81, 90.41), GeoPoint(23.82, 90.41), GeoPoint(23.82, 90.40),
            ),
        )
        assertTrue(SamajArea.contains(lShape, 23.805, 90.415))
        assertTrue(SamajArea.contains(lShape, 23.815, 90.405))
        // The samaj's own centre lies in the notch, well within its 3000 m radius, yet still
        // counts as outside.
        assertFalse(SamajArea.contains(lShape, 23.815, 90.415))
        // About 1.95 km from the centre, inside the radius, but north of the shape.
        assertFalse(SamajArea.contains(lShape, 23.83, 90.405))
    }
}
