/*
 * Dispatches on an integer kind to one of AssetViewModel's handlers, and each handler casts its
 * single untyped argument to the type it expects. The handlers open a history order, toggle
 * history expansion, apply renderer and action pairs, report errors, turn fetched AssetContent
 * into an AssetModel and screen state, save content, reload for a new quote currency and swap
 * chart entries. Kind 7 drives loading: it calls fetchAssetContent, maps the result through a
 * nested kind 4 instance on the io scheduler, and stores the model on the main scheduler.
 */
package io.zalsarix.feature.coin.impl.presentation.asset

import io.zalsarix.feature.coin.impl.models.AssetActions
import io.zalsarix.feature.coin.impl.models.AssetContent
import io.zalsarix.feature.coin.impl.models.AssetModel
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.ChartRendererView
import io.zalsarix.lib.common.chart.models.BlueEntry
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.entity.models.parcelable.ChartData
import io.reactivex.Single
import kotlinx.collections.immutable.ImmutableList
import io.zalsarix.lib.design.system.models.Action
import io.zalsarix.lib.format.FiatFormat

// Callbacks of AssetViewModel; [kind] selects which one runs.
@Suppress(
    "UNUSED_ANONYMOUS_PARAMETER",
    "SuspiciousIndentation",
    "ktlint:standard:blank-line-between-when-conditions"
)
internal class AssetViewModelCallbacks(
    private val kind: Int,
    private val viewModel: AssetViewModel
) : Function1<Any?, Any?> {

    /**
     * Returns Unit except for kind 4, which returns the built AssetModel, and kind 8, which
     * returns the chart entries. A null or wrongly typed argument fails at the cast.
     */
    override fun invoke(p0: Any?): Any {
        val self = viewModel
        when (kind) {
            0 ->
                {
                    val entity: String = (p0 as String)
                    self.openHistoryOrder(entity)
                    Unit
                }

            // Does nothing when no content is saved. The copy and the KEY_CONTENT write run on the
            // io scheduler, and only the resulting renderer models and actions are set on the main
            // scheduler.
            1 ->
                {
                    val expanded: Boolean = (p0 as Boolean)
                    val schedulers = self.schedulersProvider
                    val currentContent = self.savedStateFacade.content
                    if (currentContent != null) {
                        self.addDisposable(
                            Single.just(currentContent)
                                .map { content ->
                                    val updatedContent =
                                        content.copy(isExpandedHistory = expanded)
                                    self.savedStateFacade.savedState["KEY_CONTENT"] =
                                        updatedContent
                                    val screenState =
                                        self.buildScreenState(updatedContent)
                                    // Keeps the renderer models and action list, and drops the
                                    // AssetActions in the middle of the triple.
                                    Pair(screenState.first, screenState.third)
                                }
                                .subscribeOn(schedulers.ioScheduler)
                                .observeOn(schedulers.mainScheduler)
                                .subscribe(
                                    { rendererUpdate ->
                                        self.rendererModels.value =
                                            rendererUpdate.first
                                        self.actionList.value =
                                            rendererUpdate.second
                                    },
                                    { self.errorEvent.postValue(it) }
                                )
                        )
                    }
                    Unit
                }

            // Uses setValue, so the caller must be on the main thread. The cast to the generic
            // Pair is unchecked, so the element types are not verified here.
            2 ->
                {
                    val rendererUpdate:
                        Pair<List<RendererModel>, ImmutableList<Action>> =
                            (p0 as Pair<List<RendererModel>, ImmutableList<Action>>)
                    self.rendererModels.value = rendererUpdate.first
                    self.actionList.value = rendererUpdate.second
                    Unit
                }

            // postValue lets this error handler run on any thread, unlike kind 6 and the default
            // branch, which use setValue and need the main thread.
            3 ->
                {
                    val err: Throwable = (p0 as Throwable)
                    self.errorEvent.postValue(err)
                }

            // Runs inside kind 7's map, off the main thread, which is why its results are
            // delivered with postValue. It does not write KEY_CONTENT; kind 7's subscriber stores
            // the returned model.
            4 ->
                {
                    val content: AssetContent = (p0 as AssetContent)
                    val model = AssetModel(
                        crypto = content.crypto,
                        asset = content.asset,
                        limit = content.limit,
                        isExpandedHistory = content.isExpandedHistory,
                        isAmlVerificationAvailable = content.isAmlVerificationAvailable
                    )

                    // Each chart point becomes an entry with x as the date and y as the price,
                    // both converted to Float, plus a fiat-formatted price label in the point's
                    // own conversion currency.
                    val mapped = content.chartDataList.map { chartData ->
                        BlueEntry(
                            x = chartData.date.toFloat(),
                            y = chartData.price.toFloat(),
                            displayPrice = FiatFormat.formatFiat(
                                chartData.conversionCurrency,
                                chartData.price
                            )
                        )
                    }
                    self.blueEntries = mapped

                    val state = self.buildScreenState(model)

                    val assetActions: AssetActions = state.second
                    self.assetActions = assetActions
                    self.savedStateFacade.savedState["EXTRA_ASSET_NAME"] =
                        model.crypto.name
                    self.titleText.postValue(self.savedStateFacade.assetName)
                    self.rendererModels.postValue(state.first)
                    self.actionList.postValue(state.third)
                    return model
                }

            // Replaces the saved content outright, without comparing it to what is stored.
            5 ->
                {
                    val model: AssetModel = (p0 as AssetModel)
                    self.savedStateFacade.savedState["KEY_CONTENT"] =
                        model
                }

            6 ->
                {
                    val data: Throwable = (p0 as Throwable)
                    self.errorEvent.setValue(data)
                }

            // Reloads the asset for the quote currency passed as p0, which is also posted as the
            // status text.
            7 ->
                {
                    val newAssetWallet: String = p0 as String
                    self.statusText.postValue(newAssetWallet)
                    val currentContent = self.savedStateFacade.content
                    // True when nothing is saved or when the saved conversion currency differs.
                    // With saved USD and new EUR, equals gives false, and not turns it to true, so
                    // the screen is cleared. With saved USD and new USD the result is false, and
                    // the old content stays visible during the fetch.
                    val currencyChanged =
                        currentContent?.crypto?.conversionCurrency?.equals(
                            newAssetWallet
                        )
                            ?.not()
                            ?: true
                    val schedulers = self.schedulersProvider

                    val timeFrame =
                        self.savedStateFacade.content?.isExpandedHistory ?: true
                    // On a currency change, the saved content and both lists are emptied at once
                    // with setValue, so this kind must be invoked on the main thread.
                    if (currencyChanged) {
                        self.savedStateFacade.savedState["KEY_CONTENT"] =
                            null
                        self.rendererModels.setValue(
                            emptyList()
                        )
                        self.actionList.setValue(
                            kotlinx.collections.immutable
                                .persistentListOf()
                        )
                    }

                    val single =
                        self.assetInteractor.fetchAssetContent(
                            coinCode = self.savedStateFacade.assetCode,
                            quoteCode = newAssetWallet,
                            timeFrame = self.loadChartTimeFrame(),
                            assetNetwork = timeFrame
                        )

                    // The fetched content goes through kind 4 on the io scheduler, and the model
                    // is saved on the main scheduler. The loading flag is toggled only for a
                    // currency change, so a refresh in the same currency updates without a loading
                    // indicator.
                    self.addDisposable(
                        single
                            .map { content ->
                                AssetViewModelCallbacks(4, self).invoke(content) as AssetModel
                            }
                            .subscribeOn(schedulers.ioScheduler)
                            .observeOn(schedulers.mainScheduler)
                            .doOnSubscribe {
                                if (currencyChanged) self.loadingState.postValue(true)
                            }
                            .doFinally {
                                // doFinally clears the flag on success, on error and on disposal
                                // alike.
                                if (currencyChanged) self.loadingState.postValue(false)
                            }
                            .subscribe(
                                { newContent ->
                                    self.savedStateFacade.savedState["KEY_CONTENT"] =
                                        newContent
                                },
                                { self.errorEvent.setValue(it) }
                            )
                    )
                }

            // Same conversion as kind 4 but without side effects; the entries are returned to the
            // caller.
            8 ->
                {
                    val chartDataList: List<ChartData> =
                        p0 as List<ChartData>
                    return chartDataList.map { chartData ->
                        BlueEntry(
                            x = chartData.date.toFloat(),
                            y = chartData.price.toFloat(),
                            displayPrice = FiatFormat.formatFiat(
                                chartData.conversionCurrency,
                                chartData.price
                            )
                        )
                    }
                }

            // Swaps in new chart entries without rebuilding the screen. Only the first model whose
            // layoutResId matches the chart layout is replaced, using the current chart time
            // frame.
            9 ->
                {
                    val newBlueEntries: List<BlueEntry> =
                        (p0 as List<BlueEntry>)
                    self.blueEntries = newBlueEntries
                    val updatedList =
                        self.rendererModels
                            .value
                            ?.toMutableList()
                            ?.apply {
                                val index =
                                    indexOfFirst {
                                        it.layoutResId ==
                                            ChartRendererView
                                                .Model
                                                .layoutRes
                                    }
                                // When the list has no chart model, index is -1 and an unchanged
                                // copy is still assigned.
                                if (index >= 0) {
                                    this[index] = ChartRendererView.Model(
                                        entries = newBlueEntries,
                                        timeFrame =
                                            self.loadChartTimeFrame()
                                    )
                                }
                            }
                    // Nothing is set while rendererModels has no value yet.
                    if (updatedList != null) {
                        self.rendererModels.value = updatedList
                    }
                    Unit
                }

            else ->
                {
                    // Any kind not listed above treats its argument as an error and sets it on the
                    // main thread.
                    self.errorEvent.setValue(p0 as Throwable)
                    Unit
                }
        }
        // Shared result for kinds that do not return early, whatever their last expression
        // evaluated to.
        return Unit
    }
}
