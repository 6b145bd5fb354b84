package com.galrilio.whiteboard.papantulis.model;

/**
 * One point of a Stroke.
 */
public class Point {

    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
