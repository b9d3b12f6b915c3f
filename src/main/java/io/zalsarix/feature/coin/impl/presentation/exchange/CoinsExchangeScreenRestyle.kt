/*
 * Renders a coin exchange screen in Jetpack Compose. It reads state from CoinsExchangeViewModel,
 * which exposes LiveData fields and a state flow, and sends user actions back through method
 * references. The top-level composable lays out a toolbar, the source and target asset panel with
 * a swap control, and an optional rate row. Once a pair is selected it adds an amount field with
 * an accept button and a row of minimum and maximum limits. Typed amounts pass through a local
 * text state and reach model.limitText and model.amount only when InputSettings accepts them.
 * While loading is true, taps and input are disabled and a centered spinner is drawn over the
 * content.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.casheron.R
import io.zalsarix.feature.coin.impl.presentation.exchange.models.AdditionalInfoState
import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset
import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeRate
import io.zalsarix.feature.coin.impl.presentation.exchange.models.InputSettings
import io.zalsarix.lib.common.view.resolveText
import io.zalsarix.lib.design.system.models.Limit
import io.zalsarix.lib.design.system.presentation.compose.toolbar
import android.widget.ImageView
import androidx.compose.ui.draw.rotate
import io.zalsarix.lib.common.presentation.view.utils.loadCoinThumbnail
import java.math.BigDecimal
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBox
import io.zalsarix.lib.design.system.presentation.compose.custom.LimitsRow
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5
import io.zalsarix.lib.design.system.presentation.theme.paletteColor8
import io.zalsarix.lib.design.system.presentation.theme.paletteColor10
import io.zalsarix.lib.design.system.presentation.theme.paletteColor11
import io.zalsarix.lib.design.system.presentation.theme.paletteColor13
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor29
import io.zalsarix.lib.design.system.presentation.theme.paletteColor6

/**
 * The 24dp rounding is shared by the asset panel background and each asset card's clip, so the
 * card ripple matches the panel corners.
 */
private val largeCornerShape = RoundedCornerShape(24.dp)

/**
 * The 16dp rounding is applied to both the background and the clip of the accept button.
 */
private val smallCornerShape = RoundedCornerShape(16.dp)

/**
 * Stacks the source card, a divider row with the swap icon, and the target card inside one rounded
 * panel. The swap icon gets a null onClick unless isActive and isEnabled are both true, so
 * swapping is wired only when the caller reports an exchangeable pair and no loading. For example,
 * isActive true with isEnabled false passes null. The card taps depend on isEnabled alone.
 */
@Composable
private fun ExchangeAssetsSection(
    fromAsset: ExchangeAsset?,
    toAsset: ExchangeAsset?,
    isActive: Boolean,
    isEnabled: Boolean,
    onFromAssetClick: () -> Unit,
    onToAssetClick: () -> Unit,
    onSwapClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(paletteColor6, largeCornerShape)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ExchangeAssetCard(
            asset = fromAsset,
            enabled = isEnabled,
            onClick = onFromAssetClick,
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted 1dp box takes all the width left of the swap icon, so it draws a thin
            // divider line across the panel.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(1.dp)
                    .background(localCustomColorsPalette.current.zalsarixGray1, shape = RectangleShape)
            )
            // The refresh icon is tilted by 32 degrees and stays visible in every state; only its
            // click handler changes.
            CircleIconBox(
                iconRes = R.drawable.ic_refresh_24,
                modifier = Modifier.padding(start = 8.dp).rotate(32f),
                tint = localCustomColorsPalette.current.zalsarixMainColor1,
                onClick = if (isActive && isEnabled) onSwapClick else null
            )
        }

        ExchangeAssetCard(
            asset = toAsset,
            enabled = isEnabled,
            onClick = onToAssetClick,
        )
    }
}

/**
 * Draws one tappable asset slot. When an asset is set, it shows a coin image, the amount and the
 * coin name. When the asset is null, it shows a plus icon and a prompt to choose one. The chevron
 * at the end appears in both cases, and taps are disabled whenever enabled is false.
 */
@Composable
private fun ExchangeAssetCard(
    asset: ExchangeAsset?,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The clip comes before clickable so the ripple follows the
    // rounded shape. The padding comes after clickable so the padded area also responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(largeCornerShape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives this inner row the width left after the chevron, so a long amount or name
        // ellipsizes on one line instead of pushing the chevron out.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (asset != null) {
                // The thumbnail is looked up by the coin format code, and the result is cropped to
                // a 40dp circle.
                CoinImageView(
                    code = asset.cryptoCurrency.coinFormat.code,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape),
                )

                Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                    Text(
                        text = asset.coinAmount,
                        color = paletteColor18,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )

                    Text(
                        text = asset.cryptoCurrency.coinFormat.name,
                        color = paletteColor5,
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            } else {
                CircleIconBox(
                    iconRes = R.drawable.ic_plus_28,
                    tint = localCustomColorsPalette.current.zalsarixGray1,
                )
                Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                    Text(
                        text = stringResource(R.string.exchange_choose_asset),
                        color = paletteColor18,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )

                    Text(
                        text = stringResource(R.string.exchange_for_exchange),
                        color = paletteColor5,
                        fontSize = 12.sp,
                    )
                }
            }
        }

        Icon(
            painter = painterResource(R.drawable.ic_chevron_down_28),
            contentDescription = null,
            modifier = Modifier.padding(start = 8.dp),
            tint = paletteColor29,
        )
    }
}

/**
 * Hosts a classic ImageView inside Compose. The factory builds the view once. The update block
 * then applies loadCoinThumbnail with the current code, first after creation and again when
 * recomposition runs it.
 */
@Composable
private fun CoinImageView(
    code: String,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            ImageView(
                context,
            )
        },
        update = { view ->
            view.loadCoinThumbnail(
                code,
            )
        },
    )
}

/**
 * Entry composable for the screen. LiveData fields with no initial value start as null. The
 * boolean ones start as false, so pair, exchange, accept and loading gating all behave as off
 * until the view model emits.
 */
@ExperimentalMaterial3Api
@Composable
internal fun CoinsExchangeScreenRestyle(
    model: CoinsExchangeViewModel,
    onBack: () -> Unit
) {
    val fromAsset by model.fromAsset.observeAsState()
    val toAsset by model.toAsset.observeAsState()
    val hasPairSelected by model.hasPairSelected.observeAsState(initial = false)
    val canExchange by model.canExchange.observeAsState(initial = false)
    val exchangeRate by model.exchangeRateValue.observeAsState()
    val inputSettings by model.inputSettings.observeAsState()
    val additionalInfo by model.additionalInfo.observeAsState()
    val canAccept by model.canAccept.observeAsState(initial = false)
    val loading by model.loading.observeAsState(initial = false)
    val screenState by model.state.collectAsStateWithLifecycle()
    val limitText by model.limitText.observeAsState()
    // Holds the text the amount field actually renders. It is set directly on every accepted
    // keystroke, so the field updates at once instead of waiting for the LiveData to emit back.
    val localLimitText = remember { mutableStateOf("") }

    // Each time limitText changes, its value is copied into the local buffer, and a null becomes
    // an empty string. This keeps the field in step with amounts the view model sets on its own.
    LaunchedEffect(limitText) {
        localLimitText.value = limitText ?: ""
    }

    // The outer Box applies navigation bar padding and a white background. Its second child, the
    // spinner, stacks on top of the column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(localCustomColorsPalette.current.zalsarixWhite, RectangleShape)
    ) {
        // imePadding shrinks the column while the keyboard is open. Together with the weighted
        // spacer below, this keeps the amount field and limits just above the keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .imePadding(),
        ) {

            // An empty spacer sized by status bar padding pushes the toolbar below the system
            // status bar.
            Spacer(Modifier.statusBarsPadding())
            toolbar(
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_left_28),
                            contentDescription = null,
                        )
                    }
                },
            )

            Spacer(Modifier.height(20.dp))

            // Asset taps are blocked only by loading. The swap control additionally needs
            // canExchange to be true.
            ExchangeAssetsSection(
                fromAsset = fromAsset,
                toAsset = toAsset,
                isActive = canExchange,
                isEnabled = !loading,
                onFromAssetClick = model::onPaymentAssetClick,
                onToAssetClick = model::onBuyableAssetClick,
                onSwapClick = model::swapAssets,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )

            // The rate row is composed only while exchangeRate is non-null, so no empty row takes
            // space before a rate is known.
            exchangeRate?.let { rate ->
                ExchangeRateRow(
                    rate = rate,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                )
            }

            // The weighted spacer absorbs the free height, which pins the input block to the
            // bottom of the column.
            Spacer(Modifier.weight(1f))

            // The amount field and limits appear only after the view model reports a selected
            // pair; otherwise only a bottom spacer is composed.
            if (hasPairSelected) {
                // The accept button needs both canAccept and no loading. The field itself is
                // disabled only by loading.
                AmountInputField(
                    text = localLimitText.value,
                    settings = inputSettings,
                    state = additionalInfo,
                    enabled = !loading,
                    acceptEnabled = canAccept && !loading,
                    onValueChange = { value ->
                        if (inputSettings?.isValidInput(value) == true) {
                            // Edits are dropped when inputSettings is null or rejects the text,
                            // and the field then keeps its previous value. An accepted edit
                            // updates the local buffer first, then the model's text, then its
                            // parsed amount.
                            localLimitText.value = value
                            model.limitText.value = value
                            // Text that does not parse maps to zero, for example "" or "." if the
                            // settings accept it, while "1.5" becomes 1.5.
                            model.amount.value = value.toBigDecimalOrNull() ?: BigDecimal.ZERO
                        }
                    },
                    onChangeInputCurrencyClick = model::onChangeInputCurrencyClick,
                    onAcceptClick = model::onAcceptClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                )

                // Each limit slot is built only when the screen state carries that bound, so a
                // missing minimum or maximum passes null for that slot. Tapping a slot calls the
                // matching apply method, and taps are disabled while loading.
                LimitsRow(
                    modifier = Modifier.fillMaxWidth(),
                    limit = screenState.minLimit?.let {
                        Limit(
                            labelResId = R.string.wallet_inner_transfer_send_minimum,
                            amount = it,
                        )
                    },
                    secondLimit = screenState.maxLimit?.let {
                        Limit(
                            labelResId = R.string.wallet_inner_transfer_send_maximum,
                            amount = it,
                        )
                    },
                    onFirstClick = model::applyMinimumLimit,
                    onSecondClick = model::applyMaximumLimit,
                    clickable = !loading,
                )
            } else {
                Spacer(Modifier.navigationBarsPadding())
            }
        }

        // The spinner box is composed after the column in the same Box, so it draws above all
        // content while loading is true.
        if (loading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    color = paletteColor11,
                )
            }
        }
    }
}

/**
 * Places the rate label, which is formatted with the asset code, at the start of the row and the
 * rate value at the end, with the space between them stretched.
 */
@Composable
private fun ExchangeRateRow(
    rate: ExchangeRate,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = stringResource(R.string.exchange_with_rate_template, rate.assetCode),
            color = paletteColor5,
            fontSize = 12.sp,
        )

        Text(
            text = rate.assetRate,
            color = paletteColor5,
            fontSize = 12.sp,
        )
    }
}

/**
 * Shows the editable amount with two currency codes beside it, an optional info line, and a square
 * accept button. The codes swap with isInputInBuyCrypto. When true, buyCode is buyCryptoCode and
 * inputCurrencyCode is payCryptoCode. When false or when settings is null, they are reversed. A
 * null settings makes both codes empty strings through the elvis fallback.
 */
@Composable
private fun AmountInputField(
    text: String,
    settings: InputSettings?,
    state: AdditionalInfoState?,
    enabled: Boolean,
    acceptEnabled: Boolean,
    onValueChange: (String) -> Unit,
    onChangeInputCurrencyClick: () -> Unit,
    onAcceptClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val buyCode = if (settings?.isInputInBuyCrypto == true) {
        settings.buyCryptoCode
    }else{
        settings?.payCryptoCode
    } ?: ""

    val inputCurrencyCode = if (settings?.isInputInBuyCrypto == true) {
        settings.payCryptoCode
    }else{
        settings?.buyCryptoCode
    } ?: ""
    // A null state counts as no error. An error switches both the amount text color and the info
    // line color to the error palette color.
    val isError = state?.isError == true
    val textColor = if (isError) paletteColor13 else localTextColorsPalette.current.primary
    val infoColor = if (isError) paletteColor13 else paletteColor5

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(3.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The field is single line with a decimal keyboard and a Done action. Each change
                // is forwarded untouched, and the caller decides whether the text is kept.
                BasicTextField(
                    value = text,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    textStyle = TextStyle(
                        color = textColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                    cursorBrush = SolidColor(paletteColor8),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done,
                    ),
                    decorationBox = { innerTextField ->
                        // Placeholder shown under the empty input
                        if (text.isEmpty() && settings != null) {
                            // This Text is emitted before innerTextField, so the cursor and typed
                            // text draw over it. With null settings no placeholder appears even
                            // when the text is empty.
                            Text(
                                text = "0",
                                color = paletteColor5,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                        innerTextField()
                    },
                )

                Text(
                    text = buyCode,
                    color = textColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )

                // The second code is itself the tap target for switching the input currency. It
                // has no explicit style, so it uses the default Text styling.
                Text(
                    text = inputCurrencyCode,
                    modifier = Modifier.clickable(onClick = onChangeInputCurrencyClick),
                )
            }

            // The info line is composed only for a non-null state. Its text resource is resolved
            // at composition time and kept to one line with an ellipsis.
            state?.let {
                Text(
                    text = it.infoText.resolveText(),
                    color = infoColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        // The background color reflects acceptEnabled. The clip is applied before clickable so the
        // ripple stays within the rounded square. Taps are ignored whenever acceptEnabled is
        // false.
        Box(
            modifier = Modifier
                .size(52.dp)
                .background(
                    if (acceptEnabled) paletteColor10 else localCustomColorsPalette.current.zalsarixGray1,
                    smallCornerShape,
                )
                .clip(smallCornerShape)
                .clickable(enabled = acceptEnabled, onClick = onAcceptClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right_28),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.White,
            )
        }
    }
}
