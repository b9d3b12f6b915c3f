/*
 * Two Compose cards for a message: one outlined with a rounded 1dp border, and one filled with the
 * same rounded shape and color. Both show the text on a single line, cut with an ellipsis, above a
 * full-width footer row that holds a tip string resource and a fixed time label. They differ only
 * in how the card edge is drawn and in the main text color: paletteColor4 for the outlined card
 * and the theme's primary text color for the filled one. Callers size and place each card through
 * the modifier, which is applied before the card's own border or background.
 */
package io.zalsarix.feature.system.message.impl.presentation.list

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.casheron.R

import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor4

/**
 * Elemento de mensaje con borde.
 */
@Composable
fun MessageItemWithBorder(
  text: String,
  modifier: Modifier = Modifier
) {
  // The border is drawn before the padding, so the 16dp inset sits inside the outline.
  Column(
    modifier = modifier
      .border(
        width = 1.dp,
        color = localCustomColorsPalette.current.mainColor2,
        shape = RoundedCornerShape(16.dp)
      )
      .padding(16.dp),
    verticalArrangement = Arrangement.Top
  ) {
    Text(
      text = text,
      color = paletteColor4,
      fontSize = 14.sp,
      fontWeight = FontWeight.Normal,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1
    )

    // SpaceBetween pushes the tip to the start and the time to the end, and the 8dp top padding
    // separates the footer from the text.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 8.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        text = stringResource(R.string.notice_item_tip),
        color = paletteColor4,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
      )

      Text(
        text = "11:11",
        color = paletteColor4,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
      )

    }


  }
}

/**
 * Elemento de mensaje con fondo.
 */
@Composable
fun MessageItemWithBackground(
  text: String,
  modifier: Modifier = Modifier
) {
  // The background comes before the padding, so the fill also covers the 16dp inset.
  Column(
    modifier = modifier
      .background(
        color = localCustomColorsPalette.current.mainColor2,
        shape = RoundedCornerShape(16.dp)
      )
      .padding(16.dp),
    verticalArrangement = Arrangement.Top
  ) {
    // Unlike the outlined card, this text uses the theme's primary text color, read from the
    // composition local.
    Text(
      text = text,
      color = localTextColorsPalette.current.primary,
      fontSize = 14.sp,
      fontWeight = FontWeight.Normal,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1
    )
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 8.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        text = stringResource(R.string.notice_item_tip),
        color = paletteColor4,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
      )

      Text(
        text = "01:10",
        color = paletteColor4,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
      )

    }

  }
}
