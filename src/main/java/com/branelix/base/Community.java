package com.branelix.base;

import java.io.Serializable;

/**
 * A community (a country or region group) a user can belong to; code identifies it, name is shown,
 * and isSelected marks the user's own in a list.
 */
public class Community implements Serializable {
    private String code;
    private String name;
    private boolean isSelected;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
