/*
 * Immutable description of one banner: its text, colours held as strings, banner type, page and
 * action. The picture URL, the action target and the dialog page content are nullable.
 */
package io.zalsarix.feature.banner.api.models

import io.zalsarix.lib.entity.models.parcelable.DialogPageContent

data class Banner(
    val id: Int,
    val title: String,
    val text: String,
    val titleColor: String,
    val textColor: String,
    val backgroundColor: String,
    val pictureAbsoluteUrl: String?,
    val bannerType: BannerType,
    val page: String,
    val actionType: ActionType,
    val target: String?,
    val dialogPageContent: DialogPageContent?
)
