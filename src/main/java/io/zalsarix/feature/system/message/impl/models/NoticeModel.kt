/*
 * Display state of one notice, with an optional error set when marking it read fails.
 */
package io.zalsarix.feature.system.message.impl.models

internal data class NoticeModel(
    val date: String,
    val categoryName: String?,
    val subject: String,
    val message: String,
    val throwable: Throwable? = null
)
