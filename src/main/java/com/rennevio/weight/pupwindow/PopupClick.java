package com.rennevio.weight.pupwindow;

/**
 * Receives the confirm tap of a popup.
 */
public interface PopupClick {
    void clickItem();
}
