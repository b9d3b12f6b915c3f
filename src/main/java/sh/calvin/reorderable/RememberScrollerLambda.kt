package sh.calvin.reorderable

/** Supplier lambda created inside rememberScroller. */
internal class RememberScrollerLambda : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
