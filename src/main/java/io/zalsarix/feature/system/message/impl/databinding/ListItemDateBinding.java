/*
 * View binding for a date row whose whole layout is a single TextView, inflated into the parent
 * the caller gives.
 */
package io.zalsarix.feature.system.message.impl.databinding;

import android.view.View;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemDateBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView timeText;

    public ListItemDateBinding(@NonNull TextView rootView, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemDateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        TextView root = (TextView) inflater.inflate(com.casheron.R.layout.list_item_date, parent, attachToParent);
        // The root is itself the text view, so rootView and timeText are the same object; the cast
        // throws if the layout root is another view type.
        return new ListItemDateBinding(root, root);
    }
}
