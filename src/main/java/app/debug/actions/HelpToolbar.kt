package app.debug.actions

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.casheron.R
import io.zalsarix.lib.design.system.presentation.compose.titledTopAppBar

/**
 * The help screen's top bar (the compiled ToolbarContentLambda's variants 0 and 1): the help title
 * and a back button that hands the press to [dispatcher]; a null dispatcher makes the button do
 * nothing.
 */
@Composable
fun ToolbarContentLambda(dispatcher: OnBackPressedDispatcher?) {
    titledTopAppBar(stringResource(R.string.more_action_help), { dispatcher?.onBackPressed() }, Modifier.statusBarsPadding())
}
