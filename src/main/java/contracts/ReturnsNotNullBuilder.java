package contracts;

import kotlin.SinceKotlin;
import kotlin.contracts.ExperimentalContracts;
import kotlin.internal.ContractsDsl;

/**
 * Effect returned by {@link ContractBuilder#returnsNotNull()}.
 *
 * @see ContractBuilder
 * @see ImplicationBuilder#implies
 */
@SinceKotlin(version = "1.3")
@ExperimentalContracts
@ContractsDsl
public interface ReturnsNotNullBuilder extends ImplicationBuilder {
}
