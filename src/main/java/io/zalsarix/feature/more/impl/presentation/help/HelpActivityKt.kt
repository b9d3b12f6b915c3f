/*
 * Builds the help screen in Compose: HelpScreen puts a toolbar, built from the back-press
 * dispatcher, above HelpContent in a Scaffold. HelpContent shows one tappable row per entry of
 * helpRows in a scrolling column, each with an icon, a label and a trailing chevron. A row's
 * position in the list is the kind passed to ScreenActions with the current Context, so reordering
 * helpRows changes which action each row runs.
 */
package io.zalsarix.feature.more.impl.presentation.help

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.casheron.R
import io.zalsarix.lib.design.system.presentation.compose.custom.FlowFieldRow
import io.zalsarix.lib.design.system.presentation.theme.IconChevronRight

import app.debug.actions.ScreenActions
import app.debug.actions.ToolbarContentLambda

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HelpScreen() {
    val dispatcherOwner  = LocalOnBackPressedDispatcherOwner.current

    // With no dispatcher owner in the composition the dispatcher is null, and that null is passed
    // to the toolbar unchanged.
    val dispatcher = dispatcherOwner?.onBackPressedDispatcher
    Scaffold(
        topBar = {
            ToolbarContentLambda(dispatcher)
        },
        content = {
           HelpContent(it)
        }
    )
}

/**
 * Row n (icon, text) runs ScreenActions kind n: 0 opens the support chat, 1 to 4 open the broker's
 * documents in the browser.
 */
private val helpRows = listOf(
    R.drawable.ic_chat_24 to R.string.help_support,
    R.drawable.ic_file_text_24 to R.string.help_brokerage_regulations,
    R.drawable.ic_file_text_24 to R.string.help_risk_declaration,
    R.drawable.ic_file_text_24 to R.string.help_tariffs,
    R.drawable.ic_file_text_24 to R.string.help_personal_data_consent,
)

@Composable
internal fun HelpContent(paddingValues: PaddingValues) {
    val context = LocalContext.current
    // The Scaffold padding comes before verticalScroll, so the scroll area stays clear of the top
    // bar, while the 16 by 8 dp padding after it sits inside the scrolled content and moves with
    // the rows.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        helpRows.forEachIndexed { kind, (iconRes, textRes) ->
            // Keyed on context, like the More screen's rows that run ScreenActions.
            val onClick = remember(context) { ScreenActions(context, kind) as () -> Unit }
            FlowFieldRow(iconRes, stringResource(textRes), onClick, Modifier.fillMaxWidth(), { IconChevronRight() })
        }
    }
}
