/*
 * Contract-building interface. The two returns forms and returnsNotNull each give a builder that
 * can later be tied to a boolean through implies. callsInPlace gives an effect for a lambda and an
 * InvocationKind. The nested DefaultImpls class supplies the default-argument form of callsInPlace
 * for callers that leave out the kind.
 */
package contracts;

import kotlin.SinceKotlin;
import kotlin.contracts.ExperimentalContracts;
import kotlin.internal.ContractsDsl;
import kotlin.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds contract effects.
 */
@SinceKotlin(version = "1.3")
@ExperimentalContracts
@ContractsDsl
public interface ContractBuilder {

    @ContractsDsl
    @NotNull
    ReturnsBuilder returns();

    @ContractsDsl
    @NotNull
    ReturnsBuilder returns(@Nullable final Object value);

    @ContractsDsl
    @NotNull
    ReturnsNotNullBuilder returnsNotNull();

    @ContractsDsl
    @NotNull
    <R> ContractEffect callsInPlace(@NotNull final Function<? extends R> lambda, @NotNull final InvocationKind kind);

    public static final class DefaultImpls {
        /**
         * Calls {@link ContractBuilder#callsInPlace}, using {@link InvocationKind#UNKNOWN} when bit 2 of the mask is set.
         */
        public static ContractEffect callsInPlace$default(ContractBuilder $this, Function lambda, InvocationKind kind, int mask, Object handler) {
            // A non-null handler marks a super call, which this default-argument form rejects by
            // throwing.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: callsInPlace");
            }
            // For example, mask 3 gives 3 & 2 = 2, so the kind becomes UNKNOWN. Mask 1 gives 0, so
            // the caller's kind is passed through unchanged.
            if ((mask & 2) != 0) {
                kind = InvocationKind.UNKNOWN;
            }
            return $this.callsInPlace(lambda, kind);
        }
    }
}
