package io.zalsarix.lib.entity.models

/** Body of the request that marks a notice read. */
data class ReadMessageBody(
    val messageId: String
)
