/*
 * Request body that sends the chosen card id under the key paymentMethodUserId, and the id may be
 * null.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

internal data class AcceptDealBody(
    @SerializedName("paymentMethodUserId") val cardId: String?
)
