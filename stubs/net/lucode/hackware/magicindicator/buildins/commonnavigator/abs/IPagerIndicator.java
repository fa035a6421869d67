// Stand-in for MagicIndicator's IPagerIndicator (not served): the mark a CommonNavigator draws for
// the selected page, fed with the page events and the bounds of the titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Bounds of each title, index for index, in the indicator's own coordinates.
     */
    void onPositionDataProvide(List<Rect> titleBounds);
}
