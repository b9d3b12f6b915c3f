/*
 * Draws seven Compose layouts from one Function3 object, with the four constructor slots carrying
 * the inputs of the branch that invoke runs. Kind 0 is a transfer summary, 1 an account field
 * form, 2 a fiat wallet details layout, 3 a two-factor phone disable state, 4 a KYC dialog body, 5
 * a specification sheet drawn by renderSpecification, and any other kind a wallet address row with
 * a copy action. Each branch first tests bits of the changed Int. It then opens rows and columns
 * with composer.E() calls that later composer.t() calls close. A callback is built only when
 * composer.O/B/c/e checks return true or composer.z() returns Composer.Companion.b, and the new
 * callback goes to composer.s. When the bit test fails, a branch calls composer.H() and draws
 * nothing.
 */
package app.transfer

import android.content.Context
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnitKt
import app.compose.ComposeNodeSupport
import app.screens.EventDispatchAction
import com.casheron.R
import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.coin.impl.models.TransferType
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable.`ComposableSingletons$FieldInputDialogKt`
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable.FieldInputDialogKt
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable.AccountInputCallbackAction
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.AccountField
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable.FiatWalletDetailsScreenKt
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable.`FiatWalletDetailsScreenKt$rememberFiatHeaderGradient$1$1`
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable.FiatWalletDetailsClickHandler
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable.SizeToDpHandler
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.models.FiatWalletDetailsModel
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.GoogleModelAction
import io.zalsarix.feature.twofa.impl.presentation.more.phone.TwoFaPhoneDisableActivityKt
import io.zalsarix.feature.twofa.impl.presentation.more.phone.TwoFaPhoneDisableModel
import io.zalsarix.lib.common.kyc.permission.models.KycDialogContent
import io.zalsarix.lib.common.presentation.compose.ComposeUtilsKt
import io.zalsarix.lib.common.view.UniTextKt
import io.zalsarix.lib.design.system.dialog.Specification
import io.zalsarix.lib.design.system.dialog.SpecificationButton
import io.zalsarix.lib.design.system.dialog.DialogActionLambda
import io.zalsarix.lib.design.system.models.ButtonColorScheme
import io.zalsarix.lib.design.system.presentation.compose.ButtonComponentKt
import io.zalsarix.lib.design.system.presentation.compose.ProgressComponentKt
import io.zalsarix.lib.design.system.presentation.compose.TextFieldComponentKt
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBoxComponentKt
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowComponentKt
import io.zalsarix.lib.design.system.presentation.theme.ColorKt
import io.zalsarix.lib.design.system.presentation.theme.CustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.IllustrationsKt
import io.zalsarix.lib.design.system.presentation.theme.TextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import io.zalsarix.lib.entity.models.parcelable.WalletAddressInfo
import io.zalsarix.lib.number.NumberUtils
import java.math.BigDecimal
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

// Compose-контент нескольких экранов; ветка выбирается по kind.
// Ключи групп и маски флагов повторяют код, сгенерированный компилятором Compose.
@Suppress("UNCHECKED_CAST")
class ComposeContentRenderer(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Only kinds 2, 3 and 4 use scopeArg, as BoxWithConstraintsScope, PaddingValues and
     * ColumnScope. composerArg must be a Composer and changedArg an Int. Each branch casts first
     * to fourth to its own types, so a renderer built with a kind whose slots hold other types
     * fails with ClassCastException when invoked. Every path returns Unit.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val recipient = first as Recipient
                val transferType = second as TransferType
                val amount = third as BigDecimal
                val format = fourth as CoinFormat
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The second argument is false only when the 0x11 bits of changed equal exactly
                // 16. Example: changed = 0 gives 0 != 16, true; changed = 16 gives false; changed
                // = 17 gives 17 != 16, true. When the call returns false, the else branch calls
                // composer.H() and nothing is drawn.
                if (composer.r(changed and 1, (changed and 0x11) != 16)) {
                    // Only Recipient.Address and Recipient.Phone have a subtitle. Any other
                    // Recipient subtype throws NoWhenBranchMatchedException, so a new subtype
                    // needs its own string here.
                    val subtitleRes = when (recipient) {
                        is Recipient.Address -> R.string.asset_sent_to_address
                        is Recipient.Phone -> R.string.send_via_phone
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val subtitle = StringResources_androidKt.b(composer, subtitleRes)
                    val modifier = Modifier.q0
                    // horizontalSpace 16f and verticalSpace 8f are reused by the subtitle and by
                    // all three rows below, so changing either value moves every part of the
                    // summary together.
                    val verticalSpace = 8f
                    val subtitleModifier = PaddingKt.j(modifier, 0f, verticalSpace, 0f, 0f, 13)
                    val horizontalSpace = 16f
                    val paddedSubtitleModifier = PaddingKt.g(horizontalSpace, verticalSpace, subtitleModifier)
                    // labelColor and labelWeight are shared by the subtitle, the recipient caption
                    // and all type and fee texts. Only recipient.value uses ColorKt.textPrimary
                    // and FontWeight.i.
                    val labelColor = ColorKt.paletteColor5
                    val labelWeight = FontWeight.h
                    TextKt.b(subtitle, paddedSubtitleModifier, labelColor, TextUnitKt.c(12), labelWeight, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1597488, 0, 262056)

                    // Строка получателя
                    val recipientRowModifier = PaddingKt.g(horizontalSpace, verticalSpace, SizeKt.g(modifier, 1f))
                    val centerVertically = Alignment.Companion.l
                    val recipientRowPolicy = RowKt.a(Arrangement.b, centerVertically, composer, 48)
                    // Every row and column in this file repeats the same sequence. The policy,
                    // composer.m().hashCode(), composer.p() and the ComposedModifierKt.c modifier
                    // are taken before composer.E(). They are then applied through Updater.b with
                    // the ComposeUiNode.Companion setters, in the order measure policy, locals,
                    // hash, modifier.
                    val recipientRowHash = composer.m().hashCode()
                    val recipientRowLocals = composer.p()
                    val recipientRowContent = ComposedModifierKt.c(composer, recipientRowModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // When composer.k() returns null, ComposablesKt.b() is called before
                    // composer.E(). Every node sequence in this file starts with this check.
                    if (composer.k() == null) {
                        ComposablesKt.b()
                    }
                    composer.E()
                    // composer.g() chooses between composer.G(nodeFactory) and composer.q(). The
                    // same flag is tested again before updateCompositeKeyHash, so on the
                    // composer.G path the hash update always runs.
                    if (composer.g()) {
                        composer.G(nodeFactory)
                    } else {
                        composer.q()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.b(composer, recipientRowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.f
                    Updater.b(composer, recipientRowLocals, setLocals)
                    val setHash = ComposeUiNode.Companion.j
                    // updateCompositeKeyHash runs when composer.g() is true or when composer.z()
                    // differs from recipientRowHash. Otherwise the call is skipped.
                    if (composer.g() || composer.z() != recipientRowHash) {
                        ComposeNodeSupport.updateCompositeKeyHash(recipientRowHash, composer, recipientRowHash, setHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, recipientRowContent, setModifier)
                    // The icon colour is gray1 from localCustomColorsPalette. The cast assumes
                    // that local holds a CustomColorsPalette in the current theme.
                    CircleIconBoxComponentKt.CircleIconBoxComponent(R.drawable.ic_wallet_default_24, null, 0f,
                        (composer.l(ThemeKt.localCustomColorsPalette) as CustomColorsPalette).gray1, 0L, null,
                        composer, 0, 54)
                    // The recipient column is opened inside the recipient row, so its composer.E()
                    // nests inside the row's composer.E().
                    val recipientColumnModifier = PaddingKt.j(modifier, horizontalSpace, 0f, 0f, 0f, 14)
                    val recipientColumnPolicy = ColumnKt.a(Arrangement.f, Alignment.Companion.n, composer, 6)
                    val recipientColumnHash = composer.m().hashCode()
                    val recipientColumnLocals = composer.p()
                    val recipientColumnContent = ComposedModifierKt.c(composer, recipientColumnModifier)
                    if (composer.k() == null) {
                        ComposablesKt.b()
                    }
                    composer.E()
                    if (composer.g()) {
                        composer.G(nodeFactory)
                    } else {
                        composer.q()
                    }
                    Updater.b(composer, recipientColumnPolicy, setMeasurePolicy)
                    Updater.b(composer, recipientColumnLocals, setLocals)
                    if (composer.g() || composer.z() != recipientColumnHash) {
                        ComposeNodeSupport.updateCompositeKeyHash(recipientColumnHash, composer, recipientColumnHash, setHash)
                    }
                    Updater.b(composer, recipientColumnContent, setModifier)
                    // recipient.value is shown as given, with no formatting, using size 16,
                    // textPrimary and FontWeight.i above the send_recipient caption.
                    TextKt.b(recipient.value, null, ColorKt.textPrimary, TextUnitKt.c(16), FontWeight.i, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 1597440, 0, 262058)
                    TextKt.b(StringResources_androidKt.b(composer, R.string.send_recipient),
                        PaddingKt.j(modifier, 0f, 4f, 0f, 0f, 13), labelColor, TextUnitKt.c(12), labelWeight, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 1597488, 0, 262056)
                    // The first composer.t() ends the recipient column and the second ends the
                    // recipient row. If one is dropped, the E() and t() counts no longer match.
                    composer.t()
                    composer.t()

                    // Строка типа перевода
                    val typeRowModifier = PaddingKt.g(horizontalSpace, verticalSpace,
                        PaddingKt.j(SizeKt.g(modifier, 1f), 0f, verticalSpace, 0f, 0f, 13))
                    // The type row and the fee row share spaceBetween and top. Each holds one
                    // label text followed by one value text.
                    val spaceBetween = Arrangement.h
                    val top = Alignment.Companion.k
                    val typeRowPolicy = RowKt.a(spaceBetween, top, composer, 6)
                    val typeRowHash = composer.m().hashCode()
                    val typeRowLocals = composer.p()
                    val typeRowContent = ComposedModifierKt.c(composer, typeRowModifier)
                    if (composer.k() == null) {
                        ComposablesKt.b()
                    }
                    composer.E()
                    if (composer.g()) {
                        composer.G(nodeFactory)
                    } else {
                        composer.q()
                    }
                    Updater.b(composer, typeRowPolicy, setMeasurePolicy)
                    Updater.b(composer, typeRowLocals, setLocals)
                    if (composer.g() || composer.z() != typeRowHash) {
                        ComposeNodeSupport.updateCompositeKeyHash(typeRowHash, composer, typeRowHash, setHash)
                    }
                    Updater.b(composer, typeRowContent, setModifier)
                    TextKt.b(StringResources_androidKt.b(composer, R.string.send_transfer_type), null, labelColor,
                        TextUnitKt.c(12), labelWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0,
                        262058)
                    // Only INTERNAL and EXTERNAL map to strings. Any other TransferType throws
                    // NoWhenBranchMatchedException.
                    val transferTypeRes = when (transferType) {
                        TransferType.INTERNAL -> R.string.transfer_confirmation_inner
                        TransferType.EXTERNAL -> R.string.transfer_confirmation_outer
                        else -> throw NoWhenBranchMatchedException()
                    }
                    TextKt.b(StringResources_androidKt.b(composer, transferTypeRes), null, labelColor, TextUnitKt.c(12),
                        labelWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058)
                    composer.t()

                    // Строка комиссии
                    val feeRowModifier = PaddingKt.g(horizontalSpace, verticalSpace, SizeKt.g(modifier, 1f))
                    val feeRowPolicy = RowKt.a(spaceBetween, top, composer, 6)
                    val feeRowHash = composer.m().hashCode()
                    val feeRowLocals = composer.p()
                    val feeRowContent = ComposedModifierKt.c(composer, feeRowModifier)
                    if (composer.k() == null) {
                        ComposablesKt.b()
                    }
                    composer.E()
                    if (composer.g()) {
                        composer.G(nodeFactory)
                    } else {
                        composer.q()
                    }
                    Updater.b(composer, feeRowPolicy, setMeasurePolicy)
                    Updater.b(composer, feeRowLocals, setLocals)
                    if (composer.g() || composer.z() != feeRowHash) {
                        ComposeNodeSupport.updateCompositeKeyHash(feeRowHash, composer, feeRowHash, setHash)
                    }
                    Updater.b(composer, feeRowContent, setModifier)
                    TextKt.b(StringResources_androidKt.b(composer, R.string.transfer_confirmation_fee), null,
                        labelColor, TextUnitKt.c(12), labelWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        1597440, 0, 262058)
                    // When NumberUtils.isZero(amount) is true, the transfer_confirmation_no_fee
                    // string is shown. Otherwise CoinFormatUtils.formatAsString(amount, format,
                    // true) supplies the text. Each path passes its own constant to composer.P and
                    // ends with composer.J().
                    val feeText = if (NumberUtils.isZero(amount)) {
                        composer.P(1313491407)
                        val noFee = StringResources_androidKt.b(composer, R.string.transfer_confirmation_no_fee)
                        composer.J()
                        noFee
                    } else {
                        // In this path composer.J() comes before formatAsString, so the formatting
                        // call runs after the composer.P/J pair has been closed.
                        composer.P(1313633914)
                        composer.J()
                        CoinFormatUtils.formatAsString(amount, format, true)
                    }
                    TextKt.b(feeText, null, labelColor, TextUnitKt.c(12), labelWeight, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 1597440, 0, 262058)
                    // Closes the fee row. This branch makes four composer.E() calls and four
                    // composer.t() calls: two for the recipient row and its column, and one each
                    // for the type and fee rows.
                    composer.t()
                } else {
                    composer.H()
                }
                return Unit
            }
            1 -> {
                // first is the AccountField, second the MutableState holding the typed text, third
                // the FocusRequester given to the text field, and fourth the callback used by the
                // continue button.
                val field = first as AccountField
                val inputValue = second as MutableState<String>
                val focusRequester = third as FocusRequester
                val onContinue = fourth as (String) -> Unit
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.r(changed and 1, (changed and 0x11) != 16)) {
                    // field.labelRes feeds both the label above the field and the hint inside it,
                    // so the two always show the same string.
                    val label = StringResources_androidKt.b(composer, field.labelRes)
                    val labelSize = TextUnitKt.c(14)
                    val labelColor = ColorKt.paletteColor5
                    val modifier = Modifier.q0
                    val padding = 16f
                    TextKt.b(label, PaddingKt.h(modifier, padding, 0f, 2), labelColor, labelSize, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24624, 0, 262120)
                    SpacerKt.a(composer, SizeKt.i(modifier, 8f))
                    val value = inputValue.value
                    val hint = StringResources_androidKt.b(composer, field.labelRes)
                    val imeAction = ImeAction.j
                    val keyboardOptions = KeyboardOptions(0, imeAction, 119)
                    val fieldModifier = PaddingKt.h(SizeKt.g(modifier, 1f), padding, 0f, 2)
                    val borderWidth = 1f
                    val corner = 12f
                    val borderedModifier = PaddingKt.g(corner, padding,
                        BorderKt.a(fieldModifier, borderWidth, labelColor, RoundedCornerShapeKt.c(corner)))
                    // The value-change callback is rebuilt only when composer.O(inputValue)
                    // returns true or composer.z() returns Composer.Companion.b, and the new
                    // object is passed to composer.s. Otherwise the object from composer.z() is
                    // cast and used. Every callback in this file follows this pattern, each with
                    // its own set of checked inputs.
                    val valueChanged = composer.O(inputValue)
                    var onValueChange = composer.z()
                    if (valueChanged || onValueChange == Composer.Companion.b) {
                        onValueChange = androidx.compose.foundation.text.contextmenu.provider.b_2(inputValue, 5)
                        composer.s(onValueChange)
                    }
                    TextFieldComponentKt.TextFieldComponent(value, onValueChange as (String) -> Unit, borderedModifier,
                        null, false, focusRequester, null, 0L, hint, true, 0, keyboardOptions, null, null, null, false,
                        composer, 805502976, 48, 128216)
                    SpacerKt.a(composer, SizeKt.i(modifier, padding))
                    // enabled and the border colour come from the same isNotBlank test. Example: a
                    // text of two spaces is blank, so the button is disabled and the border uses
                    // Color.b(ColorKt.accent, 0.3f). The text "123" enables the button and uses
                    // ColorKt.accent unchanged.
                    val enabled = inputValue.value.isNotBlank()
                    val dialogShape = FieldInputDialogKt.dialogShape
                    val border = BorderStrokeKt.a(
                        if (inputValue.value.isNotBlank()) ColorKt.accent else Color.b(ColorKt.accent, 0.3f),
                        borderWidth
                    )
                    val contentColor = ColorKt.textPrimary
                    val disabledContentColor = ColorKt.textDisabled
                    val containerColor = Color.l
                    val colors = ButtonDefaults.e(containerColor, contentColor, containerColor, disabledContentColor,
                        composer, 0)
                    val contentPadding = PaddingKt.a(0f, padding, 1)
                    val buttonModifier = PaddingKt.h(SizeKt.i(SizeKt.g(modifier, 1f), 56f), padding, 0f, 2)
                    // onClick is rebuilt when composer.O returns true for either onContinue or
                    // inputValue. The new AccountInputCallbackAction gets both values and the tag
                    // 0.
                    val clickChanged = composer.O(onContinue) or composer.O(inputValue)
                    var onClick = composer.z()
                    if (clickChanged || onClick == Composer.Companion.b) {
                        onClick = AccountInputCallbackAction(onContinue, inputValue, 0)
                        composer.s(onClick)
                    }
                    // The button takes its shape from FieldInputDialogKt.dialogShape and its
                    // content from ComposableSingletons$FieldInputDialogKt.buttonContent; no
                    // string is read for it here.
                    ButtonKt.b(onClick as () -> Unit, buttonModifier, enabled, dialogShape, colors, border,
                        contentPadding, `ComposableSingletons$FieldInputDialogKt`.buttonContent, composer, 817892400,
                        288)
                    SpacerKt.a(composer, SizeKt.i(modifier, padding))
                } else {
                    composer.H()
                }
                return Unit
            }
            2 -> {
                // first is the action callback, second the Density, third the MutableState named
                // isSheetExpanded, and fourth the State holding the FiatWalletDetailsModel.
                // scopeArg must be a BoxWithConstraintsScope.
                val onAction = first as (Any?) -> Unit
                val density = second as Density
                val isSheetExpanded = third as MutableState<Any?>
                val model = fourth as State<FiatWalletDetailsModel>
                val scope = scopeArg as BoxWithConstraintsScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // When the mask-6 bits of changed are empty, changed gains 4 if composer.O(scope)
                // returns true and 2 otherwise. Example: changed = 0 with a true check becomes 4,
                // and 4 and 0x13 = 0 differs from 18, so content is drawn. With changed = 18, 18
                // and 0x13 = 18, so the second argument is false.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.O(scope)) 4 else 2
                }
                if (composer.r(changed and 1, (changed and 0x13) != 18)) {
                    // maxHeight is read from the scope. Apart from onAction, it is the only value
                    // the list content checks, through composer.c.
                    val maxHeight = scope.h()
                    val modifier = Modifier.q0
                    val headerModifier = SizeKt.c(SizeKt.g(modifier, 1f), 0.4f)
                    // The gradient has no input checks. It is built only when composer.z() returns
                    // Composer.Companion.b; otherwise the object from composer.z() is used, so the
                    // first instance is kept.
                    var gradient = composer.z()
                    val empty = Composer.Companion.b
                    if (gradient == empty) {
                        gradient = `FiatWalletDetailsScreenKt$rememberFiatHeaderGradient$1$1`()
                        composer.s(gradient)
                    }
                    // The header box is emitted first. The list, the header column and the balance
                    // block come after it in the same BoxWithConstraints, so they are drawn over
                    // it.
                    BoxKt.a(BackgroundKt.a(headerModifier,
                        gradient as `FiatWalletDetailsScreenKt$rememberFiatHeaderGradient$1$1`, null, 6), composer, 0)
                    val listModifier = WindowInsetsPadding_androidKt.b(SizeKt.e(modifier, 1f))
                    val contentPadding = PaddingKt.b(0f, 0f, 0f, 72f, 7)
                    // Only composer.c(maxHeight) and composer.O(onAction) decide whether the list
                    // content is rebuilt. isSheetExpanded and model are passed into it but are not
                    // checked here.
                    val listChanged = composer.c(maxHeight) or composer.O(onAction)
                    var listContent = composer.z()
                    if (listChanged || listContent == empty) {
                        listContent = androidx.compose.foundation.gestures.snapping.b_2(maxHeight, isSheetExpanded,
                            model, onAction)
                        composer.s(listContent)
                    }
                    LazyDslKt.a(listModifier, null, contentPadding, null, null, null, false, null,
                        listContent as (Any?) -> Unit, composer, 384, 506)
                    val headerColumnModifier = SizeKt.g(modifier, 1f)
                    val densityChanged = composer.O(density)
                    var onPositioned = composer.z()
                    if (densityChanged || onPositioned == empty) {
                        // onPositioned is a SizeToDpHandler over density and isSheetExpanded,
                        // rebuilt when composer.O(density) returns true. It is attached to the
                        // header column through OnGloballyPositionedModifierKt.a.
                        onPositioned = SizeToDpHandler(density, isSheetExpanded, 0)
                        composer.s(onPositioned)
                    }
                    val positionedModifier = OnGloballyPositionedModifierKt.a(headerColumnModifier,
                        onPositioned as (Any?) -> Unit)
                    val columnPolicy = ColumnKt.a(Arrangement.d, Alignment.Companion.n, composer, 0)
                    val columnHash = composer.m().hashCode()
                    val columnLocals = composer.p()
                    val columnContent = ComposedModifierKt.c(composer, positionedModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.k() == null) {
                        ComposablesKt.b()
                    }
                    composer.E()
                    if (composer.g()) {
                        composer.G(nodeFactory)
                    } else {
                        composer.q()
                    }
                    Updater.b(composer, columnPolicy, ComposeUiNode.Companion.g)
                    Updater.b(composer, columnLocals, ComposeUiNode.Companion.f)
                    val setHash = ComposeUiNode.Companion.j
                    if (composer.g() || composer.z() != columnHash) {
                        ComposeNodeSupport.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    Updater.b(composer, columnContent, ComposeUiNode.Companion.d)
                    SpacerKt.a(composer, WindowInsetsPadding_androidKt.c(modifier))
                    // currencyCode is read from model.value during this composition and is passed
                    // as a plain String to the snapshot content.
                    val currencyCode = model.value.currencyCode
                    val backChanged = composer.O(onAction)
                    var onBack = composer.z()
                    if (backChanged || onBack == empty) {
                        // onBack wraps onAction with the constant 6. It is rebuilt only when
                        // composer.O(onAction) returns true.
                        onBack = EventDispatchAction(onAction, 6)
                        composer.s(onBack)
                    }
                    FiatWalletDetailsScreenKt.FiatWalletTransactionListActionSnapshotContent(currencyCode,
                        onBack as () -> Unit, PaddingKt.g(16f, 8f, SizeKt.g(modifier, 1f)), composer, 384)
                    // Closes the header column. The balance block below is emitted outside this
                    // column, directly in the box scope.
                    composer.t()
                    val sendChanged = composer.O(onAction)
                    var onSend = composer.z()
                    if (sendChanged || onSend == empty) {
                        // onSend and onReceive differ only in their first argument, 1 versus 2.
                        // Both capture model and onAction, and both are checked only against
                        // onAction.
                        onSend = FiatWalletDetailsClickHandler(1, model, onAction)
                        composer.s(onSend)
                    }
                    val receiveChanged = composer.O(onAction)
                    var onReceive = composer.z()
                    if (receiveChanged || onReceive == empty) {
                        onReceive = FiatWalletDetailsClickHandler(2, model, onAction)
                        composer.s(onReceive)
                    }
                    // The balance block is placed through scope.c with Alignment.Companion.i,
                    // unlike the header column, which sits at the start of the box.
                    FiatWalletDetailsScreenKt.FiatWalletDetailsScreenBalance(onSend as () -> Unit,
                        onReceive as () -> Unit,
                        PaddingKt.j(WindowInsetsPadding_androidKt.b(scope.c(modifier, Alignment.Companion.i)), 0f,
                            0f, 0f, 4f, 7), composer, 0)
                } else {
                    composer.H()
                }
                return Unit
            }
            3 -> {
                // first is the confirm callback, second the MutableState holding the
                // TwoFaPhoneDisableModel, third the alert action and fourth showSccess. scopeArg
                // must be PaddingValues, here called values.
                val onConfirm = first as () -> Unit
                val uiState = second as MutableState<TwoFaPhoneDisableModel>
                val onAlertAction = third as () -> Unit
                val showSccess = fourth as (Boolean) -> Unit
                val values = scopeArg as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // This fills the changed flags the same way as kind 2, but the composer.O check is
                // made on values.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.O(values)) 4 else 2
                }
                if (composer.r(changed and 1, (changed and 0x13) != 18)) {
                    // When composer.z() returns Composer.Companion.b, uiState is passed to
                    // composer.s and used. Otherwise the object from composer.z() is used, even if
                    // a different uiState is passed now. onDismiss and the effect below still use
                    // the current uiState.
                    var remembered = composer.z()
                    val empty = Composer.Companion.b
                    if (remembered == empty) {
                        composer.s(uiState)
                        remembered = uiState
                    }
                    val state = remembered as MutableState<TwoFaPhoneDisableModel>
                    // Loading comes first: while isLoading is true, only the progress view is
                    // drawn. Otherwise DisablePhoneContent is drawn only when isTwoFaEnabled is
                    // exactly true; false and null draw nothing here.
                    if (state.value.isLoading) {
                        composer.P(803891118)
                        // changed and 0xe keeps bits 1 to 3. Example: changed = 4 passes 4, and
                        // changed = 2 passes 2.
                        ProgressComponentKt.ProgressComponent(values, composer, changed and 0xe, 0)
                        composer.J()
                    } else {
                        if (state.value.isTwoFaEnabled == true) {
                            composer.P(803999835)
                            // The flags are shifted left by 6 and masked with 0x380, which keeps
                            // bits 7 to 9. Example: changed = 4 gives 256; changed = 2 gives 128.
                            TwoFaPhoneDisableActivityKt.DisablePhoneContent(state.value.phone, onConfirm, values,
                                composer, (changed shl 6) and 0x380)
                        } else {
                            composer.P(798184297)
                        }
                        composer.J()
                    }

                    // throwable is read once and decides whether any error view is drawn. The
                    // ErrorScreen path reads state.value.throwable again rather than using this
                    // local.
                    val throwable = state.value.throwable
                    if (throwable == null) {
                        composer.P(804246594)
                        composer.J()
                    } else {
                        composer.P(804246595)
                        // When isTwoFaEnabled is null, the full ErrorScreen with onAlertAction is
                        // shown. When it is true or false, an ErrorSnackbar is shown, dismissed
                        // through GoogleModelAction(uiState, 2).
                        if (state.value.isTwoFaEnabled == null) {
                            composer.P(777005487)
                            ComposeUtilsKt.ErrorScreen(state.value.throwable, onAlertAction, null, composer, 0)
                            composer.J()
                        } else {
                            composer.P(777177258)
                            val dismissChanged = composer.O(uiState)
                            var onDismiss = composer.z()
                            if (dismissChanged || onDismiss == empty) {
                                onDismiss = GoogleModelAction(uiState, 2)
                                composer.s(onDismiss)
                            }
                            ComposeUtilsKt.ErrorSnackbar(throwable, null, onDismiss as () -> Unit, composer, 0, 1)
                            composer.J()
                        }
                        composer.J()
                    }

                    // The effect is built and passed to composer.u only when needConfirmation is
                    // true and isTwoFaEnabled is not null. Its rebuild is checked against uiState
                    // and showSccess.
                    if (state.value.needConfirmation) {
                        composer.P(580147396)
                        if (state.value.isTwoFaEnabled == null) {
                            composer.P(804700093)
                        } else {
                            composer.P(804700094)
                            val effectChanged = composer.O(uiState) or composer.O(showSccess)
                            var effect = composer.z()
                            if (effectChanged || effect == empty) {
                                effect = androidx.compose.foundation.gestures.e(uiState, showSccess, state, 6)
                                composer.s(effect)
                            }
                            composer.u(effect as () -> Unit)
                        }
                        composer.J()
                    } else {
                        composer.P(798184297)
                    }
                    // The needConfirmation true path makes two composer.P calls and the false path
                    // one. The inner call is closed inside the true path, and this final
                    // composer.J() closes the outer call in both paths.
                    composer.J()
                } else {
                    composer.H()
                }
                return Unit
            }
            4 -> {
                // first is the KycDialogContent with the resource ids, second the KycStatus, third
                // the launchActions object and fourth the dismiss callback. scopeArg must be a
                // ColumnScope.
                val dialogContent = first as KycDialogContent
                val status = second as KycStatus
                val launchActions = third as `_KycDialogContent$launchActions$1$1`
                val onDismiss = fourth as () -> Unit
                val scope = scopeArg as ColumnScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // This uses the same flag fill and 0x13 test as kinds 2 and 3, with the composer.O
                // check made on the ColumnScope.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.O(scope)) 4 else 2
                }
                if (composer.r(changed and 1, (changed and 0x13) != 18)) {
                    val title = StringResources_androidKt.b(composer, dialogContent.titleResId)
                    val modifier = Modifier.q0
                    val centerHorizontally = Alignment.Companion.o
                    val titleModifier = scope.d(modifier, centerHorizontally)
                    val largeSpace = 24f
                    val paddedTitleModifier = PaddingKt.j(titleModifier, 0f, largeSpace, 0f, 0f, 13)
                    val textColors = ThemeKt.localTextColorsPalette
                    // Text colours come from casting composer.l(ThemeKt.localTextColorsPalette) to
                    // TextColorsPalette. The title uses secondary and the header below uses
                    // primary.
                    val titleColor = (composer.l(textColors) as TextColorsPalette).secondary
                    val titleSize = TextUnitKt.c(16)
                    val titleWeight = FontWeight.i
                    val center = TextAlign.e
                    TextKt.b(title, paddedTitleModifier, titleColor, titleSize, titleWeight, 0L, TextAlign(center), 0L,
                        0, false, 0, 0, null, null, composer, 1597440, 0, 261032)
                    val padding = 16f
                    val dividerModifier = PaddingKt.j(modifier, padding, padding, padding, 0f, 8)
                    val customColors = ThemeKt.localCustomColorsPalette
                    // Both dividers take mainColor2 from the palette cast to CustomColorsPalette.
                    // One divider sits above the banner and one below the body text.
                    DividerKt.a(dividerModifier, 0f, (composer.l(customColors) as CustomColorsPalette).mainColor2,
                        composer, 0, 2)

                    // Баннер
                    val painter = PainterResources_androidKt.a(dialogContent.imageResId, composer, 0)
                    val smallSpace = 12f
                    val imageSpace = 40f
                    val imageModifier = scope.d(PaddingKt.i(modifier, imageSpace, smallSpace, imageSpace, 30f),
                        centerHorizontally)
                    // The banner comes from dialogContent.imageResId, has no content description,
                    // and is centred through scope.d with centerHorizontally.
                    ImageKt.a(painter, null, imageModifier, null, ContentScale.Companion.c, 0f, null, composer, 24624,
                        104)

                    // Заголовок и текст разрешения
                    TextKt.b(StringResources_androidKt.b(composer, dialogContent.headerResId),
                        PaddingKt.j(scope.d(modifier, centerHorizontally), padding, 0f, padding, 0f, 10),
                        (composer.l(textColors) as TextColorsPalette).primary, TextUnitKt.c(16), titleWeight, 0L,
                        TextAlign(center), 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 261032)
                    TextKt.b(StringResources_androidKt.b(composer, dialogContent.bodyResId),
                        SizeKt.g(PaddingKt.j(modifier, padding, smallSpace, padding, 0f, 8), 1f), ColorKt.textBody,
                        TextUnitKt.c(12), FontWeight.h, 0L, TextAlign(center), 0L, 0, false, 0, 0, null, null,
                        composer, 1597440, 0, 261032)
                    DividerKt.a(PaddingKt.j(modifier, 0f, padding, 0f, 0f, 13), 0f,
                        (composer.l(customColors) as CustomColorsPalette).mainColor2, composer, 6, 2)

                    // Кнопка позитив
                    val positiveText = StringResources_androidKt.b(composer, dialogContent.positiveButtonTextResId)
                    // The positive callback is rebuilt when composer.e(status.ordinal),
                    // composer.O(launchActions) or composer.O(onDismiss) returns true. status is
                    // checked through its ordinal, not as an object.
                    val positiveChanged = composer.e(status.ordinal) or composer.O(launchActions) or
                        composer.O(onDismiss)
                    var onPositive = composer.z()
                    if (positiveChanged || onPositive == Composer.Companion.b) {
                        // The positive action is built from status, launchActions and onDismiss
                        // with tag 7. The cancel button below passes onDismiss directly.
                        onPositive = androidx.compose.foundation.gestures.e(status, launchActions, onDismiss, 7)
                        composer.s(onPositive)
                    }
                    ButtonComponentKt.ButtonComponent(positiveText, onPositive as () -> Unit,
                        PaddingKt.j(SizeKt.g(modifier, 1f), padding, largeSpace, padding, 0f, 8), null, null, 0L,
                        false, 0f, 0f, 0L, null, 0f, composer, 0, 4088)

                    // Only VERIFICATION_PERMITTED adds a cancel button with flatColors. Every
                    // other status shows only the positive button and passes a different constant
                    // to composer.P. The composer.J() after the if closes either call.
                    if (status == KycStatus.VERIFICATION_PERMITTED) {
                        composer.P(-1155021478)
                        val cancelText = StringResources_androidKt.b(composer, R.string.dialog_cancel_button)
                        val colorScheme = ButtonComponentKt.flatColors(composer)
                        ButtonComponentKt.ButtonComponent(cancelText, onDismiss,
                            PaddingKt.j(SizeKt.g(modifier, 1f), padding, 8f, padding, 0f, 8), colorScheme, null, 0L,
                            false, 0f, 0f, 0L, null, 0f, composer, ButtonColorScheme.`$stable` shl 9, 4080)
                    } else {
                        composer.P(-1161423195)
                    }
                    composer.J()
                    SpacerKt.a(composer, PaddingKt.j(modifier, 0f, 0f, 0f, largeSpace, 7))
                } else {
                    composer.H()
                }
                return Unit
            }
            // renderSpecification reads first to fourth itself and does not use scopeArg.
            5 -> return renderSpecification(scopeArg, composerArg, changedArg)
            else -> {
                // Any kind outside 0 to 5, negative values included, reaches this branch. first
                // must be a CoroutineScope, second a Clipboard, third a WalletAddressInfo and
                // fourth a Context.
                val scope = first as CoroutineScope
                val clipboard = second as Clipboard
                val walletAddress = third as WalletAddressInfo
                val activity = fourth as Context
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.r(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = Modifier.q0
                    val topModifier = PaddingKt.j(SizeKt.g(modifier, 1f), 0f, 36f, 0f, 0f, 13)
                    // scope, clipboard and activity are checked with composer.B and walletAddress
                    // with composer.O. A true result from any of them, or Composer.Companion.b
                    // from composer.z(), rebuilds onCopy with tag 4.
                    val copyChanged = composer.B(scope) or composer.B(clipboard) or composer.O(walletAddress) or
                        composer.B(activity)
                    var onCopy = composer.z()
                    if (copyChanged || onCopy == Composer.Companion.b) {
                        onCopy = androidx.compose.animation.core.e(scope, clipboard, walletAddress, activity, 4)
                        composer.s(onCopy)
                    }
                    // onCopy is attached through ClickableKt.d to topModifier. PaddingKt.g then
                    // adds 28f and verticalSpace outside the clickable modifier in the chain.
                    val clickableModifier = ClickableKt.d(15, topModifier, null, onCopy as () -> Unit, false)
                    val verticalSpace = 4f
                    val rowModifier = PaddingKt.g(28f, verticalSpace, clickableModifier)
                    val centerVertically = Alignment.Companion.l
                    val rowPolicy = RowKt.a(Arrangement.b, centerVertically, composer, 48)
                    val rowHash = composer.m().hashCode()
                    val rowLocals = composer.p()
                    val rowContent = ComposedModifierKt.c(composer, rowModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.k() == null) {
                        ComposablesKt.b()
                    }
                    composer.E()
                    if (composer.g()) {
                        composer.G(nodeFactory)
                    } else {
                        composer.q()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.b(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.f
                    Updater.b(composer, rowLocals, setLocals)
                    val setHash = ComposeUiNode.Companion.j
                    if (composer.g() || composer.z() != rowHash) {
                        ComposeNodeSupport.updateCompositeKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, rowContent, setModifier)
                    // The text column gets RowScopeInstance.a.a(modifier, 1f, true) and 8f as its
                    // third padding value. Illustrations follows it in the same row.
                    val columnModifier = PaddingKt.j(RowScopeInstance.a.a(modifier, 1f, true), 0f, 0f, 8f, 0f, 11)
                    val columnPolicy = ColumnKt.a(Arrangement.d, Alignment.Companion.n, composer, 0)
                    val columnHash = composer.m().hashCode()
                    val columnLocals = composer.p()
                    val columnContent = ComposedModifierKt.c(composer, columnModifier)
                    if (composer.k() == null) {
                        ComposablesKt.b()
                    }
                    composer.E()
                    if (composer.g()) {
                        composer.G(nodeFactory)
                    } else {
                        composer.q()
                    }
                    Updater.b(composer, columnPolicy, setMeasurePolicy)
                    Updater.b(composer, columnLocals, setLocals)
                    if (composer.g() || composer.z() != columnHash) {
                        ComposeNodeSupport.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    Updater.b(composer, columnContent, setModifier)
                    // The title is the asset_wallet_address_mask string, with
                    // walletAddress.cryptoName as its only format argument. The address below is
                    // shown as given.
                    val title = StringResources_androidKt.a(R.string.asset_wallet_address_mask,
                        arrayOf<Any?>(walletAddress.cryptoName), composer)
                    TextKt.b(title, null, ColorKt.paletteColor5, TextUnitKt.c(12), FontWeight.h, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1597440, 0, 262058)
                    TextKt.b(walletAddress.address, PaddingKt.j(modifier, 0f, verticalSpace, 0f, 0f, 13),
                        ColorKt.textPrimary, TextUnitKt.c(12), FontWeight.i, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 1597488, 0, 262056)
                    // The first composer.t() closes the text column. Illustrations is then emitted
                    // in the row, and the second composer.t() closes the row.
                    composer.t()
                    IllustrationsKt.Illustrations(null, composer, 0)
                    composer.t()
                } else {
                    composer.H()
                }
                return Unit
            }
        }
    }

    /**
     * Draws a sheet with a header holding the title, a row with the icon and description, and then
     * one button per entry in specification.buttons. first must be a Specification, second a
     * (SpecificationButton) -> Unit, third a SheetState and fourth a () -> Unit. It applies the
     * same 0x11 test on changed as the other branches.
     */
    private fun renderSpecification(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val specification = first as Specification
        val onButtonClick = second as (SpecificationButton) -> Unit
        val sheetState = third as SheetState
        val onClosed = fourth as () -> Unit
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            // rememberedScope has no input checks. It is made with EffectsKt.g and
            // EmptyCoroutineContext only when composer.z() returns Composer.Companion.b; otherwise
            // the object from composer.z() is used, so every button gets that same CoroutineScope.
            var rememberedScope = composer.z()
            if (rememberedScope == Composer.Companion.b) {
                rememberedScope = EffectsKt.g(EmptyCoroutineContext, composer)
                composer.s(rememberedScope)
            }
            val scope = rememberedScope as CoroutineScope
            // The title goes through UniTextKt.uiText, while the description and button texts
            // below are read as string resources.
            HeaderRowComponentKt.HeaderRowComponent(UniTextKt.uiText(specification.title, composer), null, 0L, 0f,
                null, composer, 0, 30)
            val modifier = Modifier.q0
            val columnModifier = PaddingKt.j(SizeKt.g(modifier, 1f), 0f, 32f, 0f, 20f, 5)
            val columnPolicy = ColumnKt.a(Arrangement.d, Alignment.Companion.n, composer, 0)
            val columnHash = composer.m().hashCode()
            val columnLocals = composer.p()
            val columnContent = ComposedModifierKt.c(composer, columnModifier)
            val nodeFactory = ComposeUiNode.Companion.b
            if (composer.k() == null) {
                ComposablesKt.b()
            }
            composer.E()
            if (composer.g()) {
                composer.G(nodeFactory)
            } else {
                composer.q()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            Updater.b(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.f
            Updater.b(composer, columnLocals, setLocals)
            val setHash = ComposeUiNode.Companion.j
            if (composer.g() || composer.z() != columnHash) {
                ComposeNodeSupport.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
            }
            val setModifier = ComposeUiNode.Companion.d
            Updater.b(composer, columnContent, setModifier)
            val rowModifier = SizeKt.g(modifier, 1f)
            val rowPolicy = RowKt.a(Arrangement.b, Alignment.Companion.k, composer, 0)
            val rowHash = composer.m().hashCode()
            val rowLocals = composer.p()
            val rowContent = ComposedModifierKt.c(composer, rowModifier)
            if (composer.k() == null) {
                ComposablesKt.b()
            }
            composer.E()
            if (composer.g()) {
                composer.G(nodeFactory)
            } else {
                composer.q()
            }
            Updater.b(composer, rowPolicy, setMeasurePolicy)
            Updater.b(composer, rowLocals, setLocals)
            if (composer.g() || composer.z() != rowHash) {
                ComposeNodeSupport.updateCompositeKeyHash(rowHash, composer, rowHash, setHash)
            }
            Updater.b(composer, rowContent, setModifier)
            val icon = specification.icon
            // specification.icon must not be null. A null icon throws inside the row, after both
            // the column and the row have been opened and before the description is drawn.
            if (icon == null) {
                throw com.google.firebase.sessions.a_2.i(composer, -346380132)
            }
            composer.P(-2147441507)
            val painter = PainterResources_androidKt.a(icon.resId, composer, 0)
            val iconModifier = PaddingKt.j(modifier, 28f, 0f, 0f, 0f, 14)
            IconKt.a(painter, null, iconModifier, Color.m, composer, 3504, 0)
            composer.J()
            val description = StringResources_androidKt.b(composer, specification.description)
            val descriptionModifier = SizeKt.g(PaddingKt.h(modifier, 16f, 0f, 2), 1f)
            TextKt.b(description, descriptionModifier, ColorKt.paletteColor5, TextUnitKt.c(14), FontWeight.h, 0L, null,
                0L, 0, false, 0, 0, null, null, composer, 1597488, 0, 262056)
            // Closes the icon and description row. The buttons that follow are emitted in the
            // outer column.
            composer.t()

            composer.P(513857920)
            // Buttons are drawn in list order. An empty list draws no buttons, but the
            // composer.P(513857920) call and its composer.J() still run.
            for (button in specification.buttons) {
                val text = StringResources_androidKt.b(composer, button.textRes)
                // Five inputs decide whether a button's DialogActionLambda is rebuilt: scope is
                // checked with composer.B and the other four with composer.O. Each button is
                // checked against its own entry.
                val clickChanged = composer.O(onButtonClick) or composer.O(button) or composer.B(scope) or
                    composer.O(sheetState) or composer.O(onClosed)
                var onClick = composer.z()
                if (clickChanged || onClick == Composer.Companion.b) {
                    onClick = DialogActionLambda(onButtonClick, button, scope, sheetState, onClosed, 0)
                    composer.s(onClick)
                }
                val side = 28f
                val buttonModifier = PaddingKt.j(SizeKt.g(Modifier.q0, 1f), side, side, side, 0f, 8)
                // Only Flat and Primary buttons are supported. Flat takes flatColors(composer),
                // Primary takes primaryColors(), and any other subtype throws. Each colour path
                // passes its own constant to composer.P and ends with composer.J().
                val colorScheme = when (button) {
                    is SpecificationButton.Flat -> {
                        composer.P(669113158)
                        val flat = ButtonComponentKt.flatColors(composer)
                        composer.J()
                        flat
                    }

                    is SpecificationButton.Primary -> {
                        composer.P(669115593)
                        val primary = ButtonComponentKt.primaryColors()
                        composer.J()
                        primary
                    }

                    else -> throw com.google.firebase.sessions.a_2.i(composer, 669111178)
                }
                // The flags value is ButtonColorScheme.$stable shifted left by 9, the same
                // expression used for the KYC cancel button.
                ButtonComponentKt.ButtonComponent(text, onClick as () -> Unit, buttonModifier, colorScheme, null, 0L,
                    false, 0f, 0f, 0L, null, 0f, composer, ButtonColorScheme.`$stable` shl 9, 4080)
            }
            composer.J()
            // Closes the outer column. The composer.J() just before it closes the composer.P call
            // made around the button loop.
            composer.t()
        } else {
            composer.H()
        }
        return Unit
    }
}
