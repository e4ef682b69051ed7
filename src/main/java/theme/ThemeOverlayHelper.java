package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

/**
 * Static helpers that wrap a context in a materialThemeOverlay; the class cannot be instantiated.
 */
public class ThemeOverlayHelper {

  /**
   * Index 0 is android:theme and index 1 is app:theme, and getThemeAttr reads them by position, so
   * the order matters.
   */
  private static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
  private static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

  private ThemeOverlayHelper() {
  }

  @StyleRes
  private static int getThemeAttr(@NonNull Context context, AttributeSet attrs) {
    TypedArray ta = context.obtainStyledAttributes(attrs, THEME_ATTRS);
    int androidThemeAttr = ta.getResourceId(0, 0);
    int designThemeAttr = ta.getResourceId(1, 0);
    ta.recycle();
    // android:theme wins when both are set, and 0 means neither was found.
    return androidThemeAttr != 0 ? androidThemeAttr : designThemeAttr;
  }

  @StyleRes
  private static int getOverlayThemeAttr(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes) {
    TypedArray ta =
        context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    // 0 when no overlay comes from the attributes, the default style attribute or the default
    // style.
    int materialThemeOverlayAttr = ta.getResourceId(0, 0);
    ta.recycle();
    return materialThemeOverlayAttr;
  }

  /**
   * Wraps a context with an overlay theme. If android:theme or app:theme is set on the
   * attributes, it is applied over the top of the overlay theme.
   */
  @NonNull
  public static Context wrapWithOverlay(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes) {
    int themeOverlay = getOverlayThemeAttr(context, attrs, defStyleAttr, defStyleRes);
    // Skip wrapping when the context already carries this exact overlay, so no second nested
    // wrapper is created.
    boolean alreadyWrapping =
        context instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) context).getThemeResId() == themeOverlay;
    if (themeOverlay != 0 && !alreadyWrapping) {
      Context wrapped = new ContextThemeWrapper(context, themeOverlay);
      // The theme attributes are read from the original context rather than the wrapped one.
      int themeAttr = getThemeAttr(context, attrs);
      if (themeAttr != 0) {
        // If the view has the android:theme or app:theme attribute set, make sure that is given
        // the highest priority by re-applying it over the top of the overlay.
        wrapped.getTheme().applyStyle(themeAttr, true);
      }
      return wrapped;
    }
    // Returns the input unchanged when there is no overlay or it is already applied.
    return context;
  }
}
