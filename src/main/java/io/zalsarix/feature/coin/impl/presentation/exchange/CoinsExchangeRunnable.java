/*
 * Implements an RxJava Action that clears the exchange view model's loading flag when run.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange;

import io.reactivex.functions.Action;

public final class CoinsExchangeRunnable implements Action {
   public final int classId;
   public final CoinsExchangeViewModel viewModel;

   public CoinsExchangeRunnable(CoinsExchangeViewModel viewModel, int classId) {
      this.classId = classId;
      this.viewModel = viewModel;
   }

   @Override
   public final void run() {
      CoinsExchangeViewModel viewModel = this.viewModel;
      // Every classId, including any value without a case, calls setLoading(false), so the id does
      // not change what run does; this undoes the setLoading(true) calls made from
      // CoinsExchangeInvoker.
      switch (this.classId) {
         case 0:
            viewModel.setLoading(false);
            return;
         case 1:
            viewModel.setLoading(false);
            return;
         case 2:
            viewModel.setLoading(false);
            return;
         case 3:
            viewModel.setLoading(false);
            return;
         case 4:
            viewModel.setLoading(false);
            return;
         case 5:
            viewModel.setLoading(false);
            return;
         default:
            viewModel.setLoading(false);
            return;
      }
   }
}
