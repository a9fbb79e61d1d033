// Stand-in for MagicIndicator: what a navigator shows of the pages. onPageScrolled places the
// selection at position + positionOffset, between two pages while it moves.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset);
}
