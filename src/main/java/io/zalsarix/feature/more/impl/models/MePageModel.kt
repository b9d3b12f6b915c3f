/*
 * Pairs a drawable resource id with a text resource id; not parcelable.
 */
package io.zalsarix.feature.more.impl.models

data class MePageModel(
    val drawableResId: Int,
    val textResId: Int,
)
