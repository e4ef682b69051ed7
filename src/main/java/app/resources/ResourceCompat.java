/*
 * Static helpers resolve color-state-list and drawable resource IDs for a given Context by
 * delegating to AndroidX compat lookups.
 */
package app.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

public final class ResourceCompat {
  private ResourceCompat() {}

  public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int resId) {
    return ContextCompat.getColorStateList(context, resId);
  }

  @Nullable
  public static Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {
    // Goes through AppCompat's ResourceManagerInternal singleton rather than ContextCompat, so
    // AppCompat's own drawable handling applies.
    return ResourceManagerInternal.get().getDrawable(context, resId);
  }
}
