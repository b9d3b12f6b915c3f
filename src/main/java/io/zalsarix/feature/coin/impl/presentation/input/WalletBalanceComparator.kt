package io.zalsarix.feature.coin.impl.presentation.input

import io.zalsarix.lib.entity.models.parcelable.Wallet

/**
 * Compare wallets by balance, highest balance first
 */
internal class WalletBalanceComparator : Comparator<Wallet> {

    /**
     * Arguments are swapped to get descending order by balance.
     */
    override fun compare(o1: Wallet, o2: Wallet): Int {
        return compareValues(o2.balance, o1.balance)
    }
}
