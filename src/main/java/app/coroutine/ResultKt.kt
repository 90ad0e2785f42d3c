/*
 * Converts between completion states and Result values: recoverResult maps a
 * CompletedExceptionally state to a failure and anything else to a success, while the toState
 * overloads map a failure back to CompletedExceptionally and a success to its raw value.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.internal.e0_2

internal fun <T> recoverResult(result: Any?, continuation: Continuation<T>): Result<T> =
    if (result is CompletedExceptionally)
        Result.failure(
            if (isStackTraceRecoveryEnabled() && continuation is CoroutineStackFrame)
                e0_2.a(result.exception, continuation) else result.exception
        )
    else Result.success(result as T)
internal fun <T> Result<T>.toState(caller: CallerContinuation<*>): Any? =
    exceptionOrNull()?.let { CompletedExceptionally(
        if (isStackTraceRecoveryEnabled() && caller is CoroutineStackFrame) e0_2.a(it, caller) else it
    ) } ?: getOrNull()
internal fun <T> Result<T>.toState(onCancellation: ((cause: Throwable) -> Unit)? = null): Any? {
    exceptionOrNull()?.let { return CompletedExceptionally(it) }
    // A non-null onCancellation wraps the success value in CompletedWithCancellation.
    return if (onCancellation != null)
        CompletedWithCancellation(getOrNull(), onCancellation) else getOrNull()
}
