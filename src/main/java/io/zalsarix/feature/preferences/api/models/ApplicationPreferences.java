/*
 * Holds application-wide settings as a mutable bean mapped to JSON through Gson SerializedName
 * keys: auth and session tokens, login, encrypted and legacy pin, display and onboarding flags,
 * and counters and timestamps of shown prompts. The token, login and pin getters turn null into an
 * empty string, while chart time frame and language stay nullable on read but reject null on
 * write. Flags for terms visibility, first open and marketing notifications start as true. equals,
 * hashCode and toString all cover the same fifteen fields.
 */
package io.zalsarix.feature.preferences.api.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Objects;

public class ApplicationPreferences {
    /**
     * Field values are read and written under these SerializedName keys, so changing an annotation
     * string stops earlier JSON from populating that field.
     */
    @SerializedName("auth-token")
    private String mAuthToken;
    @SerializedName("session-token")
    private String mSessionToken;
    @SerializedName("login")
    private String mLogin;
    @SerializedName("pin")
    private String mEncryptedPin;
    @SerializedName("legacy-pin")
    private String mLegacyPin;


    /**
     * Starts as true; when the instance is built through its implicit no-argument constructor, a
     * JSON document missing this key leaves the default in place.
     */
    @SerializedName("adv_create_terms_visible")
    private boolean mIsAdvCreateTermsVisible = true;

    @SerializedName("first_time_open")
    private boolean mIsFirstTimeOpen = true;
    @SerializedName("launch_count")
    private int mLaunchCount;
    @SerializedName("last_2fa_proposal_shown_time")
    private long mLast2FAProposalShownTime;
    @SerializedName("chart_time_frame")
    private String mChartTimeFrame;

    @SerializedName("language")
    private String mLanguage;

    @SerializedName("last_app_update_offer_shown_time")
    private long mLastAppUpdateOfferShownTime;

    @SerializedName("last_notification_permission_request_time")
    private long mLastNotificationPermissionRequestTime;

    /**
     * Held as a short, and the setter takes an already computed count, so incrementing past 32767
     * in the caller wraps: (short) (32767 + 1) is -32768.
     */
    @SerializedName("notification_denied_count")
    private short mNotificationDeniedCount = 0;

    @SerializedName("is_marketing_notifications_enabled")
    private boolean mIsMarketingNotificationsEnabled = true;

    @Deprecated
    @NonNull
    public String getAuthToken() {
        // Null becomes an empty string, so callers cannot tell an unset token from one set to
        // empty.
        return mAuthToken != null ? mAuthToken : "";
    }

    public void setAuthToken(@Nullable String authToken) {
        this.mAuthToken = authToken;
    }

    @NonNull
    public String getLegacyPin() {
        return mLegacyPin != null ? mLegacyPin : "";
    }

    public void setLegacyPin(@Nullable String legacyPin) {
        this.mLegacyPin = legacyPin;
    }

    @NonNull
    public String getEncryptedPin() {
        // Follows the same null-to-empty rule, so setEncryptedPin(null) reads back as an empty
        // string.
        return mEncryptedPin != null ? mEncryptedPin : "";
    }

    public void setEncryptedPin(@Nullable String mEncryptedPin) {
        this.mEncryptedPin = mEncryptedPin;
    }

    public void setLogin(@Nullable String login) {
        this.mLogin = login;
    }


    public int getLaunchCount() {
        return mLaunchCount;
    }

    public void setLaunchCount(int launchCount) {
        this.mLaunchCount = launchCount;
    }

    public long getLastAppUpdateOfferShownTime() {
        return mLastAppUpdateOfferShownTime;
    }

    public void setLastAppUpdateOfferShownTime(long timestamp) {
        mLastAppUpdateOfferShownTime = timestamp;
    }

    @Deprecated
    @NonNull
    public String getLogin() {
        return mLogin != null ? mLogin : "";
    }

    /**
     * Only ever sets false, and no method here sets it back to true, so the flag becomes true
     * again only through a new instance or deserialised data.
     */
    public void setNotFirstTimeOpen() {
        mIsFirstTimeOpen = false;
    }

    public boolean isFirstTimeOpen() {
        return mIsFirstTimeOpen;
    }

    public void setSessionToken(@Nullable String sessionToken) {
        mSessionToken = sessionToken;
    }

    public long getLast2FAProposalShownTime() {
        return mLast2FAProposalShownTime;
    }

    public void setLast2FAProposalShownTime(long last2FAProposalShownTime) {
        mLast2FAProposalShownTime = last2FAProposalShownTime;
    }

    @Deprecated
    @NonNull
    public String getSessionToken() {
        return mSessionToken != null ? mSessionToken : "";
    }

    public boolean isAdvCreateTermsVisible() {
        return mIsAdvCreateTermsVisible;
    }

    public void setAdvCreateTermsVisible(boolean isAdvCreateTermsVisible) {
        this.mIsAdvCreateTermsVisible = isAdvCreateTermsVisible;
    }

    /**
     * Unlike the token getters, this returns null until setChartTimeFrame has been called or a
     * value has been deserialised.
     */
    @Nullable
    public String getChartTimeFrame() {
        return mChartTimeFrame;
    }

    public void setChartTimeFrame(@NonNull String timeFrame) {
        // A null argument throws NullPointerException before assignment, so the previous value
        // stays.
        mChartTimeFrame = Objects.requireNonNull(timeFrame);
    }

    @Nullable
    public String getLanguage() {
        return mLanguage;
    }

    public void setLanguage(@NonNull String language) {
        mLanguage = Objects.requireNonNull(language);
    }

    public long getLastNotificationPermissionRequestTime() {
        return mLastNotificationPermissionRequestTime;
    }

    public void setLastNotificationPermissionRequestTime(long timestamp) {
        this.mLastNotificationPermissionRequestTime = timestamp;
    }

    public short getNotificationDeniedCount() {
        return mNotificationDeniedCount;
    }

    /**
     * Stores any short as given, negative values included, with no range check.
     */
    public void setNotificationDeniedCount(short count) {
        this.mNotificationDeniedCount = count;
    }

    public boolean isMarketingNotificationsEnabled() {
        return mIsMarketingNotificationsEnabled;
    }

    public void setMarketingNotificationsEnabled(boolean isEnabled) {
        this.mIsMarketingNotificationsEnabled = isEnabled;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints the raw fields, so unset strings appear as null here while their getters return
        // an empty string.
        return "ApplicationPreferences{" +
                "\nmAuthToken='" + mAuthToken + '\'' +
                ", \nmSessionToken='" + mSessionToken + '\'' +
                ", \nmLogin='" + mLogin + '\'' +
                ", \nmLegacyPin=" + mLegacyPin +
                ", \nmEncryptedPin='" + mEncryptedPin + '\'' +
                ", \nmIsAdvCreateTermsVisible=" + mIsAdvCreateTermsVisible +
                ", \nmIsFirstTimeOpen=" + mIsFirstTimeOpen +
                ", \nmLaunchCount=" + mLaunchCount +
                ", \nmLast2FAProposalShownTime=" + mLast2FAProposalShownTime +
                ", \nmChartTimeFrame=" + mChartTimeFrame +
                ", \nmLanguage=" + mLanguage +
                ", \nmLastAppUpdateOfferShownTime=" + mLastAppUpdateOfferShownTime +
                ", \nmLastNotificationPermissionRequestTime=" + mLastNotificationPermissionRequestTime +
                ", \nmNotificationDeniedCount=" + mNotificationDeniedCount +
                ", \nmIsMarketingNotificationsEnabled=" + mIsMarketingNotificationsEnabled +
                ", \n" +
                '}';
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain ApplicationPreferences.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ApplicationPreferences that = (ApplicationPreferences) object;
        // Every one of the fifteen fields takes part, and strings go through Objects.equals so
        // that two nulls match.
        return Objects.equals(mAuthToken, that.mAuthToken)
                && Objects.equals(mSessionToken, that.mSessionToken)
                && Objects.equals(mLogin, that.mLogin)
                && Objects.equals(mLegacyPin, that.mLegacyPin)
                && Objects.equals(mEncryptedPin, that.mEncryptedPin)
                && mIsAdvCreateTermsVisible == that.mIsAdvCreateTermsVisible
                && mIsFirstTimeOpen == that.mIsFirstTimeOpen
                && mLaunchCount == that.mLaunchCount
                && mLast2FAProposalShownTime == that.mLast2FAProposalShownTime
                && Objects.equals(mChartTimeFrame, that.mChartTimeFrame)
                && Objects.equals(mLanguage, that.mLanguage)
                && mLastAppUpdateOfferShownTime == that.mLastAppUpdateOfferShownTime
                && mLastNotificationPermissionRequestTime == that.mLastNotificationPermissionRequestTime
                && mNotificationDeniedCount == that.mNotificationDeniedCount
                && mIsMarketingNotificationsEnabled == that.mIsMarketingNotificationsEnabled;
    }

    @Override
    public int hashCode() {
        // Hashes the same fifteen fields that equals compares, boxing the primitives, so equal
        // instances give equal hashes.
        return Arrays.hashCode(new Object[]{
                mAuthToken,
                mSessionToken,
                mLogin,
                mLegacyPin,
                mEncryptedPin,
                mIsAdvCreateTermsVisible,
                mIsFirstTimeOpen,
                mLaunchCount,
                mLast2FAProposalShownTime,
                mChartTimeFrame,
                mLanguage,
                mLastAppUpdateOfferShownTime,
                mLastNotificationPermissionRequestTime,
                mNotificationDeniedCount,
                mIsMarketingNotificationsEnabled
        });
    }
}
