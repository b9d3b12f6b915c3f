/*
 * Parcelable currency record plus a rule choosing which extra detail field a transfer of that
 * currency needs.
 */
package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import io.zalsarix.lib.entity.models.DetailsType
import kotlinx.parcelize.Parcelize

@Parcelize
data class CryptoCurrency(
    val id: String,
    val coinFormat: CoinFormat,
    val createDate: Long,
    val updateDate: Long,
    val comment: Boolean,
    val network: String,
    val currencyType: CurrencyType,
) : Parcelable {
    companion object {
        fun getDetailsType(currency: CryptoCurrency): DetailsType {
            return when {
                // Checked first, so comment = true yields COMMENT even when the code is XRP; any
                // other code falls to NONE.
                currency.comment -> DetailsType.COMMENT
                currency.coinFormat.code == "XRP" -> DetailsType.TAG
                else -> DetailsType.NONE
            }
        }
    }
}
