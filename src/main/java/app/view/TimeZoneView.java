package app.view;

import com.rennevio.ui.home.entity.TimeZone;

import java.util.List;

/**
 * Delivers the time zone list; onLoaded is a separate signal with no data.
 */
public interface TimeZoneView {
    void onTimeZonesLoaded(List<TimeZone> timeZones);

    void onLoaded();
}
