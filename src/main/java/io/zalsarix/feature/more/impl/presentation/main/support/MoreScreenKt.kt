/*
 * Builds the "More" screen. CleanMoreScreen fetches a screen view model and an activity-scoped
 * bottom-navigation view model, ties both to the lifecycle, and sends UI events through one
 * handler into MoreScreenActionHandler. A collector on the view model's event flow performs logout
 * and restarts the user flow. The screen also hosts a NavHost rooted at MoreRootRoute and keeps
 * the shared status-colour flag in step with the visible destination. MoreScreenContent lays out
 * the Scaffold, toolbar, error snackbar and dialogs, and LogoutDialog shows the confirmation.
 */
@file:JvmName("MoreScreenKt")

package io.zalsarix.feature.more.impl.presentation.main.support

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import io.zalsarix.feature.more.impl.presentation.main.composable.MoreToolbarContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.ClearCredentialProviderConfigurationException
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.google.android.gms.auth.api.identity.Identity
import com.google.firebase.auth.ktx.auth
import com.google.firebase.Firebase
import io.zalsarix.feature.more.impl.presentation.MoreRootRoute
import io.zalsarix.feature.more.impl.presentation.main.MoreViewModel
import io.zalsarix.lib.analytics.Analytics
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.lib.bottom.navigation.api.BottomNavigationApi
import io.zalsarix.lib.bottom.navigation.models.BottomNavigationModel
import io.zalsarix.lib.bottom.navigation.presentation.BottomNavigationViewModel
import io.zalsarix.lib.bottom.navigation.presentation.composable.handleBottomNavigationError
import io.zalsarix.lib.bottom.navigation.presentation.composable.rememberBottomItems
import io.zalsarix.lib.bottom.navigation.presentation.composable.rememberSelectedIndex
import io.zalsarix.lib.design.system.dialog.ModalDialog
import io.zalsarix.lib.design.system.dialog.models.DialogButton
import io.zalsarix.lib.design.system.presentation.theme.localStatusColors
import io.zalsarix.feature.user.api.di.UserFeatureApi
import kotlinx.coroutines.launch
import timber.log.Timber
import com.casheron.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CleanMoreScreen() {
    val context = LocalContext.current
    val activity = LocalActivity.current

    val model: MoreViewModel = viewModel(
        factory = MoreViewModel.FACTORY
    )

    // Scoped to the activity rather than this destination, so the same bottom-navigation instance
    // is shared with other screens in that activity. The hosting activity must be a
    // ComponentActivity for the cast to succeed.
    val model2: BottomNavigationViewModel = viewModel(activity as ComponentActivity,
        factory = BottomNavigationViewModel.Factory
    )

    // remember makes the feature lookup run once while this composable stays in the composition,
    // not on every recomposition.
    val router = remember {
        ServiceLocator.application.getFeature(BottomNavigationApi::class.java)
            .bottomNavigationRouter
    }

    // Remembered so the same observer instance is added and later removed; a new instance would
    // not match in removeObserver.
    val lifecycleObserver = remember {
        LifecycleEventObserver { _, event ->
            Timber.tag("sys_lifecycle").d("${activity?.localClassName}: $event")
        }
    }

    // Results of any activity started through this launcher go straight back to the screen view
    // model.
    val launcher2 = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        model.onActivityResult(result)
    }

    // Single event handler for all actions
    val handleEvent: (Any) -> Unit = remember(model, activity, context, launcher2, model2, router) {
        { event ->

            when (event) {
                is MoreEvent -> {
                    // A fresh action handler is built for each event, holding the current model,
                    // router, context and launcher. Events that are not MoreEvent match no branch
                    // and are dropped.
                    MoreScreenActionHandler(model, router, context, model2, activity, launcher2)(event)
                }
            }

        }
    }
    // Passing State instead of the lambda lets moreRoot always call the latest handler, even after
    // the remember keys change, without rebuilding the graph.
    val handleEventState = rememberUpdatedState(handleEvent)
    val lifecycle = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner. If the owner changes, all three observers come off the old
    // owner before going onto the new one, so none is registered twice.
    DisposableEffect(lifecycle) {
        lifecycle.lifecycle.addObserver(lifecycleObserver)
        // Both view models are added as lifecycle observers, so they receive the same events as
        // the logging observer.
        lifecycle.lifecycle.addObserver(model)
        lifecycle.lifecycle.addObserver(model2)
        onDispose {
            lifecycle.lifecycle.removeObserver(lifecycleObserver)
            lifecycle.lifecycle.removeObserver(model)
            lifecycle.lifecycle.removeObserver(model2)

        }
    }

    // Logout: sign out of Google and Firebase, clear credentials and reopen the welcome flow
    LaunchedEffect(lifecycle) {
        // The emitted value is ignored; every emission triggers a full logout. With no activity
        // present, emissions are consumed and nothing happens.
        model.eventFlow.collect {
            if (activity != null) {
                Identity.getSignInClient(activity).signOut()
                // A child coroutine runs the suspending credential clear, so the rest of the
                // logout goes on without waiting for it. Only the provider-configuration exception
                // is caught and sent to analytics.
                launch {
                    try {
                        val manager = CredentialManager.create(activity)
                        manager.clearCredentialState(
                            ClearCredentialStateRequest()
                        )

                    } catch (e: ClearCredentialProviderConfigurationException) {
                        Analytics.recordError(e)
                    }
                }
                // 1. Очищаем стандартную Firebase-сессию
                Firebase.auth.signOut()
                Timber.tag("sys_lifecycle")
                    .i("Успешный разлогин, переходим на Welcome")
                // All activities in the task are finished before the user feature is launched, so
                // back cannot return to the signed-in screens.
                activity.finishAffinity()
                ServiceLocator.application.getFeature(UserFeatureApi::class.java)
                    .userFeatureLauncher
                    .launchWithFlag(activity, false)
            }
        }
    }
    val navController = rememberNavController()
    // Only a negative index pops the back stack. For example, -1 pops one entry, while 0 or 2 does
    // nothing.
    val onChangeOffsetDirection = remember<(Int) -> Unit>(navController) {
        { index ->
            if (index < 0) navController.popBackStack()
        }
    }
    val onChangeOffsetDirectionState = rememberUpdatedState(onChangeOffsetDirection)
    val color = localStatusColors.current
    val startDestination = MoreRootRoute


    // Получаем текущий backStackEntry
    val backStackEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
    // Before the first back-stack entry arrives the value is null, so isProfile starts false and
    // turns true only while the root destination is on top.
    val isProfile = backStackEntry?.destination?.hasRoute(MoreRootRoute::class) == true

    LaunchedEffect(isProfile) {
        // The shared status-colour flag follows isProfile each time it changes.
        color.value = isProfile
    }


    // Leaving this screen restores the flag to true, whatever destination was last shown.
    DisposableEffect(Unit) {
        onDispose {
            color.value = true
        }
    }

    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = Modifier.fillMaxSize()
    ) {
        // moreRoot gets State wrappers rather than plain lambdas, so its destinations read the
        // current callbacks when they run.
        moreRoot(
            model = model,
            bottomNavigationModel = model2,
            onEvent = handleEventState,
            onChangeOffsetDirection = onChangeOffsetDirectionState,
            navController = navController,
            context = context,
            activity = activity,
        )


    }

}

/**
 * Pressing back does not close the dialog, but a tap outside it calls onDismiss, the same path as
 * the negative button.
 */
@Composable
fun LogoutDialog(
    onConfirm: () -> Unit, // Callback to confirm logout
    onDismiss: () -> Unit  // Callback to dismiss the dialog
) {
    ModalDialog(
        title = stringResource(R.string.logout_title),
        labelRes = R.drawable.ic_more_log_out,
        subtitle = stringResource(R.string.logout_message),
        positiveButton = DialogButton(
            text = stringResource(R.string.logout_yes),
            onClick = onConfirm
        ),
        negativeButton = DialogButton(
            text = stringResource(R.string.logout_no),
            onClick = onDismiss
        ),
        onDismiss = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = true
        )
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MoreScreenContent(
    state: State<MoreModel>,
    stateBottomNavigation: State<BottomNavigationModel>,
    onPrimaryChange: (MoreEvent) -> Unit,
    onSecondaryChange: (Any) -> Unit
) {
    // Only the State object from the first composition is kept. A different State passed in later
    // is ignored, though changes to the kept one's value still show.
    val moreState = remember { state }
    val bottomNavigationState = remember { stateBottomNavigation }

    // Local UI state management
    val logoutDialog = remember { mutableStateOf(false) }
    // Both dialog flags go to the renderer as MutableState, so it can open and close the dialogs
    // without callbacks back to this function.
    val secondDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current

    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }


    // Called for its side effect; the return value is not used.
    stateBottomNavigation.rememberBottomItems()

    val selectedIndex = rememberSelectedIndex(stateBottomNavigation)

    // Bottom-navigation errors are turned into OnErrorChange events and so handled on the same
    // path as the screen's own events.
    handleBottomNavigationError(
        state = stateBottomNavigation,
        onError = { onPrimaryChange(MoreEvent.OnErrorChange(it)) }
    )


    // Main structure of the screen
    Scaffold(
        topBar = {
            MoreToolbarContent(
                context,
                selectedIndex,
                onSecondaryChange,
                moreState
            )(currentComposer, 0)
        },

        snackbarHost = {
            SnackbarHost(
                snackbarHostState
            ) { data ->
                Snackbar(
                    containerColor = MaterialTheme.colorScheme.errorContainer,
                    contentColor = MaterialTheme.colorScheme.onErrorContainer,
                    snackbarData = data
                )
            }
        },

    ) { paddingValues ->

        MoreScreenContentRenderer(
            context = context,
            snackbarHostState = snackbarHostState,
            logoutDialogVisible = logoutDialog,
            sessionsDialogVisible = secondDialog,
            moreModelState = moreState,
            bottomNavigationState = bottomNavigationState,
            onEvent = onPrimaryChange,
            onNavigate = onSecondaryChange,
            scope = scope
        )(paddingValues)
    }
}
