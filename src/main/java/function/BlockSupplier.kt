package function

/**
 * A block of code run for its result.
 */
typealias BlockSupplier<T> = () -> T
