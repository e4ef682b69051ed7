package app.view;

/**
 * 页面刷新通知接口。
 */
public interface RefreshView {
    
    /**
     * 刷新数据。
     */
    void onRefresh();
}
