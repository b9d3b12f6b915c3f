/*
 * Closes a filter-choice dialog and reports the outcome to the dialog's listener, acting as a
 * one-argument callback. The mode field picks how the argument is treated: 0 ignores it and
 * reports null, any other value casts it to Integer and reports it as the chosen item. Both paths
 * read the filter key back from the fragment's arguments, so they need the bundle that
 * FilterChoiceFragmentFactory attaches.
 */
package app.coin.filterdialog;

import io.zalsarix.feature.coin.impl.presentation.asset.history.dialogs.FilterChoiceDialogFragment;
import io.zalsarix.lib.android.BundleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterChoiceClickHandler implements Function1 {
   /**
    * Any value other than 0 takes the default branch, where an argument that is not an Integer
    * throws ClassCastException.
    */
   public final int mode;
   public final FilterChoiceDialogFragment fragment;

   public FilterChoiceClickHandler(FilterChoiceDialogFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object arg) {
      FilterChoiceDialogFragment fragment = this.fragment;
      switch (this.mode) {
         case 0: {
            // Dismissed through a view click: report the filter without a chosen item
            fragment.dismiss();
            FilterChoiceDialogFragment.FilterChoiceDialogListener listener = fragment.listener;
            if (listener != null) {
               listener.onFilterChosen(BundleKt.getIntOrThrow(fragment.getArguments(), "EXTRA_FILTER_KEY"), null);
            }

            return Unit.INSTANCE;
         }
         default: {
            // An item was chosen: report it together with the filter key
            Integer chosen = (Integer) arg;
            fragment.dismiss();
            FilterChoiceDialogFragment.FilterChoiceDialogListener listener = fragment.listener;
            if (listener != null) {
               listener.onFilterChosen(BundleKt.getIntOrThrow(fragment.getArguments(), "EXTRA_FILTER_KEY"), chosen);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
