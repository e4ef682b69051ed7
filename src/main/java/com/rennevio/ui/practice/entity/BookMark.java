/*
 * Immutable holder of a single boolean flag, fixed at construction; the class is final and has no
 * setter.
 */
package com.rennevio.ui.practice.entity;

public final class BookMark {

    private final boolean bookmarks;

    public BookMark(boolean bookmarks){
        this.bookmarks=bookmarks;
    }

    public final boolean getBookmarks() {
        return bookmarks;
    }
}
