package sh.calvin.reorderable

import kotlinx.coroutines.CoroutineScope

/** Coroutine block launched when the scroller starts. */
internal class ScrollerStartLoop : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
