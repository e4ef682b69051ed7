package util;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.Nullable;

/**
 * Name of the class.
 */
public final class ClassNames {
    
    /**
     * Returns null for a null class, otherwise whatever getQualifiedName() reports.
     */
    @Nullable
    public static final String getName(@Nullable KClass<?> cls) {
        return cls != null ? cls.getQualifiedName() : null;
    }
}
