// Stand-in for MagicIndicator: moves an indicator's selection to a page when it is selected,
// sliding from the last page over the given duration with the given interpolator.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class FragmentContainerHelper {
    private final MagicIndicator magicIndicator;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private int duration = 150;
    private int lastIndex;
    private ValueAnimator animator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void handlePageSelected(int selectedIndex) {
        IPagerNavigator navigator = magicIndicator.getNavigator();
        if (navigator == null) return;
        if (animator != null) animator.cancel();
        // Unlike MagicIndicator, this goes straight to the navigator and sends no scroll-state
        // changes around the slide.
        navigator.onPageSelected(selectedIndex);
        animator = ValueAnimator.ofFloat(lastIndex, selectedIndex);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            int position = (int) Math.floor(value);
            navigator.onPageScrolled(position, value - position);
        });
        animator.start();
        lastIndex = selectedIndex;
    }
}
