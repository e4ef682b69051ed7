package com.rennevio.ui.login.entity;

/**
 * A country with its phone dialing code, e.g. "+61".
 */
public class CountryCode {
    private String country;
    private String code;

    public String getCountry() {
        return country;
    }

    public String getCode() {
        return code;
    }
}
