package sh.calvin.reorderable

/** Empty suspending block used when the scroller starts. */
internal class ScrollerStartBlock : suspend () -> Unit {
    /**
     * Returns at once without suspending, so awaiting it finishes immediately.
     */
    override suspend fun invoke() {
    }
}
