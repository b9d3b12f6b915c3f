package io.zalsarix.lib.design.system

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.casheron.R
import io.zalsarix.lib.design.system.models.AdviceBannerContent
import io.zalsarix.lib.design.system.models.BackgroundState
import io.zalsarix.lib.design.system.models.BannerClick
import io.zalsarix.lib.design.system.models.DefaultBannerContent
import io.zalsarix.lib.design.system.models.StatusFieldIconModel
import io.zalsarix.lib.design.system.models.StatusViewModel
import io.zalsarix.lib.design.system.presentation.compose.BodyText
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.compose.SliderComponent
import io.zalsarix.lib.design.system.presentation.compose.SwitchComponent
import io.zalsarix.lib.design.system.presentation.compose.TitleText
import io.zalsarix.lib.design.system.presentation.compose.ZalsarixTextField
import io.zalsarix.lib.design.system.presentation.compose.custom.BannerList
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBox
import io.zalsarix.lib.design.system.presentation.compose.custom.ExpandableHeaderWithDefaults
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowLabel
import io.zalsarix.lib.design.system.presentation.compose.custom.SendLimitsRow
import io.zalsarix.lib.design.system.presentation.compose.custom.StatusView
import io.zalsarix.lib.design.system.presentation.compose.custom.WarningBanner
import io.zalsarix.lib.design.system.presentation.compose.disabledButtonColors
import io.zalsarix.lib.design.system.presentation.compose.ghostButtonColors
import io.zalsarix.lib.design.system.presentation.compose.pageIndicatorRow
import io.zalsarix.lib.design.system.presentation.compose.primaryButtonColors
import io.zalsarix.lib.design.system.presentation.compose.progressIndicator
import io.zalsarix.lib.design.system.presentation.compose.radioButton
import io.zalsarix.lib.design.system.presentation.compose.titledTopAppBar
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor14
import io.zalsarix.lib.design.system.presentation.theme.paletteColor16
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor8
import kotlinx.collections.immutable.persistentListOf

/**
 * The design system showcase: each component of the library in the theme, one section after
 * another, with the state a user changes kept here so the controls respond.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DesignSystemPreview() = ZalsarixTheme {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(localCustomColorsPalette.current.screenBackground)
            .systemBarsPadding(),
    ) {
        titledTopAppBar(title = "Design system", onBackClick = {})
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            HeaderRowLabel("Text")
            TitleText("TitleText")
            BodyText("BodyText")

            HeaderRowLabel("Buttons")
            IconLabeledButton("Primary", {}, Modifier.fillMaxWidth(), primaryButtonColors())
            IconLabeledButton("Ghost", {}, Modifier.fillMaxWidth(), ghostButtonColors())
            IconLabeledButton("Disabled", {}, Modifier.fillMaxWidth(), disabledButtonColors(), enabled = false)

            HeaderRowLabel("Controls")
            var checked by remember { mutableStateOf(true) }
            var selected by remember { mutableStateOf(false) }
            var slider by remember { mutableFloatStateOf(0.5f) }
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                SwitchComponent(checked, { checked = it })
                radioButton(selected, { selected = it })
            }
            SliderComponent(slider, { slider = it }, valueRange = 0f..1f, enabled = true)
            ZalsarixTextField(rememberTextFieldState("ZalsarixTextField"), Modifier.fillMaxWidth())

            HeaderRowLabel("Status")
            StatusView(
                StatusViewModel.Status(StatusFieldIconModel.IconFill(R.drawable.ic_check_20), R.string.more_main_2fa_positive, BackgroundState.DEFAULT),
                onClick = {},
            )
            StatusView(
                StatusViewModel.Status(StatusFieldIconModel.IconFill(R.drawable.ic_cross_20), R.string.more_main_2fa_negative, BackgroundState.ATTENTION),
                onClick = {},
            )
            StatusView(StatusViewModel.Shimmer, onClick = {})

            HeaderRowLabel("Rows")
            SendLimitsRow("0.001 BTC", "1.5 BTC", {}, {}, Modifier.fillMaxWidth(), enabled = true)
            var expanded by remember { mutableStateOf(true) }
            ExpandableHeaderWithDefaults("ExpandableHeader", expanded, { expanded = it }) {
                BodyText("Expanded content")
            }
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                CircleIconBox(R.drawable.ill_bell_active_24)
                CircleIconBox(R.drawable.ill_qr_code_28)
            }

            HeaderRowLabel("Banners")
            WarningBanner("WarningBanner", "A warning with an action", {}, Modifier.fillMaxWidth())
            WarningBanner(null, "A warning without a title", null, Modifier.fillMaxWidth())
            BannerList(
                persistentListOf(
                    AdviceBannerContent("AdviceBanner", Color.White, paletteColor8, BannerClick.None),
                    DefaultBannerContent(1, "DefaultBanner", "With a title and a text", paletteColor18, paletteColor14, paletteColor16, null, BannerClick.None),
                ),
                onBannerClick = {},
                modifier = Modifier.fillMaxWidth(),
            )

            HeaderRowLabel("Progress")
            pageIndicatorRow(rememberPagerState(pageCount = { 4 }))
            progressIndicator()
        }
    }
}
