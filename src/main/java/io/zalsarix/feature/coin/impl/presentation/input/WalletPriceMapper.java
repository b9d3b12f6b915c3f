/*
 * Builds the immutable list of wallet price rows for the transfer input screen from three inputs:
 * a list of wallets, a map of crypto rates keyed by coin code, and a map of coin colors keyed by
 * the same code. Wallets are first filtered down to those holding funds and sorted with
 * WalletBalanceComparator. Each remaining wallet is then joined with its rate's market price, its
 * details type and its parsed main color.
 */
package io.zalsarix.feature.coin.impl.presentation.input;

import io.zalsarix.feature.coin.color.api.models.CoinColor;
import io.zalsarix.feature.coin.impl.models.TransferWalletPrice;
import io.zalsarix.lib.android.ColorParserKt;
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency;
import io.zalsarix.lib.entity.models.parcelable.Wallet;
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ExtensionsKt;

/**
 * Implemented as a Function3 so it can combine three sources, and the argument order matters:
 * wallets, then rates, then colors, otherwise the casts in invoke throw ClassCastException.
 */
public final class WalletPriceMapper implements Function3 {

    public final TransferInputViewModel viewModel;

    public WalletPriceMapper(TransferInputViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object walletsArg, Object cryptoRatesArg, Object colorsArg) {
        List wallets = (List) walletsArg;
        Map cryptoRates = (Map) cryptoRatesArg;
        Map colors = (Map) colorsArg;
        TransferInputViewModel.Companion companion = TransferInputViewModel.Companion;

        // Only wallets with a positive balance and a positive available balance are offered
        ArrayList positiveWallets = new ArrayList<>();
        for (Object item : (Iterable) wallets) {
            Wallet wallet = (Wallet) item;
            BigDecimal balance = wallet.getBalance();
            BigDecimal zero = BigDecimal.ZERO;
            // Both checks are strict, so a wallet with balance 5 but available balance 0 is
            // dropped; compareTo ignores scale, so 0.00 counts as zero just like 0.
            if (balance.compareTo(zero) > 0 && wallet.getCurrencyAvailableBalance().compareTo(zero) > 0) {
                positiveWallets.add(item);
            }
        }
        Iterable<Wallet> iterable = (Iterable<Wallet>) CollectionsKt.sortedWith(
                positiveWallets, new WalletBalanceComparator());
        // Sized to the filtered count; collectionSizeOrDefault only falls back to 10 when the
        // iterable is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (Wallet wallet : iterable) {
            // The rate map is looked up with the wallet's coin code, and the market price is read
            // straight from that entry.
            BigDecimal marketPrice = ((Crypto) cryptoRates.get(wallet.getCryptoCurrency().getCoinFormat().getCode())).getMarketPrice();
            CoinColor coinColor = (CoinColor) colors.get(wallet.getCryptoCurrency().getCoinFormat().getCode());
            String mainColor;
            // A code with no color entry leaves mainColor null, and the row is then built with a
            // null color instead of calling parseColorOrNull.
            if (coinColor != null) {
                mainColor = coinColor.getMainColor();
            } else {
                mainColor = null;
            }
            arrayList.add(new TransferWalletPrice(wallet.getCryptoCurrency().getCoinFormat().getCode(),
                    wallet.getCryptoCurrency().getCoinFormat().getName(), wallet.getBalance(), marketPrice,
                    CryptoCurrency.Companion.getDetailsType(wallet.getCryptoCurrency()),
                    mainColor != null ? ColorParserKt.parseColorOrNull(mainColor) : null));
        }

        // Returned as a kotlinx immutable list, so consumers receive a read-only snapshot of the
        // rows.
        return ExtensionsKt.toImmutableList(arrayList);
    }
}
