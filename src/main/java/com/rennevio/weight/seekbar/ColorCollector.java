/*
 * Callback interface that lets a caller fill in colours for track sections.
 */
package com.rennevio.weight.seekbar;

import androidx.annotation.ColorInt;

/**
 * 分段轨道的颜色收集器。
 */
public interface ColorCollector {

    boolean collectSectionTrackColor(@ColorInt int colors[]);
}
