// Stand-in for SuperTextView: a TextView whose centre string is its text, with a shape builder
// that gives it a pressed / normal colour background.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.allen.library.shape.ShapeBuilder;

public class SuperTextView extends TextView {
    private ShapeBuilder shapeBuilder;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView setCenterString(CharSequence string) {
        setText(string);
        return this;
    }

    public ShapeBuilder getShapeBuilder() {
        if (shapeBuilder == null) shapeBuilder = new ShapeBuilder();
        return shapeBuilder;
    }
}
