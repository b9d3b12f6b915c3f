/*
 * Holds the session values the server returns at sign-in. The constructor is the only place they
 * are set: every field is final, and the class has only getters.
 */
package io.zalsarix.lib.entity.models.temp;

import androidx.annotation.NonNull;

/**
 * Session given by the server on sign-in (read by AuthenticationResponseDeserializer).
 */
public class AuthenticationResponse {
    private final String mLogin;
    private final String mAuthToken;
    private final String mSessionToken;
    private final String mDeviceToken;
    private final String mLocale;
    private final String mReferralCode;
    private final String mIntercomHash;

    /**
     * The deserializer must pass the arguments in this order: login, auth token, session token,
     * device token, locale, referral code, then hash. They are all Strings, so two swapped
     * arguments still compile and silently mix up the values.
     */
    public AuthenticationResponse(String login, String authToken, String sessionToken, String deviceToken,
                                  String locale, String referralCode, String intercomHash) {
        mLogin = login;
        mAuthToken = authToken;
        mSessionToken = sessionToken;
        mDeviceToken = deviceToken;
        mLocale = locale;
        mReferralCode = referralCode;
        mIntercomHash = intercomHash;
    }

    /**
     * The constructor does not check for null, so this annotation holds only if the deserializer
     * passed a non-null login.
     */
    @NonNull
    public String getLogin() {
        return mLogin;
    }

    @NonNull
    public String getAuthToken() {
        return mAuthToken;
    }

    @NonNull
    public String getSessionToken() {
        return mSessionToken;
    }

    @NonNull
    public String getDeviceToken() {
        return mDeviceToken;
    }

    @NonNull
    public String getLocale() {
        return mLocale;
    }

    @NonNull
    public String getReferralCode() {
        return mReferralCode;
    }

    @NonNull
    public String getIntercomHash() {
        return mIntercomHash;
    }
}
