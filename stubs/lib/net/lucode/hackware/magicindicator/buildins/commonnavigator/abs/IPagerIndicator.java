// Stands in for MagicIndicator's IPagerIndicator (library not served): the mark under the tabs.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /** The bounds of each tab, in the navigator's coordinates. */
    void onPositionDataProvide(List<Rect> positions);
}
