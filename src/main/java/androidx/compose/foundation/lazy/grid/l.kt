/*
 * Packs six unrelated one-argument callbacks into a single Function1 whose behaviour is picked by
 * an integer kind fixed at construction. Five untyped slots hold the values each callback
 * captured, and invoke casts them and its argument back to the types that branch expects. The
 * branches sum the sizes of prefetched lazy grid items, draw a text field cursor, fill an input
 * method request, restore navigation back stack entries, and fill a lazy list with wallet rows.
 * State that must outlive one call, such as counters, the collected sizes and flags, lives in the
 * captured Ref and list objects rather than in this class. The casts only succeed when the
 * constructor that was used and the kind agree.
 */
package androidx.compose.foundation.lazy.grid

import android.os.Bundle

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldCursor_androidKt
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.foundation.text.q0_2
import androidx.compose.material3.SheetState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl

import io.zalsarix.feature.aml.impl.presentation.history.HistoryCreationDispatcher
import io.zalsarix.feature.aml.impl.presentation.verification.AmlWalletSelectorItemsDefault1
import io.zalsarix.feature.aml.impl.presentation.verification.AmlWalletSelectorItemsDefault3
import io.zalsarix.feature.aml.impl.presentation.verification.AmlWalletSelectorItemsDefault4
import io.zalsarix.feature.coin.impl.models.TransferWalletPrice
import io.zalsarix.feature.coin.impl.models.WalletSelectorModel
import io.zalsarix.feature.coin.impl.presentation.input.TransferWalletSelectorDialogSingletons
import io.zalsarix.feature.coin.impl.presentation.input.TransferWalletSelectorItemsDefault1
import io.zalsarix.feature.coin.impl.presentation.input.TransferWalletSelectorItemsDefault2
import io.zalsarix.feature.coin.impl.presentation.input.TransferWalletSelectorItemsDefault3
import io.zalsarix.feature.coin.impl.presentation.input.TransferWalletSelectorItemsDefault4
import io.zalsarix.lib.design.system.models.ImmutableParcelableList

import java.util.ArrayList

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * Several merged lambdas sharing one class; [kind] selects which body [invoke] runs
 * and how the captured values are interpreted.
 */
class l : Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke; 0 to 4 pick a branch each, and any other value falls to the
     * wallet selector branch.
     */
    @JvmField val kind: Int
    /**
     * The five slots are untyped, and their meaning depends on kind; the constructors assign them
     * in different parameter orders, so the slot names carry no fixed order.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fifth: Any?
    @JvmField val fourth: Any?

    constructor(
        first: TextFieldValue,
        second: AndroidLegacyPlatformTextInputServiceAdapter,
        third: ImeOptions,
        fifth: q0_2,
        fourth: Function1<*, *>
    ) {
        // Kind 2 is the input method request branch, so this constructor takes exactly the typed
        // values that branch casts back.
        kind = 2
        this.first = first
        this.second = second
        this.third = third
        this.fifth = fifth
        this.fourth = fourth
    }

    /**
     * The captured values are stored as Any?, so the casts to generic lists and functions cannot
     * be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        val kind = this.kind
        when (kind) {
            0 -> {
                // Collects one summed size per prefetched item; it may be null, in which case
                // sizes are computed but neither kept nor reported.
                val nonScrollableItemsCount = first as MutableList<Int>?
                val targetRemainingNonScrollableItemsCount = third as Ref.IntRef
                // Only the size of this list is used, as the number of calls expected before the
                // result is delivered.
                val placeablesCount = second as List<*>
                val result = fourth as Function1<Any?, Any?>?
                val prefetchState = fifth as LazyGridMeasureResult
                val prefetchResultScope = o as LazyLayoutPrefetchState.PrefetchResultScope
                var nonScrollableItemsSizes = 0
                // Adds up the main-axis size of every placeable, using heights for a vertical grid
                // and widths otherwise; for example, two placeables 40 and 60 high in a vertical
                // grid add 100.
                for (i in 0 until prefetchResultScope.placeablesCount) {
                    val item = prefetchResultScope.getSize(i)
                    nonScrollableItemsSizes += if (prefetchState.orientation == Orientation.Vertical) item.height else item.width
                }
                nonScrollableItemsCount?.add(nonScrollableItemsSizes)
                // The captured counter is shared by every call, so once it equals the list size
                // the collected sizes go to the callback; until then each call only advances it.
                if (targetRemainingNonScrollableItemsCount.element == placeablesCount.size) {
                    if (result != null && nonScrollableItemsCount != null) {
                        // The callback receives the same mutable list that later calls append to,
                        // wrapped in a result scope.
                        result.invoke(LazyGridPrefetchResultScopeImpl(nonScrollableItemsCount))
                    }
                } else {
                    targetRemainingNonScrollableItemsCount.element++
                }
                return Unit
            }
            1 -> {
                val cursorAnimation = first as CursorAnimationState
                val offsetMapping = second as OffsetMapping
                val value = third as TextFieldValue
                val textFieldState = fourth as LegacyTextFieldState
                val brush = fifth as Brush
                val drawScope = o as ContentDrawScope
                // The field content is drawn first so the cursor line is painted over it.
                drawScope.drawContent()
                val cursorAlpha = cursorAnimation.cursorAlpha
                // An alpha of zero means the blink is in its hidden phase, so no cursor is drawn
                // at all.
                if (cursorAlpha != 0f) {
                    // The selection start is a raw text offset; the offset mapping converts it to
                    // the transformed text that the layout was built from.
                    val transformedOffset = offsetMapping.b(value.selection.start)
                    val layoutResult = textFieldState.layoutResult
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.value.c(transformedOffset)
                    } else {
                        // Without a layout result the cursor collapses to an empty rectangle at
                        // the origin.
                        Rect(0f, 0f, 0f, 0f)
                    }
                    // Converts the cursor width constant to pixels and floors it, with a floor of
                    // one pixel so the cursor never vanishes.
                    var cursorWidth = Math.floor(drawScope.M1(TextFieldCursor_androidKt.a).toDouble()).toFloat()
                    if (cursorWidth < 1f) {
                        cursorWidth = 1f
                    }
                    val halfWidth = cursorWidth / 2
                    // Keep the whole cursor stroke inside the horizontal bounds of the drawing area.
                    var centerX = cursorRect.left + halfWidth
                    val maxCenterX = drawScope.size.width - halfWidth
                    if (centerX > maxCenterX) {
                        centerX = maxCenterX
                    }
                    // The left bound: a centre below half the width is raised to half the width,
                    // which takes priority over the right bound when the area is narrower than the
                    // cursor.
                    var clampedX = halfWidth
                    if (!(centerX < halfWidth)) {
                        clampedX = centerX
                    }
                    // Align the stroke to the pixel grid: odd widths sit on a half pixel.
                    val cursorX = if (cursorWidth.toInt() % 2 == 1) {
                        // Odd widths sit on a half pixel; a 1 px cursor at left 10.2 gives centre
                        // 10.7, floored to 10 plus 0.5, so 10.5.
                        Math.floor(clampedX.toDouble()).toFloat() + 0.5f
                    } else {
                        // Even widths round to a whole pixel; a 2 px cursor at left 99.3 in a 100
                        // px area gives centre 100.3, clamped to 99, and it stays 99.
                        Math.rint(clampedX.toDouble()).toFloat()
                    }
                    // The line spans the cursor rectangle vertically at the snapped x and uses the
                    // blink alpha.
                    drawScope.drawLine(
                        brush,
                        Offset(cursorX, cursorRect.top),
                        Offset(cursorX, cursorRect.bottom),
                        cursorWidth,
                        alpha = cursorAlpha
                    )
                }
                return Unit
            }
            2 -> {
                val value = first as TextFieldValue
                val adapter: LegacyPlatformTextInputServiceAdapter = second as AndroidLegacyPlatformTextInputServiceAdapter
                val imeOptions = third as ImeOptions
                val editCommandHandler = fifth as q0_2
                val onImeActionPerformed = fourth as Function1<Any?, Any?>
                val request = o as LegacyTextInputMethodRequest
                // The adapter's current node supplies the values set after the callbacks; when it
                // is null those three fields are set to null.
                val node = adapter.a
                // Copies the current value, the IME options and both callbacks into the request
                // that is being configured.
                request.h = value
                request.i = imeOptions
                request.c = editCommandHandler
                request.d = onImeActionPerformed
                request.e = node?.d2()
                request.f = node?.v1()
                request.g = node?.viewConfiguration
                return Unit
            }
            3 -> {
                val navigated = first as Ref.BooleanRef
                val entries = second as ArrayList<NavBackStackEntry>
                val restoredIndex = third as Ref.IntRef
                val controller = fourth as NavControllerImpl
                val args = fifth as Bundle?
                val entry = o as NavBackStackEntry
                // Records through the shared flag that at least one entry reached this callback.
                navigated.element = true
                // The position of the entry in the captured list decides which entries are
                // restored along with it.
                val index = entries.indexOf(entry)
                val restoredEntries: List<NavBackStackEntry>
                if (index != -1) {
                    // Takes the entries from the saved position up to and including this one, then
                    // moves the position past it; with position 0 and the entry at index 2,
                    // entries 0 to 2 go, and the position becomes 3.
                    val start = restoredIndex.element
                    val end = index + 1
                    // Assumes each matched entry lies at or after the saved position, since
                    // subList rejects a start greater than its end.
                    restoredEntries = entries.subList(start, end)
                    restoredIndex.element = end
                } else {
                    // An entry missing from the list is navigated to with no restored entries.
                    restoredEntries = emptyList()
                }
                // Passes the entry's destination, the captured arguments, the entry itself and the
                // restored slice to the controller.
                controller.a(entry.b, args, entry, restoredEntries)
                return Unit
            }
            4 -> {
                val wallets = first as ImmutableParcelableList<*>
                val onWalletSelected = fourth as Function1<Any?, Any?>
                val coroutineScope = second as CoroutineScope
                val sheetState = third as SheetState
                val onDismiss = fifth as Function0<Any?>
                val lazyListScope = o as LazyListScope
                // Rows are created lazily from the captured wallet list, with one row per wallet.
                val items = wallets.list
                val contentType = AmlWalletSelectorItemsDefault1
                val size = items.size
                val itemContentType = AmlWalletSelectorItemsDefault3(contentType, items)
                val itemContent = AmlWalletSelectorItemsDefault4(items, onWalletSelected, coroutineScope, sheetState, onDismiss)
                // No key function is given, so rows are identified by position only.
                lazyListScope.items(
                    size,
                    null,
                    itemContentType,
                    ComposableLambdaImpl(true, 802480018, itemContent) as Function4<Any?, Any?, Any?, Any?, Unit>
                )
                return Unit
            }
            else -> {
                // The selector model decides whether placeholder rows or real wallet rows are
                // emitted.
                val model = first as WalletSelectorModel
                val onWalletSelected = fourth as Function1<Any?, Any?>
                val coroutineScope = second as CoroutineScope
                val sheetState = third as SheetState
                val onDismiss = fifth as Function0<Any?>
                val lazyListScope = o as LazyListScope
                if (model is WalletSelectorModel.Loading) {
                    val stubCount = model.stubCount
                    // While loading, the stub count of placeholder rows is emitted with a shared
                    // loading item content.
                    lazyListScope.items(stubCount, itemContent = TransferWalletSelectorDialogSingletons.loadingItemContent)
                } else {
                    if (model !is WalletSelectorModel.Success) {
                        // Success and Loading are the only handled shapes; any other model subtype
                        // ends the call with this exception.
                        throw NoWhenBranchMatchedException()
                    }
                    val walletList: ImmutableList<TransferWalletPrice> = model.walletList
                    val walletKey = HistoryCreationDispatcher(29)
                    val contentType = TransferWalletSelectorItemsDefault1
                    val size = walletList.size
                    // Unlike the list in kind 4, these rows get a key function built from the
                    // wallet list, so rows keep their identity when the list changes.
                    val itemKey = TransferWalletSelectorItemsDefault2(walletKey, walletList)
                    val itemContentType = TransferWalletSelectorItemsDefault3(contentType, walletList)
                    val itemContent = TransferWalletSelectorItemsDefault4(walletList, onWalletSelected, coroutineScope, sheetState, onDismiss)
                    lazyListScope.items(
                        size,
                        itemKey,
                        itemContentType,
                        ComposableLambdaImpl(true, 802480018, itemContent) as Function4<Any?, Any?, Any?, Any?, Unit>
                    )
                }
                return Unit
            }
        }
    }

    /**
     * General constructor for any kind, with the slots given in their natural order.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Used by both wallet list branches, kind 4 and the fallback; it takes the callback before the
     * scope and sheet state, matching the slots those branches read.
     */
    constructor(
        first: Any?,
        fourth: Function1<*, *>,
        second: CoroutineScope,
        third: SheetState,
        fifth: Function0<*>,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.fourth = fourth
        this.second = second
        this.third = third
        this.fifth = fifth
    }

    /**
     * Builds the prefetch size branch, kind 0; the integer parameter is ignored.
     */
    constructor(
        first: ArrayList<*>?,
        third: Ref.IntRef,
        second: List<*>,
        fourth: Function1<*, *>?,
        unused: Int,
        fifth: LazyGridMeasureResult
    ) {
        kind = 0
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
        this.fifth = fifth
    }
}
