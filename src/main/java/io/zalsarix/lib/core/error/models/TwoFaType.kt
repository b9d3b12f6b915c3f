/*
 * Declares the integer codes for the two-factor type. IntDef lets lint flag other values, and
 * SOURCE retention keeps the annotation out of bytecode.
 */
package io.zalsarix.lib.core.error.models

import androidx.annotation.IntDef

/**
 * Определитель 2FA
 */
@IntDef(TwoFaType.NONE,TwoFaType.PHONE, TwoFaType.EMAIL, TwoFaType.AUTHENTICATOR)
@Retention(AnnotationRetention.SOURCE)
annotation class TwoFaType {

    companion object {

        const val NONE = 0

        const val PHONE = 1

        const val EMAIL = 2

        const val AUTHENTICATOR = 3

    }

}
