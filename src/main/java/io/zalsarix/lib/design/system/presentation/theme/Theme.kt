/*
 * Sets up the app's Compose theme. ZalsarixTheme builds a text palette and a custom color palette
 * from light color resources and tints the system bars in a SideEffect. It then passes both
 * palettes, a minimum height and a ripple configuration to its content through composition locals
 * inside MaterialTheme. The two wrapper composables only pick the bar colors before they call
 * ZalsarixTheme. The shimmer, spacing and ripple-alpha values are file-level constants built once,
 * not per composition.
 */
package io.zalsarix.lib.design.system.presentation.theme

import android.app.Activity
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.casheron.R
import com.valentinilk.shimmer.defaultShimmerTheme
import com.valentinilk.shimmer.shimmerSpec

/**
 * Outside ZalsarixTheme this reads CustomColorsPalette.Unspecified instead of throwing. Inside, it
 * holds the same palette as localCustomColorsPalette.
 */
private val localBrandColors = compositionLocalOf {
    CustomColorsPalette.Unspecified
}

/**
 * ZalsarixTheme does not provide this local, so reads get one shared flag (true) unless a caller
 * provides one; the More screen sets it to whether its root page is shown.
 */
val localStatusColors = compositionLocalOf {
    // Because the default is one MutableState, a write to it from a reader with no provider is
    // seen by every other reader that has no provider.
    androidx.compose.runtime.mutableStateOf(true)
}

/**
 * Composition local for setting text colors inside composables.
 */
@JvmField
val localTextColorsPalette = staticCompositionLocalOf<TextColorsPalette> {
    // Reading this outside ZalsarixTheme throws instead of drawing with invented colors. Being
    // static, a new provided value recomposes everything below the provider, not just readers.
    error("No TextColorsPalette provided")
}

/**
 * ZalsarixTheme provides defaultMinHeight, 60.dp, here; outside it this reads Dp.Unspecified.
 */
val localDimensions = staticCompositionLocalOf {
    Dp.Unspecified
}

/**
 * Composition local for setting custom colors inside composables.
 */
@JvmField
val localCustomColorsPalette = staticCompositionLocalOf<CustomColorsPalette> {
    // Same rule as localTextColorsPalette: any read outside ZalsarixTheme throws.
    error("No CustomColorsPalette provided")
}

val defaultSpacing = 8.dp
val defaultMinHeight = 60.dp

/**
 * Built once when the file's top-level properties initialize, outside composition, so its colors
 * do not follow the palette that ZalsarixTheme provides.
 */
val shimmerTheme = run {
    // Restart makes each sweep begin again from the start instead of reversing, and LinearEasing
    // keeps the sweep at a constant speed.
    val animationSpec = infiniteRepeatable<Float>(
        animation = shimmerSpec(easing = LinearEasing),
        repeatMode = RepeatMode.Restart,
    )

    // Only these three fields change from the library default. Alphas of 0.25, 0.75 and 0.25 make
    // the band brightest in the middle and fainter at both edges, and SrcAtop draws it only where
    // the content beneath already has pixels.
    defaultShimmerTheme.copy(
        animationSpec = animationSpec,
        blendMode = BlendMode.SrcAtop,
        shaderColors = listOf(
            paletteColor1.copy(alpha = 0.25f),
            paletteColor1.copy(alpha = 0.75f),
            paletteColor1.copy(alpha = 0.25f),
        ),
    )
}

/**
 * Both bar colors are non-null Transparent, so the primary_color fallback in ZalsarixTheme never
 * applies here and both system bars become transparent.
 */
@Composable
fun ZalsarixThemeWithNullableFlag(showTop: Boolean? = null, content: @Composable () -> Unit) {
    ZalsarixTheme(
        Color.Transparent,
        Color.Transparent,
        showTop,
        content
    )
}

/**
 * The status bar becomes transparent and the navigation bar takes main color 2. showTop has no
 * default here, so callers must pass it, even as null.
 */
@Composable
fun ZalsarixThemeWithLightPrimary(showTop: Boolean?, content: @Composable () -> Unit) {
    ZalsarixTheme(
        Color.Transparent,
        colorResource(R.color.zalsarix_main_color_2_light),
        showTop,
        content
    )
}

/**
 * Calls colorResource and reads LocalView, so it must run in a composition. A null primaryColor or
 * secondaryColor falls back to the palette's primary_color for the matching system bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("ZalsarixTheme")
fun ZalsarixTheme(
    primaryColor: Color? = null,
    secondaryColor: Color? = null,
    showTop: Boolean? = null,
    content: @Composable () -> Unit
) {
    // colorResource resolves against the current configuration, so these values are read again on
    // every recomposition.
    val textColorsPalette = TextColorsPalette(
        primary = colorResource(R.color.zalsarix_primary_text_light),
        secondary = colorResource(R.color.zalsarix_secondary_text_light)
    )

    val mainColor1 = colorResource(R.color.zalsarix_main_color_1_light)
    // The first three arguments are positional and must follow the constructor's parameter order.
    // inActiveTextButtonContent reuses the primary text color, so changing that resource changes
    // both.
    val customColorsPalette = CustomColorsPalette(
        mainColor1,
        colorResource(R.color.zalsarix_main_color_2_light),
        colorResource(R.color.zalsarix_main_color_3_light),
        primary_color = colorResource(R.color.zalsarix_main_color_5_light),
        bottom_navigation_icon_color = colorResource(R.color.zalsarix_navigation_icon_light),
        bottom_navigation_indicator_color = colorResource(R.color.zalsarix_inactive_indicator_light),
        assetTabCheckedBackground = colorResource(R.color.zalsarix_chip_checked_background_light),
        assetTabUnCheckedBackground = colorResource(R.color.zalsarix_chip_unchecked_background_light),
        assetTabCheckedContent = colorResource(R.color.zalsarix_chip_checked_content_light),
        assetTabUnCheckedContent = colorResource(R.color.zalsarix_chip_unchecked_content_light),
        activeTextButtonContent = colorResource(R.color.text_button_enabled_background_light),
        inActiveTextButtonContent = textColorsPalette.primary,
        disableTextButtonContent = Color(0xFF1D1D1B),
        placeholderBackground = colorResource(R.color.zalsarix_placeholder_background_light),
        placeholderContent = colorResource(R.color.zalsarix_placeholder_content_light),
        accountCardBackground = colorResource(R.color.zalsarix_red_2_light),
        activeSwitchCircleColor = colorResource(R.color.zalsarix_active_thumb_light),
        inactiveSwitchCircleColor = colorResource(R.color.zalsarix_inactive_thumb_light),
        activeSwitchBackgroundColor = colorResource(R.color.zalsarix_active_track_light),
        inactiveSwitchBackgroundColor = colorResource(R.color.zalsarix_inactive_track_light),
        buttonDisableColor = colorResource(id = R.color.button_disabled_content_light),
        buttonDisableBackground = colorResource(id = R.color.button_disabled_background_light),
        customDialogButtonColor = colorResource(R.color.zalsarix_main_color_3_light),
        common_card_background = colorResource(R.color.zalsarix_red_2_light),
        assetTabMain = colorResource(R.color.zalsarix_main_color_2_light),
        assetChipOrCard = colorResource(R.color.zalsarix_hint_red_light),
        assetOrderChipOrCard = colorResource(R.color.zalsarix_hint_green_light),
        warningBackground = colorResource(id = R.color.zalsarix_warning_background_light),
        warningText = Color(0xFFF0F0F0),
        checkIconBlue = Color(0xFFFFFFFF),
        totalPriceColor = Color(0x80FFFFFF),
    )

    // Fixed to false, so only light resources are used and the navigation bar icons are always
    // drawn dark.
    val darkTheme = false
    val view = LocalView.current
    // Edit mode is the layout preview, which has no real window, so the bar tinting is skipped
    // there.
    if (!view.isInEditMode) {
        // Tints the system bars with the requested colors
        SideEffect {
            // If the context is not an Activity, nothing is tinted and the rest of the theme still
            // applies.
            val window = (view.context as? Activity)?.window ?: return@SideEffect
            // For example, null primaryColor gives the main color 5 resource, while Transparent
            // gives a fully transparent status bar.
            window.statusBarColor = (primaryColor ?: customColorsPalette.primary_color).toArgb()
            window.navigationBarColor = (secondaryColor ?: customColorsPalette.primary_color).toArgb()
            val insetsController = WindowCompat.getInsetsController(window, view)
            // Only true asks for dark status bar icons. Both null and false give light icons.
            insetsController.isAppearanceLightStatusBars = showTop == true
            insetsController.isAppearanceLightNavigationBars = !darkTheme
        }
    }

    // Applies the shared 0.25 alpha to the pressed, focused, dragged and hovered states.
    val rippleConfiguration = RippleConfiguration(
        color = colorResource(R.color.zalsarix_ripple_light),
        rippleAlpha = rippleAlpha,
    )

    // Every other color role keeps the Material light default, and only background is replaced.
    val zalsarixColorPalette = lightColorScheme().copy(background = mainColor1)

    // The locals are provided inside MaterialTheme's content, so content sees them.
    // localStatusColors is not provided here, so its default shared flag stays in effect.
    MaterialTheme(
        colorScheme = zalsarixColorPalette,
        typography = typography,
        content = {
            CompositionLocalProvider(
                localBrandColors provides customColorsPalette,
                localTextColorsPalette provides textColorsPalette,
                localCustomColorsPalette provides customColorsPalette,
                localDimensions provides defaultMinHeight,
                LocalRippleConfiguration provides rippleConfiguration,
                content = content,
            )
        },
    )
}

/**
 * Must be called inside ZalsarixTheme's composition, because it reads a color resource and the
 * ambient selection colors. Apart from those, only the focused indicator differs from
 * textFieldColor, and each call builds a new TextFieldColors.
 */
@Composable
fun textFieldColors() = TextFieldColors(
    focusedTextColor = textFieldColor,
    unfocusedTextColor = textFieldColor,
    disabledTextColor = textFieldColor,
    errorTextColor = textFieldColor,
    focusedContainerColor = textFieldColor,
    unfocusedContainerColor = textFieldColor,
    disabledContainerColor = textFieldColor,
    errorContainerColor = textFieldColor,
    cursorColor = textFieldColor,
    errorCursorColor = textFieldColor,
    textSelectionColors = LocalTextSelectionColors.current,
    focusedIndicatorColor = textFieldFocusedIndicatorColor,
    unfocusedIndicatorColor = colorResource(id = R.color.input_inactive_underline),
    disabledIndicatorColor = textFieldColor,
    errorIndicatorColor = textFieldColor,

    focusedLeadingIconColor = textFieldColor,
    unfocusedLeadingIconColor = textFieldColor,
    disabledLeadingIconColor = textFieldColor,
    errorLeadingIconColor = textFieldColor,

    focusedTrailingIconColor = textFieldColor,
    unfocusedTrailingIconColor = textFieldColor,
    disabledTrailingIconColor = textFieldColor,
    errorTrailingIconColor = textFieldColor,

    focusedLabelColor = textFieldColor,
    unfocusedLabelColor = textFieldColor,
    disabledLabelColor = textFieldColor,
    errorLabelColor = textFieldColor,

    focusedPlaceholderColor = textFieldColor,
    unfocusedPlaceholderColor = textFieldColor,
    disabledPlaceholderColor = textFieldColor,
    errorPlaceholderColor = textFieldColor,

    focusedSupportingTextColor = textFieldColor,
    unfocusedSupportingTextColor = textFieldColor,
    disabledSupportingTextColor = textFieldColor,
    errorSupportingTextColor = textFieldColor,

    focusedPrefixColor = textFieldColor,
    unfocusedPrefixColor = textFieldColor,
    disabledPrefixColor = textFieldColor,
    errorPrefixColor = textFieldColor,

    focusedSuffixColor = textFieldColor,
    unfocusedSuffixColor = textFieldColor,
    disabledSuffixColor = textFieldColor,
    errorSuffixColor = textFieldColor,
)


/**
 * ZalsarixTheme reads this when it builds its RippleConfiguration.
 */
val rippleAlpha = RippleAlpha(
    pressedAlpha = 0.25f,
    focusedAlpha = 0.25f,
    draggedAlpha = 0.25f,
    hoveredAlpha = 0.25f
)
