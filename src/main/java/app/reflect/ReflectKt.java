package app.reflect;

import org.jetbrains.annotations.Nullable;

public final class ReflectKt {
	/**
	 * Returns the name reported by the given reflection object, or null if it
	 * was {@code null}.
	 */
	@Nullable public static String classNameOrNull(@Nullable kotlin.reflect.KClass<?> cls) {
		// A null argument returns null without asking for its name.
		if (cls != null) return cls.getQualifiedName();
		return null;
	}
}
