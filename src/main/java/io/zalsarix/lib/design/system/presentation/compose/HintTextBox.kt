/*
 * Overlays a caller's composable content on an optional hint: both sit centered in one Box, and
 * the hint is drawn first, at 14sp in the bordered text field hint color resource, only while the
 * value is empty.
 */
package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.casheron.R

class HintTextBox(
    val hint: String?,
    val value: String,
) {
    @Composable
    operator fun invoke(
        content: @Composable () -> Unit
    ) =
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            // The hint appears only when hint is non-null and value is ""; a single character in
            // value hides it, and a null hint never shows.
            if (hint != null && value.isEmpty()) {
                Text(
                    text = hint,
                    color = androidx.compose.ui.res.colorResource(
                        R.color.bordered_text_field_hint
                    ),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                )
            }
            content()
        }
}
