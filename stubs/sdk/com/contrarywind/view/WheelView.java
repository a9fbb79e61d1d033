// Stand-in for Android-PickerView's WheelView: five rows of the adapter's items with the current
// item in the middle row, dark between two lines. Tapping another row makes its item current and
// tells the listener. A cyclic wheel wraps around at the ends; otherwise rows past them are blank.
package com.contrarywind.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic = true;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = 44 * getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(17 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * Index of the item in a row, or -1 for a blank row.
     */
    private int itemAt(int row) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        int index = currentItem + row - ROWS / 2;
        if (count == 0 || row < 0 || row >= ROWS) return -1;
        if (cyclic) return (index % count + count) % count;
        return index >= 0 && index < count ? index : -1;
    }

    private float top() {
        return (getHeight() - rowHeight * ROWS) / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight * ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = top() + rowHeight * (ROWS / 2);
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, middle, getWidth(), middle, paint);
        canvas.drawLine(0, middle + rowHeight, getWidth(), middle + rowHeight, paint);
        for (int row = 0; row < ROWS; row++) {
            int index = itemAt(row);
            if (index < 0) continue;
            paint.setColor(row == ROWS / 2 ? 0xFF2F2F2F : 0xFFAAAAAA);
            float baseline = top() + rowHeight * row + (rowHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, baseline, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a tap selects an item in this stub, while the library's wheel also scrolls by drag
        // and fling.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int index = itemAt((int) Math.floor((event.getY() - top()) / rowHeight));
            if (index >= 0) {
                setCurrentItem(index);
                if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(index);
            }
        }
        return true;
    }
}
