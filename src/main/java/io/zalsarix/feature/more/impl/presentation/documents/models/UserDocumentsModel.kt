/*
 * Immutable state for a document list; by default it is loading and empty, not downloading, with
 * no PDF Uri and no error.
 */
package io.zalsarix.feature.more.impl.presentation.documents.models

import android.net.Uri

import io.zalsarix.lib.entity.models.DocumentMetaDto

data class UserDocumentsModel(
    val isLoadingDocuments: Boolean = true,
    val documents: List<DocumentMetaDto> = emptyList(),
    val isDownloading: Boolean = false,
    val pdfUri: Uri? = null,
    val throwable: Throwable? = null
)
