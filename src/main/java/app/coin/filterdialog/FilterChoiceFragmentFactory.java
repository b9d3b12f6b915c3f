/*
 * Builds a new FilterChoiceDialogFragment on each invoke call and attaches its four constructor
 * values as arguments under the EXTRA_FILTER_* keys. FilterChoiceClickHandler later reads
 * EXTRA_FILTER_KEY back from these arguments.
 */
package app.coin.filterdialog;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import io.zalsarix.feature.coin.impl.presentation.asset.history.dialogs.FilterChoiceDialogFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class FilterChoiceFragmentFactory implements Function0 {
   public final int filterKey;
   /**
    * Copied into a new ArrayList on each invoke, so changes to this list after a fragment is built
    * don't reach that fragment's bundle.
    */
   public final List filterItems;
   public final int filterName;
   public final int chosenKey;

   public FilterChoiceFragmentFactory(int filterKey, List filterItems, int filterName, int chosenKey) {
      this.filterKey = filterKey;
      this.filterItems = filterItems;
      this.filterName = filterName;
      this.chosenKey = chosenKey;
   }

   @Override
   public final Object invoke() {
      Fragment fragment = new FilterChoiceDialogFragment();
      Pair[] pairs = new Pair[4];
      // Boxing to Integer lets bundleOf store the value as an int, which is what the click handler
      // reads for EXTRA_FILTER_KEY.
      Integer key = this.filterKey;
      pairs[0] = new Pair<>("EXTRA_FILTER_KEY", key);
      pairs[1] = new Pair<>("EXTRA_FILTER_ITEMS", new ArrayList<>((Collection) this.filterItems));
      Integer name = this.filterName;
      pairs[2] = new Pair<>("EXTRA_FILTER_NAME", name);
      Integer chosen = this.chosenKey;
      pairs[3] = new Pair<>("EXTRA_FILTER_CHOSEN_KEY", chosen);
      fragment.setArguments(BundleKt.bundleOf(pairs));
      return fragment;
   }
}
