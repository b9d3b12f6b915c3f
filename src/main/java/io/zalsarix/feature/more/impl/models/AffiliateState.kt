/*
 * Pairs a loading flag with an optional error and an optional AffiliateModel, both null by
 * default.
 */
package io.zalsarix.feature.more.impl.models

import androidx.compose.runtime.Immutable

@Immutable
data class AffiliateState(
    val isLoading: Boolean,
    val throwable: Throwable? = null,
    val model: AffiliateModel? = null,
)
