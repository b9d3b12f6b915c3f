package io.zalsarix.feature.more.impl.presentation.main.support

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import io.zalsarix.feature.more.impl.models.ChangePasswordNavGraph
import io.zalsarix.feature.more.impl.presentation.AffiliateRoute
import io.zalsarix.feature.more.impl.presentation.ChangePasswordFlowRoute
import io.zalsarix.feature.more.impl.presentation.DebugRoute
import io.zalsarix.feature.more.impl.presentation.DocumentsRoute
import io.zalsarix.feature.more.impl.presentation.MoreRootRoute
import io.zalsarix.feature.more.impl.presentation.SecurityRoute
import io.zalsarix.feature.more.impl.presentation.SettingsRoute
import io.zalsarix.feature.more.impl.presentation.main.MoreViewModel
import io.zalsarix.lib.bottom.navigation.presentation.BottomNavigationViewModel

/**
 * The states handed on are CleanMoreScreen's rememberUpdatedState holders (MutableStates), read by
 * the destination bodies on every call.
 *
 * The More tab's graph (called by CleanMoreScreen): the main screen and the screens its rows open.
 * onEvent receives the screen's MoreEvents; route objects the screens send are navigated to here.
 */
internal fun NavGraphBuilder.moreRoot(
    model: MoreViewModel,
    bottomNavigationModel: BottomNavigationViewModel,
    onEvent: State<(Any) -> Unit>,
    onChangeOffsetDirection: State<(Int) -> Unit>,
    navController: NavHostController,
    context: Context,
    activity: Activity?,
) {
    // Route objects the screens send (rows, Security's change-password, the password steps) are navigated to.
    val navigate = mutableStateOf<(Any) -> Unit>({ route -> navController.navigate(route) })
    composable<MoreRootRoute> {
        MoreContentTransitionLambda(model, bottomNavigationModel, onEvent as MutableState<*>, navigate)(this, it, currentComposer, 0)
    }
    composable<SettingsRoute> { ComposableSingletons.coinInputLambda1(this, it, currentComposer, 0) }
    composable<AffiliateRoute> { ComposableSingletons.coinInputLambda2(this, it, currentComposer, 0) }
    composable<DocumentsRoute> { ComposableSingletons.coinInputLambda3(this, it, currentComposer, 0) }
    composable<SecurityRoute> { SecurityOrDebugLambda(navigate, 0)(this, it, currentComposer, 0) }
    composable<DebugRoute> { SecurityOrDebugLambda(navController, 1)(this, it, currentComposer, 0) }
    navigation<ChangePasswordFlowRoute>(startDestination = ChangePasswordNavGraph.Start) {
        androidx.compose.animation.core.a_2(navController, navigate, context, activity, 10)(this)
    }
}
