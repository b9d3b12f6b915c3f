/*
 * View binding for a read notice row. inflate builds the layout under the given parent and picks
 * the date and title text views out of a ConstraintLayout root.
 */
package io.zalsarix.feature.system.message.impl.databinding;

import android.view.View;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemReadNoticeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView titleView;

    public ListItemReadNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.dateView = dateView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemReadNoticeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.casheron.R.layout.list_item_read_notice, parent, attachToParent);
        // attachToParent goes straight to the inflater; with true the inflater returns the parent
        // rather than the inflated root, so the ConstraintLayout cast would fail unless the parent
        // is one.
        return new ListItemReadNoticeBinding((ConstraintLayout) root, root.findViewById(com.casheron.R.id.date_view),
                root.findViewById(com.casheron.R.id.title_view));
    }
}
