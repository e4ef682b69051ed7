/*
 * Holds the relative endpoint path that the app-config GET request uses.
 */
package app.config2;

public class AppConfigPaths {
    public static final String APP_CONFIG_PATH = "api/v1/appconfigs/ios_nav";
}
