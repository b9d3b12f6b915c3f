/*
 * Draws a read-only summary of a fiat withdrawal: a titled top bar with a back action, then a
 * scrolling column with an amount card, a "from" block, a "to" block and two label/value rows for
 * type and fee. Every value arrives as a preformatted string and is shown as given, with no
 * parsing, arithmetic or held state, so each recomposition simply redraws from the parameters. The
 * scaffold is what wires the helpers together, deciding which argument lands in which slot. The
 * helpers share only the palette colours, string resources and the bank drawable.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.casheron.R

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import io.zalsarix.lib.design.system.presentation.compose.titledTopAppBar

import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBox
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor25
import io.zalsarix.lib.design.system.presentation.theme.paletteColor26
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5
import io.zalsarix.lib.design.system.presentation.theme.paletteColor6

/**
 * Callers must also opt in to the experimental Material 3 API. onBackClick goes positionally as
 * the top bar's second argument and is the only callback on this screen.
 */
@ExperimentalMaterial3Api
@Composable
internal fun WithdrawStatusScaffold(
    amount: String,
    currencyCode: String,
    currencySymbol: String,
    walletBalance: String,
    accountName: String,
    accountNumber: String,
    bankName: String,
    fee: String,
    onBackClick: () -> Unit
) {
    Scaffold(
        topBar = {
            titledTopAppBar(
                title = stringResource(R.string.fiat_withdraw_status_title),
                onBackClick
            )
        },
        content = {
            // The sent amount on top, then where it came from and where it goes, type and fee.
            Column(modifier = Modifier.padding(it).verticalScroll(rememberScrollState())) {
                // currencySymbol fills AmountCard's third parameter, which BankIcon draws inside
                // the circle. currencyCode follows the amount in the headline, so "100" and "USD"
                // show as "100 USD".
                AmountCard(amount, currencyCode, currencySymbol, Modifier.fillMaxWidth().padding(16.dp))
                // The currency symbol goes in the circle, walletBalance in the bold line and
                // accountName in the small line beneath it.
                ConfirmFromSection(currencySymbol, walletBalance, accountName)
                // accountNumber goes in the bold line and bankName in the small line.
                ConfirmToSection(accountNumber, bankName)
                // The type value comes from a fixed string resource, not a parameter, so every
                // withdrawal shows the same type text.
                TwoTextRow(stringResource(R.string.fiat_withdraw_confirm_type_label), stringResource(R.string.fiat_withdraw_confirm_type_value), Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp))
                TwoTextRow(stringResource(R.string.fiat_withdraw_confirm_fee_label), fee, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp))
            }
        }
    )
}

@Composable
internal fun TwoTextRow(label: String, value: String, modifier: Modifier) {
    // SpaceBetween pins the label to the start and the value to the end only if the modifier gives
    // the row a width. Both callers here pass fillMaxWidth.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = label, fontSize = 12.sp, color = paletteColor5)
        Text(text = value, fontSize = 12.sp, color = paletteColor5)
    }
}

@Composable
internal fun ConfirmFromSection(name: String, subtitle: String, details: String) {
    // The header Text and the Row below are emitted as siblings with no container of their own.
    // They stack vertically only because the caller places them inside a Column.
    Text(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        text = stringResource(R.string.fiat_withdraw_confirm_from),
        fontSize = 12.sp,
        color = paletteColor5
    )
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The circle is a fixed 40dp, and nothing here limits the length of name. Text longer than
        // one or two 18sp characters is not shortened.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(paletteColor26, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(text = name, fontWeight = FontWeight.Medium, fontSize = 18.sp, color = paletteColor25)
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = subtitle,
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp,
                color = paletteColor18
            )

            Text(text = details, fontSize = 12.sp, color = paletteColor5)
        }
    }
}

@Composable
internal fun AmountCard(amount: String, currency: String, bankName: String, modifier: Modifier) {
    // The caller's modifier comes before background, so its 16dp padding stays outside the rounded
    // fill. The trailing 20dp padding sits inside the fill.
    Column(
        modifier = modifier
            .background(
                paletteColor6,
                RoundedCornerShape(20.dp)
            )
            .padding(horizontal = 20.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BankIcon(bankName)
        // Amount and currency are joined with one space. For example, "250.00" and "EUR" give
        // "250.00 EUR".
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = "$amount $currency",
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            color = paletteColor18
        )
    }
}

@Composable
internal fun ConfirmToSection(label: String, value: String) {
    Text(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        text = stringResource(R.string.fiat_withdraw_confirm_to),
        fontSize = 12.sp,
        color = paletteColor5
    )
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The background colour is read from the custom palette CompositionLocal when this
        // composes, so it follows whatever palette is provided above.
        CircleIconBox(
            iconRes = R.drawable.ic_bank_24,
            background = localCustomColorsPalette.current.iconBackground
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = label,
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp,
                color = paletteColor18
            )

            Text(text = value, fontSize = 12.sp, color = paletteColor5)
        }
    }
}

@Composable
internal fun BankIcon(label: String) {
    // The bank icon is shifted right so it peeks out from behind the label circle.
    Box(Modifier.height(40.dp)) {
        // offset moves only where the icon is drawn, not its measured size. The Box's width
        // therefore ignores the 26dp shift, and AmountCard centres the unshifted footprint.
        CircleIconBox(
            iconRes = R.drawable.ic_bank_24,
            modifier = Modifier.offset(x = 26.dp),
            background = localCustomColorsPalette.current.iconBackground
        )
        // Declared after the icon, so it is drawn on top and covers the icon's left part.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(paletteColor26, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(text = label, fontWeight = FontWeight.Medium, fontSize = 18.sp, color = paletteColor25)
        }
    }
}
