/*
 * Shows a bottom sheet with a title and a 240dp QR image built from [qrData]. The bitmap is
 * produced off the main thread inside produceState, which is keyed on qrData, so a new string
 * restarts generation. Until a bitmap exists, a spinner of the same size takes the image's place.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.composable

import androidx.compose.material3.ExperimentalMaterial3Api
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.casheron.R
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.support.QrBitmapFactory
import io.zalsarix.lib.design.system.dialog.ZalsarixBottomSheet
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor8
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Bottom sheet showing [qrData] as a QR code, with a progress indicator until the code is ready.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FiatDepositQrBottomSheet(
    qrData: String,
    onDismiss: () -> Unit,
) {
    ZalsarixBottomSheet(
        onDismissRequest = onDismiss,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp)
                    .safeDrawingPadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                Text(
                    text = stringResource(R.string.fiat_deposit_qr_title),
                    color = paletteColor18,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
                // produceState remembers its state without the key, so when qrData changes the
                // previous bitmap stays on screen until the restarted producer assigns the new
                // result, or assigns null if generation fails.
                val bitmap by produceState<Bitmap?>(
                    initialValue = null,
                    key1 = qrData,
                ) {
                    // A failed generation leaves the value null, so the progress indicator stays.
                    value = withContext(Dispatchers.Default) {
                        // Encoding runs on Dispatchers.Default so that building the bitmap does
                        // not block the UI thread. runCatching turns any exception into null.
                        runCatching { QrBitmapFactory.createQrBitmap(qrData) }.getOrNull()
                    }
                }
                if (bitmap != null) {
                    // requireNotNull is needed because a property delegated with `by` cannot be
                    // smart-cast after the null check, even though the check above has already
                    // passed.
                    Image(
                        bitmap = requireNotNull(bitmap).asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.size(240.dp),
                    )
                } else {
                    // The placeholder Box has the same 240dp size as the image, so the sheet's
                    // height does not jump when the bitmap arrives.
                    Box(
                        modifier = Modifier.size(240.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(color = paletteColor8)
                    }
                }
                // This spacer adds bottom room on top of the Column's 20dp item spacing.
                Spacer(modifier = Modifier.height(8.dp))
            }
        },
    )
}
