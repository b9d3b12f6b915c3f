/*
 * Lays out modal dialogs in Compose as a title, a rounded card holding an icon and a caption, an
 * optional bold message and action buttons. ModalDialog builds one or two buttons and hands them
 * as a ColumnScope lambda to ModalDialogWindow, which opens a Dialog window and places that lambda
 * last in its scrolling column. CoinModalDialog draws a similar column but opens no window of its
 * own. It takes its image from a drawable resource or a remote URL loaded with Coil, and it
 * resolves its heading and button labels from string resources. The functions share no state
 * beyond each one's remembered scroll state.
 */
@file:JvmName("ModalDialogKt")

package io.zalsarix.lib.design.system.dialog

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.zalsarix.lib.design.system.dialog.models.DialogButton
import io.zalsarix.lib.design.system.models.CoinImage
import io.zalsarix.lib.design.system.presentation.withTestId
import io.zalsarix.lib.design.system.presentation.compose.disabledButtonColors
import io.zalsarix.lib.design.system.presentation.compose.ghostButtonColors
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBox
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor4
import io.zalsarix.lib.design.system.presentation.theme.placeholderIcon

/**
 * The positive button is always emitted, using disabledButtonColors. A second button with
 * ghostButtonColors appears only when negativeButton is non-null. The default properties turn off
 * usePlatformDefaultWidth, so the platform default width does not apply and the dialog is sized by
 * its content.
 */
@Composable
fun ModalDialog(
    title: String,
    labelRes: Int,
    subtitle: String,
    message: String? = null,
    positiveButton: DialogButton,
    negativeButton: DialogButton? = null,
    onDismiss: () -> Unit,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false)
) {
    // The buttons travel as a ColumnScope lambda, so ModalDialogWindow places them after the card
    // and optional message, inside the same scrolling column.
    ModalDialogWindow(
        title = title,
        labelRes = labelRes,
        subtitle = subtitle,
        message = message,
        content = {
            IconLabeledButton(
                text = positiveButton.text,
                modifier = Modifier
                    .fillMaxWidth()
                    .withTestId("positiveButton"),
                colors = disabledButtonColors(),
                onClick = positiveButton.onClick
            )
            negativeButton?.let {
                // Inside let, it is the non-null negativeButton; when negativeButton is null
                // nothing is emitted and the dialog shows a single button.
                IconLabeledButton(
                    text = it.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .withTestId("negativeButton"),
                    colors = ghostButtonColors(),
                    onClick = it.onClick
                )
            }
        },
        onDismiss = onDismiss,
        properties = properties
    )
}

/**
 * The Dialog stays shown while this call is in composition. onDismiss only receives the dismiss
 * request, so the caller must change its state to drop this call for the dialog to close.
 */
@Composable
fun ModalDialogWindow(
    title: String,
    labelRes: Int,
    subtitle: String,
    message: String?,
    content: @Composable ColumnScope.() -> Unit,
    onDismiss: () -> Unit,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false)
) {
    // The whole body sits in one verticalScroll column, so on short screens the title, card,
    // message and buttons scroll together. The scroll state is remembered and resets when the
    // dialog leaves composition.
    Dialog(
        onDismissRequest = onDismiss,
        properties = properties,
        content = {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The full-width Box centers the title whatever its length. Its 12.5dp top padding
                // adds to the column's 16dp, giving 28.5dp above the title.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The heading is the title; labelRes is the drawable shown in the card below.
                    Text(
                        modifier = Modifier.withTestId("modalDialogTitle"),
                        text = title,
                        color = paletteColor4,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // Tarjeta con información
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(20.dp))
                        .background(
                            localCustomColorsPalette.current.cardBackground
                        ).padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon and the text below it, as in CoinModalDialog's card.
                    CircleIconBox(
                        iconRes = labelRes,
                        size = 48.dp
                    )
                    // The subtitle uses the secondary text color and is centered, so a wrapped
                    // subtitle stays centered under the 48dp icon.
                    Text(
                        modifier = Modifier.withTestId("modalDialogTextBelowIcon").padding(top = 12.dp),
                        text = subtitle,
                        color = localTextColorsPalette.current.secondary,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
                // Unlike the subtitle, this message has no top padding, so it sits directly under
                // the card.
                message?.let {
                    Text(
                        modifier = Modifier.fillMaxWidth().withTestId("modalDialogMessage"),
                        text = message,
                        color = localTextColorsPalette.current.secondary,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }

                // Botones de acción
                Spacer(modifier = Modifier.height(8.dp))
                // content runs with this Column's ColumnScope as receiver, so the caller's buttons
                // are centered horizontally and stack below the 8dp spacer.
                content.invoke(this)

            }
        }
    )
}

/**
 * Coin dialog content with a title, a coin image, a caption below the image, an optional
 * message, a positive button and, when [isVisible] is true, a negative button.
 */
@Deprecated("Este componente ya no se usara , esta en evolucion")
@Composable
fun CoinModalDialog(
    @StringRes sizeRes: Int,
    coinImage: CoinImage,
    title: String,
    message: String?,
    @StringRes primaryRes: Int,
    @StringRes secondaryRes: Int,
    isVisible: Boolean,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    // No Dialog window or dismiss callback is created here, so the caller must host this column
    // inside one. The horizontal padding is 16dp and the vertical padding is 14dp.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 14.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        // The 12.5dp padding is applied both above and below the heading, unlike the top-only
        // padding in ModalDialogWindow.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.5.dp),
            contentAlignment = Alignment.Center
        ) {
            // The heading comes from sizeRes, not from the title parameter; title is shown as the
            // caption inside the card.
            Text(
                modifier = Modifier.withTestId("modalDialogTitle"),
                text = stringResource(sizeRes),
                color = paletteColor4,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // Tarjeta con ícono e información
        Column(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(
                    localCustomColorsPalette.current.cardBackground
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A local drawable is drawn tinted with the palette's iconColor through CircleIconBox,
            // while a remote URL is loaded with Coil. Both are 48dp, so the caption below sits at
            // the same offset either way.
            when (coinImage) {
                is CoinImage.Resource -> {
                    // Ícono de referencia
                    CircleIconBox(
                        iconRes = coinImage.resId,
                        size = 48.dp,
                        tint = localCustomColorsPalette.current.iconColor
                    )
                }

                is CoinImage.Remote -> {
                    // Imagen remota
                    val context = LocalContext.current
                    // The request is rebuilt on each recomposition from the current context and
                    // URL. crossfade(true) fades the loaded image in over the placeholder.
                    val imageRequest = ImageRequest.Builder(context)
                        .data(coinImage.url)
                        .crossfade(true)
                        .build()
                    // The same vector placeholder shows while loading and after a failure, so a
                    // failed download leaves the generic icon in the 48dp slot. contentDescription
                    // is null, so accessibility services skip the image.
                    AsyncImage(
                        model = imageRequest,
                        contentDescription = null,
                        modifier = Modifier
                            .size(48.dp),
                        placeholder = rememberVectorPainter(placeholderIcon()),
                        error = rememberVectorPainter(placeholderIcon()),
                        contentScale = ContentScale.Fit
                    )
                }
            }
            // Texto debajo del ícono
            Text(
                modifier = Modifier
                    .withTestId("modalDialogTextBelowIcon")
                    .padding(top = 12.dp),
                text = title,
                color = localTextColorsPalette.current.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
        // The message is shown only when it is non-null, with 20dp top padding separating it from
        // the card.
        message?.let {
            Text(
                modifier = Modifier
                    .withTestId("modalDialogMessage")
                    .padding(top = 20.dp)
                    .fillMaxWidth(),
                text = message,
                color = localTextColorsPalette.current.secondary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

        // Botones de acción
        IconLabeledButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .withTestId("positiveButton"),
            colors = disabledButtonColors(),
            onClick = onPrimary,
            text = stringResource(primaryRes)
        )
        // isVisible affects only the secondary button. secondaryRes is still a required parameter,
        // but it is not resolved when isVisible is false.
        if (isVisible) {
            IconLabeledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .withTestId("negativeButton"),
                colors = ghostButtonColors(),
                onClick = onSecondary,
                text = stringResource(secondaryRes),
            )
        }
    }

}
