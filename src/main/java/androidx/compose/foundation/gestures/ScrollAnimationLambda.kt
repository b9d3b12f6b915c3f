/*
 * Runs two per-frame callbacks in one class. Kind 0, built from an UpdatableAnimationState, a
 * scale and a delta consumer, advances the animation to the given frame time and reports how far
 * the value moved. Kind 1, built from a limit, a FloatRef and a LazyLayoutScrollScope, scrolls by
 * each animation step capped at the limit. The captured animation state or FloatRef carries
 * progress between calls, so frames must arrive in order.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt
import androidx.compose.runtime.SnapshotMutableStateImpl

import kotlin.jvm.internal.Ref
import kotlin.math.MathKt

/**
 * Only the two public constructors set kind. As a result, limit is a duration scale for kind 0 and
 * a scroll cap for kind 1.
 */
class ScrollAnimationLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val limit: Float,
    @JvmField val state: Any?,
    @JvmField val target: Any?,
) : Function1<Any?, Any?> {

    constructor(limit: Float, ref: Ref.FloatRef, scrollScope: LazyLayoutScrollScope) : this(1, limit, ref, scrollScope)
    constructor(animatable: UpdatableAnimationState, durationScale: Float, onDelta: Function1<Any?, Unit>) : this(0, durationScale, animatable, onDelta)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val animatable = state as UpdatableAnimationState
                val onDelta = target as Function1<Any?, Unit>
                val frameTimeNanos = p1 as Long

                // Long.MIN_VALUE marks that no frame has been seen yet. The first frame records
                // its own time, so its elapsed time is 0.
                if (animatable.b == Long.MIN_VALUE) {
                    animatable.b = frameTimeNanos
                }

                val currentAnimationNanos = frameTimeNanos - animatable.b
                val startState = AnimationVector1D(animatable.e)

                // With a scale of 0, the play time comes from animatable.a.c instead of elapsed
                // time. Otherwise, 16000000 elapsed nanoseconds at scale 2 give 8000000 before
                // MathKt.c.
                val playTime = if (limit == 0f) {
                    animatable.a.c(
                        AnimationVector1D(animatable.e),
                        UpdatableAnimationState.g,
                        animatable.c
                    )
                } else {
                    MathKt.c(currentAnimationNanos.toFloat() / limit).toLong()
                }

                val animStep = animatable.a.g(
                    playTime,
                    startState,
                    UpdatableAnimationState.g,
                    animatable.c
                )

                // The value step above is computed from the old animatable.c before this line
                // replaces it. Swapping the two would compute the value from the updated state.
                animatable.c = animatable.a.f(
                    playTime,
                    startState,
                    UpdatableAnimationState.g,
                    animatable.c
                )

                // The frame time is stored so the next frame measures elapsed time from this one.
                animatable.b = frameTimeNanos

                val newValue = animStep.a

                // The delta is old minus new. If e was 100 and the step gives 70, onDelta receives
                // 30.
                val delta = animatable.e - newValue
                animatable.e = newValue
                onDelta.invoke(delta)

                return Unit
            }
            else -> {
                val ref = state as Ref.FloatRef
                val scrollScope = target as LazyLayoutScrollScope
                val animationScope = p1 as AnimationScope<*, *>

                LazyLayoutScrollScopeKt.a
                // Clamps the animated value so it never passes the limit.
                val animationValue = if (limit > 0f) {
                    val target = ((animationScope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()
                    if (target > limit) {
                        limit
                    } else {
                        target
                    }
                } else if (limit < 0f) {
                    val target = ((animationScope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()
                    if (target < limit) {
                        limit
                    } else {
                        target
                    }
                } else {
                    0f
                }

                // The delta is measured from the amount already applied in ref, not from zero.
                val delta = animationValue - ref.element
                val consumed = scrollScope.e(delta)

                // animationScope.a() is called when the scroll consumed less than offered or when
                // the value was capped.
                if (delta != consumed || animationValue != ((animationScope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()) {
                    animationScope.a()
                }
                // ref advances by the full delta even when scrollScope.e consumed less.
                ref.element = ref.element + delta

                return Unit
            }
        }
    }
}
