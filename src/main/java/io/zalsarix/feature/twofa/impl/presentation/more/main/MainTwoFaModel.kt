package io.zalsarix.feature.twofa.impl.presentation.more.main

/**
 * type stays null through every load; a non-null throwable means the last load failed.
 */
data class MainTwoFaModel(
    @JvmField val type: Int?,
    val isLoading: Boolean,
    val throwable: Throwable?
)
