/*
 * Shows a titled bottom sheet listing intermediary banks as tappable rows, each with a two-letter
 * badge and the full bank name. The sheet does not track a selection itself: a tap reports the
 * row's position in [banks] through onBankSelected, and the caller maps that index back to its own
 * list and decides whether to close the sheet. Dismissal gestures are forwarded unchanged to
 * onDismiss. The caller must keep the list order unchanged while the sheet is shown, so the
 * reported index still points at the same bank.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.composable

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.casheron.R
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.models.IntermediaryBankItem
import io.zalsarix.lib.design.system.dialog.ZalsarixBottomSheet
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor7
import io.zalsarix.lib.design.system.presentation.theme.paletteColor8

/**
 * Bottom sheet for choosing an intermediary bank; [onBankSelected] receives the index of the chosen bank.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BankSelectorBottomSheet(
    banks: List<IntermediaryBankItem>,
    onBankSelected: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // The safeDrawing inset padding keeps the title and the last rows clear of system bars and
    // display cutouts when the sheet is expanded.
    ZalsarixBottomSheet(
        onDismissRequest = onDismiss,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .windowInsetsPadding(WindowInsets.safeDrawing),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The title and the list are spaced by the Column's 8dp arrangement, and the
                // Spacer below adds another 8dp, so the total gap is 16dp.
                Text(
                    text = stringResource(R.string.fiat_deposit_select_bank_title),
                    style = MaterialTheme.typography.titleMedium,
                    color = paletteColor18,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The LazyColumn composes only the visible rows, so a long bank list scrolls
                // inside the sheet instead of being laid out all at once.
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Keys come from the bank name, so every name in [banks] must be unique,
                    // because LazyColumn throws on a duplicate key. Keys keep row state tied to a
                    // bank when the list changes, but the click still reports the current index,
                    // not the key.
                    itemsIndexed(
                        items = banks,
                        key = { _, item -> item.name },
                    ) { index, bank ->
                        Surface(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                                .clickable { onBankSelected(index) },
                            shape = RoundedCornerShape(12.dp),
                            color = paletteColor7,
                        ) {
                            // Clipping comes before clickable so the press ripple is cut to the
                            // 12dp rounded corners instead of filling the rectangular bounds.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                            ) {
                                // The badge is a fixed 36dp tile tinted with the accent colour at
                                // 10% alpha, and its text uses the same colour at full strength.
                                Surface(
                                    modifier = Modifier.size(36.dp),
                                    shape = RoundedCornerShape(10.dp),
                                    color = paletteColor8.copy(alpha = 0.1f),
                                ) {
                                    Box(contentAlignment = Alignment.Center) {
                                        // The badge text is the first two characters in upper
                                        // case, for example "Bank A" gives "BA". A one-character
                                        // name shows that single character, and an empty name
                                        // leaves the tile blank.
                                        Text(
                                            text = bank.name.take(2).uppercase(),
                                            color = paletteColor8,
                                            style = MaterialTheme.typography.labelSmall,
                                            fontWeight = FontWeight.Bold,
                                        )
                                    }
                                }
                                Text(
                                    text = bank.name,
                                    color = paletteColor18,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            }
                        }
                    }
                }
                // This bottom gap is added after the list so the last row does not sit flush
                // against the sheet's edge.
                Spacer(modifier = Modifier.height(24.dp))
            }
        },
    )
}
