/*
 * Reports a campaign push as DELIVERED to the repository without consuming it. It only reports
 * when the payload has a non-empty campaignId, the user is authorized, and the notification's
 * channel can actually display. The status call runs on the io scheduler and is observed on main.
 * Because handle always returns false, dispatch continues to later handlers and the fallback
 * notification.
 */
package io.zalsarix.feature.push.impl.payload.handler.impl

import android.app.NotificationManager
import android.content.Context
import io.zalsarix.feature.push.api.models.CampaignStatus
import io.zalsarix.feature.push.impl.channel.toPushChannel
import io.zalsarix.feature.push.impl.domain.PushRepository
import io.zalsarix.feature.push.impl.payload.handler.api.PushPayloadHandler
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.reactive.api.utils.RxUtils
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.lib.android.notifications.areNotificationsEnabled
import io.zalsarix.lib.android.notifications.isChannelEnabled

class CampaignPushPayloadHandler(
    private val pushRepository: PushRepository,
    private val schedulers: RxSchedulersProvider,
    private val tokenStorage: TokenStorage,
) : PushPayloadHandler {

    override fun handle(
        context: Context,
        additionalData: Map<String, String>
    ): Boolean {

        // An absent or empty campaignId means this is not a campaign push.
        val campaignId = additionalData["campaignId"]?.takeIf { it.isNotEmpty() } ?: return false

        // Уведомление нужно только авторизованному пользователю
        if (!tokenStorage.isAuthorized()) {
            return false
        }

        // Отмечаем уведомление как доставленное только при условии возможности показа в своем канале
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationsEnabled = context.areNotificationsEnabled()
        val notice = additionalData["notice"]
        val noticeSubtype = additionalData["noticeSubtype"]
        // notice may be null here and is passed to toPushChannel as is.
        val channelId = notice.toPushChannel()

        // Combines the app-wide notification setting with the state of the resolved channel.
        val showSystemNotification = notificationManager.isChannelEnabled(
            pushGranted = notificationsEnabled,
            id = channelId.id,
        )

        if (!showSystemNotification) {
            return false
        }

        // Fire-and-forget. The empty error consumer ignores failures, and the result never affects
        // the return value.
        pushRepository.updateCampaignStatus(
            campaignId = campaignId,
            login = tokenStorage.getLogin2(),
            status = CampaignStatus.DELIVERED
        ).subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
            .subscribe(RxUtils.onCompleteAction) { }

        // Returning false keeps the rest of the dispatch chain running.
        return false
    }
}
