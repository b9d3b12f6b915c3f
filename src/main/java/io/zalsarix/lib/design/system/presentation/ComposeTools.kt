package io.zalsarix.lib.design.system.presentation

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/** Tags the node for UI tests and exposes the tag as the view's resource id to autotests; null tags nothing. */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.withTestId(id: String?): Modifier = if (id == null) this else semantics { testTagsAsResourceId = true }.testTag(id)

fun Modifier.withTestTag(tag: String): Modifier = testTag(tag)

/** A null id leaves the modifier as it is. */
fun Modifier.withAutotestId(id: String?): Modifier = withTestId(id)

/** Same as the Compose painterResource: vector and bitmap drawables alike. */
@Composable
fun painterResource(@DrawableRes id: Int): Painter = androidx.compose.ui.res.painterResource(id)

/** The colour of an ARGB int; null gives Color.Unspecified. */
@Composable
fun rememberColor(argb: Int?): Color = remember(argb) { if (argb == null) Color.Unspecified else Color(argb) }
