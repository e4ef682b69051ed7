/*
 * Mutable pair of a non-null string value, empty by default, and an enabled switch.
 */
package app.model;

import androidx.annotation.NonNull;

public final class SettingFlag {
    @NonNull
    public String value = "";
    public boolean enabled;
}
