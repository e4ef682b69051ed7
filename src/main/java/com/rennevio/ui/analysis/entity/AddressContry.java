package com.rennevio.ui.analysis.entity;

import java.util.List;

/**
 * A country of exam addresses, with its cities.
 */
public class AddressContry {

    private String name;
    private List<AddressCity> children;

    public String getName() {
        return name;
    }

    public List<AddressCity> getChildren() {
        return children;
    }
}
