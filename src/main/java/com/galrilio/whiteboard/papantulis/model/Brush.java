/*
 * Mutable brush settings: width, ARGB color and optional style name.
 */
package com.galrilio.whiteboard.papantulis.model;

import android.support.annotation.ColorInt;

public class Brush {

    public String style;
    public float width;
    @ColorInt
    public int color;

    public Brush(float width, @ColorInt int color) {
        this.width = width;
        this.color = color;
    }

    public Brush(float width, String style, @ColorInt int color) {
        this.width = width;
        this.style = style;
        this.color = color;
    }

    /**
     * Sets style "None" with zero width and color; the two-argument constructor leaves style null.
     */
    public Brush() {
        this.style = "None";
    }

}
