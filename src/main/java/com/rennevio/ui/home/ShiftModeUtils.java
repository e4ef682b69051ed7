/*
 * Sets the private boolean field mShiftingMode on a BottomNavigationView's first child to false,
 * using reflection.
 */
package com.rennevio.ui.home;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;

public class ShiftModeUtils {
    public static void disableShiftMode(BottomNavigationView view) {
        // The first child must be a BottomNavigationMenuView, or the cast throws.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            // Restores the field's accessibility flag after the write.
            shiftingMode.setAccessible(false);
        } catch (NoSuchFieldException e) {

            // If the menu view class has no such field, the stack trace is printed and the view is
            // left as it was.
            e.printStackTrace();
        } catch (IllegalAccessException e) {

            e.printStackTrace();
        }
    }
}
