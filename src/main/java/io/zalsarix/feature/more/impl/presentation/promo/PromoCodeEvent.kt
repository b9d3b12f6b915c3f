package io.zalsarix.feature.more.impl.presentation.promo

/**
 * UI events emitted by promo activation screen and its dialogs.
 */
sealed interface PromoCodeEvent {
  /**
   * Event triggered when promo input sheet should be shown.
   *
   * @property promoCode Value that should seed the input sheet.
   */
  data class ShowInputDialog(val promoCode: String) : PromoCodeEvent

  /**
   * Event triggered when promo input sheet should be hidden.
   */
  data object HideInputDialog : PromoCodeEvent

  /**
   * Event triggered whenever promo input value changes.
   *
   * @property promoCode Current promo code text.
   */
  data class OnPromoCodeChange(val promoCode: String) : PromoCodeEvent

  /**
   * Event triggered whenever activation error state changes.
   *
   * @property throwable Current activation failure, if any.
   */
  data class OnErrorChange(val throwable: Throwable? = null): PromoCodeEvent

  /**
   * Event triggered when the success dialog should be hidden.
   */
  data object HideSuccessDialog: PromoCodeEvent

  /**
   * Event triggered when user taps the apply button.
   */
  data object OnApplyClick: PromoCodeEvent

  /**
   * Event triggered when activation screen should be closed.
   */
  data object OnBackPressed: PromoCodeEvent
}
