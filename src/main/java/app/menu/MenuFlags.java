/*
 * Menu interface adding integer constants: userMask covers the low 16 bits and categoryMask the
 * high 16, with categoryShift matching that split.
 */
package app.menu;

import android.view.Menu;

import androidx.annotation.RestrictTo;

/**
 * 带有标志位常量的菜单接口。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface MenuFlags extends Menu {

    int userMask = 0x0000ffff;

    int none = 0x0000;

    int categoryMask = 0xffff0000;

    int categoryShift = 16;

    int combinedFlags = 0x0001100f;

    int flagValue = 0x0004;

    @Override
    void setGroupDividerEnabled(boolean groupDividerEnabled);
}
