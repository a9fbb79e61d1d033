// Stand-in for MagicIndicator: the mark of CommonNavigator's selected title. It gets the titles'
// bounds after each layout, and the selection's place as in IPagerNavigator.onPageScrolled.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset);
}
