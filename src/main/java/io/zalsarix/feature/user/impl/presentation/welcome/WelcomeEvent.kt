/*
 * The actions the welcome screen can report: four sign-in options, sign-up, and dismissing an
 * error.
 */
package io.zalsarix.feature.user.impl.presentation.welcome

// ════════════════════════════════════════════════════════════════════
// Eventos
// ════════════════════════════════════════════════════════════════════

sealed interface WelcomeEvent {
    data object OnGoogleSingInClick : WelcomeEvent
    data object OnEmailSingInClick : WelcomeEvent
    data object OnSingUpClick : WelcomeEvent
    data object OnAppleSingInClick : WelcomeEvent
    data object OnTelegramSingInClick : WelcomeEvent
    data object OnDismissError : WelcomeEvent
}
