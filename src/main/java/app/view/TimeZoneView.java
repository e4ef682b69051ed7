package app.view;

import com.rennevio.ui.home.entity.TimeZone;

import java.util.List;

/**
 * Delivers the time zone list; onTimezoneSaved tells that the chosen zone was saved.
 */
public interface TimeZoneView {
    void onTimeZonesLoaded(List<TimeZone> timeZones);

    void onTimezoneSaved();
}
