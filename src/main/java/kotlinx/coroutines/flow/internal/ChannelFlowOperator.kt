package kotlinx.coroutines.flow.internal

import io.zalsarix.lib.design.system.presentation.compose.custom.ComposePreviewFunction

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.foldCopies
import kotlinx.coroutines.internal.countAll

/**
 * Operator over the upstream flow d. It can skip the intermediate channel when no buffering is
 * requested.
 */
public abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    @JvmField public val d: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    public abstract suspend fun l(collector: FlowCollector<T>)

    public final override suspend fun collect(collector: FlowCollector<T>) {
        // fast path: collect in the desired context
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            // Only OPTIONAL_CHANNEL allows collecting without a channel. Any other capacity needs
            // the buffering channel of the slow path.
            val collectContext = currentCoroutineContext()
            // compute resulting collect ctx, copying elements only when the added context has copyable ones
            val newContext = if (!(context.fold(false, ComposePreviewFunction(21)) as Boolean)) {
                collectContext + context
            } else {
                foldCopies(collectContext, context, false)
            }
            // When the merged context adds nothing, run in the caller's coroutine with no channel
            // and no context switch.
            if (newContext == collectContext) // we can use this context
                return l(collector)
            // we can still use our own dispatcher, but need to change the context
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // SendingCollector and NopCollector pass through as they are. Other collectors are
                // wrapped together with collectContext, so their emissions happen back in the
                // collector's own context.
                val safeCollector = if (collector !is SendingCollector && collector !is NopCollector) {
                    UndispatchedContextCollector(collector, collectContext)
                } else {
                    collector
                }
                return withContextUndispatched(newContext, safeCollector, newContext.fold(0, countAll)!!) {
                    l(it)
                }
            }
        }
        // slow path when we don't have a suitable dispatcher
        return super.collect(collector)
    }

    /**
     * Slow path: values are sent into the producer scope's channel.
     */
    final override suspend fun produceImpl(scope: ProducerScope<T>) {
        l(SendingCollector(scope))
    }

    final override fun toString(): String = "$d -> ${super.toString()}"
}
