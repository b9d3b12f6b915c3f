package io.zalsarix.feature.twofa.impl.presentation.more.main

/**
 * type is null until a load succeeds, then the active method (0 none); a non-null throwable means the last load failed.
 */
data class MainTwoFaModel(
    @JvmField val type: Int?,
    val isLoading: Boolean,
    val throwable: Throwable?
)
