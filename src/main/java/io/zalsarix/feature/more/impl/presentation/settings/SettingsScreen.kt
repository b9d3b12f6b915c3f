/*
 * Builds the settings screen. SettingsScreen obtains the view model and passes its state and an
 * event handler to SettingsContent, which draws the rows and reports user actions back as
 * SettingsEvent values. Rating the app is routed to a separate view-model call that also receives
 * the Android context; every other event goes through obtain. Apart from a local flag that shows
 * the currency sheet, the content composable holds no state, and the switch and badge are drawn
 * from the model on each composition.
 */
package io.zalsarix.feature.more.impl.presentation.settings

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.casheron.R
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi
import io.zalsarix.feature.currency.api.models.CurrencyDestiny
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.design.system.presentation.compose.custom.FlowFieldRow
import io.zalsarix.lib.design.system.presentation.compose.titledTopAppBar
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowLabel
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor11

/**
 * Passes the view model's own factory, so the instance is scoped to the current
 * ViewModelStoreOwner and survives recomposition.
 */
@ExperimentalMaterial3Api
@Composable
fun SettingsScreen() {
    val viewModel = viewModel<SettingsViewModel>(
        factory = SettingsViewModel.factory
    )
    val context = LocalContext.current

    SettingsContent(
        viewModel.state,
        { event ->
            when (event) {
                // Handled apart from the other events because it needs the context captured above.
                SettingsEvent.RateApplication -> {
                    viewModel.onRateApplication(context)
                }
                else -> {
                    // Only OnMarketingNotificationsChanged can reach this branch, because the
                    // sealed class has just two members.
                    viewModel.obtain(event)
                }
            }
        }
    )
}

/**
 * Draws short text on a rounded, colored background with fixed padding. The text color comes from
 * the custom palette composition local, so it follows the active theme.
 */
@Composable
fun SettingsBadge(text: String) {
    Box(
        modifier = Modifier
            .background(
                color = paletteColor11,
                shape = RoundedCornerShape(20.dp)
            )
            .padding(horizontal = 12.dp, vertical = 7.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = localCustomColorsPalette.current.badgeTextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Takes the State holder rather than its value, so each row reads the model itself.
 */
@ExperimentalMaterial3Api
@Composable
fun SettingsContent(
    state: State<SettingsModel>,
    onEvent: (SettingsEvent) -> Unit
) {
    // Null when no back-dispatcher owner is provided, in which case the top bar's back action does
    // nothing.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // The currency feature's display-currency sheet, open while the Base currency row asks for it.
    val isCurrencyDialogOpen = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            titledTopAppBar(
                title = stringResource(R.string.settings_title)
            , { dispatcher?.onBackPressed() })
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            HeaderRowLabel(
                title = stringResource(R.string.settings_section_title)
            )

            // The row's own click does nothing; only the switch sends
            // OnMarketingNotificationsChanged. Because checked comes from the model, the switch
            // moves only after the model changes.
            FlowFieldRow(
                iconRes = R.drawable.ic_marketing_notifications_24,
                text = stringResource(R.string.settings_marketing_notifications_title),
                subtitle = stringResource(R.string.settings_marketing_notifications_description),
                onClick = {}, modifier = Modifier.padding(top = 8.dp)
            , content = {
                Switch(
                    checked = state.value.marketingNotificationsEnabled,
                    onCheckedChange = {
                        onEvent(SettingsEvent.OnMarketingNotificationsChanged(it))
                    }
                )
            })

            // Opens the display-currency sheet; the badge follows the chosen fiat.
            FlowFieldRow(
                iconRes = R.drawable.ic_fiat_base,
                text = stringResource(R.string.settings_fiat_field_title),
                subtitle = stringResource(R.string.settings_fiat_field_description),
                onClick = { isCurrencyDialogOpen.value = true },
                modifier = Modifier
            , content = {
                SettingsBadge(state.value.fiatCode.uppercase())
            })

            // Only emits RateApplication; SettingsScreen turns it into the view-model call that
            // takes the context.
            FlowFieldRow(
                iconRes = R.drawable.ic_submit_tick_24,
                text = stringResource(R.string.settings_rate_application_title),
                subtitle = stringResource(R.string.settings_rate_application_description),
                onClick = { onEvent(SettingsEvent.RateApplication) },
                modifier = Modifier.padding(top = 8.dp)
            , content = {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right_24),
                    contentDescription = null
                )
            })
        }

        // Requires the application to implement FeatureContainer; otherwise the cast throws
        // ClassCastException. The currency feature's dialog is composed with
        // CurrencyDestiny.CLASSIC, and both callbacks clear the flag, so either one removes the
        // dialog. The badge above shows fiatCode in upper case, so a code stored as "eur" appears
        // as "EUR".
        if (isCurrencyDialogOpen.value) {
            (LocalContext.current.applicationContext as FeatureContainer).getFeature(CurrencyFeatureApi::class.java).launcher
                .CurrencyDialog(CurrencyDestiny.CLASSIC, { isCurrencyDialogOpen.value = false }, { isCurrencyDialogOpen.value = false })
        }
    }
}
