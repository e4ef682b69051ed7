/*
 * Callbacks for page scrolling, selection and scroll state, plus onPagesUpdated, which receives a
 * list of PageItem.
 */
package app.pager;

import java.util.List;

import page.PageItem;

public interface PagerChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPagesUpdated(List<PageItem> pageItemList);

}
