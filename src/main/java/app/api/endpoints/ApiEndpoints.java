package app.api.endpoints;

/**
 * Server paths grouped by feature. All but redeemProduct are relative, without a leading slash.
 */
public class ApiEndpoints {

    // User
    public static final String logout = "api/v1/users/authed/logout";
    /**
     * Like the other authed paths, this is a fixed string with no parameters to format.
     */
    public static final String updateUserInfo = "api/v1/users/authed/update_info";

    // Appconfig
    public static final String appConfigs = "api/v1/appconfigs";
    public static final String iosNav = "api/v1/appconfigs/ios_nav";
    public static final String commonNav = "api/v1/appconfigs/common_nav";
    
    // Setup
    public static final String mobileSetup = "api/v1/mobile_app/setup";

    // Question
    public static final String curWeekStats = "api/v1/questions/cur_week_stats";

    // Feedback
    public static final String feedbacks = "api/v1/feedbacks";

    // Lookup
    public static final String timezones = "api/v1/lookup/timezones";
    public static final String communities = "api/v1/lookup/communities";

    // Mock
    public static final String mockAccuracySummary = "api/v1/studies/mock_accuracy/summary";

    // Summary
    public static final String studySummary = "api/v1/studies/stats/summary";

    // Product
    public static final String redeemProduct = "/api/v1/products/redeem";
}
