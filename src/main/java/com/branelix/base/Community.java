package com.branelix.base;

import java.io.Serializable;

/**
 * A community (a country or region group) a user can belong to; code identifies it, name is shown.
 */
public class Community implements Serializable {
    private String code;
    private String name;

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
}
