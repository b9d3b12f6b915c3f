/*
 * Renders a DialogPageContent in a bottom sheet. PageDialogSheet places PageDialogContent inside
 * ZalsarixBottomSheet and passes dismiss requests to onDismiss. PageDialogContent lays out a
 * title, an optional image banner and the body text in one padded column. Colors arrive as strings
 * and go through android.graphics.Color.parseColor; when a color is null, text falls back to black
 * and the banner to the palette's mainColor3.
 */
@file:JvmName("PageDialogKt")

package io.zalsarix.lib.design.system.dialog

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.placeholderIcon
import io.zalsarix.lib.entity.models.parcelable.DialogPageContent

/**
 * The default state skips the partially expanded stop, so the sheet opens straight to full height;
 * callers can pass their own state to show or hide it themselves.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PageDialogSheet(
    content: DialogPageContent,
    onDismiss: () -> Unit,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) {
    ZalsarixBottomSheet(
        sheetState = state,
        onDismissRequest = onDismiss,
    ) {
        PageDialogContent(content)
    }
}

@Composable
fun PageDialogContent(content: DialogPageContent) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 20.dp)
            .padding(horizontal = 16.dp)
    ) {
        // A null titleColor gives black; any other value must be in a form parseColor accepts,
        // such as #RRGGBB or #AARRGGBB, or parseColor throws IllegalArgumentException.
        Text(
            text = content.title,
            color = content.titleColor?.let {
                Color(
                    AndroidColor.parseColor(
                        it
                    )
                )
            } ?: Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
        )

        // The banner appears only when absoluteImageUrl is non-null. Its 16dp top padding sits
        // outside the 140dp height, so it takes 156dp. The inner 16dp padding comes after the
        // rounded background, which leaves a 140 - 32 = 108dp tall image area inside the colored
        // box.
        content.absoluteImageUrl?.let { imageUrl ->
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .height(140.dp)
                    .background(
                        color = content.backgroundColor?.let {
                            Color(
                                AndroidColor.parseColor(
                                    it,
                                )
                            )
                        } ?: localCustomColorsPalette.current.mainColor3,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(16.dp)
            ) {
                // Inside scaling shrinks images larger than the 108dp area and never enlarges
                // smaller ones. The vector placeholder shows until the loaded image crossfades in,
                // and the null description keeps the image out of accessibility.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(true).build(),
                    contentDescription = null,
                    placeholder = rememberVectorPainter(placeholderIcon()),
                    contentScale = ContentScale.Inside,
                )
            }
        }
        // The body text uses the same null-to-black fallback and parsing rule as the title.
        Text(
            text = content.text,
            modifier = Modifier.padding(top = 16.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            color = content.textColor?.let {
                Color(
                    AndroidColor.parseColor(
                        it
                    )
                )
            } ?: Color.Black,
        )
    }
}
