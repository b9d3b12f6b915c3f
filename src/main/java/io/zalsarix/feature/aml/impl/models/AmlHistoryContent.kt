/*
 * Parcelable state of the history screen: paging, loaded verifications, base cost and coin filter.
 */
package io.zalsarix.feature.aml.impl.models

import android.os.Parcelable
import io.zalsarix.lib.design.system.dialog.models.SingleCoin
import kotlinx.parcelize.Parcelize

@Parcelize
data class AmlHistoryContent(
    val currentPage: Int = 0,
    val totalPages: Int = 0,

    val verificationsList: List<AmlHistoryVerification>? = null,
    val verificationBaseCost: Cost? = null,

    val filterSingleCoin: SingleCoin? = null,
    val singleCoinList: List<SingleCoin>? = null,
) : Parcelable {
    /**
     * For example, currentPage 2 and totalPages 3 give 3 <= 3, which is true; the defaults 0 and 0
     * give false.
     */
    val isNotLastPage: Boolean
        get() = currentPage + 1 <= totalPages
}
