/*
 * Binds a dialog layout whose root view is the RecyclerView itself.
 */
package io.zalsarix.feature.coin.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Диалоговое окно выбора фильтра
 */
public final class DialogFilterChoiceBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView firstRecyclerView;

  /**
   * The constructor does not require the two arguments to match; only bind passes the same view
   * twice.
   */
  public DialogFilterChoiceBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView firstRecyclerView) {
    this.rootView = rootView;
    this.firstRecyclerView = firstRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }


  /** Binds dialog_filter_choice, whose root is the list itself. */
  @NonNull
  public static DialogFilterChoiceBinding bind(@NonNull View rootView) {
    // Both fields get the same object, so firstRecyclerView and rootView are interchangeable. A
    // root that is not a RecyclerView throws ClassCastException.
    return new DialogFilterChoiceBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
