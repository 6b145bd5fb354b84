/*
 * Mutable stroke record: type takes a Type constant (BRUSH or IMAGE), points grows by one Point
 * per addPoint call, and the other fields are plain public data.
 */
package com.galrilio.whiteboard.papantulis.model;

import android.support.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class Stroke {


    public String data;
    public int type;
    public int boardWidth;
    public int boardHeight;
    public Brush brush;
    public List<Point> points = new ArrayList<>();
    /**
     * Set once at construction in epoch milliseconds, and not updated as points are added.
     */
    public long timeStamp = System.currentTimeMillis();
    public Point startsAt;
    public Properties properties;
    public String by;

    public interface Type{
        int BRUSH = 1;
        int IMAGE = 2;
    }

    public interface Style {
        int NONE = 0;
        int ERASER = 1;
        int EMBOSS = 2;
        int BLUR = 3;
    }

    public static class Properties {
        public int width;
        public int height;
        @ColorInt
        public int color;
        public int rotation;
        public int style;
    }

    public void addPoint(float x, float y) {
        points.add(new Point(x, y));
    }
}
