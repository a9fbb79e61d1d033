// Stand-in for MagicIndicator: a navigator that shows its adapter's titles side by side in a
// horizontal title container, with the adapter's indicator drawn over them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        titleContainer = new LinearLayout(context);
        // Titles sit in this frame directly, not in a horizontal scroll view as in MagicIndicator,
        // so titles wider than the navigator do not scroll into view.
        addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds the titles and the indicator from the adapter, with the first title selected.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        // The adapter's data-change notices are not observed here, unlike MagicIndicator, so the
        // titles change only when setAdapter is called again.
        titleContainer.removeAllViews();
        if (indicator instanceof View) removeView((View) indicator);
        for (int i = 0; i < adapter.getCount(); i++) {
            titleContainer.addView((View) adapter.getTitleView(getContext(), i),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(0);
        onPageScrolled(0, 0);
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        int total = titleContainer.getChildCount();
        for (int i = 0; i < total; i++) {
            if (i == position) {
                getPagerTitleView(i).onSelected(i, total);
            } else {
                getPagerTitleView(i).onDeselected(i, total);
            }
        }
    }

    /**
     * Title position leaves and the next one enters by positionOffset; the others stay left.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset) {
        int total = titleContainer.getChildCount();
        if (total == 0) return;
        if (position < 0 || position >= total - 1) {
            // an overshoot past either end stays on that end
            position = position < 0 ? 0 : total - 1;
            positionOffset = 0;
        }
        boolean leftToRight = selected >= position + positionOffset;
        for (int i = 0; i < total; i++) {
            if (i == position + 1) {
                getPagerTitleView(i).onEnter(i, total, positionOffset, leftToRight);
            } else {
                getPagerTitleView(i).onLeave(i, total, i == position ? positionOffset : 1, leftToRight);
            }
        }
        if (indicator != null) indicator.onPageScrolled(position, positionOffset);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator == null) return;
        List<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            bounds.add(new Rect(titleContainer.getLeft() + title.getLeft(), titleContainer.getTop() + title.getTop(),
                    titleContainer.getLeft() + title.getRight(), titleContainer.getTop() + title.getBottom()));
        }
        indicator.onPositionDataProvide(bounds);
    }
}
