package app.reflect;

import org.jetbrains.annotations.Nullable;

public final class ReflectKt {
	/**
	 * Returns the name reported by the given reflection object, or null if it
	 * was {@code null}.
	 */
	@Nullable public static String classNameOrNull(@Nullable kotlin.reflect.d_2<?> cls) {
		// A null argument returns null without calling O.
		if (cls != null) return cls.O();
		return null;
	}
}
