/*
 * Lists permission-group name strings; every group string ends with GROUP_SUFFIX.
 */
package app.permission2;

public final class PermissionGroups {
    /**
     * Removing this suffix from any group constant leaves its lowercase base name; for example,
     * storage_group gives storage.
     */
    public static final String GROUP_SUFFIX = "_group";
    public static final String STORAGE_GROUP = "storage_group";
    public static final String CALENDAR_GROUP = "calendar_group";
    public static final String CONTACTS_GROUP = "contacts_group";
    public static final String SMS_GROUP = "sms_group";
    public static final String LOCATION_GROUP = "location_group";
    public static final String SENSORS_GROUP = "sensors_group";
    public static final String PHONE_GROUP = "phone_group";
    public static final String CALL_LOG_GROUP = "call_log_group";
    public static final String NEARBY_DEVICES_GROUP = "nearby_devices_group";
    public static final String IMAGE_AND_VIDEO_MEDIA_GROUP = "image_and_video_media_group";
}
