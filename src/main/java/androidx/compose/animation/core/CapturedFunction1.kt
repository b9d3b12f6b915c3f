/*
 * Bundles two unrelated one-argument lambdas into one class, and classId picks which body runs.
 * Case 0 takes a Long input and passes it, with the scope held in a Ref, to SuspendAnimationKt.i.
 * Any other classId treats the input as LayoutCoordinates and passes it, with a Density and three
 * MutableState values, to MessageListKt.a. The caller must fill holder, payload, state and extra
 * with the types the chosen case casts to, or invoke throws ClassCastException.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import io.intercom.android.sdk.m5.conversation.ui.components.MessageListKt
import kotlin.jvm.internal.Ref

class CapturedFunction1(
    @JvmField val holder: Any?,
    @JvmField val floatValue: Float,
    @JvmField val payload: Any?,
    @JvmField val state: State<*>,
    @JvmField val extra: Any?,
    @JvmField val classId: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (classId) {
            0 -> {
                // The Ref's element is read only when invoke runs, so a scope assigned to it after
                // construction is the one passed on.
                val scopeRef = holder as Ref.ObjectRef<*>
                val animation = payload as Animation<Any?, AnimationVector>
                val animationState = state as AnimationState<Any?, AnimationVector>
                val block = extra as (AnimationScope<Any?, AnimationVector>) -> Unit
                val longValue = input as Long
                SuspendAnimationKt.i(scopeRef.element as AnimationScope<Any?, AnimationVector>, longValue, floatValue, animation, animationState, block)
                Unit
            }
            else -> {
                val density = holder as Density
                val firstState = payload as MutableState<*>
                val secondState = state as MutableState<*>
                val thirdState = extra as MutableState<*>
                val coordinates = input as LayoutCoordinates
                MessageListKt.a(density, floatValue, firstState, secondState, thirdState, coordinates)
            }
        }
    }
}
