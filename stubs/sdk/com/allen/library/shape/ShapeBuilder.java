// Stand-in for SuperTextView's shape builder: into(view) sets a background that shows the pressed
// colour while the view is pressed and the normal colour otherwise.
package com.allen.library.shape;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class ShapeBuilder {
    private int pressedColor;
    private int normalColor;

    public ShapeBuilder setShapeSelectorPressedColor(int color) {
        pressedColor = color;
        return this;
    }

    public ShapeBuilder setShapeSelectorNormalColor(int color) {
        normalColor = color;
        return this;
    }

    public void into(View view) {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        background.addState(new int[]{}, new ColorDrawable(normalColor));
        view.setBackground(background);
    }
}
