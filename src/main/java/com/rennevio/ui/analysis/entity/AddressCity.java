package com.rennevio.ui.analysis.entity;

import java.util.List;

/**
 * A city of exam addresses, with its test centres.
 */
public class AddressCity {

    private String name;
    private List<AddressExam> children;

    public String getName() {
        return name;
    }

    public List<AddressExam> getChildren() {
        return children;
    }
}
