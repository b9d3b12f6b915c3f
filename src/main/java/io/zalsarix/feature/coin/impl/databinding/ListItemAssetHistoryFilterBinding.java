/*
 * Binds one row of the asset history filter list, pairing the row's text view with its indicator
 * image. It has no inflate method: bind takes a row that is already inflated, finds the two views
 * with findViewById and passes them to the constructor.
 */
package io.zalsarix.feature.coin.impl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemAssetHistoryFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Takes the title before the icon, the reverse of the field declarations.
   */
  public ListItemAssetHistoryFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTextView, @NonNull ImageView iconImageView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Binds a list_item_asset_history_filter row (its text, then its check mark). */
  @NonNull
  public static ListItemAssetHistoryFilterBinding bind(@NonNull View rootView) {
    // findViewById also matches rootView itself, and the ids read are filterItemTextView and
    // indicatorImageView, not the field names.
    TextView titleTextView = rootView.findViewById(com.casheron.R.id.filterItemTextView);
    ImageView iconImageView = rootView.findViewById(com.casheron.R.id.indicatorImageView);
    if (titleTextView == null || iconImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(
          titleTextView == null ? com.casheron.R.id.filterItemTextView : com.casheron.R.id.indicatorImageView)));
    }
    // Throws ClassCastException if the row root is not a LinearLayout.
    return new ListItemAssetHistoryFilterBinding((LinearLayout) rootView, titleTextView, iconImageView);
  }
}
