package io.zalsarix.lib.entity.models.parcelable.affected

import io.zalsarix.lib.entity.models.parcelable.SystemMessage

/** One page of notices and how many there are. */
data class SystemMessageList(
    val items: List<SystemMessage>,
    val totalCount: Int,
)
