/*
 * Names the two directions a fiat operation can take.
 */
package io.zalsarix.lib.entity.models

enum class FiatOperationType {
  DEPOSIT, WITHDRAW
}
