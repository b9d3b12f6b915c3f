/*
 * Adapts one object to several callback interfaces and forwards each call to a stored target. For
 * activity results, the target is a fiat withdraw activity: on a successful result, bank account
 * details are read from the returned intent and sent to the activity's view model as a
 * recipient-selected event. For consumer calls, classId decides which handler type the target is
 * cast to, and the received value is passed on to that handler's invoke.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange;

import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.BankAccountDetails;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.FiatWalletWithdrawActivity;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.support.FiatWalletWithdrawEvent;
import io.zalsarix.feature.coin.impl.presentation.recipient.RecipientStateHandler;
import io.zalsarix.feature.coin.impl.presentation.send.outer.OuterTransferViewModelConsumer;
import io.zalsarix.feature.coin.impl.presentation.transfer.confirmation.ViewModelStateCallback;
import io.zalsarix.feature.dashboard.impl.presentation.DashboardUpdateHandler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function5;

public final class ResultHandler implements Consumer, ActivityResultCallback, Function5 {
   /**
    * Used only by accept to choose the cast; onActivityResult ignores it.
    */
   public final int classId;
   /**
    * Its runtime type must match what classId expects in accept, and it must be a
    * FiatWalletWithdrawActivity for onActivityResult; a mismatch throws ClassCastException.
    */
   public final Object target;

   public ResultHandler(Object target, int classId) {
      this.classId = classId;
      this.target = target;
   }

   @Override
   public void onActivityResult(Object result) {
      FiatWalletWithdrawActivity activity = (FiatWalletWithdrawActivity) this.target;
      ActivityResult activityResult = (ActivityResult) result;
      int resultCode = activityResult.getResultCode();
      Intent data = activityResult.getData();
      // -1 is Activity.RESULT_OK
      if (resultCode == -1) {
         BankAccountDetails details = null;
         // On API 33 and later the details come from a_2.y; earlier versions read the
         // extra_bank_account_details extra by key.
         if (Build.VERSION.SDK_INT >= 33) {
            if (data != null) {
               details = (BankAccountDetails) com.google.firebase.crashlytics.internal.a_2.y(data);
            }
         } else if (data != null) {
            details = (BankAccountDetails) data.getParcelableExtra("extra_bank_account_details");
         }
         // A cancelled result, a missing intent or a missing extra sends no event, so the screen
         // stays as it was.
         if (details != null) {
            activity.getViewModel().onEvent(new FiatWalletWithdrawEvent.OnRecipientSelected(details));
         }
      }
   }

   @Override
   public void accept(Object value) {
      Object target = this.target;
      // Each case casts target and calls invoke with the value, discarding the returned value.
      switch (this.classId) {
         case 0:
            ((CoinsExchangeAssetsFunction) target).invoke(value);
            return;
         case 1:
            ((CoinsExchangeInvoker) target).invoke(value);
            return;
         case 2:
            ((OrderCostHandler) target).invoke(value);
            return;
         case 3:
            ((OrderCostHandler) target).invoke(value);
            return;
         case 4:
            ((CoinsExchangeInvoker) target).invoke(value);
            return;
         case 5:
            ((androidx.compose.foundation.pager.h) target).invoke(value);
            return;
         case 6:
            ((CoinsExchangeInvoker) target).invoke(value);
            return;
         case 7:
            ((CoinsExchangeAssetsFunction) target).invoke(value);
            return;
         case 8:
            ((CoinsExchangeInvoker) target).invoke(value);
            return;
         case 10:
            ((androidx.compose.foundation.contextmenu.a_2) target).invoke(value);
            return;
         case 11:
            ((RecipientStateHandler) target).invoke(value);
            return;
         case 12:
            ((RecipientStateHandler) target).invoke(value);
            return;
         case 13:
            ((androidx.compose.foundation.contextmenu.a_2) target).invoke(value);
            return;
         case 14:
            ((RecipientStateHandler) target).invoke(value);
            return;
         case 15:
            ((RecipientStateHandler) target).invoke(value);
            return;
         case 16:
            ((OuterTransferViewModelConsumer) target).invoke(value);
            return;
         case 17:
            ((OuterTransferViewModelConsumer) target).invoke(value);
            return;
         case 18:
            ((OuterTransferViewModelConsumer) target).invoke(value);
            return;
         case 19:
            ((OuterTransferViewModelConsumer) target).invoke(value);
            return;
         case 20:
            ((OuterTransferViewModelConsumer) target).invoke(value);
            return;
         case 21:
            ((OuterTransferViewModelConsumer) target).invoke(value);
            return;
         case 22:
            ((OuterTransferViewModelConsumer) target).invoke(value);
            return;
         case 23:
            ((ViewModelStateCallback) target).invoke(value);
            return;
         case 24:
            ((ViewModelStateCallback) target).invoke(value);
            return;
         case 25:
            ((DashboardUpdateHandler) target).invoke(value);
            return;
         case 26:
            ((DashboardUpdateHandler) target).invoke(value);
            return;
         case 28:
            ((DashboardUpdateHandler) target).invoke(value);
            return;
         // Any id without its own case, such as 9 or 27, treats target as a
         // DashboardUpdateHandler.
         default:
            ((DashboardUpdateHandler) target).invoke(value);
            return;
      }
   }
}
