/*
 * Carries out the effects of the system message list screen, with one instance per action code.
 * Codes 0 and 1 record the opening through the view model's analytics plugin and open a
 * NoticeActivity with the message. Code 2 drives the pull-to-refresh spinner, 3 shows an error,
 * and any other code is taken as a new list for the adapter.
 */
package io.zalsarix.feature.system.message.impl.presentation.list;

import android.content.Intent;

import io.zalsarix.feature.system.message.impl.presentation.item.NoticeActivity;
import io.zalsarix.lib.common.presentation.ErrorUtils;
import io.zalsarix.lib.entity.models.parcelable.SystemMessage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles updates for the system message list state and navigation within {@link SystemMessageListActivity}.
 */
public final class SystemMessageListHandler implements Function1<Object, Unit> {
    /**
     * Picks the branch in invoke. It must match the type of value the observed stream emits,
     * because each branch casts data without checking.
     */
    public final int action;
    public final SystemMessageListActivity activity;

    public SystemMessageListHandler(SystemMessageListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object data) {
        // Each branch returns Unit.INSTANCE so the class meets the Kotlin Function1 contract.
        // Actions above 3, and negative ones, all reach the default list branch.
        switch (action) {
            case 0: {
                SystemMessage message = (SystemMessage) data;
                SystemMessageListActivity.Companion companion = SystemMessageListActivity.companion;
                // Analytics is recorded before the activity starts, so the event is logged even if
                // starting the notice screen throws.
                activity.getViewModel().analyticsPlugin.onMessageOpened(message);
                Intent intent = new Intent(activity, NoticeActivity.class);
                // The message travels as the SYSTEM_MESSAGE extra, and the receiving screen has to
                // look it up under the same key.
                intent.putExtra("SYSTEM_MESSAGE", message);
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 1: {
                SystemMessage message = (SystemMessage) data;
                SystemMessageListActivity.Companion companion = SystemMessageListActivity.companion;
                activity.getViewModel().analyticsPlugin.onMessageOpened(message);
                Intent intent = new Intent(activity, NoticeActivity.class);
                intent.putExtra("SYSTEM_MESSAGE", message);
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 2: {
                Boolean refreshing = (Boolean) data;
                SystemMessageListActivity.Companion companion = SystemMessageListActivity.companion;
                // The Boolean is unboxed here, so a null value would throw NullPointerException
                // instead of stopping the spinner.
                activity.getBinding().swipeRefresh.setRefreshing(refreshing);
                return Unit.INSTANCE;
            }
            case 3: {
                Throwable throwable = (Throwable) data;
                SystemMessageListActivity.Companion companion = SystemMessageListActivity.companion;
                // Error display is handed to ErrorUtils with the activity as context; nothing else
                // on screen changes.
                ErrorUtils.showError(activity, throwable);
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) data;
                // The adapter diffs the new list and calls onListCommitted once it is applied,
                // while visibility switches at once. For example, an empty list sets recyclerView
                // to GONE (8) and emptyView to VISIBLE (0).
                activity.adapter.submitList(list, activity.onListCommitted);
                // show the list or the empty placeholder, never both
                activity.getBinding().recyclerView.setVisibility(list.isEmpty() ? 8 : 0);
                activity.getBinding().emptyView.setVisibility(!list.isEmpty() ? 8 : 0);
                return Unit.INSTANCE;
            }
        }
    }
}
