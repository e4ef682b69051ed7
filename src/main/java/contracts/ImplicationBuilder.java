package contracts;

import kotlin.SinceKotlin;
import kotlin.contracts.ExperimentalContracts;
import kotlin.internal.ContractsDsl;

import org.jetbrains.annotations.NotNull;

/**
 * Effect that can be tied to a boolean condition.
 *
 * @see ContractBuilder
 */
@SinceKotlin(version = "1.3")
@ExperimentalContracts
@ContractsDsl
public interface ImplicationBuilder extends Effect {
    /**
     * Ties this effect to the given condition.
     */
    @ExperimentalContracts
    @ContractsDsl
    @NotNull
    public ConditionalEffect implies(final boolean v);
}
