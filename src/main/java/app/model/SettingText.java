/*
 * Mutable pair of a non-null label, empty by default, and a nullable extra string.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SettingText {
    @NonNull
    public String label = "";
    @Nullable
    public String extra;
}
