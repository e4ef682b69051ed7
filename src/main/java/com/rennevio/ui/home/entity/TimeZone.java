package com.rennevio.ui.home.entity;

import java.util.List;

/**
 * A region of the time-zone list with its zones; a zone's value is what the server stores.
 */
public class TimeZone {
    private String name;
    private List<Zone> zones;

    public String getName() {
        return name;
    }

    public List<Zone> getZones() {
        return zones;
    }

    public static class Zone {
        private String name;
        private String value;
        private String offset;
        private String time;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getOffset() {
            return offset;
        }

        public String getTime() {
            return time;
        }
    }
}
