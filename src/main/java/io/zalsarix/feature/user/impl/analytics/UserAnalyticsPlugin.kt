/*
 * Only declares the events; the screens reach an implementation through UserInnerApi. Activation
 * and the email, Google and Apple sign-ins each have an AfUid failure event and a push-token
 * failure event; sign-up has only the push-token one.
 */
package io.zalsarix.feature.user.impl.analytics

/**
 * Analytics events of the sign-in, sign-up, activation and password screens.
 */
interface UserAnalyticsPlugin {
    fun trackResetPassword(arg: String)
    fun trackLoginStart()
    fun trackSetNewPassword()
    fun trackRegistrationStart()
    fun trackWrongAfUidActivate()
    fun trackWrongPushTokenActivate()
    fun trackWrongPushTokenSignUp()
    fun trackWrongAfUidEmailSignIn()
    fun trackWrongPushTokenEmailSignIn()
    fun trackWrongAfUidGoogleSignIn()
    fun trackWrongPushTokenGoogleSignIn()
    fun trackWrongAfUidAppleSignIn()
    fun trackWrongPushTokenAppleSignIn()
}
