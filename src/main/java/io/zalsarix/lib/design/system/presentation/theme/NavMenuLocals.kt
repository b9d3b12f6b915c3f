package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf

/** Whether the main screen shows its bottom bar; a nested screen sets it to false to hide the bar. */
val localNeedShowNavMenu = compositionLocalOf<MutableState<Boolean>> { mutableStateOf(true) }
