/*
 * Holds a currency code and fiat list in mutable, process-wide singleton fields.
 */
package io.zalsarix.lib.common.local.currency.domain

import io.zalsarix.lib.common.local.currency.models.LocalFiat

object LocalFiatInteractor {
  var currencyCode: String = ""
  var fiatList: List<LocalFiat> = listOf()
}
