/*
 * Renders one showcase of the design system's components, chosen by an integer index.
 * SampleScreenContent is itself a composable function value, so a host can hold it anywhere a ()
 * -> Unit composable is expected and call it during composition. invoke then branches on
 * sampleIndex and emits that one sample with fixed inputs. Callbacks are empty lambdas or null,
 * and values are literals, resources or objects built from them, so each sample shows a static
 * state and no state is shared between indexes. Indexes 0 through 28 have their own arms, and any
 * other number falls through to the last number-input sample.
 */
package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import com.casheron.R
import io.zalsarix.feature.format.api.BTC
import io.zalsarix.feature.format.api.PMPG
import io.zalsarix.lib.design.system.models.InputAmountStateFactory
import io.zalsarix.lib.design.system.models.Limit
import io.zalsarix.lib.design.system.presentation.compose.custom.AmountCurrencyButton
import io.zalsarix.lib.design.system.presentation.compose.custom.AmountTextField
import io.zalsarix.lib.design.system.presentation.compose.custom.BigIconFieldComponent
import io.zalsarix.lib.design.system.presentation.compose.custom.BigIconFieldWithText
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBoxComponent
import io.zalsarix.lib.design.system.presentation.compose.custom.CompoundIconComponent
import io.zalsarix.lib.design.system.presentation.compose.custom.ExpandableHeaderComponent
import io.zalsarix.lib.design.system.presentation.compose.custom.FlowFieldIconRow
import io.zalsarix.lib.design.system.presentation.compose.custom.FlowFieldRowComponent
import io.zalsarix.lib.design.system.presentation.compose.custom.FlowFieldValueRow
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowComponent
import io.zalsarix.lib.design.system.presentation.compose.custom.LimitsRowComponent
import io.zalsarix.lib.design.system.presentation.compose.custom.MoneyTextFieldComponent
import io.zalsarix.lib.design.system.presentation.compose.custom.NumberInputText
import io.zalsarix.lib.design.system.presentation.theme.BackgroundColor
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixIcon
import java.math.BigDecimal

/**
 * Sample content of the design system components, selected by [sampleIndex].
 */
class SampleScreenContent(val sampleIndex: Int) : @Composable () -> Unit {
    /**
     * Compose calls this like any composable lambda. It reads only the immutable sampleIndex, so
     * every call on one instance emits the same tree. The when has no shared setup, so each arm
     * owns its whole layout, and an arm that emits several children wraps them in a Column, Row or
     * Box to control their spacing.
     */
    @Composable
    override operator fun invoke() {
        // Arms match by exact integer equality. The else arm takes every index outside 0..28; for
        // example -1 and 40 both render the six-digit NumberInputText sample.
        when (sampleIndex) {
            0 -> {
                // Color.Unspecified as tint applies no colour filter, so the drawable keeps its
                // own colours. A null contentDescription marks the icon as decorative for
                // accessibility services.
                Icon(
                    painter = painterResource(id = R.drawable.ill_bell_active_24),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }

            1 -> {
                // The same bell icon inside IconButton, which makes it a clickable target; the
                // empty onClick keeps it inert.
                IconButton(onClick = {}) {
                    Icon(
                        painter = painterResource(id = R.drawable.ill_bell_active_24),
                        contentDescription = null,
                        tint = Color.Unspecified,
                    )
                }
            }

            2 -> {
                // spacedBy(16.dp) puts 16dp between each pair of the six toolbars, five gaps in
                // all, and adds nothing at the column's outer edges.
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // ZalsarixToolbar takes its title and navigation icon as composable slots;
                    // this first variant passes no actions.
                    ZalsarixToolbar(
                        modifier = Modifier.fillMaxWidth(),
                        navigationIcon = { ToolbarIconButton(onClick = {}) },
                        title = { TitleText(text = "New ZalsarixToolbar") },
                    )
                    // The same toolbar with an actions slot holding the bell icon button, so the
                    // two can be compared directly.
                    ZalsarixToolbar(
                        modifier = Modifier.fillMaxWidth(),
                        navigationIcon = { ToolbarIconButton(onClick = {}) },
                        title = { TitleText(text = "New ZalsarixToolbar") },
                        actions = {
                            IconButton(onClick = {}) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ill_bell_active_24),
                                    contentDescription = null,
                                    tint = Color.Unspecified,
                                )
                            }
                        },
                    )
                    // ToolbarComponent takes its title as a plain string plus an onAiClick
                    // callback; this one fills only the actions slot.
                    ToolbarComponent(
                        title = "Small Top App Bar",
                        onAiClick = {},
                        actions = {
                            IconButton(onClick = {}) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ill_bell_active_24),
                                    contentDescription = null,
                                    tint = Color.Unspecified,
                                )
                            }
                        },
                    )
                    // Variant that fills navigationIcon instead of actions.
                    ToolbarComponent(
                        title = "Small Top App Bar",
                        onAiClick = {},
                        navigationIcon = {
                            IconButton(onClick = {}) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ill_bell_active_24),
                                    contentDescription = null,
                                    tint = Color.Unspecified,
                                )
                            }
                        },
                    )
                    // navigationIcon is an empty lambda, so the slot is supplied but draws
                    // nothing.
                    ToolbarComponent(
                        title = "Small Top App Bar",
                        onAiClick = {},
                        navigationIcon = {},
                    )
                    // isChatEnabled takes a State object rather than a plain Boolean; this sample
                    // passes one holding false.
                    ToolbarComponent(
                        title = "Small Top App Bar",
                        onAiClick = {},
                        isChatEnabled = mutableStateOf(false),
                    )
                }
            }

            3 -> {}

            4 -> {
                // TitleText shown on its own, outside any toolbar, with the same text the toolbars
                // use.
                TitleText(text = "New ZalsarixToolbar")
            }

            5 -> {
                // The toolbar navigation button on its own, with an inert click handler.
                ToolbarIconButton(onClick = {})
            }

            6 -> {}

            7 -> {
                // fillMaxWidth lets the amount field below stretch across the screen, with 16dp
                // between the two children.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    AmountCurrencyButton(
                        currencyCode = BTC.displayCode,
                        onClick = {},
                    )
                    // createCoinToFiat builds the input state from a coin code, the fiat code
                    // "RUB" and an amount of 2. The BigDecimal is built from a string, so the
                    // value is exact and never passes through a double.
                    AmountTextField(
                        inputState = InputAmountStateFactory.createCoinToFiat(
                            coinCode = PMPG.code,
                            fiatCode = "RUB",
                            coinAmount = BigDecimal("2"),
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        onValueChange = {},
                    )
                }
            }

            8 -> {
                // padding(16.dp) insets both children on every side, and spacedBy adds a further
                // 16dp between them.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    BigIconFieldComponent(
                        modifier = Modifier.fillMaxWidth(),
                        drawable = R.drawable.ill_referral_28,
                    )
                    // This variant also takes a content description, resolved from a string
                    // resource during composition.
                    BigIconFieldWithText(
                        modifier = Modifier.fillMaxWidth(),
                        contentDescription = stringResource(R.string.common_attention_sign),
                        drawable = R.drawable.ill_triangle_exclamation_28,
                    )
                }
            }

            9 -> {
                // The same drawable at the default padding, then at 48dp and 60dp, placed in a row
                // with 16dp between them for side-by-side comparison.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    CircleIconBoxComponent(
                        drawable = R.drawable.ill_active_session_28,
                    )
                    CircleIconBoxComponent(
                        drawable = R.drawable.ill_active_session_28,
                        padding = 48.dp,
                    )
                    CircleIconBoxComponent(
                        drawable = R.drawable.ill_active_session_28,
                        padding = 60.dp,
                    )
                }
            }

            10 -> {
                Box(
                    modifier = Modifier.padding(16.dp),
                ) {
                    // The Box gives 16dp of padding around the compound icon, which takes a base
                    // drawable plus a second one passed as tintedIcon.
                    CompoundIconComponent(
                        icon = R.drawable.ill_promo_28,
                        tintedIcon = R.drawable.ill_circle_remove_18,
                    )
                }
            }

            11 -> {
                // isExpanded is the literal true and onExpandedChange ignores its argument, so
                // nothing in this sample changes it. The trailing content lambda is empty.
                ExpandableHeaderComponent(
                    title = "Имя секции",
                    isExpanded = true,
                    onExpandedChange = {},
                    modifier = Modifier.fillMaxWidth(),
                ) {}
            }

            12 -> {
                // Collapsed counterpart that also turns on isDivider and passes an onClick
                // handler.
                ExpandableHeaderComponent(
                    title = "Имя секции",
                    isExpanded = false,
                    onExpandedChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    isDivider = true,
                    onClick = {},
                ) {}
            }

            13 -> {
                // ZalsarixIcon called with all parameters at their defaults.
                ZalsarixIcon()
            }

            14 -> {
                // Switch drawn in the on position with a null onCheckedChange instead of a
                // handler.
                SwitchComponent(
                    switchState = true,
                    onCheckedChange = null,
                )
            }

            15 -> {
                SwitchComponent(
                    switchState = true,
                    onCheckedChange = null,
                )
            }

            16 -> {
                SwitchComponent(
                    switchState = true,
                    onCheckedChange = null,
                )
            }

            17 -> {
                // verticalScroll lets this long stack of rows scroll once it outgrows the screen,
                // and rememberScrollState keeps the scroll position across recompositions.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                ) {
                    // A row with a label and a field value resolved from a string resource.
                    FlowFieldValueRow(
                        label = "",
                        field = stringResource(R.string.common_buy),
                        onClick = {},
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // A Spacer has no content, so padding(8.dp) on every side gives it a 16dp by
                    // 16dp size, which leaves a 16dp vertical gap between rows. The same spacer
                    // separates every row below.
                    Spacer(modifier = Modifier.padding(8.dp))

                    FlowFieldIconRow(
                        icon = R.drawable.ill_create_ad_28,
                        text = stringResource(R.string.common_buy),
                        onClick = {},
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Spacer(modifier = Modifier.padding(8.dp))

                    // FlowFieldRowComponent accepts any composable as trailing. The following
                    // samples swap that slot between an icon and a switch and add text of
                    // different lengths.
                    FlowFieldRowComponent(
                        icon = R.drawable.ill_exit_28,
                        field = "тыдыщыв ывдыв ывдыв тыдыщыв ывдыв ывдыв",
                        onClick = {},
                        modifier = Modifier.fillMaxWidth(),
                        trailing = { ZalsarixIcon() },
                    )
                    Spacer(modifier = Modifier.padding(8.dp))

                    FlowFieldRowComponent(
                        icon = R.drawable.ill_exit_28,
                        field = "тыдыщыв ывдыв ывдыв тыдыщыв ывдыв ывдыв",
                        onClick = {},
                        modifier = Modifier.fillMaxWidth(),
                        trailing = {
                            SwitchComponent(
                                switchState = true,
                                onCheckedChange = null,
                            )
                        },
                    )
                    Spacer(modifier = Modifier.padding(8.dp))

                    // A long text argument next to a long field and a trailing switch shows how
                    // the row wraps when every part competes for width.
                    FlowFieldRowComponent(
                        icon = R.drawable.ill_exit_28,
                        field = "тыдыщыв ывдыв ывдыв тыдыщыв ывдыв ывдыв",
                        onClick = {},
                        modifier = Modifier.fillMaxWidth(),
                        trailing = {
                            SwitchComponent(
                                switchState = true,
                                onCheckedChange = null,
                            )
                        },
                        text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nunc suscipit dui ac augue placerat, nec auctor felis luctus. Mauris lacinia turpis sed ligula euismod, et cursus libero interdum. Aenean sed ante elit.",
                    )
                    Spacer(modifier = Modifier.padding(8.dp))

                    // A short field with short text, the opposite extreme of the previous row.
                    FlowFieldRowComponent(
                        icon = R.drawable.ill_exit_28,
                        field = "тыщ",
                        onClick = {},
                        modifier = Modifier.fillMaxWidth(),
                        trailing = {
                            SwitchComponent(
                                switchState = true,
                                onCheckedChange = null,
                            )
                        },
                        text = "Lorem ipsum",
                    )
                    Spacer(modifier = Modifier.padding(8.dp))

                    // The icon row with a multi-sentence text, followed by the same row with a
                    // single word, so line wrapping can be compared.
                    FlowFieldIconRow(
                        icon = R.drawable.ill_chart_28,
                        text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nunc suscipit dui ac augue placerat, nec auctor felis luctus. Mauris lacinia turpis sed ligula euismod, et cursus libero interdum. Aenean sed ante elit.",
                        onClick = {},
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Spacer(modifier = Modifier.padding(8.dp))

                    FlowFieldIconRow(
                        icon = R.drawable.ill_chart_28,
                        text = "Lorem",
                        onClick = {},
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }

            18 -> {
                // Header row with a fixed title and an empty trailing content lambda.
                HeaderRowComponent(
                    title = "Имя секции",
                    modifier = Modifier.fillMaxWidth(),
                ) {}
            }

            19 -> {
                // LoremIpsum(50) yields a sequence holding one generated text of fifty words.
                // joinToString flattens it into a single string, giving a title far longer than
                // the row.
                HeaderRowComponent(
                    title = LoremIpsum(50).values.joinToString(),
                    modifier = Modifier.fillMaxWidth(),
                ) {}
            }

            20 -> {
                HeaderRowComponent(
                    title = "Имя секции",
                    modifier = Modifier.fillMaxWidth(),
                ) {}
            }

            21 -> {
                HeaderRowComponent(
                    title = "Имя секции",
                    modifier = Modifier.fillMaxWidth(),
                ) {}
            }

            22 -> {
                // HeaderRowComponent is called here without the trailing lambda, so that parameter
                // takes its default.
                HeaderRowComponent(
                    title = "Имя секции",
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            23 -> {
                HeaderRowComponent(
                    title = LoremIpsum(50).values.joinToString(),
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            24 -> {
                // Each limit pairs a string resource id for its label with a preformatted value.
                // Both pass the same value, which uses a comma as the decimal separator.
                LimitsRowComponent(
                    topLimit =
                        Limit(
                            id = R.string.wallet_inner_transfer_send_minimum,
                            value = "120,01692320 BTC",
                        ),
                    bottomLimit =
                        Limit(
                            id = R.string.wallet_inner_transfer_send_maximum,
                            value = "120,01692320 BTC",
                        ),
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            25 -> {
                // Five money fields with fixed values: empty, empty with placeholder "0", "0", and
                // "0.87" at two decimal places, then "0.87654321", whose eight fraction digits
                // match decimalPlaces = 8.
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Modifier.background(BackgroundColor) paints the theme background behind each
                    // field.
                    MoneyTextFieldComponent(
                        decimalPlaces = 2,
                        isError = false,
                        onValueChange = {},
                        modifier = Modifier.background(BackgroundColor),
                        value = "",
                    )
                    MoneyTextFieldComponent(
                        decimalPlaces = 2,
                        isError = false,
                        onValueChange = {},
                        modifier = Modifier.background(BackgroundColor),
                        value = "",
                        placeholder = "0",
                    )
                    MoneyTextFieldComponent(
                        decimalPlaces = 2,
                        isError = false,
                        onValueChange = {},
                        modifier = Modifier.background(BackgroundColor),
                        value = "0",
                    )
                    MoneyTextFieldComponent(
                        decimalPlaces = 2,
                        isError = false,
                        onValueChange = {},
                        modifier = Modifier.background(BackgroundColor),
                        value = "0.87",
                    )
                    MoneyTextFieldComponent(
                        decimalPlaces = 8,
                        isError = false,
                        onValueChange = {},
                        modifier = Modifier.background(BackgroundColor),
                        value = "0.87654321",
                    )
                }
            }

            26 -> {
                // stringResource must be read during composition, so the title is resolved here
                // and then passed on as a plain string.
                val title = stringResource(R.string.zalsarix_application_name)
                ToolbarComponent(
                    title = title,
                    onAiClick = {},
                )
            }

            27 -> {
                Column(
                    modifier = Modifier.padding(16.dp),
                ) {
                    // Empty input with a placeholder, allowing at most two fraction digits.
                    NumberInputText(
                        maxFractionDigits = 2,
                        inputValue = "",
                        placeholder = "Введите число",
                        onValueChange = {},
                    )
                }
            }

            28 -> {
                Column(
                    modifier = Modifier.padding(16.dp),
                ) {
                    // "123.45" has exactly two fraction digits, matching maxFractionDigits = 2.
                    NumberInputText(
                        maxFractionDigits = 2,
                        inputValue = "123.45",
                        placeholder = "Введите число",
                        onValueChange = {},
                    )
                }
            }

            else -> {
                Column(
                    modifier = Modifier.padding(16.dp),
                ) {
                    // Reached by any index above 28 or below 0. "123.456789" has six fraction
                    // digits, the same as maxFractionDigits = 6.
                    NumberInputText(
                        maxFractionDigits = 6,
                        inputValue = "123.456789",
                        placeholder = "Введите число",
                        onValueChange = {},
                    )
                }
            }
        }
    }
}
