/*
 * Holds the app's custom colour slots as one immutable value for Compose theming. The companion
 * invoke takes 31 Color arguments and stores each as its packed ULong through Color.value. The
 * primary constructor rebuilds one Color per slot with Color(ULong), and Unspecified fills every
 * slot with the same packed value. Screens read the slot properties directly or through getter
 * aliases, and several aliases share one slot. equals and hashCode cover exactly the 31 slot
 * properties, so two separately built palettes with the same colours compare equal.
 */
package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import kotlin.ULong

@Immutable
class CustomColorsPalette(
    zalsarix_main_color_1: ULong,
    zalsarix_main_color_2: ULong,
    zalsarix_main_color_3: ULong,
    zalsarix_main_color_5: ULong,

    zalsarix_navigation_icon: ULong,

    zalsarix_inactive_indicator: ULong,

    zalsarix_chip_checked_background: ULong,
    zalsarix_chip_unchecked_background: ULong,
    zalsarix_chip_checked_content: ULong,
    zalsarix_chip_unchecked_content: ULong,

    text_button_enabled_background: ULong,
    text_button_enabled_text: ULong,

    black_hole__button_disabled_background: ULong,

    zalsarix_placeholder_background: ULong,
    zalsarix_placeholder_content: ULong,


    status_view_negative: ULong,

    zalsarix_active_thumb: ULong,
    zalsarix_inactive_thumb: ULong,
    zalsarix_active_track: ULong,
    zalsarix_inactive_track: ULong,

    button_disabled_content: ULong,
    button_disabled_background: ULong,

    bottom_dialog_line: ULong,

    zalsarix_red_2: ULong,
    dialog_background: ULong,
    zalsarix_hint_red: ULong,
    zalsarix_hint_green: ULong,
    zalsarix_orange_2: ULong,
    zalsarix_gray_1: ULong,

    zalsarix_white: ULong,
    zalsarix_white_alpha_50: ULong,

    ) {
    /**
     * Both factories go through the ULong constructor. In invoke, arguments land in slots by their
     * position in the constructor call, not by the order they are declared in. Up to
     * buttonDisableBackground the two orders agree, and primary_color fills zalsarix_main_color_5.
     * After that, assetTabMain fills bottom_dialog_line, common_card_background fills
     * zalsarix_red_2 and customDialogButtonColor fills dialog_background. The last six fill
     * zalsarix_hint_red through zalsarix_white_alpha_50. Adding a slot needs a new parameter, a
     * matching argument here and one more u in Unspecified, because constructor parameters have no
     * defaults.
     */
    companion object {
        /** The palette ZalsarixTheme builds: its named colours land in the slots above. */
        operator fun invoke(
            mainColor1: Color, mainColor2: Color, mainColor3: Color, primary_color: Color,
            bottom_navigation_icon_color: Color, bottom_navigation_indicator_color: Color,
            assetTabCheckedBackground: Color, assetTabUnCheckedBackground: Color,
            assetTabCheckedContent: Color, assetTabUnCheckedContent: Color,
            activeTextButtonContent: Color, inActiveTextButtonContent: Color, disableTextButtonContent: Color,
            placeholderBackground: Color, placeholderContent: Color, accountCardBackground: Color,
            activeSwitchCircleColor: Color, inactiveSwitchCircleColor: Color,
            activeSwitchBackgroundColor: Color, inactiveSwitchBackgroundColor: Color,
            buttonDisableColor: Color, buttonDisableBackground: Color, customDialogButtonColor: Color,
            common_card_background: Color, assetTabMain: Color, assetChipOrCard: Color, assetOrderChipOrCard: Color,
            warningBackground: Color, warningText: Color, checkIconBlue: Color, totalPriceColor: Color,
        ) = CustomColorsPalette(
            mainColor1.value, mainColor2.value, mainColor3.value, primary_color.value,
            bottom_navigation_icon_color.value, bottom_navigation_indicator_color.value,
            assetTabCheckedBackground.value, assetTabUnCheckedBackground.value,
            assetTabCheckedContent.value, assetTabUnCheckedContent.value,
            activeTextButtonContent.value, inActiveTextButtonContent.value, disableTextButtonContent.value,
            placeholderBackground.value, placeholderContent.value, accountCardBackground.value,
            activeSwitchCircleColor.value, inactiveSwitchCircleColor.value,
            activeSwitchBackgroundColor.value, inactiveSwitchBackgroundColor.value,
            buttonDisableColor.value, buttonDisableBackground.value, assetTabMain.value,
            common_card_background.value, customDialogButtonColor.value, assetChipOrCard.value, assetOrderChipOrCard.value,
            warningBackground.value, warningText.value, checkIconBlue.value, totalPriceColor.value,
        )

        /** Every slot Color.Unspecified: what the palette locals hold outside ZalsarixTheme. */
        val Unspecified = Color.Unspecified.value.let { u ->
            CustomColorsPalette(u, u, u, u, u, u, u, u, u, u, u, u, u, u, u, u, u, u, u, u, u, u, u, u, u, u, u, u, u, u, u)
        }
    }

    /**
     * Each slot is decoded once at construction. Color(value) rebuilds exactly what Color.value
     * packed, so alpha and colour space come through unchanged.
     */
    val zalsarixMainColor1: Color = Color(zalsarix_main_color_1)
    val zalsarixMainColor2: Color = Color(zalsarix_main_color_2)
    val zalsarixMainColor3: Color = Color(zalsarix_main_color_3)
    val zalsarixMainColor5: Color = Color(zalsarix_main_color_5)
    /**
     * invoke fills this slot from bottom_navigation_icon_color. navigationIcon, iconColor and
     * textSecondary all read it.
     */
    val zalsarixNavigationIcon: Color = Color(zalsarix_navigation_icon)
    val zalsarixInactiveIndicator: Color = Color(zalsarix_inactive_indicator)
    val zalsarixChipCheckedBackground: Color = Color(zalsarix_chip_checked_background)
    val zalsarixChipUncheckedBackground: Color = Color(zalsarix_chip_unchecked_background)
    val zalsarixChipCheckedContent: Color = Color(zalsarix_chip_checked_content)
    val zalsarixChipUncheckedContent: Color = Color(zalsarix_chip_unchecked_content)
    val textButtonEnabledBackground: Color = Color(text_button_enabled_background)
    /**
     * invoke fills this slot from inActiveTextButtonContent, and textPrimary reads it.
     */
    val textButtonEnabledText: Color = Color(text_button_enabled_text)
    val blackHoleButtonDisabledBackground: Color = Color(black_hole__button_disabled_background)

    /**
     * placeholderBackground, iconBackground and iconBoxBackground all resolve to this one slot.
     */
    val zalsarixPlaceholderBackground: Color = Color(zalsarix_placeholder_background)
    val zalsarixPlaceholderContent: Color = Color(zalsarix_placeholder_content)
    /**
     * invoke fills this slot from accountCardBackground.
     */
    val statusViewNegative: Color = Color(status_view_negative)
    /**
     * The four thumb and track slots take the four switch arguments in order. They are read back
     * through activeThumb, inactiveThumb, activeTrack and inactiveTrack.
     */
    val zalsarixActiveThumb: Color = Color(zalsarix_active_thumb)
    val zalsarixInactiveThumb: Color = Color(zalsarix_inactive_thumb)
    val zalsarixActiveTrack: Color = Color(zalsarix_active_track)
    val zalsarixInactiveTrack: Color = Color(zalsarix_inactive_track)
    @get:JvmName("getButtonDisabledContent") val buttonDisabledContent: Color = Color(button_disabled_content)
    val buttonDisabledBackground: Color = Color(button_disabled_background)
    val bottomDialogLine: Color = Color(bottom_dialog_line)

    /**
     * cardBackground and panelBackground both read this slot, which invoke fills from
     * common_card_background. Changing it recolours both.
     */
    val zalsarixRed2: Color = Color(zalsarix_red_2)
    /**
     * Read by sheetBackground as well; invoke fills it from customDialogButtonColor.
     */
    val dialogBackground: Color = Color(dialog_background)
    val zalsarixHintRed: Color = Color(zalsarix_hint_red)
    val zalsarixHintGreen: Color = Color(zalsarix_hint_green)
    val zalsarixOrange2: Color = Color(zalsarix_orange_2)
    /**
     * Seven aliases read this slot: gray1, backgroundGray1, divider, borderColor, progressTrack,
     * buttonSecondaryBackground and cardGradientEnd. One change here moves all seven. invoke fills
     * it from warningText.
     */
    val zalsarixGray1: Color = Color(zalsarix_gray_1)

    /**
     * Seven aliases also read this slot: white, primaryWhite, backgroundWhite, surfaceWhite,
     * palette25White, badgeTextColor and cardGradientStart. invoke fills it from checkIconBlue.
     */
    val zalsarixWhite: Color = Color(zalsarix_white)
    /**
     * invoke fills this slot from totalPriceColor, and primaryWhiteAlpha50 reads it.
     */
    val zalsarixWhiteAlpha50: Color = Color(zalsarix_white_alpha_50)

    // The names screens read: each is one of the slots above.
    @get:JvmName("getMainColor") val mainColor: Color get() = zalsarixMainColor1
    /**
     * mainColor, mainColor1, background, backgroundPrimary and screenBackground all return
     * zalsarixMainColor1. Each alias re-reads its slot on every call and stores nothing, so it
     * cannot drift from the slot, and equals does not need to compare it.
     */
    @get:JvmName("getMainColor1") val mainColor1: Color get() = zalsarixMainColor1
    val mainColor2: Color get() = zalsarixMainColor2
    val mainColor3: Color get() = zalsarixMainColor3
    val mainColor5: Color get() = zalsarixMainColor5
    /**
     * This alias reads main colour 5, the same slot that invoke fills from its own primary_color
     * argument.
     */
    val primary_color: Color get() = zalsarixMainColor5
    val activeThumb: Color get() = zalsarixActiveThumb
    val inactiveThumb: Color get() = zalsarixInactiveThumb
    val activeTrack: Color get() = zalsarixActiveTrack
    val inactiveTrack: Color get() = zalsarixInactiveTrack
    val background: Color get() = zalsarixMainColor1
    val backgroundPrimary: Color get() = zalsarixMainColor1
    val screenBackground: Color get() = zalsarixMainColor1
    val headerBackground: Color get() = zalsarixMainColor2
    val primaryShellSurface: Color get() = zalsarixMainColor2
    val gradientColor: Color get() = zalsarixMainColor3
    val backgroundAccent: Color get() = zalsarixMainColor5
    /**
     * profitGradientEnd and paletteSuccess share the hint green slot, which invoke fills from
     * assetOrderChipOrCard.
     */
    val profitGradientEnd: Color get() = zalsarixHintGreen
    val paletteSuccess: Color get() = zalsarixHintGreen
    @get:JvmName("getNavigationIcon") val navigationIcon: Color get() = zalsarixNavigationIcon
    val iconColor: Color get() = zalsarixNavigationIcon
    val placeholderBackground: Color get() = zalsarixPlaceholderBackground
    val placeholderContent: Color get() = zalsarixPlaceholderContent
    val iconBackground: Color get() = zalsarixPlaceholderBackground
    val iconBoxBackground: Color get() = zalsarixPlaceholderBackground
    val cardBackground: Color get() = zalsarixRed2
    val cardGradientStart: Color get() = zalsarixWhite
    val cardGradientEnd: Color get() = zalsarixGray1
    val panelBackground: Color get() = zalsarixRed2
    val sheetBackground: Color get() = dialogBackground
    /**
     * This is the unchecked chip background, filled from assetTabUnCheckedBackground.
     */
    val buttonBackground: Color get() = zalsarixChipUncheckedBackground
    /**
     * This alias reads zalsarixOrange2, which invoke fills from its own warningBackground
     * argument.
     */
    val warningBackground: Color get() = zalsarixOrange2
    val gray1: Color get() = zalsarixGray1
    val backgroundGray1: Color get() = zalsarixGray1
    val divider: Color get() = zalsarixGray1
    val borderColor: Color get() = zalsarixGray1
    val progressTrack: Color get() = zalsarixGray1
    @get:JvmName("getButtonSecondaryBackground") val buttonSecondaryBackground: Color get() = zalsarixGray1
    val disabledSelectionBackground: Color get() = buttonDisabledBackground
    val disabledSelectionText: Color get() = buttonDisabledContent
    /**
     * textDisabled and disabledSelectionText both resolve to buttonDisabledContent, which invoke
     * fills from buttonDisableColor.
     */
    @get:JvmName("getTextDisabled") val textDisabled: Color get() = buttonDisabledContent
    @get:JvmName("getTextPrimary") val textPrimary: Color get() = textButtonEnabledText
    @get:JvmName("getTextSecondary") val textSecondary: Color get() = zalsarixNavigationIcon
    @get:JvmName("getWhite") val white: Color get() = zalsarixWhite
    val primaryWhite: Color get() = zalsarixWhite
    val backgroundWhite: Color get() = zalsarixWhite
    val surfaceWhite: Color get() = zalsarixWhite
    val palette25White: Color get() = zalsarixWhite
    val badgeTextColor: Color get() = zalsarixWhite
    val primaryWhiteAlpha50: Color get() = zalsarixWhiteAlpha50



    /**
     * Compares the 31 stored slots one by one and returns false at the first mismatch. Color
     * equality is on the packed value, so Unspecified equals only Unspecified. A new slot must be
     * added here, in hashCode and in toString. Otherwise, two palettes that differ only in that
     * slot would compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This check rejects null and every other type. The class is final by Kotlin's default, so
        // no subclass can reach the field checks.
        if (other !is CustomColorsPalette) return false

        if (zalsarixMainColor1 != other.zalsarixMainColor1) return false
        if (zalsarixMainColor2 != other.zalsarixMainColor2) return false
        if (zalsarixMainColor3 != other.zalsarixMainColor3) return false
        if (zalsarixMainColor5 != other.zalsarixMainColor5) return false
        if (zalsarixNavigationIcon != other.zalsarixNavigationIcon) return false
        if (zalsarixInactiveIndicator != other.zalsarixInactiveIndicator) return false
        if (zalsarixChipCheckedBackground != other.zalsarixChipCheckedBackground) return false
        if (zalsarixChipUncheckedBackground != other.zalsarixChipUncheckedBackground) return false
        if (zalsarixChipCheckedContent != other.zalsarixChipCheckedContent) return false
        if (zalsarixChipUncheckedContent != other.zalsarixChipUncheckedContent) return false
        if (textButtonEnabledBackground != other.textButtonEnabledBackground) return false
        if (textButtonEnabledText != other.textButtonEnabledText) return false
        if (blackHoleButtonDisabledBackground != other.blackHoleButtonDisabledBackground) return false
        if (zalsarixPlaceholderBackground != other.zalsarixPlaceholderBackground) return false
        if (zalsarixPlaceholderContent != other.zalsarixPlaceholderContent) return false
        if(statusViewNegative != other.statusViewNegative) return false
        if(zalsarixActiveThumb != other.zalsarixActiveThumb) return false
        if(zalsarixInactiveThumb != other.zalsarixInactiveThumb) return false
        if(zalsarixActiveTrack != other.zalsarixActiveTrack) return false
        if(zalsarixInactiveTrack != other.zalsarixInactiveTrack) return false
        if(buttonDisabledContent != other.buttonDisabledContent) return false
        if(buttonDisabledBackground != other.buttonDisabledBackground) return false
        if(bottomDialogLine != other.bottomDialogLine) return false
        if(zalsarixRed2 != other.zalsarixRed2) return false
        if(dialogBackground != other.dialogBackground) return false
        if(zalsarixHintRed != other.zalsarixHintRed) return false
        if(zalsarixHintGreen != other.zalsarixHintGreen) return false
        if(zalsarixOrange2 != other.zalsarixOrange2) return false
        if(zalsarixGray1 != other.zalsarixGray1) return false
        if(zalsarixWhite != other.zalsarixWhite) return false
        if(zalsarixWhiteAlpha50 != other.zalsarixWhiteAlpha50) return false
        return true
    }

    /**
     * Folds the same 31 slots as equals, multiplying by 31 at each step, so equal palettes hash
     * alike. Int overflow wraps silently. For example, if the first two slots hash to 1 and 2,
     * result is 1 and then 31 * 1 + 2 = 33 before the third slot is added.
     */
    override fun hashCode(): Int {
        var result = zalsarixMainColor1.hashCode()

        result = 31 * result + zalsarixMainColor2.hashCode()
        result = 31 * result + zalsarixMainColor3.hashCode()
        result = 31 * result + zalsarixMainColor5.hashCode()
        result = 31 * result + zalsarixNavigationIcon.hashCode()
        result = 31 * result + zalsarixInactiveIndicator.hashCode()
        result = 31 * result + zalsarixChipCheckedBackground.hashCode()
        result = 31 * result + zalsarixChipUncheckedBackground.hashCode()
        result = 31 * result + zalsarixChipCheckedContent.hashCode()
        result = 31 * result + zalsarixChipUncheckedContent.hashCode()
        result = 31 * result + textButtonEnabledBackground.hashCode()
        result = 31 * result + textButtonEnabledText.hashCode()
        result = 31 * result + blackHoleButtonDisabledBackground.hashCode()
        result = 31 * result + zalsarixPlaceholderBackground.hashCode()
        result = 31 * result + zalsarixPlaceholderContent.hashCode()
        result = 31 * result + statusViewNegative.hashCode()
        result = 31 * result + zalsarixActiveThumb.hashCode()
        result = 31 * result + zalsarixInactiveThumb.hashCode()
        result = 31 * result + zalsarixActiveTrack.hashCode()
        result = 31 * result + zalsarixInactiveTrack.hashCode()
        result = 31 * result + buttonDisabledContent.hashCode()
        result = 31 * result + buttonDisabledBackground.hashCode()
        result = 31 * result + bottomDialogLine.hashCode()
        result = 31 * result + zalsarixRed2.hashCode()
        result = 31 * result + dialogBackground.hashCode()
        result = 31 * result + zalsarixHintRed.hashCode()
        result = 31 * result + zalsarixHintGreen.hashCode()
        result = 31 * result + zalsarixOrange2.hashCode()
        result = 31 * result + zalsarixGray1.hashCode()
        result = 31 * result + zalsarixWhite.hashCode()
        result = 31 * result + zalsarixWhiteAlpha50.hashCode()


        return result
    }

    /**
     * Labels each value with its snake_case constructor parameter name. The values printed are the
     * decoded Color properties, so they appear in Color's own text form rather than as raw ULong.
     */
    override fun toString(): String {
        return "CustomColorsPalette(" +
                "zalsarix_main_color_1=$zalsarixMainColor1, " +
                "zalsarix_main_color_2=$zalsarixMainColor2, " +
                "zalsarix_main_color_3=$zalsarixMainColor3, " +
                "zalsarix_main_color_5=$zalsarixMainColor5, " +
                "zalsarix_navigation_icon=$zalsarixNavigationIcon, " +
                "zalsarix_inactive_indicator=$zalsarixInactiveIndicator, " +
                "zalsarix_chip_checked_background=$zalsarixChipCheckedBackground, " +
                "zalsarix_chip_unchecked_background=$zalsarixChipUncheckedBackground, " +
                "zalsarix_chip_checked_content=$zalsarixChipCheckedContent, " +
                "zalsarix_chip_unchecked_content=$zalsarixChipUncheckedContent, " +
                "text_button_enabled_background=$textButtonEnabledBackground, " +
                "text_button_enabled_text=$textButtonEnabledText, " +
                "black_hole__button_disabled_background=$blackHoleButtonDisabledBackground, " +
                "zalsarix_placeholder_background=$zalsarixPlaceholderBackground, " +
                "zalsarix_placeholder_content=$zalsarixPlaceholderContent, " +

                "status_view_negative=$statusViewNegative, " +

                "zalsarix_active_thumb=$zalsarixActiveThumb, " +
                "zalsarix_inactive_thumb=$zalsarixInactiveThumb, " +
                "zalsarix_active_track=$zalsarixActiveTrack, " +
                "zalsarix_inactive_track=$zalsarixInactiveTrack, " +
                "button_disabled_content=$buttonDisabledContent, " +
                "button_disabled_background=$buttonDisabledBackground, " +
                "bottom_dialog_line=$bottomDialogLine, " +

                "zalsarix_red_2=$zalsarixRed2, " +
                "dialog_background=$dialogBackground, " +
                "zalsarix_hint_red=$zalsarixHintRed, " +
                "zalsarix_hint_green=$zalsarixHintGreen, " +
                "zalsarix_orange_2=$zalsarixOrange2, " +
                "zalsarix_gray_1=$zalsarixGray1, " +

                "zalsarix_white=$zalsarixWhite, " +
                "zalsarix_white_alpha_50=$zalsarixWhiteAlpha50" +
                ")"
    }
}
