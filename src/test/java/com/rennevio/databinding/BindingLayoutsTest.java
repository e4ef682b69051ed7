package com.rennevio.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.rennevio.DataBinderMapperImpl;
import com.rennevio.R;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout the mapper maps is inflated through DataBindingUtil, and each view and included binding its
 * binding class declares must have been found: a missing, mistyped or untagged view fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesWithAllItsViewsBound() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        int mapped = 0;
        for (Field f : R.layout.class.getFields()) {
            int id = f.getInt(null);
            if (mapper.getLayoutId("layout/" + f.getName() + "_0") != id) {
                continue;
            }
            mapped++;
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);
                if (binding == null) {
                    failures.add(f.getName() + ": no binding");
                } else {
                    checkFields(f.getName(), binding, failures);
                }
            } catch (RuntimeException | Error e) {
                failures.add(f.getName() + ": " + e);
            }
        }
        assertTrue("no layout is mapped", mapped > 0);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** Each public view or binding field of the binding (and, recursively, of its included bindings). */
    private static void checkFields(String where, ViewDataBinding binding, List<String> failures) throws IllegalAccessException {
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int m = field.getModifiers();
                if (!Modifier.isPublic(m) || Modifier.isStatic(m)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (!View.class.isAssignableFrom(type) && !ViewDataBinding.class.isAssignableFrom(type)) {
                    continue;
                }
                Object value = field.get(binding);
                if (value == null) {
                    failures.add(where + ": " + c.getSimpleName() + "." + field.getName() + " is null");
                } else if (value instanceof ViewDataBinding) {
                    checkFields(where + "/" + field.getName(), (ViewDataBinding) value, failures);
                }
            }
        }
    }
}
