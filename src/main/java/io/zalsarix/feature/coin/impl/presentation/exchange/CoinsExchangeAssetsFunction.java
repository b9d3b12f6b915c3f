/*
 * Builds the lists of assets a user can pick for a coin exchange and passes them to the view
 * model, together with the dialog to open. With classId 0 the input is a list of assets: they are
 * converted with one coin code excluded and handed to fromAssets. With any other classId the input
 * is a portfolio paired with a list of currencies: the excluded code is dropped, each remaining
 * currency gets its portfolio balance, and the result goes to toAssets. Both branches then send a
 * dialog event that depends on whether the list came out empty.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange;

import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset;
import io.zalsarix.feature.coin.impl.presentation.exchange.renderer.view.AssetRendererView;
import io.zalsarix.feature.coin.impl.presentation.exchange.support.CoinsExchangeConverter;
import io.zalsarix.feature.coin.impl.presentation.exchange.support.NoAssetsDialog;
import io.zalsarix.feature.coin.impl.presentation.exchange.support.OpenAssetChooseDialog;
import io.zalsarix.feature.format.api.CoinFormatUtils;
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel;
import io.zalsarix.lib.entity.models.parcelable.Asset;
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency;
import io.zalsarix.lib.entity.models.parcelable.Portfolio;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class CoinsExchangeAssetsFunction implements Function1 {
   /**
    * Picks the branch in invoke: 0 expects a List of assets, and every other value expects a Pair
    * of Portfolio and List of CryptoCurrency.
    */
   public final int classId;
   public final CoinsExchangeViewModel viewModel;
   /**
    * Coin code left out of the result in both branches, typically the coin already chosen on the
    * other side.
    */
   public final String code;

   public CoinsExchangeAssetsFunction(CoinsExchangeViewModel viewModel, String code, int classId) {
      this.classId = classId;
      this.viewModel = viewModel;
      this.code = code;
   }

   @Override
   public final Object invoke(Object p0) {
      String code = this.code;
      CoinsExchangeViewModel viewModel = this.viewModel;
      // p0 is cast without checks, so an input that does not match classId throws
      // ClassCastException.
      switch (this.classId) {
         case 0: {
            List assets = (List) p0;
            // A one-element list, so exactly this code is excluded and every other asset stays.
            List excludedCodes = Collections.singletonList(code);
            ArrayList models = CoinsExchangeConverter.convert(assets, excludedCodes);
            viewModel.fromAssets.j(models);
            // An empty result opens NoAssetsDialog instead of a chooser; true marks the chooser
            // for the from side, and the other branch passes false.
            viewModel.dialogEvent.j(!models.isEmpty() ? new OpenAssetChooseDialog(true) : NoAssetsDialog.INSTANCE);
            return Unit.INSTANCE;
         }
         default: {
            Pair pair = (Pair) p0;
            Portfolio portfolio = (Portfolio) pair.getFirst();
            List currencies = (List) pair.getSecond();
            List<Asset> assets = portfolio.getAssets();
            List excludedCodes = Collections.singletonList(code);

            // Balances of the portfolio keyed by coin code
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(assets, 10));
            // The capacity has a floor of 16, so a portfolio with one or two assets still gets 16
            // buckets.
            int initialCapacity = capacity < 16 ? 16 : capacity;
            LinkedHashMap balances = new LinkedHashMap<>(initialCapacity);
            for (Asset asset : assets) {
               // If two assets share a coin code, the later asset's balance overwrites the earlier
               // one.
               balances.put(asset.getCryptoCurrency().getCoinFormat().getCode(), asset.getBalance());
            }

            ArrayList remaining = new ArrayList<>();
            for (Object item : currencies) {
               CryptoCurrency currency = (CryptoCurrency) item;
               // Keeps the currencies in their input order and drops only those whose code equals
               // this.code.
               if (!(excludedCodes == null ? EmptyList.INSTANCE : excludedCodes).contains(currency.getCoinFormat().getCode())) {
                  remaining.add(item);
               }
            }

            ArrayList<RendererModel> models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(remaining, 10));
            int size = remaining.size();
            int index = 0;
            while (index < size) {
               Object item = remaining.get(index);
               index++;
               CryptoCurrency currency = (CryptoCurrency) item;
               // Both lookups use the same key, so a currency with no matching portfolio asset
               // shows a formatted zero and carries a BigDecimal.ZERO balance; for example, with
               // BTC 0.5 in the portfolio, currencies BTC and ETH, and code BTC, only ETH remains,
               // at zero.
               BigDecimal formattedBalance = (BigDecimal) balances.get(currency.getCoinFormat().getCode());
               BigDecimal balance = (BigDecimal) balances.get(currency.getCoinFormat().getCode());
               models.add(new AssetRendererView.Model(new ExchangeAsset(currency,
                       CoinFormatUtils.formatAmount(formattedBalance == null ? BigDecimal.ZERO : formattedBalance, currency.getCoinFormat(), true),
                       balance == null ? BigDecimal.ZERO : balance)));
            }
            viewModel.toAssets.j(models);
            // false marks the chooser for the to side, mirroring the true used in the from branch.
            viewModel.dialogEvent.j(!models.isEmpty() ? new OpenAssetChooseDialog(false) : NoAssetsDialog.INSTANCE);
            return Unit.INSTANCE;
         }
      }
   }
}
