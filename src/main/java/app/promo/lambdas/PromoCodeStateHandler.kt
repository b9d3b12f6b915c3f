/*
 * Saves the outcome of a promo code request into the view model's state store as a single
 * callable. The actionType fixed at construction decides how the untyped value is cast. Each
 * branch copies the current state value, turns off loading and saves the result under the same
 * key.
 */
package app.promo.lambdas

import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeViewModel
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrencyValue

class PromoCodeStateHandler(
    private val viewModel: PromoCodeViewModel,
    private val actionType: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (actionType) {
            0 -> {
                // Action 0 and the fallback branch behave the same: they store the error and clear
                // loading, and a non-Throwable value throws ClassCastException.
                val error = value as Throwable
                viewModel.stateStore.save(
                    viewModel.state.value.copy(error = error, isLoading = false),
                    "KEY_STATE"
                )
            }
            1 -> {
                // On success the entered code is cleared, isApplied is left false, and the reward
                // is kept as a display string formatted with the coin's own format and no currency
                // code.
                val result = value as CryptoCurrencyValue
                viewModel.stateStore.save(
                    viewModel.state.value.copy(
                        isLoading = false,
                        promoCode = "",
                        isApplied = false,
                        bonusAmount = CoinFormatUtils.formatWithDisplayCode(
                            value = result.value,
                            format = result.cryptoCurrency.coinFormat,
                            withCode = false
                        )
                    ),
                    "KEY_STATE"
                )
            }
            else -> {
                // Any action other than 0 or 1 is treated as a failure.
                val error = value as Throwable
                viewModel.stateStore.save(
                    viewModel.state.value.copy(error = error, isLoading = false),
                    "KEY_STATE"
                )
            }
        }
    }
}
