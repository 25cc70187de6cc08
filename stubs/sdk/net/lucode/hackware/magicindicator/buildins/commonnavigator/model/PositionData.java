// Stand-in for MagicIndicator's PositionData
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.model), which no registry serves:
// where one title sits in the navigator, in pixels, and where its text sits inside it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Lacks the library's mContentTop, mContentBottom and size helpers.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;
}
