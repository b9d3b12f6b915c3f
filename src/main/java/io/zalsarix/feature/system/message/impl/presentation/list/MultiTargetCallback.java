/*
 * Routes callbacks from RxJava, the Activity Result API and window-inset dispatch to sign-up,
 * password recovery and two-factor screens through one class, choosing the receiver by the integer
 * type given at construction. accept casts the stored target to the handler class the type selects
 * and passes the emitted value straight to its invoke. onActivityResult does the same for two
 * activities, and onApplyWindowInsets ignores the type and treats the target as a SignUpActivity.
 * The code keeps one rule, that type and target class must match; a mismatch shows up as a
 * ClassCastException when the callback fires, not at construction.
 */
package io.zalsarix.feature.system.message.impl.presentation.list;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.casheron.R;

import io.zalsarix.feature.twofa.impl.presentation.legacy.reset.TwoFADisableGAViewModel;
import io.zalsarix.feature.twofa.impl.presentation.legacy.reset.TwoFADisableGAViewModelHandler;
import io.zalsarix.feature.twofa.impl.presentation.more.confirmation.TwoFaSettingsConfirmationViewModel;
import io.zalsarix.feature.twofa.impl.presentation.more.confirmation.TwoFaSettingsConfirmationViewModelHandler;
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.TwoFaGoogleActivity;
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.TwoFaGoogleViewModel;
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.TwoFaGoogleViewModelHandler;
import io.zalsarix.feature.twofa.impl.presentation.more.main.MainTwoFaStateUpdater;
import io.zalsarix.feature.twofa.impl.presentation.more.main.MainTwoFaViewModel;
import io.zalsarix.feature.twofa.impl.presentation.more.phone.TwoFaPhoneDisableActivity;
import io.zalsarix.feature.twofa.impl.presentation.more.phone.TwoFaPhoneDisableResultHandler;
import io.zalsarix.feature.twofa.impl.presentation.more.phone.TwoFaPhoneDisableViewModel;
import io.zalsarix.feature.user.impl.domain.AuthenticationResponseHandler;
import io.zalsarix.feature.user.impl.presentation.recovery.RecoveryPasswordStateHandler;
import io.zalsarix.feature.user.impl.presentation.recovery.RecoveryPasswordViewModel;
import io.zalsarix.feature.user.impl.presentation.registration.SignUpActivity;
import io.zalsarix.feature.user.impl.presentation.registration.SignUpStateHandler;
import io.zalsarix.feature.user.impl.presentation.registration.SignUpViewModel;
import io.reactivex.functions.Consumer;

/**
 * Implements three unrelated callback interfaces so one instance can be passed to a subscribe
 * call, an activity result launcher or an inset listener registration; which method is meaningful
 * depends on type.
 */
public final class MultiTargetCallback implements Consumer, ActivityResultCallback, OnApplyWindowInsetsListener {
   /**
    * Selects the branch in accept and onActivityResult. It is fixed for the life of the instance,
    * so one object serves exactly one route.
    */
   public final int type;
   /**
    * Held as Object and cast on every call. The caller must pass the class that type expects: for
    * example, type 15 needs a MainTwoFaStateUpdater and type 7 a TwoFaGoogleActivity.
    */
   public final Object target;

   /**
    * Arguments come target first, then type; neither is checked here, so a wrong pair is found
    * only when a callback fires.
    */
   public MultiTargetCallback(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public void accept(Object data) {
      // Each case casts target, forwards data unchanged and returns at once, so no case falls into
      // the next. Cases 0 and 1 share one body through fall-through, as do 24 and 25. Types not
      // listed, such as 7 or 18, reach the default sign-up branch.
      switch (type) {
         case 0:
         case 1: {
            SystemMessageListCallback callback = (SystemMessageListCallback) target;
            SystemMessageListViewModel.Companion companion = SystemMessageListViewModel.companion;
            callback.invoke(data);
            return;
         }
         // Cases 2 and 3 run identical code, so anything that tells the two streams apart has to
         // happen inside the handler; this class passes data through untouched.
         case 2: {
            TwoFADisableGAViewModelHandler handler = (TwoFADisableGAViewModelHandler) target;
            TwoFADisableGAViewModel.Companion companion = TwoFADisableGAViewModel.companion;
            handler.invoke(data);
            return;
         }
         case 3: {
            TwoFADisableGAViewModelHandler handler = (TwoFADisableGAViewModelHandler) target;
            TwoFADisableGAViewModel.Companion companion = TwoFADisableGAViewModel.companion;
            handler.invoke(data);
            return;
         }
         // Types 4 to 6 all go to the same TwoFaSettingsConfirmationViewModelHandler call.
         case 4: {
            TwoFaSettingsConfirmationViewModelHandler handler = (TwoFaSettingsConfirmationViewModelHandler) target;
            TwoFaSettingsConfirmationViewModel.Companion companion = TwoFaSettingsConfirmationViewModel.companion;
            handler.invoke(data);
            return;
         }
         case 5: {
            TwoFaSettingsConfirmationViewModelHandler handler = (TwoFaSettingsConfirmationViewModelHandler) target;
            TwoFaSettingsConfirmationViewModel.Companion companion = TwoFaSettingsConfirmationViewModel.companion;
            handler.invoke(data);
            return;
         }
         case 6: {
            TwoFaSettingsConfirmationViewModelHandler handler = (TwoFaSettingsConfirmationViewModelHandler) target;
            TwoFaSettingsConfirmationViewModel.Companion companion = TwoFaSettingsConfirmationViewModel.companion;
            handler.invoke(data);
            return;
         }
         // Types 8 and 10 to 14 reach a TwoFaGoogleViewModelHandler, while type 9 between them
         // goes to a FeatureCallbackDispatcher, so any renumbering must keep 9 apart.
         case 8: {
            TwoFaGoogleViewModelHandler handler = (TwoFaGoogleViewModelHandler) target;
            TwoFaGoogleViewModel.Companion companion = TwoFaGoogleViewModel.companion;
            handler.invoke(data);
            return;
         }
         case 9: {
            FeatureCallbackDispatcher dispatcher = (FeatureCallbackDispatcher) target;
            TwoFaGoogleViewModel.Companion companion = TwoFaGoogleViewModel.companion;
            dispatcher.invoke(data);
            return;
         }
         case 10: {
            TwoFaGoogleViewModelHandler handler = (TwoFaGoogleViewModelHandler) target;
            TwoFaGoogleViewModel.Companion companion = TwoFaGoogleViewModel.companion;
            handler.invoke(data);
            return;
         }
         case 11: {
            TwoFaGoogleViewModelHandler handler = (TwoFaGoogleViewModelHandler) target;
            TwoFaGoogleViewModel.Companion companion = TwoFaGoogleViewModel.companion;
            handler.invoke(data);
            return;
         }
         case 12: {
            TwoFaGoogleViewModelHandler handler = (TwoFaGoogleViewModelHandler) target;
            TwoFaGoogleViewModel.Companion companion = TwoFaGoogleViewModel.companion;
            handler.invoke(data);
            return;
         }
         case 13: {
            TwoFaGoogleViewModelHandler handler = (TwoFaGoogleViewModelHandler) target;
            TwoFaGoogleViewModel.Companion companion = TwoFaGoogleViewModel.companion;
            handler.invoke(data);
            return;
         }
         case 14: {
            TwoFaGoogleViewModelHandler handler = (TwoFaGoogleViewModelHandler) target;
            TwoFaGoogleViewModel.Companion companion = TwoFaGoogleViewModel.companion;
            handler.invoke(data);
            return;
         }
         // Types 15 to 17 feed a MainTwoFaStateUpdater with the emitted value as is.
         case 15: {
            MainTwoFaStateUpdater updater = (MainTwoFaStateUpdater) target;
            MainTwoFaViewModel.Companion companion = MainTwoFaViewModel.companion;
            updater.invoke(data);
            return;
         }
         case 16: {
            MainTwoFaStateUpdater updater = (MainTwoFaStateUpdater) target;
            MainTwoFaViewModel.Companion companion = MainTwoFaViewModel.companion;
            updater.invoke(data);
            return;
         }
         case 17: {
            MainTwoFaStateUpdater updater = (MainTwoFaStateUpdater) target;
            MainTwoFaViewModel.Companion companion = MainTwoFaViewModel.companion;
            updater.invoke(data);
            return;
         }
         // Types 19, 20 and 22 go to TwoFaPhoneDisableResultHandler and type 21 to a
         // FeatureCallbackDispatcher. Type 23 also targets a dispatcher but skips the companion
         // read.
         case 19: {
            TwoFaPhoneDisableResultHandler handler = (TwoFaPhoneDisableResultHandler) target;
            TwoFaPhoneDisableViewModel.Companion companion = TwoFaPhoneDisableViewModel.companion;
            handler.invoke(data);
            return;
         }
         case 20: {
            TwoFaPhoneDisableResultHandler handler = (TwoFaPhoneDisableResultHandler) target;
            TwoFaPhoneDisableViewModel.Companion companion = TwoFaPhoneDisableViewModel.companion;
            handler.invoke(data);
            return;
         }
         case 21: {
            FeatureCallbackDispatcher dispatcher = (FeatureCallbackDispatcher) target;
            TwoFaPhoneDisableViewModel.Companion companion = TwoFaPhoneDisableViewModel.companion;
            dispatcher.invoke(data);
            return;
         }
         case 22: {
            TwoFaPhoneDisableResultHandler handler = (TwoFaPhoneDisableResultHandler) target;
            TwoFaPhoneDisableViewModel.Companion companion = TwoFaPhoneDisableViewModel.companion;
            handler.invoke(data);
            return;
         }
         case 23:
            ((FeatureCallbackDispatcher) target).invoke(data);
            return;
         // Types 24 and 25 share one AuthenticationResponseHandler call.
         case 24:
         case 25:
            ((AuthenticationResponseHandler) target).invoke(data);
            return;
         // Types 26 and 27 both forward to RecoveryPasswordStateHandler.
         case 26: {
            RecoveryPasswordStateHandler handler = (RecoveryPasswordStateHandler) target;
            RecoveryPasswordViewModel.Companion companion = RecoveryPasswordViewModel.companion;
            handler.invoke(data);
            return;
         }
         case 27: {
            RecoveryPasswordStateHandler handler = (RecoveryPasswordStateHandler) target;
            RecoveryPasswordViewModel.Companion companion = RecoveryPasswordViewModel.companion;
            handler.invoke(data);
            return;
         }
         // Catch-all branch: any type from 28 up, unlisted ones such as 7 and 18, and negative
         // values are all treated as a SignUpStateHandler. A target of any other class throws
         // ClassCastException here.
         default: {
            SignUpStateHandler handler = (SignUpStateHandler) target;
            SignUpViewModel.Companion companion = SignUpViewModel.companion;
            handler.invoke(data);
         }
      }
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsetsCompat) {
      AppCompatActivity activity = (SignUpActivity) this.target;
      SignUpActivity.Companion companion = SignUpActivity.companion;
      // Base offset in pixels from the target activity's resources. For example, if it resolves to
      // 162 px and e(7).d is 48, the second branch sets a bottom padding of 210 px.
      int bottomPadding = activity.getResources().getDimensionPixelSize(R.dimen.offset_54dp);
      // while the keyboard is shown only the base offset is used, otherwise the bottom system bar inset is added
      if (windowInsetsCompat.p(8)) {
         v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomPadding);
         // The same insets object is returned in both branches, so nothing is marked as consumed
         // here.
         return windowInsetsCompat;
      } else {
         bottomPadding += windowInsetsCompat.e(7).d;
         v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomPadding);
         return windowInsetsCompat;
      }
   }

   @Override
   public void onActivityResult(Object result) {
      // Only type 7 is handled specially. Every other type, including ones that accept handles, is
      // treated as the phone-disable screen, so the launcher's type and target must agree or the
      // cast fails.
      switch (type) {
         case 7: {
            TwoFaGoogleActivity activity = (TwoFaGoogleActivity) this.target;
            ActivityResult activityResult = (ActivityResult) result;
            TwoFaGoogleActivity.Companion companion = TwoFaGoogleActivity.companion;
            int resultCode = activityResult.getResultCode();
            // -1 is Activity.RESULT_OK: a successful result reloads the two-factor settings
            // through the view model, a code of 10 closes the screen, and any other code leaves
            // the screen open.
            if (resultCode == -1) {
               activity.getViewModel().loadTwoFaSettings();
            } else if (resultCode == 10) {
               activity.finish();
            }
            return;
         }
         default: {
            Activity activity = (TwoFaPhoneDisableActivity) this.target;
            ActivityResult activityResult = (ActivityResult) result;
            TwoFaPhoneDisableActivity.Companion companion = TwoFaPhoneDisableActivity.companion;
            // The phone-disable screen closes only on RESULT_OK; a cancelled or any other result
            // keeps the user on it.
            if (activityResult.getResultCode() == -1) {
               activity.finish();
            }
         }
      }
   }
}
