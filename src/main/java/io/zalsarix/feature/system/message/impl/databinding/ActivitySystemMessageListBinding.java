/*
 * View binding for the system message list screen. inflate builds the layout with no parent, then
 * keeps the root as a LinearLayout along with the empty-state text, the recycler, the
 * swipe-refresh container and the toolbar. Callers use getRoot as the content view and reach child
 * views through the public final fields.
 */
package io.zalsarix.feature.system.message.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySystemMessageListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final MaterialToolbar toolbar;

    public ActivitySystemMessageListBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySystemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout params are not resolved against a container,
        // and the caller must attach the root itself.
        View root = inflater.inflate(com.casheron.R.layout.activity_system_message_list, null, false);
        // findViewById returns null when an id is absent from the layout, so a missing view would
        // reach the @NonNull fields as null; the root cast throws if the layout's top element is
        // not a LinearLayout.
        return new ActivitySystemMessageListBinding((LinearLayout) root, root.findViewById(com.casheron.R.id.empty_view),
                root.findViewById(com.casheron.R.id.recycler_view), root.findViewById(com.casheron.R.id.swipe_refresh),
                root.findViewById(com.casheron.R.id.toolbar));
    }
}
