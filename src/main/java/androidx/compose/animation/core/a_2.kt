package androidx.compose.animation.core

import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.composable
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import io.zalsarix.feature.more.impl.models.ChangePasswordNavGraph
import io.zalsarix.feature.more.impl.presentation.main.support.PasswordStepComposable
import io.zalsarix.feature.more.impl.presentation.main.support.PasswordStepLambda

// Runs one of several lambda bodies, chosen by [a], on the captured values b, c, d and e.
class a_2(val b: Any?, val c: Any?, val d: Any?, val e: Any?, val a: Int) : Function1<Any?, Any?> {

    /**
     * Takes the function as its second argument and stores it in d, so callers with a different
     * argument order fill the same fields.
     */
    constructor(b: Any?, d: Function1<*, *>, c: Any?, e: Any?, a: Int) : this(b, c, d, e, a)

    /**
     * Takes the function as its first argument and stores it in d.
     */
    constructor(d: Function1<*, *>, b: Any?, c: Any?, e: Any?, a: Int) : this(b, c, d, e, a)

    /* Out of the build (see README): the constructor of kind 7 takes a navigation-internal class (R8-merged library code).
    /**
     * Fixes a to 7, the navigation branch.
     */
    constructor(e: Ref.BooleanRef, b: NavControllerImpl, c: NavDestination, d: Bundle) : this(b, c, d, e, 7)
    */

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Each branch casts b to e and the input to its own types. An a that does not match the
        // captured values fails with ClassCastException. Any a outside 0 to 17 runs the last
        // branch.
        when (a) {
            /* Out of the build (see README): kinds 0-9, R8-merged library internals and project branches whose parts are not in the build yet.
            0 -> {
                val animatable = b as Animatable<Any?, AnimationVector>
                val initialValueWithDefault = c as AnimationState<Any?, AnimationVector>
                val snappedToConstraintsBounds = d as Function1<Any?, Any?>?
                val snappedToBounds = e as Ref.BooleanRef
                val animationScope = input as AnimationScope<Any?, AnimationVector>
                animationScope.updateState(animatable.internalState)
                val clampedValue = animatable.clampToBounds(animationScope.value)
                // When the frame value lies outside the bounds, both the animatable and the
                // initial state take the clamped value and the animation is cancelled. The
                // callback runs on both paths, and on the clamped path it runs before
                // cancellation.
                if (clampedValue != animationScope.value) {
                    animatable.internalState.value = clampedValue
                    initialValueWithDefault.value = clampedValue
                    snappedToConstraintsBounds?.invoke(animatable)
                    animationScope.cancelAnimation()
                    // Tells the caller that the bounds, not the target, ended the animation.
                    snappedToBounds.element = true
                } else {
                    snappedToConstraintsBounds?.invoke(animatable)
                }
                return Unit
            }
            1 -> {
                val animationPlaytimeMillis = b as MutableState<State<Long>?>
                val transition = c as InfiniteTransition
                val lastFrameTimeNanos = d as Ref.FloatRef
                val scope = e as CoroutineScope
                val newFrameTime = input as Long
                // If clock has provided a custom playtime override, always use it
                val localPlaytime = animationPlaytimeMillis.value?.value ?: newFrameTime
                val animations = transition._animations
                // Long.MIN_VALUE marks a transition that has not started yet. A change in the
                // coroutine context's duration scale also resets the start, so every animation
                // re-anchors its offset on this frame.
                if (transition.startTimeNanos == Long.MIN_VALUE ||
                    lastFrameTimeNanos.element != scope.coroutineContext.durationScale
                ) {
                    transition.startTimeNanos = newFrameTime
                    animations.forEach { it.startOnTheNextFrame = true }
                    lastFrameTimeNanos.element = scope.coroutineContext.durationScale
                }

                val durationScale = lastFrameTimeNanos.element
                if (durationScale == 0f) {
                    // If the animation scale is 0, jump all animations to their target values.
                    animations.forEach {
                        val animation = it as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                        animation.value = animation.animation.targetValue
                        // Snapped animations are flagged to re-anchor, so when the scale becomes
                        // nonzero again their time restarts from that frame.
                        animation.startOnTheNextFrame = true
                    }
                } else {
                    // Duration scale stretches elapsed time. For example, a start of 1_000_000 ns,
                    // a playtime of 3_000_000 ns and a scale of 2f give a playTime of 1_000_000
                    // ns. The zero-scale branch above keeps this division from running with 0.
                    val playTime = ((localPlaytime - transition.startTimeNanos) / durationScale).toLong()
                    var completed = true
                    animations.forEach {
                        val animation = it as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                        if (!animation.isFinished) {
                            // Only update animations that are not finished yet
                            transition.refreshChildNeeded = false
                            if (animation.startOnTheNextFrame) {
                                animation.startOnTheNextFrame = false
                                // Each animation's time counts from the frame it started on, not
                                // from the transition start, so animations added later begin at
                                // zero.
                                animation.playTimeNanosOffset = playTime
                            }
                            val animationPlayTime = playTime - animation.playTimeNanosOffset
                            animation.value = animation.animation.getValueFromNanos(animationPlayTime)
                            animation.isFinished = animation.animation.isFinishedFromNanos(animationPlayTime)
                        }
                        // Finished animations count too, so isRunning stays true until every
                        // animation has finished.
                        if (!animation.isFinished) {
                            completed = false
                        }
                    }
                    transition.isRunning = !completed
                }
                return Unit
            }
            2 -> {
                val previousValue = b as Ref.FloatRef
                val scrollingLogic = c as MouseWheelScrollingLogic
                val nestedScrollScope = d as NestedScrollScope
                val shouldCancel = e as k
                val callScroll = input as AnimationScope<Float, AnimationVector1D>
                // previousValue holds the part of the animated value already handed on, so each
                // frame passes on only the new difference.
                val delta = callScroll.value - previousValue.element
                if (!MouseWheelScrollableKt.a(delta)) {
                    val remainingDelta = delta - scrollingLogic.c(nestedScrollScope, delta)
                    // When the check on the leftover fails, scrolling stops here and previousValue
                    // is not advanced.
                    if (!MouseWheelScrollableKt.a(remainingDelta)) {
                        callScroll.cancelAnimation()
                        return Unit
                    }
                    // On success, previousValue moves by the full delta, not just the consumed
                    // part.
                    previousValue.element += delta
                }
                // shouldCancel is asked with the accumulated value on every frame, including
                // frames whose delta failed the first check.
                if (shouldCancel.invoke(previousValue.element) as Boolean) {
                    callScroll.cancelAnimation()
                }
                return Unit
            }
            3 -> {
                val state = b as LazyLayoutPrefetchState
                val itemContentFactory = c as LazyLayoutItemContentFactory
                val subcomposeLayoutState = d as SubcomposeLayoutState
                val prefetchScheduler = e as PrefetchScheduler
                // The provider is installed on the state before the dispose handle, built over the
                // same state, is returned.
                state.prefetchHandleProvider =
                    PrefetchHandleProvider(
                        itemContentFactory,
                        subcomposeLayoutState,
                        prefetchScheduler
                    )
                return `LazyLayoutKt$LazyLayout$2$invoke$lambda$5$lambda$4$$inlined$onDispose$1`(state)
            }
            4 -> {
                val state = b as LegacyTextFieldState
                val textInputService = c as TextInputService
                val value = d as TextFieldValue
                val imeOptions = e as ImeOptions
                // When state.b() is false no input session is started, but a dispose handle is
                // still returned.
                if (state.b()) {
                    // The reference exists before the session so the edit-command callback can
                    // capture it. It is filled in only after startInput returns.
                    val sessionRef = Ref.ObjectRef<TextInputSession>()
                    val onEditCommand = q0_2(state.d, state.v, sessionRef, 4)
                    val platformTextInputService = textInputService.a
                    platformTextInputService.startInput(value, imeOptions, onEditCommand, state.w)
                    val session = TextInputSession(textInputService, platformTextInputService)
                    textInputService.b.set(session)
                    sessionRef.element = session
                    state.e = session
                }
                return `CoreTextFieldKt$CoreTextField$lambda$36$lambda$35$$inlined$onDispose$1`()
            }
            5 -> {
                val menuItemsAvailability = b as State<MenuItemsAvailability>
                val state = c as ContextMenuState
                val onDismissRequest = d as Function2<Any?, Any?, Any?>
                val selectionState = e as TextFieldSelectionState
                val contextMenuScope = input as ContextMenuScope
                // Bit flags of the menu items that are currently available
                val available = (menuItemsAvailability.value as MenuItemsAvailability).a
                TextFieldSelectionState_androidKt.a(
                    contextMenuScope, state, onDismissRequest, selectionState,
                    TextContextMenuItems.Cut,
                    (available and 4) == 4
                )
                TextFieldSelectionState_androidKt.a(
                    contextMenuScope, state, onDismissRequest, selectionState,
                    TextContextMenuItems.Copy,
                    (available and 1) == 1
                )
                TextFieldSelectionState_androidKt.a(
                    contextMenuScope, state, onDismissRequest, selectionState,
                    TextContextMenuItems.Paste,
                    (available and 2) == 2
                )
                TextFieldSelectionState_androidKt.a(
                    contextMenuScope, state, onDismissRequest, selectionState,
                    TextContextMenuItems.SelectAll,
                    (available and 8) == 8
                )
                TextFieldSelectionState_androidKt.a(
                    contextMenuScope, state, onDismissRequest, selectionState,
                    TextContextMenuItems.Autofill,
                    (available and 0x10) == 16
                )
                return Unit
            }
            6 -> {
                val onClick = b as Function0<Any?>
                val closePredicate = c as Function0<Boolean>?
                val selectionState = d as TextFieldSelectionState
                val oldTextToolbarState = e as TextToolbarState
                val session = input as TextContextMenuSession
                onClick.invoke()
                // A null closePredicate means the session always closes. The toolbar state
                // captured before the click is handed back afterwards in every case.
                if (closePredicate?.invoke() ?: true) {
                    session.close()
                }
                selectionState.F(oldTextToolbarState)
                return Unit
            }
            7 -> {
                val navigated = e as Ref.BooleanRef
                val controllerImpl = b as NavControllerImpl
                val destination = c as NavDestination
                val args = d as Bundle
                val entry = input as NavBackStackEntry
                // The flag is set before controllerImpl.a is called, so it is already true if that
                // call throws.
                navigated.element = true
                controllerImpl.a(destination, args, entry, emptyList<Any?>())
                return Unit
            }
            8 -> {
                val viewModel = b as CurrencyDialogViewModel
                val scope = c as CoroutineScope
                val sheetState = d as SheetState
                val onHide = e as Function0<Unit>
                // The selection reaches the view model before the sheet starts hiding.
                viewModel.onFiatChanged(input as String)
                val job = scope.launch(block = CurrencyDialogDismiss1(sheetState, null))
                (job as JobSupport).V(CurrencyDialogDismiss2(sheetState, onHide))
                return Unit
            }
            9 -> {
                val lifecycleOwner = b as LifecycleOwner
                val observer = c as LifecycleEventObserver
                val moreViewModel = d as MoreViewModel
                val bottomNavigationViewModel = e as BottomNavigationViewModel
                // All three observers go on the same lifecycle. The returned effect receives the
                // same four objects.
                lifecycleOwner.lifecycle.a(observer)
                lifecycleOwner.lifecycle.a(moreViewModel)
                lifecycleOwner.lifecycle.a(bottomNavigationViewModel)
                return MoreScreenDisposeEffect(
                    lifecycleOwner,
                    observer,
                    moreViewModel,
                    bottomNavigationViewModel
                )
            }
            */
            10 -> {
                val navController = b as NavHostController
                val state = c as MutableState<Any?>
                val context = d as Context
                val activity = e as Activity?
                val navGraphBuilder = input as NavGraphBuilder
                // One empty deep-link list is shared by all three destinations, which are
                // registered in the order Start, Code, Password.
                val deepLinks = emptyList<androidx.navigation.NavDeepLink>()
                navGraphBuilder.composable<ChangePasswordNavGraph.Start>(deepLinks = deepLinks) { PasswordStepLambda(navController, state, 0)(this, it, currentComposer, 0) }
                navGraphBuilder.composable<ChangePasswordNavGraph.Code>(deepLinks = deepLinks) { PasswordStepLambda(navController, state, 1)(this, it, currentComposer, 0) }
                navGraphBuilder.composable<ChangePasswordNavGraph.Password>(deepLinks = deepLinks) { PasswordStepComposable(navController, context, activity)(this, it, currentComposer, 0) }
                return Unit
            }
            /* Out of the build (see README): kinds 11-17 and the last branch, R8-merged library internals and project branches whose parts are not in the build yet.
            11 -> {
                // Arguments follow the callee's order, not field order.
                return CameraInputButtonKt.g(
                    d as Function1<Any?, Unit>,
                    b as Context,
                    c as String,
                    e as MutableState<Any?>,
                    input as ActivityResult
                )
            }
            12 -> {
                return HelpCenterScreenKt.c(
                    b as HelpCenterViewModel,
                    c as List<Any?>,
                    d as NavHostController,
                    e as Context,
                    input as NavGraphBuilder
                )
            }
            13 -> {
                return QuestionComponentKt.b(
                    b as QuestionState,
                    d as Function1<Any?, Unit>,
                    c as SoftwareKeyboardController?,
                    e as FocusManager,
                    input as KeyboardActionScope
                )
            }
            14 -> {
                return SingleChoiceQuestionKt.f(
                    b as FocusManager,
                    c as MutableState<Any?>,
                    d as Function1<Any?, Unit>,
                    e as String,
                    input as String
                )
            }
            15 -> {
                return MediaPickerButtonKt.d(
                    b as CoroutineScope,
                    d as Function1<Any?, Unit>,
                    c as ManagedActivityResultLauncher<Any?, Any?>,
                    e as MediaPickerButtonCTAStyle,
                    input as List<Any?>
                )
            }
            16 -> {
                val onBarcodeScanned = d as Function1<Any?, Unit>
                val cameraProviderFuture = b as ListenableFuture<ProcessCameraProvider>
                val lifecycleOwner = c as LifecycleOwner
                val onError = e as Function1<Throwable, Unit>
                val context = input as Context
                val previewView = PreviewView(context, null)
                val preview = Preview.Builder().build()
                val cameraSelector = CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                val imageAnalysis = ImageAnalysis.Builder().build()
                // Frames are analysed on the main thread's executor.
                imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(context), BarcodeAnalyzer(onBarcodeScanned))
                // get() on the future blocks until the provider is ready. A failure in get or in
                // binding is passed to onError, and the preview view is returned either way.
                runCatching {
                    cameraProviderFuture.get().c(
                        lifecycleOwner,
                        cameraSelector,
                        preview,
                        imageAnalysis
                    )
                }.exceptionOrNull()?.let { onError.invoke(it) }
                return previewView
            }
            17 -> {
                val languages = b as ImmutableList<LanguageModel>
                val onSelectLanguage = d as Function1<Any?, Unit>
                val onChangeLanguage = c as Function0<Unit>
                val buttonColorScheme = e as ButtonColorScheme
                val lazyListScope = input as LazyListScope
                val contentType = TeldaTixItems1.INSTANCE
                // One item per language with null keys. A single trailing item holding the
                // change-language button follows.
                lazyListScope.items(
                    languages.size,
                    null,
                    TeldaTixItems3(contentType, languages),
                    ComposableLambdaImpl(true, 802480018, TeldaTixItems4(languages, onSelectLanguage))
                        as Function4<Any?, Any?, Any?, Any?, Unit>
                )
                lazyListScope.item(
                    content = ComposableLambdaImpl(
                        true,
                        909609023,
                        androidx.compose.material3.carousel.a_2(14, onChangeLanguage, buttonColorScheme)
                    )
                )
                return Unit
            }
            else -> {
                val viewModel = b as LanguageViewModel
                val scope = c as CoroutineScope
                val sheetState = d as SheetState
                val onHide = e as Function0<Unit>
                val s = input as String
                // Order: save the tag, update support, switch the app locales, rebuild the list
                // models, then start hiding the sheet.
                viewModel.languageInteractor.saveLanguage(s)
                viewModel.supportInteractor.updateLanguage(s)
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(s))
                viewModel.languageModels.value = viewModel.buildLanguageModels()
                val job = scope.launch(block = LanguageDialogDismiss1(sheetState, null))
                (job as JobSupport).V(LanguageDialogDismiss2(sheetState, onHide))
                return Unit
            }
            */
            else -> return Unit
        }
    }
}
