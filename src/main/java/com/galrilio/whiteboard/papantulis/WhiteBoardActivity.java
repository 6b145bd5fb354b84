package com.galrilio.whiteboard.papantulis;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.galrilio.whiteboard.papantulis.util.Helper;

/**
 * The start screen: the brush preview with its width and style controls.
 */
public class WhiteBoardActivity extends AppCompatActivity {

    /**
     * Extra set to true when the activity is opened from a push notification.
     */
    public static final String FROM_NOTIFICATION = "FROM_NOTIFICATION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_board);

        SeekBar brushWidth = findViewById(R.id.brush_width);
        brushWidth.setOnSeekBarChangeListener(new Helper.BrushWidth());

        Spinner brushStyle = findViewById(R.id.brush_style);
        brushStyle.setOnItemSelectedListener(new Helper.BrushStyle());
    }
}
