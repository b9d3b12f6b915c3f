package io.zalsarix.wallet.di;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import io.zalsarix.lib.android.WorkManagerProvider;

/**
 * Gives the features the app's WorkManager (initialized by androidx.startup from the manifest).
 */
public final class AppWorkManagerProvider implements WorkManagerProvider {
    public final Context context;

    public AppWorkManagerProvider(Context context) {
        this.context = context;
    }

    @Override
    public WorkManagerImpl getWorkManager() {
        return (WorkManagerImpl) WorkManager.getInstance(context);
    }
}
