/*
 * Holds two nested listener types for brush controls: one for SeekBar changes and one for
 * AdapterView selections. Every callback body is empty, so attaching either one lets events arrive
 * while nothing in the app changes.
 */
package com.galrilio.whiteboard.papantulis.util;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;

public class Helper {

    public static class BrushWidth implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    public static class BrushStyle implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

}
