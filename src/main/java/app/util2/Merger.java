package app.util2;

/**
 * Gives the input of the next attempt from the last input and its result, or null to stop.
 */
public interface Merger<TInput, TResult> {
    TInput merge(TInput input, TResult result);
}
