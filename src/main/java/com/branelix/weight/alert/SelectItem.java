package com.branelix.weight.alert;

/**
 * An entry of a SelectDialog.
 */
public class SelectItem extends DialogWithItemBean {
    public SelectItem(String key, String text) {
        super(key, text);
    }
}
