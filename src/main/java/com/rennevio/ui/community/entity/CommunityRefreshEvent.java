/*
 * Serializable flag object telling receivers whether community content should be refreshed.
 */
package com.rennevio.ui.community.entity;

import java.io.Serializable;

public class CommunityRefreshEvent implements Serializable {

    private boolean reFresh;

    /**
     * The no-argument form leaves reFresh false.
     */
    public CommunityRefreshEvent() {
    }

    public CommunityRefreshEvent(boolean reFresh) {
        this.reFresh = reFresh;
    }

    public boolean isReFresh() {
        return reFresh;
    }

    public void setReFresh(boolean reFresh) {
        this.reFresh = reFresh;
    }
}
