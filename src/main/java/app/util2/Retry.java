package app.util2;

public final class Retry {
    private Retry() {}

    /**
     * Applies the step up to maxTries times, feeding each result into the merger
     * to obtain the next input; stops early once the merger returns null.
     */
    public static <TInput, TResult, TException extends Throwable> TResult retry(int maxTries, TInput input, Step<TInput, TResult, TException> step, Merger<TInput, TResult> merger) throws TException {
        TResult result;
        TInput mergedInput;

        // Below 1, the step still runs once and the merger is never called.
        if (maxTries < 1) {
            return step.apply(input);
        }

        // With maxTries 3 and a merger that never returns null, there are three calls and the
        // third result is returned.
        do {
            result = step.apply(input);
            mergedInput = merger.merge(input, result);
            if (mergedInput == null) {
                return result;
            }
            input = mergedInput;
        } while (--maxTries >= 1);

        return result;
    }
}
