/*
 * Enum of four invocation kinds, plus an entries list that is built once when the class loads and
 * returned by getEntries on every call.
 */
package contracts;

import kotlin.SinceKotlin;
import kotlin.contracts.ExperimentalContracts;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.internal.ContractsDsl;

import org.jetbrains.annotations.NotNull;

/**
 * Number of times a lambda passed to {@link ContractBuilder#callsInPlace} may be invoked.
 *
 * @see ContractBuilder#callsInPlace
 */
@SinceKotlin(version = "1.3")
@ExperimentalContracts
@ContractsDsl
public enum InvocationKind {
    @ContractsDsl AT_MOST_ONCE,
    @ContractsDsl AT_LEAST_ONCE,
    @ContractsDsl EXACTLY_ONCE,
    @ContractsDsl UNKNOWN;

    private static final EnumEntries<InvocationKind> $ENTRIES;

    @NotNull
    public static EnumEntries<InvocationKind> getEntries() {
        return $ENTRIES;
    }

    static {
        // The static block runs after the four constants are created, so values() sees all of
        // them. values() returns a fresh array on each call, so it is read once here rather than
        // in getEntries.
        final InvocationKind[] kinds = values();
        $ENTRIES = EnumEntriesKt.enumEntries(kinds);
    }
}
