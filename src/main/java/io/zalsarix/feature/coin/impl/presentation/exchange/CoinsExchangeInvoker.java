/*
 * Serves as one shared callback class for the exchange view model, where classId picks which view
 * model action a call triggers. Most ids ignore their argument and only start loading, recalculate
 * amounts, react to an asset change, refresh balances or update state. The exceptions are id 1,
 * which builds the from-asset list out of a Portfolio, ids 11 and 12, which recompute whether
 * exchanging is enabled, and id 21, which forwards a Throwable to errorEvent.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange;

import io.zalsarix.feature.coin.impl.presentation.exchange.support.CoinsExchangeConverter;
import io.zalsarix.feature.coin.impl.presentation.exchange.support.NoAssetsDialog;
import io.zalsarix.feature.coin.impl.presentation.exchange.support.OpenAssetChooseDialog;
import io.zalsarix.lib.entity.models.parcelable.Asset;
import io.zalsarix.lib.entity.models.parcelable.Portfolio;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class CoinsExchangeInvoker implements Function1 {
   // Selects which of the view model's callbacks this instance stands for
   public final int classId;
   public final CoinsExchangeViewModel viewModel;

   public CoinsExchangeInvoker(CoinsExchangeViewModel viewModel, int classId) {
      this.classId = classId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object p0) {
      CoinsExchangeViewModel viewModel = this.viewModel;
      // Many ids share the same action: 0, 2, 3, 4, 19, 20 and any id without a case call
      // setLoading(true); 5 through 8 and 18 recalculate amounts; 9 and 10 call onAssetChanged; 13
      // and 14 update balances; 15 through 17 update state.
      switch (this.classId) {
         case 0:
            viewModel.setLoading(true);
            return Unit.INSTANCE;
         case 1: {
            Portfolio portfolio = (Portfolio) p0;
            List<Asset> assets = portfolio.getAssets();
            // Passing an empty exclusion list keeps every portfolio asset, unlike
            // CoinsExchangeAssetsFunction case 0, which drops one code.
            ArrayList list = CoinsExchangeConverter.convert(assets, EmptyList.INSTANCE);
            viewModel.fromAssets.j(list);
            // An empty portfolio opens NoAssetsDialog; otherwise the chooser opens for the from
            // side.
            viewModel.dialogEvent.j(!list.isEmpty() ? new OpenAssetChooseDialog(true) : NoAssetsDialog.INSTANCE);
            return Unit.INSTANCE;
         }
         case 2:
            viewModel.setLoading(true);
            return Unit.INSTANCE;
         case 3:
            viewModel.setLoading(true);
            return Unit.INSTANCE;
         case 4:
            viewModel.setLoading(true);
            return Unit.INSTANCE;
         case 5:
            viewModel.recalculateAmounts();
            return Unit.INSTANCE;
         case 6:
            viewModel.recalculateAmounts();
            return Unit.INSTANCE;
         case 7:
            viewModel.recalculateAmounts();
            return Unit.INSTANCE;
         case 8:
            viewModel.recalculateAmounts();
            return Unit.INSTANCE;
         case 9:
            viewModel.onAssetChanged();
            return Unit.INSTANCE;
         case 10:
            viewModel.onAssetChanged();
            return Unit.INSTANCE;
         case 11: {
            // Exchange is possible only once both assets are chosen
            boolean enabled = viewModel.fromAsset.e() != null && viewModel.toAsset.e() != null;
            viewModel.exchangeEnabled.l(enabled);
            return Unit.INSTANCE;
         }
         case 12: {
            // Same check as case 11, so the enabled flag is recomputed whichever side changed.
            boolean enabled = viewModel.fromAsset.e() != null && viewModel.toAsset.e() != null;
            viewModel.exchangeEnabled.l(enabled);
            return Unit.INSTANCE;
         }
         case 13:
            viewModel.updateBalances();
            return Unit.INSTANCE;
         case 14:
            viewModel.updateBalances();
            return Unit.INSTANCE;
         case 15:
            viewModel.updateState();
            return Unit.INSTANCE;
         case 16:
            viewModel.updateState();
            return Unit.INSTANCE;
         case 17:
            viewModel.updateState();
            return Unit.INSTANCE;
         case 18:
            viewModel.recalculateAmounts();
            return Unit.INSTANCE;
         case 19:
            viewModel.setLoading(true);
            return Unit.INSTANCE;
         case 20:
            viewModel.setLoading(true);
            return Unit.INSTANCE;
         case 21: {
            // The argument must be a Throwable, and it is passed on unchanged as the error event.
            Throwable error = (Throwable) p0;
            viewModel.errorEvent.j(error);
            return Unit.INSTANCE;
         }
         // Any id not listed above, negatives included, ends here and sets loading to true.
         default:
            viewModel.setLoading(true);
            return Unit.INSTANCE;
      }
   }
}
