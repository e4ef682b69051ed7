/*
 * Serializable type with no fields, so every instance holds identical state.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;

/**
 * 记忆刷新事件
 **/
public final class MemoryEvent implements Serializable {
    public MemoryEvent() {
    }
}
