package io.zalsarix.lib.design.system.presentation.utils

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** The modifier made clickable when [clickable] is true, else left as it is. */
fun uncategorized(modifier: Modifier, clickable: Boolean, onClick: () -> Unit): Modifier =
    if (clickable) modifier.clickable(onClick = onClick) else modifier
