package io.zalsarix.feature.splash.impl.presentation.splash

/**
 * Sealed interface for splash screen events.
 */
sealed interface SplashEvent {

    /**
     * Event triggered when the user clicks the repeat action button.
     */
    data object OnRepeatClick : SplashEvent
}
