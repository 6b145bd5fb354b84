/*
 * Checks that Stroke.addPoint appends each pair as a Point to the public points list in call
 * order.
 */
package com.galrilio.whiteboard.papantulis.model;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StrokeTest {

    @Test
    public void addPointKeepsThePointsInOrder() {
        Stroke stroke = new Stroke();
        stroke.addPoint(1, 2);
        stroke.addPoint(5, 3);
        stroke.addPoint(4, 0);

        assertEquals(3, stroke.points.size());
        float[][] expected = {{1, 2}, {5, 3}, {4, 0}};
        for (int i = 0; i < expected.length; i++) {
            // A delta of 0f demands the exact floats.
            assertEquals(expected[i][0], stroke.points.get(i).x, 0f);
            assertEquals(expected[i][1], stroke.points.get(i).y, 0f);
        }
    }
}
