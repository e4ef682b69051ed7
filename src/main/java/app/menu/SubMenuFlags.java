package app.menu;

import android.view.SubMenu;

import androidx.annotation.RestrictTo;

/**
 * 同时具备 MenuFlags 与 SubMenu 的子菜单接口。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface SubMenuFlags extends MenuFlags, SubMenu {
}
