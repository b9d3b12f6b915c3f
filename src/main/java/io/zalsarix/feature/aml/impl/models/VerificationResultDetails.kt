/*
 * Describes one AML check of an address, read by Gson from the JSON keys named in SerializedName
 * and parcelable between Android components.
 */
package io.zalsarix.feature.aml.impl.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * This is a plain class rather than a data class, so equality is by identity; the JSON keys differ
 * from the property names, so "clean" fills isAddressClean and "query" fills verifiedAddress.
 */
@Parcelize
class VerificationResultDetails(
    @SerializedName("id")
    val verificationId: String,
    @SerializedName("status")
    val verificationStatus: AmlVerificationStatus,
    @SerializedName("clean")
    val isAddressClean: Boolean,
    @SerializedName("localisedSignals")
    val riskLevelSignals: Map<String, AmlSignal>,
    @SerializedName("riskScore")
    val riskScore: Double,
    @SerializedName("query")
    val verifiedAddress: String,
    @SerializedName("currency")
    val cryptoCode: String,
    @SerializedName("modifiedAt")
    val verificationChangeTime: String,
    @SerializedName("payAmount")
    val verificationPrice: BigDecimal,
    @SerializedName("payCurrency")
    val paymentCrypto: CryptoCurrency,
) : Parcelable
