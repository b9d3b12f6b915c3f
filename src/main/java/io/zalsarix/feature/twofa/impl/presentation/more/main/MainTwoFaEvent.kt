/*
 * User actions that the settings screen sends to its view model's event handler.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.main

sealed class MainTwoFaEvent{
    data object DismissErrorDialog : MainTwoFaEvent()
    data object OnRepeatClick : MainTwoFaEvent()
}
