/*
 * Declares an empty singleton object with no members.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.support

object GostQrEncoder
