// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry).
// A view drawn over the titles that marks the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {

    /** The selected title's left and right edges in the navigator. */
    void onTitleSelected(int left, int right);
}
