/*
 * Defines an IOException that carries a numeric error code, with named constants for the codes
 * that callers compare against.
 */
package io.zalsarix.exception

import java.io.IOException

/**
 * As an IOException it is caught by any handler for IOException, and because it is open,
 * subclasses can add detail.
 */
open class RestException : IOException {

    /**
     * Error code
     */
    val code: Int

    /**
     * Any Int is accepted; the code is not checked against the constants below.
     */
    constructor(code: Int) : super() {
        this.code = code
    }

    constructor(code: Int, message: String?) : super(message) {
        this.code = code
    }

    /**
     * A null message prints literally, so RestException(429) renders as RestException(code=429,
     * message=null).
     */
    override fun toString(): String = "RestException(code=$code, message=$message)"

    /**
     * These are plain Int constants, so comparisons use ==. UNKNOWN_EXCEPTION and
     * NO_APPLICATION_FOR_THIS are the only negative values and cannot clash with the positive
     * codes.
     */
    companion object {

        const val AUTH_METHOD_ISNT_SET = 114

        const val COUPON_ACTIVE_COUPONS = 327

        const val COUPON_ALREADY_ACTIVATED = 324

        const val COUPON_CANCELLED = 326

        const val COUPON_EXPIRED = 325

        const val COUPON_INFO_UNAVAILABLE = 323

        const val CONFIRMATION_CODE_CANNOT_BE_SENT = 120

        const val CONTRACT_SIGNING_REQUIRED = 174

        const val DONATION_URI_ALIAS_MAILFORMED = 211

        const val GET_SETTINGS_ERROR = 137

        const val INSUFFICIENT_FUNDS_FOR_ORDER = 502

        const val LOGIN_ALREADY_EXISTS = 101

        const val LOGIN_EXISTS_AND_ACTIVATED = 102

        const val MAINTENANCE = 503

        const val NO_APPLICATION_FOR_THIS = -3

        const val PASSWORDS_NOT_EQUAL = 113

        const val PASSWORD_IS_NOT_SET = 112

        const val RATE_LIMITING = 429

        const val TWO_FA_RESTORE_KEY_NOT_VALID = 167

        const val TWO_FA_REQUIRED = 160

        const val TWO_FA_WRONG_CODE = 161

        const val UNKNOWN_EXCEPTION = -1

        const val USER_ACTIVATE_FAILED = 109

        const val USER_CREATE_FAILED = 108

        const val USER_DISABLED = 104

        const val USER_DOESNT_EXIST = 100

        const val USER_LOGIN_FAILED = 110

        const val USER_NOT_ACTIVATED = 103

        const val USER_NOT_LOGGED_IN = 115

        const val WALLET_CANNOT_CREATED = 302

        const val WRONG_CONFIRMATION_CODE = 121

        const val WRONG_USER_ACTIVATION_CODE = 105

        const val WRONG_USER_PASSWORD = 106

        const val WRONG_USER_PIN_CODE = 107

        const val WRONG_TRADING_LOT = 505
    }
}
