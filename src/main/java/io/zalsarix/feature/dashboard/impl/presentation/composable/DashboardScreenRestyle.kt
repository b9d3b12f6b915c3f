/*
 * Builds the restyled dashboard screen. The entry composable gathers the dashboard and bottom
 * navigation view models, a router from the service locator, and an event handler built over them.
 * It then passes their state flows and the handler to the scaffold. Lifecycle observers and the
 * activity's current model are registered in disposable effects and undone when those effects
 * leave composition or their keys change. The scaffold draws a gradient band behind a transparent
 * Material 3 scaffold whose top bar and content come from More feature lambdas, and it sends
 * bottom navigation errors back through the handler as dashboard events.
 */
package io.zalsarix.feature.dashboard.impl.presentation.composable

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalsarix.feature.dashboard.impl.models.DashboardModel
import io.zalsarix.feature.dashboard.impl.presentation.DashboardEvent
import io.zalsarix.feature.dashboard.impl.presentation.DashboardViewModel
import app.dashboard.ui.DashboardEventHandler
import io.zalsarix.feature.more.impl.presentation.main.composable.MoreScreenContent
import io.zalsarix.feature.more.impl.presentation.main.support.MoreToolbarLambda
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.lib.bottom.navigation.api.BottomNavigationApi
import io.zalsarix.lib.bottom.navigation.models.BottomNavigationModel
import io.zalsarix.lib.bottom.navigation.presentation.BottomNavigationViewModel
import io.zalsarix.lib.bottom.navigation.presentation.composable.handleBottomNavigationError
import io.zalsarix.lib.bottom.navigation.presentation.composable.rememberSelectedIndex
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor15

/**
 * Dashboard screen composable. Obtains the dashboard and bottom navigation view models, the
 * bottom navigation router and the lifecycle observers, then renders [DashboardScaffold].
 */
@Composable
fun CleanDashboardScreenRestyle() {
    val context = LocalContext.current
    val activity = LocalActivity.current as? Activity
    val viewModel: DashboardViewModel = viewModel(factory = DashboardViewModel.factory)
    // Passing the activity as the owner scopes this view model to the activity, so any other
    // screen that requests it from the same activity gets the same instance.
    val bottomNavViewModel: BottomNavigationViewModel = viewModel(activity as ComponentActivity, factory = BottomNavigationViewModel.Factory)
    // With no keys, the router lookup runs once and the result is kept across recompositions.
    val bottomNavigationRouter = remember {
        ServiceLocator.application.getFeature(BottomNavigationApi::class.java).bottomNavigationRouter
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is created once and keeps the activity captured at that first composition.
    val observerDashboard =
        remember { DashboardLifecycleObserver(activity) }

    // The handler is rebuilt only when one of the four keys changes; otherwise the same instance
    // is reused.
    val eventHandler = remember(bottomNavigationRouter, context, bottomNavViewModel, viewModel) {
        DashboardEventHandler(
            router = bottomNavigationRouter,
            context = context,
            navigationModel = bottomNavViewModel,
            dashboardModel = viewModel,
            variant = 0
        )
    }
    // Reading value below always yields the most recently built handler.
    val currentEventHandler = rememberUpdatedState(eventHandler)

    // The effect is keyed on the lifecycle owner. If the owner changes, all three observers are
    // removed from the old lifecycle before being added to the new one. Observers added to a
    // lifecycle that has already advanced receive the catch-up events up to its current state.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(observerDashboard)
        lifecycleOwner.lifecycle.addObserver(viewModel)
        lifecycleOwner.lifecycle.addObserver(bottomNavViewModel)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observerDashboard)
            lifecycleOwner.lifecycle.removeObserver(viewModel)
            lifecycleOwner.lifecycle.removeObserver(bottomNavViewModel)
        }
    }

    // If the activity is not a BaseComposeActivity, this is null and the safe calls below do
    // nothing.
    val baseActivity = activity as? BaseComposeActivity

    /** Manage model in activity scope */
    DisposableEffect(viewModel) {
        baseActivity?.setCurrentModel(viewModel)
        onDispose {
            // Clearing the model on dispose stops the activity from holding this view model once
            // the screen leaves composition or the view model key changes.
            baseActivity?.setCurrentModel(null)
        }
    }

    // Both flows are collected only while the lifecycle is at least started; the State objects
    // keep their last values in between.
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("ktlint:standard:max-line-length")
    DashboardScaffold(
        viewModel.model.collectAsStateWithLifecycle(),
        bottomNavViewModel.state.collectAsStateWithLifecycle(),
        currentEventHandler.value
    )
}

/**
 * Dashboard scaffold with a linear gradient behind the toolbar and the MoreScreenContent
 * as the content.
 *
 * Gradient: from the top-left corner towards the bottom-right with three color stops:
 *   0.0 = zalsarixGray1, 0.4 = zalsarixGray1, 1.0 = paletteColor15.
 * The gradient Box fills the width and 45 % of the height, aligned to the top. The Scaffold uses a
 * transparent container so the gradient shows through under the top bar.
 *
 * @param state Dashboard model state.
 * @param bottomNavState Bottom navigation state, also used for the selected index.
 * @param eventHandler Event handler for dashboard events.
 */
@ExperimentalMaterial3Api
@Composable
fun DashboardScaffold(
    state: State<DashboardModel>,
    bottomNavState: State<BottomNavigationModel>,
    eventHandler: (DashboardEvent) -> Unit
) {
    val context = LocalContext.current
    // The content keeps the state instances from the first composition
    val rememberedState = remember { state }
    val rememberedBottomNavState = remember { bottomNavState }
    // The selected index is derived from the bottom navigation state and feeds the toolbar.
    val selectedIndex = rememberSelectedIndex(bottomNavState)
    // Errors in the bottom navigation state become OnErrorChange events, so they take the same
    // path through the handler as other dashboard events.
    handleBottomNavigationError(state = bottomNavState) { message ->
        eventHandler.invoke(DashboardEvent.OnErrorChange(message))
    }

    // The box draws its children in order, so the gradient band goes down first and the scaffold
    // paints over it.
    Box(modifier = Modifier.fillMaxSize()) {
        // For example, on a 2000 px tall screen the band is 900 px tall. The stops at 0.0 and 0.4
        // share one color, so the first 40 % of the diagonal is solid and only the rest blends
        // toward paletteColor15.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.45f)
                    .background(
                        brush =
                            Brush.linearGradient(
                                colorStops =
                                    arrayOf(
                                        0.0f to localCustomColorsPalette.current.zalsarixGray1,
                                        0.4f to localCustomColorsPalette.current.zalsarixGray1,
                                        1.0f to paletteColor15
                                    ),
                                start = Offset.Zero,
                                end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
                            )
                    )
                    .align(Alignment.TopCenter)
        )

        // The top bar and content lambdas from the More feature are invoked directly with the
        // current composer instead of being called as composables.
        Scaffold(
            topBar = {
                MoreToolbarLambda(
                    context,
                    selectedIndex, 1
                ).invoke(currentComposer, 0)
            },
            containerColor = Color.Transparent,
            content = { paddingValues ->
                MoreScreenContent(
                    eventHandler,
                    rememberedState,
                    context,
                    rememberedBottomNavState, 1
                ).invoke(paddingValues, currentComposer, 0)
            }
        )
    }
}
