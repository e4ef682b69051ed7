@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Starts the coroutine in the current thread, with the thread context of [completion] installed while it runs
 * up to its first suspension point.
 */
internal fun <R, T> (suspend R.() -> T).startCoroutineUnintercepted(receiver: R, completion: Continuation<T>) {
    startDirect(completion) { actualCompletion ->
        val context = completion.context
        // Installed only while the coroutine runs up to its first suspension; the finally restores
        // the caller's context even if the start throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    }
}

/**
 * Starts the coroutine in the current thread up to its first suspension point.
 */
internal fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) {
    startDirect(completion) { actualCompletion ->
        startCoroutineUninterceptedOrReturn(actualCompletion)
    }
}

// Runs the block directly and resumes the completion unless the block suspended.
@Suppress("UNCHECKED_CAST")
private inline fun <T> startDirect(completion: Continuation<T>, block: (Continuation<T>) -> Any?) {
    // Always resume through the returned continuation, not the raw completion, so debug probes see
    // the coroutine finish.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        block(actualCompletion)
    } catch (e: Throwable) {
        // A failure thrown before the first suspension goes to the completion, not the caller.
        // Returning here prevents a second resume below.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended coroutine resumes the completion itself later, so only a direct value is
    // delivered here.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs [block] in this scope coroutine right away. Returns [COROUTINE_SUSPENDED] if it suspended or has to
 * wait for children, otherwise the final value; any failure is rethrown.
 */
internal fun <T, R> ScopeCoroutine<T>.startCoroutineUndispatched(receiver: R, block: suspend R.() -> T): Any? {
    return runAndResumeScopedWithExceptionFilter({ true }) {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    }
}

/**
 * Same as [startCoroutineUndispatched], but a timeout raised for this very coroutine is not rethrown;
 * the block's own outcome is used instead.
 */
internal fun <T, R> ScopeCoroutine<T>.runAndResumeScoped(receiver: R, block: suspend R.() -> T): Any? {
    // Throws every failure except a timeout whose coroutine is this one.
    return runAndResumeScopedWithExceptionFilter({ e -> !(e is TimeoutCancellationException && e.coroutine === this) }) {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    }
}

private inline fun <T> ScopeCoroutine<T>.runAndResumeScopedWithExceptionFilter(
    shouldThrow: (Throwable) -> Boolean,
    startBlock: () -> Any?
): Any? {
    val result = try {
        startBlock()
    } catch (e: Throwable) {
        // Wrapped so a thrown failure goes through makeCompletingOnce like a value, letting the
        // job state settle it.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // children still running: the result is delivered once they complete
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    return if (state is CompletedExceptionally) {
        when {
            // If the filter declines the state's cause, the block's own failure is still rethrown.
            // A normal block value is returned, e.g. when this scope's own timeout is swallowed.
            shouldThrow(state.cause) -> throw state.cause
            result is CompletedExceptionally -> throw result.cause
            else -> result
        }
    } else {
        state.unboxState()
    }
}
