/*
 * Adapts a Kotlin one-argument function into an RxJava Function, checking the result against a
 * type chosen by a kind number fixed at construction. apply hands each input to the wrapped
 * function and casts the return value to that type, so a mismatch surfaces as a ClassCastException
 * from apply rather than later in the caller.
 */
package io.zalsarix.feature.remote.service.impl.data;

import io.zalsarix.feature.remote.service.impl.models.CouponResponse;
import io.zalsarix.lib.core.error.models.TwoFASettings;
import io.zalsarix.lib.entity.models.CreateFiatWithdrawalResponse;
import io.zalsarix.lib.entity.models.PasswordReset;
import io.zalsarix.lib.entity.models.ReferralBonus;
import io.zalsarix.lib.entity.models.SwapOrderResponse;
import io.zalsarix.lib.entity.models.ValidationDetails;
import io.zalsarix.lib.entity.models.WithdrawalMethodResponse;
import io.zalsarix.lib.entity.models.parcelable.Asset;
import io.zalsarix.lib.entity.models.parcelable.BlockchainPayload;
import io.zalsarix.lib.entity.models.parcelable.BlockchainTransaction;
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrencyValue;
import io.zalsarix.lib.entity.models.parcelable.GoogleTwoFAKeys;
import io.zalsarix.lib.entity.models.parcelable.affected.WalletSettingsWrapper;
import io.zalsarix.lib.entity.models.temp.AuthenticationResponse;
import io.zalsarix.lib.entity.models.temp.Credentials;
import io.zalsarix.lib.entity.models.temp.Fee;
import io.zalsarix.lib.entity.models.temp.KycStatusResponse;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ResultMapper implements Function {
   /**
    * Wrapped function; invoked exactly once per apply call with the input as given.
    */
   public final Function1 mapper;

   /**
    * Picks the expected result type in apply: for example kind 1 expects TwoFASettings, kinds 18
    * and 19 expect String, and several kinds such as 0 and 28 share List.
    */
   public final int kind;
   public ResultMapper(Function1 mapper,int index) {
      kind = index;
      this.mapper = mapper;

   }

   @Override
   public final Object apply(Object o) {
      // Each cast checks only the runtime class; for List the element type is not checked, so a
      // list of any elements passes. A null result passes every cast.
      switch (kind) {
         case 0:
            return (List) mapper.invoke(o);
         case 1:
            // With kind 1, a mapper returning a List fails here with ClassCastException; RxJava
            // operators such as map catch this and deliver it downstream as an error.
            return (TwoFASettings) mapper.invoke(o);
         case 2:
            return (List) mapper.invoke(o);
         case 3:
            return (AuthenticationResponse) mapper.invoke(o);
         case 4:
            return (ReferralBonus) mapper.invoke(o);
         case 5:
            return (GoogleTwoFAKeys) mapper.invoke(o);
         case 6:
            return (List) mapper.invoke(o);
         case 7:
            return (BlockchainTransaction) mapper.invoke(o);
         case 8:
            return (List) mapper.invoke(o);
         case 9:
            return (Fee) mapper.invoke(o);
         case 10:
            return (BlockchainPayload) mapper.invoke(o);
         case 11:
            return (Credentials) mapper.invoke(o);
         case 12:
            return (AuthenticationResponse) mapper.invoke(o);
         case 13:
            return (CouponResponse) mapper.invoke(o);
         case 14:
            return (CryptoCurrencyValue) mapper.invoke(o);
         case 15:
            return (WalletSettingsWrapper) mapper.invoke(o);
         case 16:
            return (Asset) mapper.invoke(o);
         case 17:
            return (WithdrawalMethodResponse) mapper.invoke(o);
         case 18:
            return (String) mapper.invoke(o);
         case 19:
            return (String) mapper.invoke(o);
         case 20:
            return (SwapOrderResponse) mapper.invoke(o);
         case 21:
            return (ValidationDetails) mapper.invoke(o);
         case 22:
            return (AuthenticationResponse) mapper.invoke(o);
         case 23:
            return (CreateFiatWithdrawalResponse) mapper.invoke(o);
         case 24:
            return (AuthenticationResponse) mapper.invoke(o);
         case 25:
            return (KycStatusResponse) mapper.invoke(o);
         case 26:
            return (List) mapper.invoke(o);
         case 27:
            return (PasswordReset) mapper.invoke(o);
         case 28:
            return (List) mapper.invoke(o);
         // Any kind outside 0 to 28, including negatives, lands here and requires a byte array.
         default:
            return (byte[]) mapper.invoke(o);
      }
   }
}
