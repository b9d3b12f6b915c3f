/*
 * Combines a captured mutable holder and a scroll scope in one two-argument function chosen by
 * kind. Each call offers the scope the part of p1 not yet applied, then folds the scope's result
 * back into the holder. Repeated calls with a growing total therefore forward only the increments,
 * and p2 is never read.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

import java.io.Serializable

import kotlin.jvm.internal.Ref

class NestedScrollLambda(
    @JvmField val ref: Serializable?,
    @JvmField val scope: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Scrolls by the part of the value not yet applied and accumulates the result.
                val previousValue = ref as Ref.FloatRef
                val scrollScope = scope as ScrollScope
                val value = p1 as Float

                val last = previousValue.element
                // For example, if last is 4 and value is 10, the scope gets 6. If scrollScope.e
                // returns 2, the holder becomes 6, and a later value of 10 offers 4 again.
                previousValue.element = scrollScope.e(value - last) + last

                return Unit
            }
            1 -> {
                val ref = ref as Ref.LongRef
                val scope = scope as Scroll2DScope
                val delta = p1 as Offset

                val last = ref.element
                // Kind 1 and the else branch mirror kind 0 on packed Offset longs, using Offset.h,
                // Offset.i and the scope's a or b in place of subtraction and addition.
                val consumedByPreScroll = Offset.h(delta.a, last)
                val consumed = scope.a(consumedByPreScroll)

                ref.element = Offset.i(last, consumed)
                return Unit
            }
            else -> {
                val ref = ref as Ref.LongRef
                val scope = scope as NestedScrollScope
                val available = p1 as Offset

                val delta = Offset.h(available.a, ref.element)
                val consumed = scope.b(NestedScrollSource.b, delta)

                ref.element = Offset.i(ref.element, consumed)
                return Unit
            }
        }
    }
}
