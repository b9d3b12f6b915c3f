package io.zalsarix.feature.more.impl.presentation.main.composable

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import io.zalsarix.lib.design.system.presentation.theme.IconCheck

/** Untinted vector icon for the Java toolbar lambdas (Java can't call Compose's Icon, whose tint is an inline Color). */
@Composable
fun moreIcon(resId: Int) = Icon(ImageVector.vectorResource(resId), null, tint = Color.Unspecified)

/** The design system's check mark with its default tint, for the same Java lambdas. */
@Composable
fun moreCheck() = IconCheck()
