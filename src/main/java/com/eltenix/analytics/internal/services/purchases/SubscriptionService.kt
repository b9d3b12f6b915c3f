/*
 * Tracks, for each active project, whether the restored subscription history event has been sent,
 * using one SubscriptionInfo row per project. currentSubInfo finds that row by project id or
 * inserts a new one, so each reader and writer here works on a stored row. The mark and reset
 * methods change alreadySendRestoreEvent and write the row back through an update filtered by its
 * _id. isHistoryNeedReset only compares subscription config versions and does not touch the row.
 */
package com.eltenix.analytics.internal.services.purchases

import com.eltenix.analytics.internal.backend.ConfigEntry
import com.eltenix.analytics.internal.domain.events.correncyPayment.SubscriptionInfo
import com.eltenix.analytics.internal.managers.IStateManager
import com.eltenix.analytics.internal.storage.EventParam
import com.eltenix.analytics.internal.storage.IRepository
import com.eltenix.analytics.internal.storage.sqlite.SqlValue
import java.util.Collections

internal class SubscriptionService(
    private val stateManager: IStateManager,
    private val subscriptionRepository: IRepository
) : ISubscriptionService {

    // Returns the active project's subscription info, creating and storing it if absent
    private fun currentSubInfo(): SubscriptionInfo {
        val activeProject = stateManager.getActiveProject()
        val subscriptionInfo = subscriptionRepository.getAll(SubscriptionInfo.columnsTypes)
            .firstOrNull { (it as SubscriptionInfo).projectId == activeProject.idKey } as SubscriptionInfo?
        if (subscriptionInfo != null) return subscriptionInfo

        SubscriptionInfo(
            projectId = activeProject.idKey
        ).also {
            subscriptionRepository.insert(it)
            return it
        }
    }

    override fun isHistoryNeedReset(config: ConfigEntry): Boolean {
        val globalVersion = stateManager.getActiveProject().configuration.sbsConfigVersion
        val localVersion = config.sbsConfigVersion
        // Zero on either side counts as no version and never asks for a reset. For example, global
        // 3 and local 4 give true, while 3 and 0 or 3 and 3 give false.
        return globalVersion != 0L && localVersion != 0L && globalVersion != localVersion
    }

    /**
     * Reading this for a project with no row inserts that row, so the first read returns true.
     */
    override val isNeedRestoreHistory: Boolean
        get() = !currentSubInfo().alreadySendRestoreEvent

    override fun markAsSendRestoredHistory() {
        currentSubInfo().let {
            it.alreadySendRestoreEvent = true
            subscriptionRepository.update(
                filter = Collections.singletonList(EventParam("_id", SqlValue.Long(it.idKey))),
                dbModel = it
            )
        }
    }

    override fun resetHistoryMark() {
        currentSubInfo().let {
            it.alreadySendRestoreEvent = false
            subscriptionRepository.update(
                filter = Collections.singletonList(EventParam("_id", SqlValue.Long(it.idKey))),
                dbModel = it
            )
        }
    }
}
