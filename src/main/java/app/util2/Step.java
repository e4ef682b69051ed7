package app.util2;

/**
 * One attempt of a retried operation: turns an input into a result or throws.
 */
public interface Step<TInput, TResult, TException extends Throwable> {
    TResult apply(TInput input) throws TException;
}
