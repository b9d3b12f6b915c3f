/*
 * Draws the app's main navigation screen: a full-size box that holds the navigation content, with
 * a bottom navigation bar over its bottom edge. invoke builds a content lambda, inside
 * ZalsarixTheme when the mode is 0, and runs it with the caller's composer. NavigationContent
 * creates the NavController and passes a show flag and the activity's loading state to the content
 * as composition locals. It also opens the More tab for a pending deeplink and reads the current
 * back-stack hierarchy to decide whether the bar appears and which item is active. Screens below
 * can hide the bar by setting the provided show flag to false.
 */
package app.navigation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.contextmenu.e
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import io.zalsarix.feature.more.impl.deeplink.DeeplinkRequest
import io.zalsarix.feature.more.impl.deeplink.DeeplinkableScreen
import io.zalsarix.feature.more.impl.presentation.main.support.BottomRouteNavigationLambda
import io.zalsarix.feature.root.impl.presentation.GlobalNavigationActivity
import io.zalsarix.lib.bottom.navigation.presentation.BottomNavigationViewModel
import io.zalsarix.lib.bottom.navigation.presentation.composable.rememberBottomItems
import io.zalsarix.lib.design.system.models.BottomItem
import io.zalsarix.lib.design.system.models.BottomScreenRoute
import io.zalsarix.lib.design.system.presentation.compose.BottomNavigationBar
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme
import io.zalsarix.lib.design.system.presentation.theme.localActivityState
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localNeedShowNavMenu

class MainNavigationContent(
    private val activity: GlobalNavigationActivity,
    private val mode: Int,
) : Function2<Composer, Int, Unit> {

    // Mode 0 wraps the navigation content in the app theme; any other mode draws the content itself.
    override fun invoke(composer: Composer, changed: Int) {
        // The mode is checked when the lambda runs, so both branches share one NavigationContent
        // body.
        val content: @Composable () -> Unit = {
            if (mode == 0) {
                ZalsarixTheme {
                    NavigationContent()
                }
            } else {
                NavigationContent()
            }
        }
        // A composable lambda is compiled to a function of the composer and the changed flags
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun NavigationContent() {
        // A single remembered controller is shared by the content call, the deeplink effect and
        // the bar's click handler, so all of them act on the same back stack.
        val navController = rememberNavController()
        // Starts true and is remembered for this composition; children receive it through
        // localNeedShowNavMenu, and the bar is only drawn while it stays true.
        val needShow = remember { mutableStateOf(true) }

        // Scoped to the nearest ViewModelStoreOwner, so the bottom items survive recomposition.
        // The activity's instance: the tab screens share it and start it on their lifecycles.
        val bottomNavigationViewModel: BottomNavigationViewModel = viewModel(
            factory = BottomNavigationViewModel.Factory
        )
        // Collected with the lifecycle, so updates pause while the owner is below STARTED; the
        // value feeds the bar's integerMap.
        val bottomItems =
            bottomNavigationViewModel.state.collectAsStateWithLifecycle().rememberBottomItems()

        // Box draws later children above earlier ones, so the bar added last lies over the
        // navigation content, aligned to the bottom.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(localCustomColorsPalette.current.background, RectangleShape)
        ) {
            // The provided values are visible only inside this block; the loading state is read as
            // its current value, so each new value recomposes the provider.
            CompositionLocalProvider(
                localNeedShowNavMenu provides needShow,
                localActivityState provides activity.getLoadingState().collectAsStateWithLifecycle().value,
            ) {
                // Runs inside the provider, so it sees both locals set above.
                e(21, navController, activity).invoke(currentComposer, 0)
            }

            // A deeplink runner's request for the More tab opens it; Exchange and Bonus have no tab here.
            val deeplinkRequest = DeeplinkRequest.pending.collectAsStateWithLifecycle().value
            // Keyed on the request, so the effect restarts each time a new request value arrives.
            LaunchedEffect(deeplinkRequest) {
                if (deeplinkRequest?.destination == DeeplinkableScreen.More) {
                    // Clearing pending before navigating keeps the same request from being handled
                    // again when it is collected once more; requests for other destinations are
                    // left pending.
                    DeeplinkRequest.pending.value = null
                    navController.navigate(BottomScreenRoute.More)
                }
            }

            // This is null until the back stack has an entry, which makes both checks below false.
            val currentDestination = navController.currentBackStackEntryAsState().value?.destination
            // The bottom bar is only shown while a bottom item's route is in the current hierarchy
            val isBottomRoute = BottomItem.entries.map { it.route::class }.any { route ->
                currentDestination?.hierarchy?.any { it.hasRoute(route) } == true
            }
            // Uses the same hierarchy test as above and takes the first match in enum order;
            // DASHBOARD is reached only when nothing matches, and then the bar is hidden, so the
            // fallback is never displayed.
            val currentBottomItem: BottomItem =
                BottomItem.entries.firstOrNull { item ->
                    currentDestination?.hierarchy?.any { it.hasRoute(item.route::class) } == true
                } ?: BottomItem.DASHBOARD

            // For example, a destination nested under an item's route has that route in its
            // hierarchy, so the bar shows with that item active unless a screen has set the flag
            // to false.
            if (isBottomRoute && needShow.value) {
                BottomNavigationBar(
                    activeItem = currentBottomItem,
                    onItemClick = remember(navController) {
                        // Remembering with navController as the key keeps one click handler across
                        // recompositions and builds a new one only when the controller changes.
                        BottomRouteNavigationLambda(
                            navController, 1
                        ) as (BottomScreenRoute) -> Unit
                    },
                    modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding(),
                    integerMap = bottomItems.value,
                )
            }
        }
    }
}
