/*
 * Adapts a single-argument callback so that an incoming value is wrapped in a DashboardEvent
 * before it is forwarded. The kind chosen at construction picks which event is built, and every
 * call returns Unit.
 */
package app.investments.actions;

import com.sumsub.sns.core.data.model.SNSException;

import io.zalsarix.feature.dashboard.impl.models.WalletCoin;
import io.zalsarix.feature.dashboard.impl.presentation.DashboardEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DashboardEventMapper implements Function1 {
   /**
    * Selects the branch in invoke. Any value outside 0 to 6, negative values included, takes the
    * default branch.
    */
   public final int kind;
   public final Function1 callback;

   public DashboardEventMapper(Function1 callback, int i) {
      this.kind = i;

      this.callback = callback;
   }

   @Override
   public final Object invoke(Object forUpdate) {
      // The argument is cast to the type the chosen event needs, so a mismatched argument fails
      // with ClassCastException before the callback runs. A null argument passes the cast and
      // reaches the event constructor.
      switch (this.kind) {
      case 0:
          this.callback.invoke(new DashboardEvent.OnErrorChange((Throwable)forUpdate));
          return Unit.INSTANCE;
      case 1:
          this.callback.invoke(new DashboardEvent.DismissKycDialog((Throwable)forUpdate));
          return Unit.INSTANCE;
      case 2:
          this.callback.invoke(new DashboardEvent.AddWallet((WalletCoin)forUpdate));
          return Unit.INSTANCE;
      case 3:
          this.callback.invoke(new DashboardEvent.OnErrorChange((Throwable)forUpdate));
          return Unit.INSTANCE;
      case 4:
          this.callback.invoke(new DashboardEvent.ExpandCollapseWallets((Boolean)forUpdate));
          return Unit.INSTANCE;
      case 5:
          this.callback.invoke(new DashboardEvent.OnErrorChange((Throwable)forUpdate));
          return Unit.INSTANCE;
      case 6:
          this.callback.invoke(new DashboardEvent.OnErrorChange((Throwable)forUpdate));
          return Unit.INSTANCE;
      default:
          // Unlike the other branches, this one forwards the argument as it is, typed as
          // SNSException, with no DashboardEvent around it.
          this.callback.invoke((SNSException)forUpdate);
          return Unit.INSTANCE;
      }
   }
}
