// Stand-in for MagicIndicator: a title of CommonNavigator. onEnter and onLeave report how far
// (percent 0..1) the selection has moved onto or off this title while it slides.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
