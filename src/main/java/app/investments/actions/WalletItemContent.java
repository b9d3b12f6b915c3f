/*
 * Supplies the content for one draggable wallet row. The six-argument entry casts its arguments
 * and calls the typed invoke. That method adds bits to the changed mask for the scope and the
 * model, then either calls the scope's e method with a WithdrawRequisitesContentLambda of kind 2
 * carrying the model, callback and state, or takes the c.H path.
 */
package app.investments.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.WithdrawRequisitesContentLambda;
import io.zalsarix.feature.dashboard.impl.models.DashboardWalletModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;

import sh.calvin.reorderable.ReorderableColumnScope;
import sh.calvin.reorderable.ReorderableListScope;

public final class WalletItemContent implements Function6 {
      public final Function1 onAction;
      public final State state;

      public WalletItemContent(State state, Function1 onAction) {
         this.onAction = onAction;
         this.state = state;
      }

      @Override
      public final Object invoke(Object scope, Object index, Object model, Object isDragging, Object composer, Object changed) {
         // The last argument arrives boxed and is unboxed here. A null value or a wrong type
         // throws before any content is built.
         this.invoke((ReorderableColumnScope)scope, (Integer)index, (DashboardWalletModel)model, (Boolean)isDragging, (Composer)composer, ((Integer)changed).intValue());
         return Unit.INSTANCE;
      }

      public final void invoke(ReorderableListScope $this$DraggableItem, int index, DashboardWalletModel model, boolean isDragging, Composer c, int changed) {
         // When neither bit of mask 6 is set, 4 or 2 is added depending on what c.O returns for
         // the scope. For example, changed 0 becomes 4 when that result is true.
         if ((changed & 6) == 0) {
            changed |= c.O($this$DraggableItem) ? 4 : 2;
         }

         // The same step for the model in the 0x180 bits: 256 is added when c.O returns true,
         // otherwise 128.
         if ((changed & 0x180) == 0) {
            changed |= c.O(model) ? 256 : 128;
         }

         // 0x2083 is 8323, so the comparison with 8322 is false only when bits 2, 128 and 8192 are
         // all set and bit 1 is clear. That result is passed to c.r together with bit 1.
         if (c.r(changed & 1, (changed & 0x2083) != 8322)) {
            // The string joins the crypto code to a fixed prefix, so a wallet with code ABC gives
            // WalletABC.
            c.D(375178090, "Wallet" + model.getCryptoCode());
            // Bits 1 to 3 of changed are shifted into the 0x380 range and 0x30 is added. For
            // changed 4 this gives 256 & 0x380 = 256, plus 48, so 304.
            $this$DraggableItem.e(null, ComposableLambdaKt.c(1845098621, c, new WithdrawRequisitesContentLambda(model, this.onAction, this.state, 2)), c, changed << 6 & 0x380 | 0x30);
            c.M();
         } else {
           c.H();
         }
      }
   }
