package com.rennevio.ui.pay.entity;

import java.util.List;

/**
 * One free-VIP offer (SharePupwindow's list): unique_name tells which ("vip_free", the invite
 * offer, ...), status "disable" greys it out.
 */
public class FreeVipInfo {
    private String unique_name;
    private String label;
    private String description;
    private String status;
    private List<String> tags;

    public String getUnique_name() {
        return unique_name;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getTags() {
        return tags;
    }
}
