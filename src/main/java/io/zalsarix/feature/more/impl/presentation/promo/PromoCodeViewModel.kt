package io.zalsarix.feature.more.impl.presentation.promo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.zalsarix.feature.kyc.api.domain.KycInteractor
import io.zalsarix.feature.more.impl.models.PromoCodeModel
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.entity.models.PromoCodeSource
import kotlinx.coroutines.flow.StateFlow
import io.zalsarix.feature.kyc.api.di.KycFeatureApi
import io.zalsarix.feature.more.impl.presentation.moreComponent
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi

/**
 * ViewModel of the promo code screen.
 *
 * @property brokerRepository Broker repository.
 * @property kycInteractor KYC interactor.
 * @property schedulersProvider Provides Rx schedulers.
 * @property savedStateHandle Holds the screen arguments and the restorable screen state.
 */
internal class PromoCodeViewModel(
  private val brokerRepository: BrokerRepository,
  private val kycInteractor: KycInteractor,
  private val schedulersProvider: RxSchedulersProvider,
  private val savedStateHandle: SavedStateHandle) : AppViewModel(), EventHandler<PromoCodeEvent> {
  /**
   * Companion object providing view model factory and keys for saved state.
   */
  companion object {
    /**
     * The three dependencies are resolved by type from the global Koin container in constructor
     * order, and createSavedStateHandle() supplies a handle seeded with the activity's intent
     * extras.
     */
    val factory: ViewModelProvider.Factory = viewModelFactory {
      initializer {
        val koin = moreComponent()
        PromoCodeViewModel(koin.getFeature(RemoteServiceFeatureApi::class.java).brokerRepository,
          koin.getFeature(KycFeatureApi::class.java).getKycInteractor(),
          koin.getFeature(ReactiveApi::class.java).rxSchedulersProvider, createSavedStateHandle())
      }
    }

    /**
     * Saved state key used to store promo coupon source.
     */
    private const val KEY_SOURCE = "EXTRA_PROMO_CODE_SOURCE"

    /**
     * Saved state key used to store optional prefilled promo code.
     */
    private const val KEY_PREFILL = "EXTRA_PROMO_CODE"

    /**
     * Saved state key used to store mutable promo screen state.
     */
    private const val KEY_STATE = "KEY_STATE"
  }

  /**
   * Source from which promo activation was opened.
   */
  private val promoCodeSource: PromoCodeSource? = savedStateHandle[KEY_SOURCE]

  /**
   * This is null when the activity is opened without a prefill. The prefill only seeds the state
   * below when KEY_STATE holds nothing yet, so after a restore the saved model is kept. For
   * example, "ABC" gives promoCode "ABC" with isPromoExpanded true, and " " gives " " with false.
   */
  private val promoCodeFromIntent: String? = savedStateHandle[KEY_PREFILL]

  /**
   * Public state flow consumed by promo screen.
   */
  val state: StateFlow<PromoCodeModel> = savedStateHandle.getStateFlow(KEY_STATE, PromoCodeModel(
    promoCode = promoCodeFromIntent.orEmpty(),
    showInputDialog = !promoCodeFromIntent.isNullOrBlank()))

  private fun update(change: (PromoCodeModel) -> PromoCodeModel) {
    savedStateHandle[KEY_STATE] = change(state.value)
  }

  override fun obtainEvent(event: PromoCodeEvent) {
    when (event) {
      is PromoCodeEvent.ShowInputDialog -> update { it.copy(showInputDialog = true, promoCode = event.promoCode) }
      PromoCodeEvent.HideInputDialog -> update { it.copy(showInputDialog = false) }
      is PromoCodeEvent.OnPromoCodeChange -> update { it.copy(promoCode = event.promoCode) }
      is PromoCodeEvent.OnErrorChange -> update { it.copy(throwable = event.throwable) }
      PromoCodeEvent.HideSuccessDialog -> update { it.copy(coupon = null) }
      PromoCodeEvent.OnApplyClick -> applyPromoCode()
      // Closing the screen is the activity's part.
      PromoCodeEvent.OnBackPressed -> Unit
    }
  }

  /**
   * Activates the entered code for the source the screen was opened from; the coupon shows the
   * success dialog, a failure the error.
   */
  private fun applyPromoCode() {
    addDisposable(
      brokerRepository.applyPromoCode(state.value.promoCode.trim(), promoCodeSource ?: PromoCodeSource.MANUAL)
        .subscribeOn(schedulersProvider.ioScheduler)
        .observeOn(schedulersProvider.mainScheduler)
        .doOnSubscribe { update { it.copy(isLoading = true, throwable = null) } }
        .subscribe(
          { coupon -> update { it.copy(isLoading = false, showInputDialog = false, promoCode = "", coupon = coupon) } },
          { error -> update { it.copy(isLoading = false, throwable = error) } },
        )
    )
  }
}
