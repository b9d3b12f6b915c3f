package io.zalsarix.feature.more.impl.presentation.help

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

import app.debug.actions.ToolbarContentLambda

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HelpScreen() {
    val dispatcherOwner  = LocalOnBackPressedDispatcherOwner.current

    // The composition may provide no dispatcher owner, in which case the toolbar receives null.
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
