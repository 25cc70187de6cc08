// Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator.abs), which
// no registry serves: what a MagicIndicator hands the pager's events to.
package net.lucode.hackware.magicindicator.abs;

/**
 * The library's interface also has onAttachToMagicIndicator, onDetachFromMagicIndicator and
 * notifyDataSetChanged.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
