/*
 * Builds the body of a modal dialog inside a parent column: a centered title, a rounded gray card
 * with a circular icon and bold body text, an optional message, a 20dp gap, and then
 * caller-supplied content. The whole column scrolls, so long text and the caller's content move
 * together. The title, card text and message carry test ids so UI tests can find them.
 */
package io.zalsarix.lib.design.system.dialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBox
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5
import io.zalsarix.lib.design.system.presentation.withTestId

@Composable
fun ColumnScope.ModalDialogContent(
  title: String,
  @DrawableRes iconResId: Int,
  body: String,
  message: String?,
  content: @Composable ColumnScope.() -> Unit
) {
  // Padding comes before verticalScroll, so the 14dp vertical padding stays outside the scrolling
  // viewport and does not scroll away.
  Column(
    modifier = Modifier
      .padding(vertical = 14.dp)
      .verticalScroll(
        state = rememberScrollState(),
        enabled = true,
        reverseScrolling = false
      )
  ) {
    Box(
      modifier = Modifier
        .fillMaxWidth(1F)
        .padding(
          horizontal = 16.dp,
          vertical = 12.5.dp
        ),
      contentAlignment = Alignment.Center
    ) {

      Text(
        text = title,
        modifier = Modifier
          .withTestId("modalDialogTitle"),
          color = paletteColor5,
          fontSize = 16.sp,
          fontWeight = FontWeight.Bold,
          textAlign = TextAlign.Center
      )
    }
    // Modifier order shapes the card. The outer padding sets its margins, clip rounds the 20dp
    // corners, and background fills only the clipped area, so RectangleShape is enough. The last
    // padding insets the content by 16dp. Putting background before clip would paint square
    // corners.
    Column(
      modifier = Modifier
        .padding(horizontal = 16.dp)
        .padding(top = 8.dp)
        .fillMaxWidth(1F)
        .clip(RoundedCornerShape(20.dp))
        .background(
            color = localCustomColorsPalette.current.gray1,
            shape = RectangleShape
        )
        .padding(16.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The 48dp icon uses the theme's mainColor5 as its circle fill.
      CircleIconBox(
        background = localCustomColorsPalette.current.mainColor5,
        iconRes = iconResId,
        size = 48.dp
      )
      Text(
        text = body,
        modifier = Modifier
          .withTestId("modalDialogTextBelowIcon")
          .padding(top = 12.dp),
        color = paletteColor18,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
      )
    }

    // A null message skips this text entirely. An empty string still renders it and still adds its
    // 20dp top padding.
    if(message != null){
      Text(
        text = message,
        modifier = Modifier
          .withTestId("modalDialogMessage")
          .padding(horizontal = 16.dp)
          .padding(top = 20.dp)
          .fillMaxWidth(1F),
        color = paletteColor5,
        fontSize = 20.sp,
        fontWeight = FontWeight.W600,
        textAlign = TextAlign.Center
      )
    }
    Spacer(
      modifier = Modifier.height(20.dp)
    )

    // The content runs in this column's scope, so it is laid out after the spacer and scrolls with
    // the rest.
    content()
  }

}
