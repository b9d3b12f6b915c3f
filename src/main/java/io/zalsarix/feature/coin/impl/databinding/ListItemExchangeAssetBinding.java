/*
 * Holds one exchange-asset row: an icon, a name and a balance text under a LinearLayout root. The
 * constructor is private, so instances come only from bind, either directly or through inflate.
 * bind finds the three views by id and passes them on without checking that they were found.
 */
package io.zalsarix.feature.coin.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.casheron.R;

/**
 * View binding for layout/list_item_exchange_asset.xml: one asset row of the exchange chooser.
 */
public final class ListItemExchangeAssetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cryptoIconImageView;

  @NonNull
  public final TextView assetNameTextView;

  @NonNull
  public final TextView assetBalanceTextView;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private ListItemExchangeAssetBinding(@NonNull LinearLayout rootView, @NonNull ImageView cryptoIconImageView,
      @NonNull TextView assetNameTextView, @NonNull TextView assetBalanceTextView) {
    this.rootView = rootView;
    this.cryptoIconImageView = cryptoIconImageView;
    this.assetNameTextView = assetNameTextView;
    this.assetBalanceTextView = assetBalanceTextView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExchangeAssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so inflate returns the row's own root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_exchange_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemExchangeAssetBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout. findViewById returns null when an id is not found, and that
    // null is stored in the field unchanged.
    return new ListItemExchangeAssetBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.cryptoIconImageView),
        rootView.findViewById(R.id.assetNameTextView),
        rootView.findViewById(R.id.assetBalanceTextView));
  }
}
