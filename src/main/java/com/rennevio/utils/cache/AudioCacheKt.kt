/*
 * Builds ExoPlayer data sources that serve audio from the shared AudioCache and fetch anything not
 * yet cached through a default upstream source. JvmName lets Java call it as
 * AudioCacheKt.createCacheDataSourceFactory.
 */
@file:JvmName("AudioCacheKt")

package com.rennevio.utils.cache

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache

/**
 * Passed as the user agent to the upstream factory for network requests.
 */
const val USER_AGENT = "apeuni_answer"

fun createCacheDataSourceFactory(context: Context): DataSource.Factory {
    val cache: SimpleCache = AudioCache.getInstance(context)
    val upstreamFactory = DefaultDataSourceFactory(context, USER_AGENT)

    // FLAG_IGNORE_CACHE_ON_ERROR makes a read that hits a cache error bypass the cache and
    // continue from upstream.
    return CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(upstreamFactory)
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

}
