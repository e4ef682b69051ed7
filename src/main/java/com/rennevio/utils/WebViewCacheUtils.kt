/*
 * Wipes browser data in four steps: the given WebView's cache, history and form data, then all
 * cookies, then Web Storage, then two WebView directories on disk. clearAllWebViewCache runs the
 * steps in that order, and each step is public so it can also be called alone. Only the directory
 * step catches exceptions.
 */
package com.rennevio.utils

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import java.io.File

/**
 * WebView缓存清理工具类
 * 提供统一的WebView缓存、Cookie和网页数据清理功能
 */
object WebViewCacheUtils {

    /**
     * 清理所有WebView相关缓存
     * @param context 应用上下文
     * @param webView WebView实例
     */
    fun clearAllWebViewCache(context: Context, webView: WebView?) {
        // 清理WebView自身的缓存和历史
        clearWebViewCache(webView)
        
        // 清理Cookie
        clearCookies(context)
        
        // 清理Web Storage数据
        clearWebStorage()
        
        // 清理WebView在文件系统中的缓存目录
        clearWebViewCacheDirectory(context)
    }

    /**
     * 清理WebView的缓存和历史记录
     * @param webView WebView实例
     */
    fun clearWebViewCache(webView: WebView?) {
        // A null WebView skips only this step. The caller still clears the global cookie and
        // storage data.
        if (webView == null) return
        
        // Passing true also removes the disk cache files, not only the in-memory cache.
        webView.clearCache(true)
        webView.clearHistory()
        webView.clearFormData()
    }

    /**
     * 清理Cookies
     * @param context 应用上下文
     */
    fun clearCookies(context: Context?) {
        // No callback is passed, so the code never sees when removal finishes. flush then asks the
        // cookie store to persist its state.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    /**
     * 清理Web Storage数据 (针对HTML5 WebStorage，localStorage和sessionStorage)
     */
    fun clearWebStorage() {
        WebStorage.getInstance().deleteAllData()
    }

    /**
     * 清理WebView在文件系统中的缓存目录
     * @param context 应用上下文
     */
    fun clearWebViewCacheDirectory(context: Context) {
        // The boolean results of deleteDir are ignored here.
        try {
            // 删除缓存目录下的 webviewCache
            val cacheDir = File(context.cacheDir.absolutePath + "/webviewCache")
            deleteDir(cacheDir)
            
            // 删除应用数据目录下的 app_webview
            val webViewDir = File(context.filesDir.parent + "/app_webview")
            deleteDir(webViewDir)
        } catch (e: Exception) {
            // 删除失败时只打印异常，不向外抛出
            e.printStackTrace()
        }
    }
    
    /**
     * 递归删除目录及其内容
     * @param dir 要删除的目录
     * @return 是否成功删除
     */
    private fun deleteDir(dir: File?): Boolean {
        // Deletion is depth-first: children go before their directory. The first child that fails
        // returns false at once and leaves later siblings and the parent in place. A null or
        // missing path returns false.
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            children?.forEach { child ->
                val success = deleteDir(File(dir, child))
                if (!success) return false
            }
            return dir.delete()
        } else if (dir != null && dir.isFile) {
            return dir.delete()
        }
        return false
    }
}
