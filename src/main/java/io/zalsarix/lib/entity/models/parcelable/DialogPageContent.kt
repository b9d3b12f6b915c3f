/*
 * Content for one dialog page, marked @Immutable so Compose treats it as stable.
 */
package io.zalsarix.lib.entity.models.parcelable

import androidx.compose.runtime.Immutable

@Immutable
data class DialogPageContent(
    val title: String,
    val text: String,
    val absoluteImageUrl: String?,
    val backgroundColor: String?,
    val titleColor: String,
    val textColor: String
)
