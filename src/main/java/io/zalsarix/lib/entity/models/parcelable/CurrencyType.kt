/*
 * Splits currencies into crypto and fiat kinds for CryptoCurrency records.
 */
package io.zalsarix.lib.entity.models.parcelable

enum class  CurrencyType {
    CRYPTO, FIAT
}
