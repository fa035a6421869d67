// Stand-in for MagicIndicator's IPagerTitleView (not served): a title in a CommonNavigator, told
// when its page is selected or deselected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
