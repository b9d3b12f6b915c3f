/*
 * Maps each order group filter to a fixed integer code.
 */
package io.zalsarix.lib.entity.models

/**
 * The codes skip 2, so ordinal cannot stand in for value.
 */
enum class OrderGroupFilter(val value: Int) {
  EXCHANGE(0),
  REFERRAL(1),
  WALLETS(3)
}
