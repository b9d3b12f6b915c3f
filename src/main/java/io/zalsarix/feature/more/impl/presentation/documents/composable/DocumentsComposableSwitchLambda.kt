/*
 * Maps an integer kind, fixed at construction, to one of thirty branches behind a single
 * two-argument function. Every branch except kind 15 treats the first argument as a Compose
 * Composer and the second as an Int of change flags. These branches emit screen previews, a row, a
 * column, text, icons or dialogs through the project's composables. Kind 15 instead forwards a
 * String and a Set<String> to newTicket and returns its result. Click and dismiss handlers are
 * created on the first composition and stored in the composer's remembered slots, then read back
 * on later passes, so their identity stays stable. Kind 29 and any value not listed, negatives
 * included, fall to the last branch.
 */
package io.zalsarix.feature.more.impl.presentation.documents.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import io.zalsarix.feature.coin.impl.presentation.phone.LambdaInitializer
import io.zalsarix.feature.more.impl.domain.time.LazyDependencyAccessor
import io.zalsarix.feature.more.impl.presentation.documents.models.UserDocumentsModel
import io.zalsarix.feature.more.impl.presentation.main.composable.MoreScreenContentRestyleKt
import io.zalsarix.feature.more.impl.presentation.main.support.MoreScreenKt
import io.zalsarix.feature.more.impl.presentation.security.SecurityScreenKt
import io.zalsarix.feature.more.impl.presentation.settings.SettingsScreenKt
import io.zalsarix.feature.network.socket.impl.models.TicketFactoryKt
import io.zalsarix.feature.pin.protection.impl.presentation.PincodeScreenKt
import io.zalsarix.feature.system.message.impl.presentation.list.SystemMessageListActivityKt
import io.zalsarix.feature.twofa.impl.presentation.more.main.MainTwoFaScreenKt
import io.zalsarix.feature.user.impl.presentation.recovery.`ComposableSingletons$RecoveryPasswordActivityKt`
import io.zalsarix.lib.design.system.dialog.`ComposableSingletons$ModalDialogKt`
import io.zalsarix.lib.design.system.dialog.DialogSwitchLambda
import io.zalsarix.lib.design.system.dialog.ZalsarixBottomSheetKt
import io.zalsarix.lib.design.system.dialog.ErrorDialogKt
import io.zalsarix.lib.design.system.dialog.ModalDialogKt
import io.zalsarix.lib.design.system.dialog.models.DialogButton
import io.zalsarix.lib.design.system.presentation.compose.TextComponentKt
import io.zalsarix.lib.design.system.presentation.compose.custom.WarningComponentKt
import io.zalsarix.lib.design.system.presentation.theme.IconsKt
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt
import outline.ComposerOutline

/**
 * Several composable lambdas and one ticket factory lambda, selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
class DocumentsComposableSwitchLambda(val kind: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is not used.
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Dispatches on kind on every call, so one instance always runs the same branch. The generic
     * casts are unchecked, but each `as` still throws ClassCastException at run time when the
     * runtime class is wrong, for example a String passed first to a composable kind. The return
     * value is Unit for every kind except 15.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as Composer
                val changed = second as Int
                // The body runs only when r accepts the low flag bit together with whether the two
                // low bits differ from 2. For example, changed = 2 passes (0, false), changed = 0
                // passes (0, true) and changed = 3 passes (1, true). When r returns false, nothing
                // is emitted and the group is skipped. This guard opens every composable kind
                // except 2, 5, 14 and 21.
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    val model = UserDocumentsModel(false, emptyList())
                    // Remembered slots are positional. This first read returns Composer.Empty only
                    // on the first composition, when the new LambdaInitializer is stored; every
                    // later recomposition reads that same instance back. Adding, removing or
                    // reordering rememberedValue reads would pair stored values with the wrong
                    // slots.
                    var onRequestDocument = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (onRequestDocument === empty) {
                        // LambdaInitializer with argument 21 becomes the function handed to the
                        // screen; kind 1 uses 23 in the same place.
                        onRequestDocument = LambdaInitializer(21)
                        composer.updateRememberedValue(onRequestDocument)
                    }
                    val requestFunction = onRequestDocument as Function1<*, *>
                    // Second remembered slot. It must keep its place after the first read so that
                    // each slot returns the value stored on the first composition.
                    var onBackClick = composer.rememberedValue()
                    if (onBackClick === empty) {
                        onBackClick = LazyDependencyAccessor(1)
                        composer.updateRememberedValue(onBackClick)
                    }
                    // Both handlers are passed as the stored instances rather than new lambdas, so
                    // a recomposition hands UserDocumentsScreen the same function objects each
                    // time.
                    UserDocumentsScreenKt.UserDocumentsScreen(
                        model, requestFunction, onBackClick as Function0<*>, composer, 432
                    )
                } else {
                    // Reached when r rejects the flags; the composer jumps past this group's
                    // previously emitted content instead of re-emitting it.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // Differs from kind 0 only in the model, built here from the single Boolean
                    // true, and in the handler arguments 23 and 3.
                    val model = UserDocumentsModel(true)
                    var onRequestDocument = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (onRequestDocument === empty) {
                        onRequestDocument = LambdaInitializer(23)
                        composer.updateRememberedValue(onRequestDocument)
                    }
                    val requestFunction = onRequestDocument as Function1<*, *>
                    var onBackClick = composer.rememberedValue()
                    if (onBackClick === empty) {
                        onBackClick = LazyDependencyAccessor(3)
                        composer.updateRememberedValue(onBackClick)
                    }
                    UserDocumentsScreenKt.UserDocumentsScreen(
                        model, requestFunction, onBackClick as Function0<*>, composer, 432
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = first as Composer
                // The flags are cast, so a non-Int still throws, but otherwise ignored. The
                // preview always receives updateChangedFlags(1) whatever the caller passed, and no
                // r guard is applied.
                second as Int
                UserDocumentsScreenKt.UserDocumentsScreenPreview(composer, updateChangedFlags(1))
                return Unit
            }
            3 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // The row is padded by 16.dp on every side and spaces its children by 4.dp.
                    // With two equal-weight children filling a 360.dp-wide slot, each gets (360 −
                    // 32 − 4) / 2 = 162.dp.
                    val modifier = Modifier.padding(16.dp)
                    val arrangement = Arrangement.spacedBy(4.dp)
                    // The measure policy is built from the 4.dp arrangement and
                    // Alignment.Companion.k. It is handed to Updater.b with
                    // ComposeUiNode.SetMeasurePolicy only after the node has been started.
                    val policy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.k, composer, 6)
                    // The key hash is reduced to an Int here. The same Int is later compared with
                    // the remembered value to decide whether applyCompositeKeyHash runs.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = ComposedModifierKt.c(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    // A composer without an applier cannot host UI nodes, so invalidApplier is
                    // reached before any node is started.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // startReusableNode must be balanced by the endNode after the children. While
                    // the composer is inserting, a new node is built from
                    // ComposeUiNode.Constructor; otherwise the existing node is reused through
                    // useNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, the composition locals and the modifier are each handed
                    // to Updater.b with the matching ComposeUiNode setter. The key-hash step sits
                    // between the locals and the modifier.
                    Updater.b(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.b(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // applyCompositeKeyHash runs when the node is newly inserted or when the
                    // remembered value differs from the current hash. On a recomposition where
                    // they match, the step is skipped.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        ComposerOutline.applyCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
                    }
                    Updater.b(composer, materializedModifier, ComposeUiNode.SetModifier)
                    // RowScopeInstance is the scope whose weight modifier is applied to both items
                    // below.
                    val rowScope = RowScopeInstance
                    // This slot follows the one read by the key-hash check. The settings handler
                    // and then the security handler must be read in this order on every pass.
                    var onSettingsClick = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (onSettingsClick === empty) {
                        onSettingsClick = LazyDependencyAccessor(4)
                        composer.updateRememberedValue(onSettingsClick)
                    }
                    val settingsFunction = onSettingsClick as Function0<*>
                    // Each ItemContent gets weight 1 with fill true, so the two items split the
                    // row's width left after padding and spacing evenly. The label is an escaped
                    // string literal, not a string resource.
                    MoreScreenContentRestyleKt.ItemContent(
                        "\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
                        with(rowScope) { Modifier.weight(1.0f, true) },
                        settingsFunction,
                        composer,
                        com.casheron.R.drawable.ill_settings_28,
                        432
                    )
                    // The security item repeats the settings pattern with its own remembered
                    // LazyDependencyAccessor(5) and the security drawable.
                    var onSecurityClick = composer.rememberedValue()
                    if (onSecurityClick === empty) {
                        onSecurityClick = LazyDependencyAccessor(5)
                        composer.updateRememberedValue(onSecurityClick)
                    }
                    val securityFunction = onSecurityClick as Function0<*>
                    MoreScreenContentRestyleKt.ItemContent(
                        "\u0411\u0435\u0437\u043e\u043f\u0430\u0441\u043d\u043e\u0441\u0442\u044c",
                        with(rowScope) { Modifier.weight(1.0f, true) },
                        securityFunction,
                        composer,
                        com.casheron.R.drawable.ill_security_28,
                        432
                    )
                    // Closes the node opened by startReusableNode. Both ItemContent calls above
                    // are emitted as its children, left to right in call order.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // Two remembered handlers, LazyDependencyAccessor(6) and then (7), are read in
                    // fixed order and passed to MoreScreen as its two function arguments.
                    var onSettingsClick = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (onSettingsClick === empty) {
                        onSettingsClick = LazyDependencyAccessor(6)
                        composer.updateRememberedValue(onSettingsClick)
                    }
                    val settingsFunction = onSettingsClick as Function0<*>
                    var onSecurityClick = composer.rememberedValue()
                    if (onSecurityClick === empty) {
                        onSecurityClick = LazyDependencyAccessor(7)
                        composer.updateRememberedValue(onSecurityClick)
                    }
                    MoreScreenKt.MoreScreen(settingsFunction, onSecurityClick as Function0<*>, composer, 54)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = first as Composer
                second as Int
                // Same shape as kind 2. The cast flags are ignored, and MoreScreenPreview always
                // receives updateChangedFlags(1) with no guard.
                MoreScreenKt.MoreScreenPreview(composer, updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // The text comes from StringResources_androidKt.b with the security_title
                    // resource id. Kinds 11 and 19 follow the same pattern with other resource
                    // ids.
                    TextComponentKt.TextComponent(
                        StringResources_androidKt.b(composer, com.casheron.R.string.security_title),
                        0L, composer, 0, 2
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // Kinds 7, 8, 9, 12 and 13 emit this same ChevronRightIcon call with identical
                    // arguments, so they render identical content under different kinds.
                    IconsKt.ChevronRightIcon(0, 3, 0L, composer, null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    IconsKt.ChevronRightIcon(0, 3, 0L, composer, null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    IconsKt.ChevronRightIcon(0, 3, 0L, composer, null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // Phone-change handler LazyDependencyAccessor(8) is read first, then the
                    // LambdaInitializer(25) handler. This order fixes their slots.
                    var onPhoneChangeClick = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (onPhoneChangeClick === empty) {
                        onPhoneChangeClick = LazyDependencyAccessor(8)
                        composer.updateRememberedValue(onPhoneChangeClick)
                    }
                    val phoneChangeFunction = onPhoneChangeClick as Function0<*>
                    var onRecoveryPasswordClick = composer.rememberedValue()
                    if (onRecoveryPasswordClick === empty) {
                        onRecoveryPasswordClick = LambdaInitializer(25)
                        composer.updateRememberedValue(onRecoveryPasswordClick)
                    }
                    // The first argument is a fixed digit string literal, and the second handler
                    // is passed as a one-argument function.
                    SecurityScreenKt.SecurityScreen(
                        "70000000000",
                        phoneChangeFunction,
                        onRecoveryPasswordClick as Function1<*, *>,
                        composer,
                        438
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // Same as kind 6 but with the more_common_settings resource.
                    TextComponentKt.TextComponent(
                        StringResources_androidKt.b(composer, com.casheron.R.string.more_common_settings),
                        0L, composer, 0, 2
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    IconsKt.ChevronRightIcon(0, 3, 0L, composer, null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    IconsKt.ChevronRightIcon(0, 3, 0L, composer, null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val composer = first as Composer
                second as Int
                // Unguarded like kinds 2 and 5. SettingsScreen always receives
                // updateChangedFlags(1), whatever value was passed in second.
                SettingsScreenKt.SettingsScreen(composer, updateChangedFlags(1))
                return Unit
            }
            // Not a composable: builds a socket ticket from a topic and a set of messages.
            15 -> return TicketFactoryKt.newTicket(first as String, second as Set<String>)
            16 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // PincodeScreen receives LazyDependencyAccessor(11) and then (12), both
                    // remembered in that order so each keeps its instance across recompositions.
                    var onDeleteAccountClick = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (onDeleteAccountClick === empty) {
                        onDeleteAccountClick = LazyDependencyAccessor(11)
                        composer.updateRememberedValue(onDeleteAccountClick)
                    }
                    val deleteAccountFunction = onDeleteAccountClick as Function0<*>
                    var onDontRememberClick = composer.rememberedValue()
                    if (onDontRememberClick === empty) {
                        onDontRememberClick = LazyDependencyAccessor(12)
                        composer.updateRememberedValue(onDontRememberClick)
                    }
                    PincodeScreenKt.PincodeScreen(
                        deleteAccountFunction, onDontRememberClick as Function0<*>, composer, 54
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // The column modifier starts from SizeKt.g with 1.0f and adds 8.dp padding on
                    // every side. Children are spaced 8.dp apart, so the two message blocks sit
                    // 8.dp apart inside that padding.
                    val modifier = SizeKt.g(Modifier, 1.0f)
                    val paddedModifier = modifier.padding(8.dp)
                    val arrangement = Arrangement.spacedBy(8.dp)
                    // Built like the row in kind 3 but with columnMeasurePolicy and
                    // Alignment.Companion.n. The same node start, setter order and endNode pairing
                    // apply.
                    val policy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.n, composer, 6)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = ComposedModifierKt.c(composer, paddedModifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.b(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.b(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // As in kind 3, the key hash is applied only while inserting or when the
                    // remembered value differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        ComposerOutline.applyCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
                    }
                    Updater.b(composer, materializedModifier, ComposeUiNode.SetModifier)
                    // SystemMessageData is emitted before SystemMessageHeaders, so it comes first
                    // in the column. Each gets text from its own new LoremIpsum(25), whose values
                    // are joined with joinToString's default separator.
                    SystemMessageListActivityKt.SystemMessageData(
                        LoremIpsum(25).values.joinToString(),
                        SizeKt.g(Modifier, 1.0f),
                        composer,
                        432
                    )
                    SystemMessageListActivityKt.SystemMessageHeaders(
                        LoremIpsum(25).values.joinToString(),
                        SizeKt.g(Modifier, 1.0f),
                        composer,
                        432
                    )
                    // Ends the column node; both message composables above are its children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // Guarded call with flags 0, whereas kind 21 calls the same MainTwoFaScreen
                    // unguarded with updateChangedFlags(1).
                    MainTwoFaScreenKt.MainTwoFaScreen(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    TextComponentKt.TextComponent(
                        StringResources_androidKt.b(composer, com.casheron.R.string.two_fa_twofa_title),
                        0L, composer, 0, 2
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // Only a CloseRoundIcon is emitted, with null and 0L as its first two
                    // arguments.
                    IconsKt.CloseRoundIcon(null, 0L, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val composer = first as Composer
                second as Int
                // Unguarded like the other preview-style kinds; the cast second argument has no
                // effect on the flags passed.
                MainTwoFaScreenKt.MainTwoFaScreen(composer, updateChangedFlags(1))
                return Unit
            }
            22 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // WarningComponent gets text from the new_password_notification resource and a
                    // modifier from SizeKt.g with 1.0f.
                    WarningComponentKt.WarningComponent(
                        StringResources_androidKt.b(composer, com.casheron.R.string.new_password_notification),
                        SizeKt.g(Modifier, 1.0f),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // Wraps the previewContent singleton in ZalsarixThemeWithNullableFlag with
                    // false as its first argument. No handlers are remembered in this branch.
                    ThemeKt.ZalsarixThemeWithNullableFlag(
                        false,
                        `ComposableSingletons$RecoveryPasswordActivityKt`.previewContent,
                        composer,
                        54
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // Delegates entirely to sheet with flags 0, under the same guard as the other
                    // kinds.
                    ZalsarixBottomSheetKt.sheet(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // The only remembered slot in this branch holds LazyDependencyAccessor(29),
                    // compared directly against Composer.Empty. The dialog text is an escaped
                    // literal.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === Composer.Empty) {
                        onDismiss = LazyDependencyAccessor(29)
                        composer.updateRememberedValue(onDismiss)
                    }
                    ErrorDialogKt.ErrorDialog(
                        "\u0425\u0435\u0440\u0430\u043a", onDismiss as Function0<*>, null, composer, 54, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // Title, types and wallet each come from a separately built LoremIpsum(20), so
                    // three joined strings are produced on every pass that gets past the guard.
                    val title = LoremIpsum(20).values.joinToString()
                    val types = LoremIpsum(20).values.joinToString()
                    val wallet = LoremIpsum(20).values.joinToString()
                    // The previewButton singleton is cast to Function3. At run time only the
                    // Function3 interface is checked, not its parameter types.
                    val button = `ComposableSingletons$ModalDialogKt`.previewButton
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === Composer.Empty) {
                        onDismiss = DialogSwitchLambda(4)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // ModalDialog receives the wallet drawable, the three lorem ipsum texts, the
                    // singleton button, the remembered DialogSwitchLambda(4) dismiss handler and
                    // null in the next slot.
                    ModalDialogKt.ModalDialog(
                        title,
                        com.casheron.R.drawable.ill_wallet_28,
                        types,
                        wallet,
                        button as Function3<*, *, *, *>,
                        onDismiss as Function0<*>,
                        null,
                        composer,
                        221184,
                        64
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // Title and body come from string resources, while the third text is the
                    // literal "Bitcoin". The button is the successButton singleton rather than a
                    // DialogButton.
                    val title = StringResources_androidKt.b(composer, com.casheron.R.string.add_wallet_success_title)
                    val wallet = StringResources_androidKt.b(composer, com.casheron.R.string.add_wallet_success_text)
                    val button = `ComposableSingletons$ModalDialogKt`.successButton
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === Composer.Empty) {
                        onDismiss = DialogSwitchLambda(8)
                        composer.updateRememberedValue(onDismiss)
                    }
                    ModalDialogKt.ModalDialog(
                        title,
                        com.casheron.R.drawable.ill_wallet_28,
                        "Bitcoin",
                        wallet,
                        button as Function3<*, *, *, *>,
                        onDismiss as Function0<*>,
                        null,
                        composer,
                        221568,
                        64
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // Unlike kind 27, the button here is a DialogButton built from the
                    // common_great resource text and a remembered DialogSwitchLambda(2).
                    val title = StringResources_androidKt.b(composer, com.casheron.R.string.add_wallet_success_title)
                    val wallet = StringResources_androidKt.b(composer, com.casheron.R.string.add_wallet_success_text)
                    val buttonText = StringResources_androidKt.b(composer, com.casheron.R.string.common_great)
                    // Two remembered slots are read in fixed order, the ok handler and then the
                    // dismiss handler DialogSwitchLambda(3).
                    var onOk = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (onOk === empty) {
                        onOk = DialogSwitchLambda(2)
                        composer.updateRememberedValue(onOk)
                    }
                    val okFunction = onOk as Function0<*>
                    // A new DialogButton is constructed on every pass that gets past the guard,
                    // but the handler inside it is the remembered instance.
                    val button = DialogButton(buttonText, okFunction)
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === empty) {
                        onDismiss = DialogSwitchLambda(3)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // The slot after the button is null and the dismiss handler follows; the last
                    // branch fills that null slot with a cancel button.
                    ModalDialogKt.ModalDialog(
                        title,
                        com.casheron.R.drawable.ill_wallet_28,
                        "Bitcoin",
                        wallet,
                        button,
                        null,
                        onDismiss as Function0<*>,
                        null,
                        composer,
                        1573248,
                        160
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Handles kind 29 and any other unlisted value: the same success dialog as kind
                // 28, but with ok and cancel buttons.
                val composer = first as Composer
                val changed = second as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources_androidKt.b(composer, com.casheron.R.string.add_wallet_success_title)
                    val wallet = StringResources_androidKt.b(composer, com.casheron.R.string.add_wallet_success_text)
                    val okText = StringResources_androidKt.b(composer, com.casheron.R.string.dialog_ok_button)
                    // Three remembered slots are read in fixed order: ok DialogSwitchLambda(5),
                    // cancel DialogSwitchLambda(6), dismiss DialogSwitchLambda(7). Changing that
                    // order would swap stored handlers between buttons.
                    var onOk = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (onOk === empty) {
                        onOk = DialogSwitchLambda(5)
                        composer.updateRememberedValue(onOk)
                    }
                    val okFunction = onOk as Function0<*>
                    val buttonOk = DialogButton(okText, okFunction)
                    // The cancel text comes from the dialog_cancel_button resource and pairs with
                    // the second remembered handler.
                    val cancelText = StringResources_androidKt.b(composer, com.casheron.R.string.dialog_cancel_button)
                    var onCancel = composer.rememberedValue()
                    if (onCancel === empty) {
                        onCancel = DialogSwitchLambda(6)
                        composer.updateRememberedValue(onCancel)
                    }
                    val cancelFunction = onCancel as Function0<*>
                    val buttonCancel = DialogButton(cancelText, cancelFunction)
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === empty) {
                        onDismiss = DialogSwitchLambda(7)
                        composer.updateRememberedValue(onDismiss)
                    }
                    // Both DialogButtons fill the two button slots, and the remembered dismiss
                    // handler follows them.
                    ModalDialogKt.ModalDialog(
                        title,
                        com.casheron.R.drawable.ill_wallet_28,
                        "Bitcoin",
                        wallet,
                        buttonOk,
                        buttonCancel,
                        onDismiss as Function0<*>,
                        null,
                        composer,
                        1573248,
                        128
                    )
                } else {
                    // Skipped when r rejects the flags, as in every guarded kind; no dialog is
                    // emitted on that pass.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
