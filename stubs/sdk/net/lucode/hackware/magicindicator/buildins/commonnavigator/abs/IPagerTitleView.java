// Stand-in for MagicIndicator's IPagerTitleView
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs), which no registry serves:
// what a CommonNavigator tells each title (a View implementing this) as the pager moves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    /** The title's page became the current one. */
    void onSelected(int index, int totalCount);

    /** Another page became the current one. */
    void onDeselected(int index, int totalCount);

    /**
     * The pager scrolls away from this title's page.
     *
     * @param leavePercent 0 at the page, 1 once it is left
     * @param leftToRight  whether the pager moves towards higher indexes
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * The pager scrolls towards this title's page.
     *
     * @param enterPercent 0 away from the page, 1 once it is reached
     * @param leftToRight  whether the pager moves towards higher indexes
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
