/*
 * Loads the user's document list as soon as the model is created. On request it writes one
 * document's bytes as a PDF under the app cache and exposes a FileProvider content Uri through
 * state. Both coroutines share one exception handler, which clears both busy flags and stores the
 * throwable in state. The UI sends `OnPdfConsumed` and `OnErrorChange` to reset `pdfUri` and
 * `throwable` once it has used them.
 */
package io.zalsarix.feature.more.impl.presentation.documents

import android.content.Context
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import io.zalsarix.feature.more.impl.presentation.moreComponent
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.more.impl.presentation.documents.models.UserDocumentsModel
import io.zalsarix.feature.more.impl.presentation.documents.support.UserDocumentsEvent
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.entity.models.DocumentMetaDto
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserDocumentsViewModel(
    val repository: BrokerRepository,
) : AppViewModel() {

    private val mutableState = MutableStateFlow(UserDocumentsModel())
    val state = mutableState.asStateFlow()

    /**
     * Catches whatever `loadDocuments` or `downloadDocument` throws, including the path check's
     * `IllegalArgumentException`. The loading and downloading flags are reset so the screen
     * doesn't stay busy.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        updateModel(
            model.copy(
                isLoadingDocuments = false,
                isDownloading = false,
                throwable = throwable

            )
        )
    }

    init {
        viewModelScope.launch(exceptionHandler) {
            loadDocuments()
        }
    }

    /**
     * Snapshot of the current state. Updates copy it and replace the whole value through
     * `updateModel`.
     */
    val model: UserDocumentsModel
        get() = mutableState.value



    fun obtainEvent(event: UserDocumentsEvent) {
        when (event) {
            is UserDocumentsEvent.OnDownloadDocument -> {
                // Taps during a download are ignored. The flag is set before the coroutine is
                // launched, so an immediate second event already sees it.
                if (model.isDownloading) return
                updateModel(model.copy(isDownloading = true))
                viewModelScope.launch(exceptionHandler) {
                    downloadDocument(event.document, event.context)
                }
            }

            // Clears the Uri after the UI has opened it, so the same PDF is not opened again.
            UserDocumentsEvent.OnPdfConsumed -> updateModel(model.copy(pdfUri = null))
            is UserDocumentsEvent.OnErrorChange -> updateModel(model.copy(throwable = null))
        }
    }

    fun updateModel(newState: UserDocumentsModel) {
        mutableState.update { newState }
    }

    private suspend fun loadDocuments() {
        val documents = repository.fetchSettings()
        updateModel(model.copy(isLoadingDocuments = false, documents = documents))
    }

    private suspend fun downloadDocument(document: DocumentMetaDto, context: Context) {

        // The raw document bytes fetched from the document's `downloadUrl`.
        val data = repository.requestPasswordReset(document.downloadUrl)

        val fileName =
            document.documentKey + ".pdf"
        val dir = File(context.cacheDir, "pdfs").also { it.mkdirs() }
        val file = File(dir, fileName)
        // The resolved file must stay inside `cache/pdfs`. For example, a `documentKey` of `../x`
        // resolves to `cache/x.pdf`, which fails this check and goes to the exception handler.
        require(file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
            "Invalid document file name"
        }
        // A file left from an earlier download with the same `documentKey` is overwritten.
        file.writeBytes(data)
        // `getUriForFile` throws if no provider with this authority is declared to cover the
        // file's path. That exception also reaches the exception handler.
        val uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )

        updateModel(model.copy(isDownloading = false, pdfUri = uri))

    }

    companion object {
        val factory = InitializerViewModelFactoryBuilder().apply {
            addInitializer(UserDocumentsViewModel::class) {
                UserDocumentsViewModel(moreComponent().getFeature(RemoteServiceFeatureApi::class.java).brokerRepository)
            }
        }.build()
    }
}
