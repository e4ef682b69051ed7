package com.rennevio.weight.wheel.listener;

/**
 * Hears the index the wheel has come to rest on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
