package io.zalsarix.feature.currency.api.models

/**
 * Selects how the currency screen is shown; CLASSIC is the only mode.
 */
enum class CurrencyDestiny {
    /**
     * Classic use case, we want to show
     * this feature without any special parameter
     */
    CLASSIC
}
