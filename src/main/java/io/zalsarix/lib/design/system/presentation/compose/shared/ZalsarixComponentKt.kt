/*
 * Shared Compose building blocks: a tappable language row and a pill-shaped badge that shows
 * whether trading is demo or real. LanguageRow hands the whole LanguageModel back through onClick,
 * so the caller decides what selecting it means. TradingModeBadge is only clickable when a
 * callback is supplied.
 */
@file:JvmName("ZalsarixComponentKt")

package io.zalsarix.lib.design.system.presentation.compose.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.casheron.R
import io.zalsarix.lib.design.system.presentation.compose.radioButton
import io.zalsarix.lib.design.system.presentation.theme.paletteColor10
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5
import io.zalsarix.lib.design.system.presentation.theme.paletteColor8
import io.zalsarix.lib.design.system.presentation.withTestId
import io.zalsarix.lib.entity.models.LanguageModel
import java.util.Locale

@Composable
internal fun LanguageRow(data: LanguageModel, onClick: (LanguageModel) -> Unit, modifier: Modifier) {
    // The click handler is applied before the padding, so the padded area around the texts is also
    // tappable.
    Row(
        modifier = modifier
            .clickable { onClick(data) }
            .padding(horizontal = 28.dp,vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The two weights share the width left after the radio button is measured: with 1f and
        // .26f the name gets about 79% of it and the code about 21%.
        Text(
            text = data.universalName,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            color = paletteColor18,
            modifier = Modifier
                .weight(1f)
        )
        Text(
            text = data.code.uppercase(Locale.ENGLISH),
            fontSize = 16.sp,
            color = paletteColor5,
            fontWeight = FontWeight.Medium,
            modifier = Modifier
                .weight(.26f)
        )
        // radioButton is given the selection flag, a no-op callback and false; taps on the row go
        // through the clickable on the Row instead.
        radioButton(data.isSelected, {}, false)
    }
}

@Composable
fun TradingModeBadge(
    isDemo: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    val textRes = remember { if (isDemo) R.string.demo else R.string.real }
    val bgColor = remember { if (isDemo) paletteColor10 else paletteColor8 }

    // When onClick is null no clickable modifier is added, so the badge shows no ripple and does
    // not react to taps.
    val clickModifier = onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier

    // The background is drawn with a 50% corner shape, which gives a full pill for any height. The
    // clip that follows bounds the click feedback to the same pill, and the padding comes last so
    // the text sits inside the pill while the padded area still responds to taps.
    Text(
        text = stringResource(id = textRes),
        color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        modifier = modifier
            .withTestId("tradingModeText")
            .background(bgColor, RoundedCornerShape(50))
            .clip(RoundedCornerShape(50))
            .then(clickModifier)
            .padding(horizontal = 12.dp, vertical = 7.dp)
    )
}
