/*
 * Declares FiatWalletModelsConverter, a class with no members.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.support

class FiatWalletModelsConverter {}
