package io.zalsarix.lib.entity.models.temp;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * KYC state of the user: its status and whether the user must pass KYC.
 */
public class KycStatusResponse {
    @SerializedName("kycStatus")
    private KycSumSubStatus mKycStatus;
    @SerializedName("isKycRequired")
    private boolean mKycRequired;

    public KycStatusResponse(@NonNull KycSumSubStatus kycStatus, boolean kycRequired) {
        mKycStatus = kycStatus;
        mKycRequired = kycRequired;
    }

    /**
     * A missing status counts as not verified.
     */
    @NonNull
    public KycSumSubStatus getKycStatus() {
        return mKycStatus == null ? KycSumSubStatus.NOT_VERIFIED : mKycStatus;
    }

    public boolean isKycRequired() {
        return mKycRequired;
    }
}
