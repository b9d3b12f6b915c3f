package sh.calvin.reorderable

import kotlinx.coroutines.CoroutineScope

/** Coroutine block launched when the scroller tries to stop. */
internal class ScrollerTryStop : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
