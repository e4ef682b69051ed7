package com.branelix.weight.alert;

/**
 * One entry of a choice dialog: key is what the code uses, text what is shown.
 */
public class DialogWithItemBean {
    private String key;
    private String text;

    public DialogWithItemBean(String key, String text) {
        this.key = key;
        this.text = text;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }
}
