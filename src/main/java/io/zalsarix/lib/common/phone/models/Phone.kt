/*
 * Phone number formatted by toString as '+', then country code, then national number.
 */
package io.zalsarix.lib.common.phone.models

data class Phone(
  val countryCode: String,
  val nationalNumber: String
) {
  override fun toString(): String {
    return "+${countryCode}${nationalNumber}"
  }
}
