/*
 * Draws a column of index letters in equal rows over its height and turns touches into list
 * scrolls. The letters come from initIndexDatas: the fixed A to Z and # list, or the distinct
 * source letters in first-seen order when needRealIndex is set. Both setNeedRealIndex and
 * setmSourceDatas rebuild them. A touch picks the row under the finger, shows its letter in the
 * pressed TextView and scrolls the attached RecyclerView to the first group with that letter, if
 * it has a GroupedRecyclerViewAdapter.
 */
package cn.solnolia.manager.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Vertical letter index beside a grouped list. The source data holds one letter per group, in
 * group order. Touching a letter scrolls the list to the first group with that letter and shows
 * the letter in the pressed TextView until the finger lifts.
 */
public class IndexBar extends View {
    /**
     * Holds 27 entries, A to Z and then #. It is copied into a new list each time, so mIndexDatas
     * can be replaced without touching this one.
     */
    private static final List<String> DEFAULT_INDEX = Arrays.asList("A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

    // Letters drawn: the distinct source letters when needRealIndex is set, else A-Z and #.
    private List<String> mIndexDatas = new ArrayList<>(DEFAULT_INDEX);
    /**
     * Holds one letter per group in group order, so an entry's index is the group position that
     * scrollToLetter looks for.
     */
    private List<String> mSourceDatas = new ArrayList<>();
    private boolean needRealIndex;
    private TextView mPressedShowTextView;
    private RecyclerView mRecyclerView;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        // Each setter rebuilds the letters from the flag and the source list as they stand at that
        // moment.
        initIndexDatas();
        return this;
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    public IndexBar setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        return this;
    }

    public IndexBar setmSourceDatas(List<String> sourceDatas) {
        // The list is held by reference. scrollToLetter reads it live, while the drawn letters
        // change only when a setter rebuilds them.
        mSourceDatas = sourceDatas;
        initIndexDatas();
        requestLayout();
        return this;
    }

    private void initIndexDatas() {
        if (!needRealIndex) {
            mIndexDatas = new ArrayList<>(DEFAULT_INDEX);
            return;
        }
        mIndexDatas = new ArrayList<>();
        for (String letter : mSourceDatas) {
            // Only the first occurrence of each letter is kept; for example, source A, A, B, D, D
            // gives A, B, D.
            if (!mIndexDatas.contains(letter)) {
                mIndexDatas.add(letter);
            }
        }
    }

    private float getRowHeight() {
        // Example: a height of 540 with no padding and 27 letters gives rows of 20 px.
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexDatas.isEmpty()) return;
        float rowHeight = getRowHeight();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Centres the text in its row, since top is negative and bottom positive. With top -11 and
        // bottom 3 in a 20 px row, the baseline sits at (20 - 3 + 11) / 2 = 14 px below the row's
        // top.
        float baselineOffset = (rowHeight - metrics.bottom - metrics.top) / 2;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, getPaddingTop() + rowHeight * i + baselineOffset, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexDatas.isEmpty()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: with 20 px rows and no top padding, y = 45 gives row 2, which is C in
                // the default list. The clamp maps touches above the first row or below the last
                // onto the end letters.
                int index = (int) ((event.getY() - getPaddingTop()) / getRowHeight());
                index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
                String letter = mIndexDatas.get(index);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setText(letter);
                    mPressedShowTextView.setVisibility(View.VISIBLE);
                }
                scrollToLetter(letter);
                // Returning true for the down event keeps the move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Scrolls to the first row of the first group whose letter matches.
     */
    private void scrollToLetter(String letter) {
        if (mRecyclerView == null || !(mRecyclerView.getAdapter() instanceof GroupedRecyclerViewAdapter)) return;
        int group = -1;
        for (int i = 0; i < mSourceDatas.size(); i++) {
            // This uses startsWith rather than equals, so a longer source entry beginning with the
            // letter also matches.
            if (mSourceDatas.get(i).startsWith(letter)) {
                group = i;
                break;
            }
        }
        if (group < 0) return;
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) mRecyclerView.getAdapter();
        // Finds the first adapter position that belongs to the group and pins it to the top with
        // offset 0.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (adapter.getGroupPositionForPosition(position) == group) {
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                return;
            }
        }
    }
}
