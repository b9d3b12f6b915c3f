package io.zalsarix.feature.more.impl.presentation.main.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.dashboard.ui.WalletListContent
import io.zalsarix.feature.dashboard.impl.models.DashboardModel
import io.zalsarix.feature.dashboard.impl.presentation.DashboardEvent
import io.zalsarix.lib.design.system.presentation.compose.IconButton
import io.zalsarix.lib.design.system.presentation.theme.IconCheck

/** Untinted vector icon for the Java toolbar lambdas (Java can't call Compose's Icon, whose tint is an inline Color). */
@Composable
fun moreIcon(resId: Int) = Icon(ImageVector.vectorResource(resId), null, tint = Color.Unspecified)

/** The design system's check mark with its default tint, for the same Java lambdas. */
@Composable
fun moreCheck() = IconCheck()

/** Compose's size and background for the same Java lambdas (their Dp and Color parameters are inline classes Java can't pass). */
fun moreSize(modifier: Modifier, size: Float) = modifier.size(size.dp)

fun moreBackground(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape)

/** The design system's icon button with its default tint (its tint is an inline Color). */
@Composable
fun moreIconButton(iconRes: Int, onClick: () -> Unit) = IconButton(iconRes, onClick)

/** The box's max height in dp, for the dashboard body (BoxWithConstraintsScope.maxHeight is an inline Dp). */
fun moreMaxHeight(scope: BoxWithConstraintsScope) = scope.maxHeight.value

/** The dashboard's wallet list as the pull-to-refresh content (WalletListContent takes an inline Dp, so Java can't call it). */
fun moreWalletList(height: Float, state: State<DashboardModel>, onEvent: (DashboardEvent) -> Unit): @Composable BoxScope.() -> Unit =
    { WalletListContent(height.dp, state, onEvent) }
