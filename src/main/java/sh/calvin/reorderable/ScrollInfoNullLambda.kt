package sh.calvin.reorderable

/** Supplier behind the empty scroll info; always reports zero. */
internal object ScrollInfoNullLambda : () -> Float {
    /**
     * Returns the same value on every call and holds no state.
     */
    override fun invoke(): Float = 0f
}
