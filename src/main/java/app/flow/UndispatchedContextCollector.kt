/*
 * Forwards each emitted value to a downstream collector through withContextUndispatched, passing a
 * fixed context and that context's thread context elements.
 */
package app.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements

internal class UndispatchedContextCollector<T>(
    downstream: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {

    /**
     * Computed once per collector and reused on every emit.
     */
    private val threadContext = threadContextElements(context)

    /**
     * Built once so that every emit passes the same lambda instead of creating a new one.
     */
    private val emitRef: suspend (T) -> Unit = {
        downstream.emit(it)
    }

    override suspend fun emit(value: T) {
        // 执行环境，协程体，collect到的数据
        withContextUndispatched(
            newContext = context,
            threadContext = threadContext,
            value = value,
            block = emitRef
        )
    }
}
