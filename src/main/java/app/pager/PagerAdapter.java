/*
 * Abstract base for paged content: subclasses supply the page count, a listener and an item for
 * each position. The base keeps a DataSetObservable so that registered observers can be told about
 * changes.
 */
package app.pager;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * 分页适配器
 */
public abstract class PagerAdapter {
    /**
     * Backs all four final observer methods; there is one per adapter and it is never replaced.
     */
    private final DataSetObservable dataSetObservable = new DataSetObservable();

    public PagerAdapter() {
    }

    /**
     * 创建一个页管理者
     */
    public abstract PagerChangeListener createPageListener(Context context);

    /**
     * 创建一个滚动的Item
     */
    public abstract PagerItem createItem(Context context, int position);

    /**
     * 返回一共有多少页
     */
    public abstract int getCount();

    /**
     * 获取宽度, 默认为 1
     */
    public float getPageWidth(Context context, int position) {
        return 1.f;
    }

    /**
     * 注册一个数据改变监听
     */
    public final void registerDataSetObserver(DataSetObserver observer) {
        // DataSetObservable throws if the observer is null or is already registered.
        dataSetObservable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }

    /**
     * Notifies registered observers that the data has changed.
     */
    public final void notifyDataSetChanged() {
        dataSetObservable.notifyChanged();
    }

    /**
     * Calls notifyInvalidated rather than notifyChanged, so observers receive onInvalidated
     * instead of onChanged.
     */
    public final void notifyDataSetInvalidated() {
        dataSetObservable.notifyInvalidated();
    }

}
