/*
 * Renders one of four Compose screen bodies from a single Function3 whose invoke takes a receiver,
 * a Composer and an Int of flags. The kind field picks the body and decides how the six untyped
 * fields are cast. Kind 0 draws the email two-factor flow from a MutableState<TwoFaEmailModel>.
 * Kind 1 lays out fiat withdrawal confirmation rows from six strings. Kind 2 builds the exchange
 * result screen, and any other kind draws the Google two-factor flow from a
 * MutableState<TwoFaGoogleModel>. The six slots must hold the types that their kind casts, or
 * invoke throws ClassCastException.
 */
package app.compose.screens

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import com.casheron.R
import helpers.ComposerHelper
import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.coin.impl.models.TransferType
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.composable.AmountCard
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.composable.ConfirmToSection
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.composable.TwoTextRow
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.feature.twofa.impl.presentation.more.compose.DisableConfirmationContent
import io.zalsarix.feature.twofa.impl.presentation.more.compose.EnableEmailContent
import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailModel
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.GoogleErrorDismissLambda
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.GoogleResultEffectLambda
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.TwoFaGoogleConfirmContent
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.TwoFaGoogleContent
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.TwoFaGoogleModel
import io.zalsarix.lib.common.presentation.compose.ErrorContent
import io.zalsarix.lib.common.presentation.compose.ErrorDialog
import io.zalsarix.lib.design.system.models.ButtonColorScheme
import io.zalsarix.lib.design.system.presentation.compose.ButtonComponent
import io.zalsarix.lib.design.system.presentation.compose.ProgressComponent
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBoxComponent
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowComponent
import io.zalsarix.lib.design.system.presentation.compose.primaryButtonColorScheme
import io.zalsarix.lib.design.system.presentation.theme.CardBackgroundColor
import io.zalsarix.lib.design.system.presentation.theme.CustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.TextPrimaryColor
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import orderdetails.OrderDetailsContent
import java.math.BigDecimal

// Shared composable body; `kind` selects which screen content is emitted.
@Suppress("UNCHECKED_CAST")
class ScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Reorders named callbacks into the slot order that kind 0 and the Google branch read:
     * onConfirm goes to first, onClose to second, onCloseTwoFa to third, onChangePage to fourth,
     * uiState to fifth and onResult to sixth. Passing them in parameter order to the primary
     * constructor would put onChangePage where onClose is cast and break those branches.
     */
    constructor(
        onConfirm: Function0<*>,
        onChangePage: Function1<*, *>,
        onClose: Function0<*>,
        uiState: MutableState<*>,
        onCloseTwoFa: Function0<*>,
        onResult: Function<*>,
        kind: Int
    ) : this(onConfirm, onClose, onCloseTwoFa, onChangePage, uiState, onResult, kind)

    /**
     * Kinds 0 and 2 and the Google branch cast receiver to PaddingValues, and kind 1 ignores it.
     * flags must be a boxed Int and composerArg a Composer in every kind.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, flags: Any?) {
        when (kind) {
            0 -> {
                // The first slot is named contentPadding here but is cast to Function0 and only
                // forwarded as DisableConfirmationContent's fifth argument.
                val contentPadding = first as Function0<Unit>
                val onChangePage = fourth as Function1<Any?, Unit>
                val onClose = second as Function0<Unit>
                val uiState = fifth as MutableState<TwoFaEmailModel>
                val onCloseTwoFa = third as Function0<Unit>
                val onClick = sixth as Function2<Any?, Any?, Unit>
                val values = receiver as PaddingValues
                val composer = composerArg as Composer
                var i = flags as Int
                // Only when bits 1–2 of flags are clear does the code ask composer.O about values
                // and fold in 4 (true) or 2 (false). With flags 0 and O returning true, i becomes
                // 4. With flags 18, (18 and 6) is 2, so i is left unchanged.
                if ((i and 6) == 0) {
                    i = i or (if (composer.O(values)) 4 else 2)
                }
                // The second argument is false only when bits 0, 1 and 4 read exactly 18. For
                // example, i = 18 gives (18 and 19) = 18, so it is false, while i = 4 gives 4, so
                // it is true. When composer.r returns false, the whole body is replaced by
                // composer.H().
                if (composer.r(i and 1, (i and 19) != 18)) {
                    // Only the first pass stores uiState through composer.s. Later passes read
                    // back whatever object was stored, so every branch below reads state from that
                    // stored object.
                    var localData = composer.z()
                    val empty = Composer.Companion.b
                    if (localData === empty) {
                        composer.s(uiState)
                        localData = uiState
                    }
                    val state = localData as MutableState<TwoFaEmailModel>
                    // isLoading is checked before isEnabled, so a loading model shows only the
                    // progress view whatever isEnabled holds. When not loading and isEnabled is
                    // null, an empty keyed group is emitted and no content is drawn.
                    if (state.value.isLoading) {
                        composer.P(417136946)
                        ProgressComponent(values, composer, i and 14, 0)
                        composer.J()
                    } else if (state.value.isEnabled == false) {
                        composer.P(417252824)
                        // Shifting i left by 9 and masking with 7168 (bits 10–12) moves the bits
                        // set for values into the slot matching values as the fourth argument. For
                        // example, i = 4 gives 2048.
                        DisableConfirmationContent(
                            state.value.email,
                            state.value.code,
                            state.value.codeError,
                            values,
                            contentPadding,
                            onChangePage,
                            composer,
                            (i shl 9) and 7168
                        )
                        composer.J()
                    } else if (state.value.isEnabled == true) {
                        composer.P(417694357)
                        // Here values is the third argument, so the shift is 6 and the mask 896
                        // (bits 7–9). For example, i = 4 gives 256.
                        EnableEmailContent(state.value.email, onClose, values, composer, (i shl 6) and 896)
                        composer.J()
                    } else {
                        composer.P(411081933)
                        composer.J()
                    }
                    // Errors are handled after the content branch, so an error is drawn in
                    // addition to whichever content was chosen above.
                    val linkText = state.value.error
                    if (linkText == null) {
                        composer.P(417950726)
                    } else {
                        composer.P(417950727)
                        // With no enabled/disabled answer yet, the error replaces the flow through
                        // ErrorContent, and closing calls onCloseTwoFa. Once isEnabled is known,
                        // an ErrorDialog is shown instead.
                        if (state.value.isEnabled == null) {
                            composer.P(1512011059)
                            val type = null
                            ErrorContent(state.value.error, onCloseTwoFa, type, composer, 0)
                            composer.J()
                        } else {
                            composer.P(1512182830)
                            val changed = composer.O(uiState)
                            localData = composer.z()
                            // The dismiss handler is rebuilt when composer.O reports uiState
                            // changed or nothing is stored yet. Otherwise the stored instance is
                            // reused, so ErrorDialog keeps getting the same handler object.
                            if (changed || localData === empty) {
                                localData = EmailErrorDismissLambda(uiState, 0)
                                composer.s(localData)
                            }
                            val handler = localData as Function0<Unit>
                            val type = null
                            ErrorDialog(linkText, type, handler, composer, 0, 1)
                            composer.J()
                        }
                    }
                    // Both arms of the error check open a composer.P group and neither closes it.
                    // This single composer.J closes whichever one ran, so adding a composer.J
                    // inside either arm would unbalance the groups.
                    composer.J()
                    // The result effect is set up only once the model reports isFinished and
                    // isEnabled is non-null. A null isEnabled leaves an empty keyed group.
                    if (state.value.isFinished) {
                        composer.P(1676064933)
                        val event = state.value.isEnabled
                        if (event == null) {
                            composer.P(418405372)
                        } else {
                            composer.P(418405373)
                            val booleanValue: Boolean = event
                            // These are joined with the non-short-circuit `or`, so composer.O and
                            // composer.b run for all three inputs on every pass. Switching to ||
                            // would skip the later calls whenever an earlier one returns true.
                            val changed2 = composer.O(uiState) or composer.O(onClick) or composer.b(booleanValue)
                            localData = composer.z()
                            if (changed2 || localData === empty) {
                                localData = EmailResultEffectLambda(uiState, onClick, booleanValue, state)
                                composer.s(localData)
                            }
                            val callback = localData as Function0<Unit>
                            // The stored callback, rebuilt only when uiState, onClick or the
                            // enabled flag changes, is handed to composer.u. It carries uiState,
                            // onClick, the flag and the stored state.
                            composer.u(callback)
                        }
                        composer.J()
                    } else {
                        composer.P(411081933)
                    }
                    composer.J()
                } else {
                    composer.H()
                }
                return
            }
            1 -> {
                val issuer = first as String
                val source = second as String
                val result = third as String
                val gas = fourth as String
                val amount = fifth as String
                val fee = sixth as String
                val composer = composerArg as Composer
                val i = flags as Int
                // The test reads bits 0 and 4 only, unlike the masks of 19 and 18 used elsewhere,
                // because this kind never folds receiver bits into i. Flags of 16 make the second
                // argument false.
                if (composer.r(i and 1, (i and 17) != 16)) {
                    TwoTextRow(issuer, source, result, composer, 0)
                    ConfirmToSection(gas, amount, composer, 0)
                    // The transfer type row uses a fixed label and value from string resources.
                    // Only the fee row below shows data passed in through the sixth slot.
                    val typeLabel = StringResources_androidKt.b(
                        composer,
                        R.string.fiat_withdraw_confirm_type_label
                    )
                    val typeValue = StringResources_androidKt.b(
                        composer,
                        R.string.fiat_withdraw_confirm_type_value
                    )
                    val modifier = SizeKt.g(Modifier.q0, 1.0f)
                    // Both AmountCards get a full-width modifier wrapped by PaddingKt.g(16f, 8f)
                    // and the constant flags 384.
                    AmountCard(typeLabel, typeValue, PaddingKt.g(16f, 8f, modifier), composer, 384)
                    AmountCard(
                        StringResources_androidKt.b(composer, R.string.fiat_withdraw_confirm_fee_label),
                        fee,
                        PaddingKt.g(16f, 8f, SizeKt.g(Modifier.q0, 1.0f)),
                        composer,
                        384
                    )
                } else {
                    composer.H()
                }
                return
            }
            2 -> {
                val navigateToExchangeHistoryScreen = first as Function0<Unit>
                val sourceAmount = second as BigDecimal
                val sourceCoinFormat = third as CoinFormat
                val exchangeDestination = fourth as Recipient
                val exchangeType = fifth as TransferType
                val amountSend = sixth as BigDecimal
                val values = receiver as PaddingValues
                val composer = composerArg as Composer
                var i = flags as Int
                if ((i and 6) == 0) {
                    i = i or (if (composer.O(values)) 4 else 2)
                }
                if (composer.r(i and 1, (i and 19) != 18)) {
                    // The header's expanded state is created once with SnapshotStateKt.g(true) and
                    // kept in the composer. HeaderRowComponent therefore first receives true and
                    // keeps later toggles across passes.
                    var rememberState = composer.z()
                    val empty = Composer.Companion.b
                    if (rememberState === empty) {
                        rememberState = SnapshotStateKt.g(true)
                        composer.s(rememberState)
                    }
                    val state = rememberState as MutableState<Boolean>
                    val modifier = PaddingKt.e(Modifier.q0, values)
                    val n = 20f
                    // Adds 20 (n) as the top value on top of the screen's PaddingValues. The other
                    // three values are 0.
                    val net = PaddingKt.j(modifier, 0.0f, n, 0.0f, 0.0f, 13)

                    // Outer column
                    val columnPolicy = ColumnKt.a(Arrangement.d, Alignment.Companion.n, composer, 0)
                    // Each of the three nested columns repeats the same sequence. It takes a
                    // measure policy, a key hash, a local map and a materialized modifier, checks
                    // composer.k(), creates or reuses the node, then applies the policy, the map,
                    // the hash and the modifier in that order.
                    val compositeKeyHash = composer.m().hashCode()
                    val localMap = composer.p()
                    val materializedModifier = ComposedModifierKt.c(composer, net)
                    val constructor = ComposeUiNode.Companion.b
                    // If composer.k() returns null, ComposablesKt.b() is called, and a
                    // NullPointerException follows if that call returns normally.
                    if (composer.k() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.E()
                    // composer.g() picks between composer.G(constructor) and composer.q(). The
                    // same constructor value is reused for all three columns.
                    if (composer.g()) {
                        composer.G(constructor)
                    } else {
                        composer.q()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.b(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.f
                    Updater.b(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    // The hash helper runs when composer.g() is true or the stored value differs
                    // from the freshly computed compositeKeyHash. Otherwise the update is skipped.
                    if (composer.g() || composer.z() != compositeKeyHash) {
                        ComposerHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, materializedModifier, setModifier)

                    // Scrollable column
                    val scrollModifier = ScrollKt.b(
                        ColumnScope.b(ColumnScopeInstance.a, Modifier.q0),
                        ScrollKt.a(0, composer, 1),
                        false,
                        true,
                        true
                    )
                    // The scrolling column's modifier is built from the column scope's Modifier.q0
                    // and a ScrollKt.a(0, …) state. It is the only scroll container, so the amount
                    // card and order details scroll while the button outside it does not.
                    val scrollPolicy = ColumnKt.a(Arrangement.d, Alignment.Companion.n, composer, 0)
                    val scrollKeyHash = composer.m().hashCode()
                    val scrollLocalMap = composer.p()
                    val scrollMaterialized = ComposedModifierKt.c(composer, scrollModifier)
                    if (composer.k() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.E()
                    if (composer.g()) {
                        composer.G(constructor)
                    } else {
                        composer.q()
                    }
                    Updater.b(composer, scrollPolicy, setMeasurePolicy)
                    Updater.b(composer, scrollLocalMap, setLocalMap)
                    if (composer.g() || composer.z() != scrollKeyHash) {
                        ComposerHelper.updateCompositeKeyHash(scrollKeyHash, composer, scrollKeyHash, setCompositeKeyHash)
                    }
                    Updater.b(composer, scrollMaterialized, setModifier)

                    // Amount card column
                    val innerPadding = SizeKt.g(Modifier.q0, 1.0f)
                    // The modifiers are chained inside out: full width, PaddingKt.h with 16, a
                    // CardBackgroundColor background whose rounded shape comes from n (20), then
                    // PaddingKt.g(16f, n). Because modifiers apply in chain order, the PaddingKt.h
                    // padding falls outside the background and the PaddingKt.g padding inside it.
                    val cardModifier = PaddingKt.g(
                        16f,
                        n,
                        BackgroundKt.b(
                            PaddingKt.h(innerPadding, 16f, 0.0f, 2),
                            CardBackgroundColor,
                            RoundedCornerShapeKt.c(n)
                        )
                    )
                    // The card column passes 48 and Alignment.Companion.o, unlike the outer two
                    // columns, which pass 0 and Alignment.Companion.n.
                    val cardPolicy = ColumnKt.a(Arrangement.d, Alignment.Companion.o, composer, 48)
                    val cardKeyHash = composer.m().hashCode()
                    val cardLocalMap = composer.p()
                    val cardMaterialized = ComposedModifierKt.c(composer, cardModifier)
                    if (composer.k() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.E()
                    if (composer.g()) {
                        composer.G(constructor)
                    } else {
                        composer.q()
                    }
                    Updater.b(composer, cardPolicy, setMeasurePolicy)
                    Updater.b(composer, cardLocalMap, setLocalMap)
                    if (composer.g() || composer.z() != cardKeyHash) {
                        ComposerHelper.updateCompositeKeyHash(cardKeyHash, composer, cardKeyHash, setCompositeKeyHash)
                    }
                    Updater.b(composer, cardMaterialized, setModifier)
                    // The icon background colour is read from the palette that composer.l returns
                    // for localCustomColorsPalette, so it follows whichever palette is provided
                    // above this screen.
                    CircleIconBoxComponent(
                        R.drawable.ic_history_sell_24,
                        null,
                        0.0f,
                        (composer.l(localCustomColorsPalette) as CustomColorsPalette).iconBoxBackground,
                        0L,
                        null,
                        composer,
                        0,
                        54
                    )
                    // The large amount shows sourceAmount formatted with sourceCoinFormat. The
                    // separate amountSend value only reaches OrderDetailsContent.
                    val formattedAmount = CoinFormatUtils.formatWithDisplayCode(
                        sourceAmount,
                        sourceCoinFormat,
                        true
                    )
                    val amountModifier = PaddingKt.j(Modifier.q0, 0.0f, 8f, 0.0f, 0.0f, 13)
                    TextKt.b(
                        formattedAmount,
                        amountModifier,
                        TextPrimaryColor,
                        TextUnitKt.c(20),
                        FontWeight.i,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        1597488,
                        0,
                        262056
                    )
                    // This composer.t() pairs with the card column's setup. The header row after
                    // it therefore sits in the scrolling column, below the card.
                    composer.t()

                    val orderDetailsTitle = StringResources_androidKt.b(composer, R.string.exchange_order_details)
                    val expanded = state.value
                    // The toggle is created once without any change check. It captures only the
                    // remembered state object, which itself never changes identity.
                    var toggle = composer.z()
                    if (toggle === empty) {
                        toggle = androidx.compose.foundation.text.contextmenu.provider.b_2(state, 2)
                        composer.s(toggle)
                    }
                    // The order details body is wrapped with ComposableLambdaKt.c under key
                    // 2081463116. OrderDetailsContent is built on each pass from the destination,
                    // transfer type, amountSend and coin format.
                    HeaderRowComponent(
                        orderDetailsTitle,
                        expanded,
                        toggle as Function1<Boolean, Unit>,
                        PaddingKt.j(SizeKt.g(Modifier.q0, 1.0f), 0.0f, n, 0.0f, 0.0f, 13),
                        0L,
                        null,
                        ComposableLambdaKt.c(
                            2081463116,
                            composer,
                            OrderDetailsContent(exchangeDestination, exchangeType, amountSend, sourceCoinFormat, 0)
                        ),
                        composer,
                        1576320,
                        48
                    )
                    // Pairs with the scrolling column's setup, so the button below is placed in
                    // the outer column after the scroll area.
                    composer.t()

                    val backToHome = StringResources_androidKt.b(composer, R.string.exchange_back_to_home)
                    // The click handler is rebuilt whenever composer.O reports that
                    // navigateToExchangeHistoryScreen changed. This keeps the button from calling
                    // a stale navigation callback.
                    val changed = composer.O(navigateToExchangeHistoryScreen)
                    var onClick = composer.z()
                    if (changed || onClick === empty) {
                        onClick = androidx.compose.foundation.contextmenu.g(2, navigateToExchangeHistoryScreen)
                        composer.s(onClick)
                    }
                    // The flags combine ButtonColorScheme.$stable shifted left by 9 with 0x180.
                    // The final 4080 is passed unchanged.
                    ButtonComponent(
                        backToHome,
                        onClick as Function0<Unit>,
                        PaddingKt.g(16f, n, SizeKt.g(Modifier.q0, 1.0f)),
                        primaryButtonColorScheme(),
                        null,
                        0L,
                        false,
                        0.0f,
                        0.0f,
                        0L,
                        null,
                        0.0f,
                        composer,
                        (ButtonColorScheme.`$stable` shl 9) or 0x180,
                        4080
                    )
                    // Pairs with the outer column's setup, balancing all three node setups in this
                    // branch.
                    composer.t()
                } else {
                    composer.H()
                }
                return
            }
            else -> {
                // Same slot layout as kind 0, except that sixth is cast to Function1 rather than
                // Function2 and the state holds a TwoFaGoogleModel.
                val contentPadding2 = first as Function0<Unit>
                val onChangePage2 = fourth as Function1<Any?, Unit>
                val onClose2 = second as Function0<Unit>
                val uiState2 = fifth as MutableState<TwoFaGoogleModel>
                val onCloseTwoFa2 = third as Function0<Unit>
                val onClick2 = sixth as Function1<Any?, Unit>
                val values = receiver as PaddingValues
                val composer2 = composerArg as Composer
                var i = flags as Int
                if ((i and 6) == 0) {
                    i = i or (if (composer2.O(values)) 4 else 2)
                }
                if (composer2.r(i and 1, (i and 19) != 18)) {
                    var localData = composer2.z()
                    val empty = Composer.Companion.b
                    if (localData === empty) {
                        composer2.s(uiState2)
                        localData = uiState2
                    }
                    // The stored object is read through the read-only State interface. Writes
                    // happen only inside GoogleErrorDismissLambda and GoogleResultEffectLambda,
                    // which receive uiState2 directly.
                    val state = localData as State<TwoFaGoogleModel>
                    if (state.value.isLoading) {
                        composer2.P(37719708)
                        ProgressComponent(values, composer2, i and 14, 0)
                        composer2.J()
                    } else if (state.value.isEnabled == false) {
                        composer2.P(37835276)
                        // Unlike the email branch, disabled content shows secretKey and qrCode
                        // together with the code. The same shift of 9 and mask of 7168 line up
                        // with values as the fourth argument.
                        TwoFaGoogleContent(
                            state.value.secretKey,
                            state.value.qrCode,
                            state.value.code,
                            values,
                            contentPadding2,
                            onChangePage2,
                            composer2,
                            (i shl 9) and 7168
                        )
                        composer2.J()
                    } else if (state.value.isEnabled == true) {
                        composer2.P(38265959)
                        // values is the second argument here, so i is shifted by 3 and masked with
                        // 112 (bits 4–6). For example, i = 4 gives 32.
                        TwoFaGoogleConfirmContent(onClose2, values, composer2, (i shl 3) and 112)
                        composer2.J()
                    } else {
                        composer2.P(30899863)
                        composer2.J()
                    }
                    val linkText2 = state.value.error
                    if (linkText2 == null) {
                        composer2.P(38483888)
                    } else {
                        composer2.P(38483889)
                        // Same rule as the email flow: with isEnabled still null, ErrorContent
                        // replaces the screen and calls onCloseTwoFa2, and otherwise an
                        // ErrorDialog is shown.
                        if (state.value.isEnabled == null) {
                            composer2.P(782836609)
                            val type2 = null
                            ErrorContent(state.value.error, onCloseTwoFa2, type2, composer2, 0)
                            composer2.J()
                        } else {
                            composer2.P(783008380)
                            val changed = composer2.O(uiState2)
                            localData = composer2.z()
                            if (changed || localData === empty) {
                                localData = GoogleErrorDismissLambda(uiState2, 0)
                                composer2.s(localData)
                            }
                            val handler2 = localData as Function0<Unit>
                            val type2 = null
                            ErrorDialog(linkText2, type2, handler2, composer2, 0, 1)
                            composer2.J()
                        }
                    }
                    // Closes whichever keyed group the error check opened, mirroring the email
                    // branch.
                    composer2.J()
                    if (state.value.isFinished) {
                        composer2.P(1386729390)
                        val event2 = state.value.isEnabled
                        if (event2 == null) {
                            composer2.P(38938131)
                        } else {
                            composer2.P(38938132)
                            val booleanValue: Boolean = event2
                            // All three change checks run on every pass because of the
                            // non-short-circuit `or`. Any one of them reporting a change rebuilds
                            // the effect.
                            val changed2 = composer2.O(uiState2) or composer2.O(onClick2) or composer2.b(booleanValue)
                            localData = composer2.z()
                            if (changed2 || localData === empty) {
                                // Unlike the email effect, no state object is passed. The effect
                                // gets only uiState2, onClick2 and the enabled flag.
                                localData = GoogleResultEffectLambda(uiState2, onClick2, booleanValue)
                                composer2.s(localData)
                            }
                            val callback2 = localData as Function0<Unit>
                            composer2.u(callback2)
                        }
                        composer2.J()
                    } else {
                        composer2.P(30899863)
                    }
                    composer2.J()
                } else {
                    composer2.H()
                }
                return
            }
        }
    }
}
