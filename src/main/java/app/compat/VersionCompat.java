package app.compat;

import kotlin.SinceKotlin;

/**
 * Holds only an empty method annotated SinceKotlin 1.6.
 */
public final class VersionCompat {
    /** 空实现。 */
    @SinceKotlin(version = "1.6")
    public static void noOp() {}
}
