/*
 * Starts suspend blocks directly in the calling thread, without going through a dispatcher before
 * the first suspension. startUndispatched delivers the outcome only through its completion.
 * undispatchedResult returns the outcome to its caller: it first completes the scope coroutine,
 * and it turns a state that is still waiting for children into the suspension marker.
 */
package app.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverFromStackFrame
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

// Starts the block in the current thread without dispatching, under the completion's thread context,
// and resumes the completion with the result unless the block suspended
@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startUndispatched(receiver: R, completion: Continuation<T>) {
    // All resumes below go to the probed continuation returned here, not to completion itself.
    val actualCompletion = probeCoroutineCreated(completion)
    val value: Any? = try {
        val context = completion.context
        // The thread context is restored in finally even when the block throws, so thread-local
        // state set for the coroutine does not stay on the calling thread.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw is reported as a failure through the completion instead of
        // propagating to the caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // When the block suspended, nothing is resumed here, because the result has not been produced
    // yet.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

// 以receiver为接收者直接启动block
// 返回挂起标记或者结果，异常结束时抛出异常
fun <T, R> undispatchedResult(
    coroutine: ScopeCoroutine<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    // 用于创建协程并且开始执行，但是不调度（如果必要的话，直到第一个挂起）
    // 这个协程将运行在当前线程，之后运行在一个被构造在Continuation中的拦截器上
    // 如果协程立即完成，没有挂起，那么返回值会被返回或者异常会被抛出（不会调用Continuation）
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        // A synchronous throw becomes an exceptional state, so it goes through the same
        // makeCompletingOnce path as a normal result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        // 暂停
        return COROUTINE_SUSPENDED
    }
    /*
    未暂停的情况，就会马上结束
     */
    val state = coroutine.makeCompletingOnce(result)
    // The coroutine still has children to wait for, so the caller is told it suspended.
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    if (state is CompletedExceptionally) {
        // 恢复异常堆栈
        val exception = state.cause
        val uCont = coroutine.uCont
        // Stack recovery happens only when it is enabled and uCont is a stack frame; otherwise the
        // cause is thrown unchanged.
        throw if (RECOVER_STACK_TRACES && uCont is CoroutineStackFrame) recoverFromStackFrame(
            exception,
            uCont
        ) else exception
    }
    // Unwraps the completed state into the plain result value.
    return state.unboxState()
}
