/*
 * Closed set of user actions on the documents state: marking the PDF consumed, downloading one
 * document with a Context, and changing the error, which may be null.
 */
package io.zalsarix.feature.more.impl.presentation.documents.support

import android.content.Context

import io.zalsarix.lib.entity.models.DocumentMetaDto

sealed interface UserDocumentsEvent{
    data object OnPdfConsumed: UserDocumentsEvent

    data class OnDownloadDocument(
        val context: Context,
        val document: DocumentMetaDto
    ): UserDocumentsEvent

    data class OnErrorChange(val throwable: Throwable? = null): UserDocumentsEvent
}
