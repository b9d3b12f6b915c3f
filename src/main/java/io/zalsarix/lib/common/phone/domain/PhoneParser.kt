/*
 * Wraps a libphonenumber PhoneNumberUtil and keeps a private '0'..'9' digit range.
 */
package io.zalsarix.lib.common.phone.domain

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class PhoneParser(val phoneNumberUtil: PhoneNumberUtil) {

  companion object {
    private val digitRange = '0'..'9'
  }
}
