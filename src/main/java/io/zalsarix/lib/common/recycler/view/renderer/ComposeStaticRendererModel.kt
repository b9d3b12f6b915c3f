package io.zalsarix.lib.common.recycler.view.renderer

abstract class ComposeStaticRendererModel(
) : RendererModel {

    /**
     * Fixed for every subclass and final, so no subclass can give its own layout or id.
     */
    final override val layoutResId: Int
        get() = 1544558421

    // Any two instances of the same class are treated as equal.
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return this::class.java == other?.javaClass
    }

    final override val id: String
        get() = "WalletAddressButtonRendererView"

    final override fun hashCode(): Int {
        return this::class.java.hashCode()
    }
}
