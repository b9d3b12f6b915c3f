/*
 * Binds a wallet model and an event callback into a no-argument action. When invoked, it sends
 * either a wallet-click event or an address-dialog event, chosen by the kind given at
 * construction.
 */
package app.investments.actions;

import io.zalsarix.feature.dashboard.impl.models.DashboardWalletModel;
import io.zalsarix.feature.dashboard.impl.presentation.DashboardEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WalletClickAction implements Function0 {
   public final int kind;
   public final Function1 callback$inlined;
   public final DashboardWalletModel model$inlined;

   public WalletClickAction(Function1 callback, DashboardWalletModel model, int kind) {
      this.kind = kind;

      this.callback$inlined = callback;
      this.model$inlined = model;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
      case 0:
         // The model's code, name and fiat flag are read at the moment of invocation, not at
         // construction, so the event carries the model's values as they are then.
         this.callback$inlined.invoke(new DashboardEvent.OnWalletClick(this.model$inlined.getCryptoCode(), this.model$inlined.getCryptoName(), this.model$inlined.isFiatWallet()));
         return Unit.INSTANCE;
      default:
         // Any kind other than 0 takes this branch and hands the whole model to the event.
         this.callback$inlined.invoke(new DashboardEvent.ShowWalletAddressDialog(this.model$inlined));
         return Unit.INSTANCE;
      }
   }
}
