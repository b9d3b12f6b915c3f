/*
 * Declares a single getter that supplies a WorkManagerImpl to its callers.
 */
package io.zalsarix.lib.android

import androidx.work.impl.WorkManagerImpl

interface WorkManagerProvider {

  fun getWorkManager(): WorkManagerImpl
}
