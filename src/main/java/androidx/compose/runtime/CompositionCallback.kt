/*
 * Routes one-argument Compose runtime callbacks. The constructor fixes a target and a kind, and
 * invoke casts both the target and its argument for that kind. Kind 0 returns a Boolean
 * comparison, kind 3 moves a recomposer toward shutdown when its effect job completes, and the
 * other kinds forward the argument to the target.
 */
package androidx.compose.runtime

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.StateObjectImpl
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CancellationException

class CompositionCallback(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {

            2 -> {
                val composition = target as ControlledComposition
                composition.a(p1)
                Unit
            }

            3 -> {
                val recomposer = target as Recomposer
                val cause = p1 as Throwable?

                val failure = CancellationException("Recomposer effect job completed", cause)
                var continuation: CancellableContinuationImpl<Unit>? = null

                synchronized(recomposer.b) {
                    val job = recomposer.c
                    // With a live job, the state becomes ShuttingDown; without one, the failure is
                    // stored in recomposer.d and the state goes straight to ShutDown.
                    if (job != null) {
                        recomposer.u.setValue(Recomposer.State.ShuttingDown)
                        if (!recomposer.r) {
                            job.b(failure)
                        } else {
                            continuation = recomposer.q
                        }
                        recomposer.q = null
                        job.V(androidx.compose.foundation.contextmenu.a_2(2, recomposer, cause))
                    } else {
                        recomposer.d = failure
                        recomposer.u.setValue(Recomposer.State.ShutDown)
                    }
                }
                // Resumed after leaving the synchronized block, so code run by the resume does not
                // execute while recomposer.b is held.
                continuation?.resumeWith(Result.success(Unit))
                Unit
            }

            0 -> {
                val currentMovableContentStateReference = (p1 as NestedMovableContent).b
                currentMovableContentStateReference == target as MovableContentStateReference
            }

            1 -> {
                val currentMovableContentStateReference = target as MovableContentState
                currentMovableContentStateReference.a.a((p1 as MovableContentStateReference).e)
            }

            else ->
                with(target as MutableScatterSet<Any?>) {
                    // StateObjectImpl arguments get t(4) before d is called on the set.
                    if (p1 is StateObjectImpl) {
                        p1.t(4)
                    }
                    d(p1)
                    Unit
                }
        }
    }

}
