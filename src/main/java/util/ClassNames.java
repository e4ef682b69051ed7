package util;

import kotlin.reflect.d_2;

import org.jetbrains.annotations.Nullable;

/**
 * Name of the class.
 */
public final class ClassNames {
    
    /**
     * Returns null for a null class, otherwise whatever O() reports.
     */
    @Nullable
    public static final String getName(@Nullable d_2<?> cls) {
        return cls != null ? cls.O() : null;
    }
}
