/*
 * Wraps a Transition as a no-argument check. classId 0 combines three of its state reads into one
 * Boolean, and any other value returns transition.b().
 */
package androidx.compose.animation.core

class TransitionCheck(
    @JvmField val transition: Transition<*>,
    @JvmField val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                val innerTransition = transition
                // Stops at the first true term, so h() and h's value are read only when d's value
                // equals a.a().
                innerTransition.d.value != innerTransition.a.a() || innerTransition.h() ||
                    innerTransition.h.value as Boolean
            }
            else -> transition.b()
        }
    }
}
