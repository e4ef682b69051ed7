/*
 * Immutable wrapper that stores a nullable list of integers as given and returns it unchanged from
 * getList.
 */
package com.rennevio.ui.looper.entity;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class StreamNum {
    @Nullable
    private final List<Integer> list;

    public StreamNum(@Nullable List<Integer> list) {
        this.list = list;
    }

    @Nullable
    public final List<Integer> getList() {
        return this.list;
    }
}
