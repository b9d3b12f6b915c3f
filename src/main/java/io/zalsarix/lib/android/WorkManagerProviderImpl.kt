package io.zalsarix.lib.android

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl

/**
 * Initializes WorkManager with the default configuration on first use when no initializer did it.
 */
class WorkManagerProviderImpl(private val context: Context) : WorkManagerProvider {

  @Synchronized
  override fun getWorkManager(): WorkManagerImpl {
    if (!WorkManagerImpl.isInitialized()) {
      WorkManagerImpl.initialize(context.applicationContext, Configuration.Builder().build())
    }
    return WorkManagerImpl.getInstance(context.applicationContext)
  }
}
