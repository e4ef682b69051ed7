/*
 * Lazily creates one ExoPlayer SimpleCache in an audio_cache directory and returns that same
 * instance on every later call. A single instance matters because SimpleCache locks its folder,
 * and a second instance on the same directory fails.
 */
package com.rennevio.utils.cache

import android.content.Context
import com.branelix.api.ApiEndpoints
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

object AudioCache {
    // 获取缓存实例
    private var simpleCache: SimpleCache? = null
    fun getInstance(context: Context): SimpleCache {
        if (simpleCache == null) {
            val cacheDirName = "audio_cache" // 自定义缓存目录名称
            val cacheDirPath = ApiEndpoints.getExternalDirPath(context,cacheDirName)
            val cacheDir = File(cacheDirPath)
            // 配置缓存大小
            val maxCacheSize = 100 * 1024 * 1024L // 100MB
            // Once the total size of cached content passes 100 × 1024 × 1024 = 104,857,600 bytes,
            // the least recently used spans are evicted first.
            val evictor = LeastRecentlyUsedCacheEvictor(maxCacheSize)
            simpleCache = SimpleCache(cacheDir, evictor)

        }
        return simpleCache!!
    }

}
