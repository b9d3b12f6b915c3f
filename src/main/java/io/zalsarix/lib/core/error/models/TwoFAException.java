/*
 * Carries a REST status code plus a type value limited to 0–3; an out-of-range type such as 7 or
 * -1 is stored as 0.
 */
package io.zalsarix.lib.core.error.models;

import io.zalsarix.exception.RestException;

public class TwoFAException extends RestException {

    private final int mTwoFAType;

    public TwoFAException(int statusCode, int twoFAType) {
        super(statusCode);
        mTwoFAType = twoFAType >= 0 && twoFAType <= 3
                ? twoFAType
                : 0;
    }

    public int getTwoFAType() {
        return mTwoFAType;
    }
}
