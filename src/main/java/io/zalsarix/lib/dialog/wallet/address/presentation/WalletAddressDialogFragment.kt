/*
 * Builds the deposit address dialog. The fragment reads a WalletAddressInfo from its arguments and
 * hosts a Compose tree inside ZalsarixTheme. WalletAddressDialogContent puts the title, QR code,
 * address and details from WalletAddressContent above the copy and share buttons. Failures from QR
 * encoding and from sharing go up through callbacks into one error state, which
 * ThrowableErrorDialog shows until it is dismissed. The fragment must be created with
 * ARG_ADDRESS_INFO set.
 */
package io.zalsarix.lib.dialog.wallet.address.presentation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.casheron.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import io.zalsarix.lib.common.presentation.ResException
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.common.view.ClipboardUtils
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme
import io.zalsarix.lib.entity.models.DetailsType
import io.zalsarix.lib.entity.models.parcelable.WalletAddressInfo

/**
 * Shows the deposit address of a wallet (argument "ARG_ADDRESS_INFO") as text and as a QR code,
 * with copy and share.
 */
class WalletAddressDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws IllegalStateException when the argument is missing or is not a WalletAddressInfo.
        val info = checkNotNull(
            BundleCompat.getParcelable(requireArguments(), ARG_ADDRESS_INFO, WalletAddressInfo::class.java)
        )
        return ComposeView(requireContext()).apply {
            setContent { ZalsarixTheme {
                // Held with remember, not rememberSaveable, so a pending error is not restored
                // after the view is recreated; setting it to null on dismiss hides the dialog.
                val error = remember { mutableStateOf<Throwable?>(null) }
                WalletAddressDialogContent(info) { error.value = it }
                ThrowableErrorDialog(error.value) { error.value = null }
            } }
        }
    }

    companion object {
        const val ARG_ADDRESS_INFO = "ARG_ADDRESS_INFO"
    }
}

/**
 * The address dialog body; a failure to share is passed to [onFailure].
 */
@Composable
fun WalletAddressDialogContent(info: WalletAddressInfo, onFailure: (Throwable) -> Unit) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        WalletAddressContent(info, onFailure)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Copies only the address, without the tag or comment.
            OutlinedButton(
                onClick = { ClipboardUtils.copyToClipboard(context, info.address) },
                modifier = Modifier.weight(1f)
            ) { Text(stringResource(R.string.copy)) }
            Button(
                onClick = { shareAddress(context, info, onFailure) },
                modifier = Modifier.weight(1f)
            ) { Text(stringResource(R.string.share)) }
        }
    }
}

/**
 * Title, QR code of the address scheme, the address and, for coins that need one, the tag or
 * comment.
 */
@Composable
fun WalletAddressContent(info: WalletAddressInfo, onAction: (Throwable) -> Unit) {
    // Keyed on the scheme, so the code is encoded once per scheme and not on each recomposition;
    // an encoding failure goes to onAction and leaves qr null, which hides the image.
    val qr = remember(info.scheme) { runCatching { createQrBitmap(info.scheme) }.onFailure(onAction).getOrNull() }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            stringResource(R.string.asset_wallet_address_mask, info.cryptoName),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        if (qr != null) {
            // The top padding comes before size, so the 220 dp box sits 16 dp below the title, and
            // the white fill under the 22 dp inner padding leaves 176 dp for the bitmap.
            Image(
                bitmap = qr.asImageBitmap(),
                contentDescription = info.scheme,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .size(220.dp)
                    .background(Color.White)
                    .padding(22.dp)
                    .testTag("qrCodeView")
            )
        }
        Text(
            info.address,
            modifier = Modifier
                .padding(top = 16.dp)
                .testTag("walletAddressText"),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        val details = info.details
        // Copying details to a local lets the null check smart-cast it to String.
        if (info.detailsType != DetailsType.NONE && !details.isNullOrEmpty()) {
            // With NONE excluded above, every type other than TAG, that is COMMENT, takes the
            // second label.
            val label = if (info.detailsType == DetailsType.TAG) R.string.asset_address_tag else R.string.asset_address_tag_ton
            Text(stringResource(label), modifier = Modifier.padding(top = 12.dp), fontSize = 12.sp)
            Text(details, fontSize = 14.sp)
        }
    }
}

private fun shareAddress(context: Context, info: WalletAddressInfo, onFailure: (Throwable) -> Unit) {
    // The shared text puts the details on a second line, for example "abc\n42", whatever
    // detailsType is.
    val text = if (info.details.isNullOrEmpty()) info.address else "${info.address}\n${info.details}"
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    try {
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an activity,
        // and the null title leaves the chooser with its default.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // Only a missing handler is caught; it is reported as a ResException carrying the
        // no-application message.
        onFailure(ResException(R.string.error_intent_not_application))
    }
}

/**
 * Draws [contents] as a black-on-white QR code of [size] pixels.
 */
internal fun createQrBitmap(contents: String, size: Int = 512): Bitmap {
    // MARGIN 1 keeps one module of quiet zone inside the matrix; when the code needs more modules
    // than size allows, the writer returns a larger matrix, so the width and height below are read
    // from the matrix.
    val matrix = QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 1))
    // The array is filled row by row: index i is pixel (i % width, i / width), so at width 512,
    // index 1025 is (1, 2). Set modules are opaque black and the rest opaque white.
    val pixels = IntArray(matrix.width * matrix.height) { i ->
        if (matrix.get(i % matrix.width, i / matrix.width)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
    }
    return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}
