/*
 * Turns the public analytics API into domain events and moves them through the SDK's services,
 * which all come from one IServicesFactory. Most calls build an event from the active session,
 * user level and progression location, then either buffer it through eventsService or flush it at
 * once through reportService. prepareCallBacks wires timers, config updates, report sends and
 * people-card changes back into this class, and most of that work is scheduled with
 * QueueManager.runIncoming. The state that decides what happens is the started flag, the tracking
 * flag held by projectService, the active user in userService and the session in activityService.
 * Most event methods do nothing when there is no session id.
 */
package com.eltenix.analytics.internal.modues.analytics

import android.content.Context
import com.eltenix.analytics.external.DTDTrackingStatus
import com.eltenix.analytics.external.analytics.DTDAccrualType
import com.eltenix.analytics.external.analytics.DTDAnalyticsConfiguration
import com.eltenix.analytics.external.analytics.DTDFinishProgressionEventParameters
import com.eltenix.analytics.external.analytics.DTDReferralProperty
import com.eltenix.analytics.external.analytics.DTDStartProgressionEventParameters
import com.eltenix.analytics.external.analytics.getAccrualType
import com.eltenix.analytics.internal.core.IServicesFactory
import com.eltenix.analytics.internal.domain.User
import com.eltenix.analytics.internal.domain.events.AdImpression
import com.eltenix.analytics.internal.domain.events.Alive
import com.eltenix.analytics.internal.domain.events.CurrentBalance
import com.eltenix.analytics.internal.domain.events.DeviceInfo
import com.eltenix.analytics.internal.domain.events.LevelUp
import com.eltenix.analytics.internal.domain.events.Referral
import com.eltenix.analytics.internal.domain.events.TrackingStatus
import com.eltenix.analytics.internal.domain.events.correncyPayment.VirtualCurrencyPayment
import com.eltenix.analytics.internal.domain.events.currencyAccrual.CurrencyAccrual
import com.eltenix.analytics.internal.domain.events.currencyAccrual.CurrencyAccrualResource
import com.eltenix.analytics.internal.domain.events.currencyAccrual.LevelResource
import com.eltenix.analytics.internal.domain.events.currencyAccrual.LevelResourceType
import com.eltenix.analytics.internal.domain.events.customEvent.CustomEvent
import com.eltenix.analytics.internal.domain.events.progressionEvent.Location
import com.eltenix.analytics.internal.domain.events.progressionEvent.ProgressionEvent
import com.eltenix.analytics.internal.domain.events.progressionEvent.ProgressionParameter
import com.eltenix.analytics.internal.domain.events.session.SessionStart
import com.eltenix.analytics.internal.domain.events.session.UserEngagement
import com.eltenix.analytics.internal.domain.events.socialNetwork.SocialConnect
import com.eltenix.analytics.internal.domain.events.socialNetwork.SocialPost
import com.eltenix.analytics.internal.domain.events.tutorial.Tutorial
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.managers.DTDPlatformOwner
import com.eltenix.analytics.internal.platform.AdvertisingIdResult
import com.eltenix.analytics.internal.queue.QueueManager
import com.eltenix.analytics.internal.services.IActivityService
import com.eltenix.analytics.internal.services.IAnalyticsConfigService
import com.eltenix.analytics.internal.services.ICurrencyAccrualService
import com.eltenix.analytics.internal.services.IEventsService
import com.eltenix.analytics.internal.services.ILevelResourceService
import com.eltenix.analytics.internal.services.IPeopleService
import com.eltenix.analytics.internal.services.IProjectService
import com.eltenix.analytics.internal.services.IReportService
import com.eltenix.analytics.internal.services.ITimerService
import com.eltenix.analytics.internal.services.IUserService
import com.eltenix.analytics.internal.services.purchases.ISubscriptionService
import com.eltenix.analytics.internal.utils.IService
import com.eltenix.analytics.internal.utils.Service
import com.eltenix.analytics.internal.validator.Validator
import kotlin.math.ceil

/**
 * Realization of main analytic logic
 */
internal class AnalyticsLogic(
    private val servicesFactory: IServicesFactory,
    private val context: Context
) : IAnalyticLogic {
    /**
     * The setter also hands the callback to analyticsConfigService, so identifiers arriving from
     * the backend reach the same listener; forceUpdate invokes it directly with the stored id.
     */
    override var onBackendIdentifiersUpdate: ((applicationId: Long) -> Unit)? = null
        set(value) {
            field = value
            analyticsConfigService.onIdentifiersUpdate = value
        }

    /**
     * Set at the end of a successful startSDK; setTrackingAvailability reads it to choose between
     * a full startSDK and restarting activity and config requests.
     */
    private var started: Boolean = false

    private val projectService: IProjectService = servicesFactory.projectService
    private val userService: IUserService = servicesFactory.userService
    private val activityService: IActivityService = servicesFactory.activityService
    private val analyticsConfigService: IAnalyticsConfigService =
        servicesFactory.analyticsConfigService
    private val currencyAccrualService: ICurrencyAccrualService =
        servicesFactory.currencyAccrualService
    private val eventsService: IEventsService = servicesFactory.eventsService
    private val reportService: IReportService = servicesFactory.reportService
    private val levelResourceService: ILevelResourceService = servicesFactory.levelResourceService
    private val timerService: ITimerService = servicesFactory.timerService
    private val peopleService: IPeopleService = servicesFactory.peopleService
    private val subscriptionService: ISubscriptionService = servicesFactory.subscriptionService

    /**
     * Built from the application context; startActivity starts it and stopActivity stops it.
     */
    private var sessionService: IService = Service(context.applicationContext)

    /**
     * Turns the accruals collected for the active user into one CurrencyAccrual event at the
     * current level. It does nothing without a session or when nothing is stored. It runs before
     * level changes, user switches and activity stops, so accruals are reported with the level and
     * user they happened under.
     */
    private fun addCurrencyAccrual() {
        activityService.getSessionId()?.let { sessionId ->
            if (currencyAccrualService.isContainsCurrencyAccrual()) {
                prepareCurrencyAccrualEvent(sessionId, userService.getUserLevel())
            }
        }
    }

    /**
     * Replays accruals saved for every stored user, sorted by sessionId with users that have none
     * placed last through Long.MAX_VALUE. For example, sessions 5, null, 3 are handled as 3, 5,
     * null. Users without a session are then skipped, and users without a last created time are
     * skipped too.
     */
    private fun addSavedCurrencyAccrualResources() {
        userService.getAllUsers()
                .sortedBy { it.sessionId ?: Long.MAX_VALUE }
                .forEach { user ->
                    user.sessionId?.let { sessionId ->
                        currencyAccrualService.getLastCreatedTime(user)?.let { time ->
                            prepareCurrencyAccrualEvent(sessionId = sessionId, currentLevel = user.level, correctionTimestamp = time, user = user)

                        }
                    }
                }
    }

    private fun prepareConfigCallback() {
        analyticsConfigService.apply {
            // Runs on the incoming queue. isHistoryNeedReset is read before applyConfig, so it
            // compares the new config with the state that was in force before it.
            onSdkConfigUpdate = { newSdkConfig ->
                QueueManager.runIncoming {
                    val checkHistoryReset = subscriptionService.isHistoryNeedReset(newSdkConfig)
                    projectService.applyConfig(newSdkConfig)
                    // Checked after the new config is applied, so the decision to purge inactive
                    // users uses the new settings.
                    if (projectService.checkIfNeedRemoveUsersData()) {
                        removeInactiveUsers()
                    }
                    if (checkHistoryReset) {
                        subscriptionService.resetHistoryMark()
                    }
                    // Timers are restarted only after the new config and any cleanup are in place.
                    timerService.resetTimers()
                }
            }
        }
    }

    /**
     * With user null, the event goes to the active user and that user's stored resources are
     * cleared. With a user, both the event and the cleanup target that stored user. Resources are
     * removed only after the event is added, so the same accruals are not reported twice.
     */
    private fun prepareCurrencyAccrualEvent(sessionId: Long, currentLevel: Int, correctionTimestamp: Long? = null, user: User? = null) {
        val currency = projectService.getNumberOfCurrencies()
        val earnedResources = currencyAccrualService.getEarnedResources(currency, user)
        val boughtResources = currencyAccrualService.getBoughtResources(currency, user)

        CurrencyAccrual(
            level = currentLevel,
            resourcesBought = boughtResources,
            resourcesEarned = earnedResources,
            sessionId = sessionId
        ).apply {
            // correctionTimestamp replaces the construction timestamp, so replayed accruals keep
            // the time they were recorded.
            correctionTimestamp?.let { timestamp = it }
            if (user != null) {
                eventsService.addEvent(this, user)
                currencyAccrualService.removeResources(user)
            } else {
                eventsService.addEvent(this)
                currencyAccrualService.removeResourcesForActiveUser()
            }
        }
    }

    private fun preparePeopleCardCallback() {
        peopleService.apply {
            // The label picks this class's sendBufferedEvents, which also builds a people event,
            // because inside apply the receiver is peopleService.
            onClearedCard = {
                this@AnalyticsLogic.sendBufferedEvents()
            }
            // Custom people params build a people event with the true flag and flush it at once,
            // instead of waiting for the request timer.
            onFilledCustomParams = {
                generatePeopleEvent(true)

                // Sending PeopleEvent IMMEDIATELY!
                reportService.sendBufferedEvents()
            }
        }
    }

    private fun prepareReportSendCallback() {
        // After a report is sent, the request and alive timers restart, but only while tracking is
        // enabled and an activity is running.
        reportService.onReportSendAction = {
            QueueManager.runIncoming {
                // Reload alive and request timers when the report was sent
                if (projectService.getTrackingAvailable() && activityService.isActive()) {
                    timerService.resetRequestTimer()
                    timerService.resetAliveTimer()
                }
            }
        }
    }

    private fun prepareTimersCallback() {
        // sendAlive queues its own work, so this handler is not wrapped in runIncoming.
        timerService.onAliveTimerTick = { sendAlive() }

        timerService.onCurrencyAccrualTimerTick = {
            QueueManager.runIncoming {
                Logger.debug("Currency accrual timer tick")
                addCurrencyAccrual()
            }
        }

        // Each request-timer tick builds a people event and flushes everything buffered.
        timerService.onRequestTimerTick = {
            QueueManager.runIncoming {
                peopleService.generatePeopleEvent(false)
                reportService.sendBufferedEvents()
            }
        }

        timerService.onActivityTimerTick = {
            QueueManager.runIncoming {
                servicesFactory.activityService.updateLastBackgroundTime()
            }
        }

        // Fires when the event buffer holds enough events; it flushes directly, not through
        // QueueManager.
        eventsService.onFullStackAction = {
            Logger.debug("There are enough events for dispatching")
            reportService.sendBufferedEvents()
        }
    }

    /**
     * Wipes pending events, reports and resources. It is called when tracking is turned off.
     */
    private fun removeEventsAndResources() {
        eventsService.removeAllEvents()
        reportService.removeAllReports()
        levelResourceService.removeAllResources()
        currencyAccrualService.removeAllResources()
    }

    private fun removeInactiveUsers() {
        val inactiveUsers = userService.getInactiveUsers()
        removeUser(inactiveUsers)
    }

    /**
     * An empty list returns before anything is logged or removed. Each service purges its own data
     * for these users; a null userId is logged as an empty string.
     */
    private fun removeUser(users: List<User>) {
        if (users.isEmpty()) return
        val message = ArrayList<String>(users.size)
        users.forEach { message.add(it.userId ?: "") }

        Logger.debug("Remove inactive users $message")
        userService.removeInactiveUsersData(users)
        eventsService.removeInactiveUsers(users)
        currencyAccrualService.removeInactiveUsers(users)
        levelResourceService.removeInactiveUsers(users)
        reportService.removeInactiveUsers(users)
        peopleService.removeInactiveUsers(users)
    }

    /**
     * Sends information, that user is alive
     */
    private fun sendAlive() {
        // Queued on the incoming queue and sent with sendFlashEvent instead of being added to the
        // event buffer. It is skipped when Validator excludes the "al" key or when there is no
        // session.
        QueueManager.runIncoming {
            if (!Validator.isExcluded("al", null)) {
                activityService.getSessionId()?.let { sessionId ->
                    reportService.sendFlashEvent(Alive(sessionId))
                }
            }
        }
    }

    private fun sendDeviceInfo() {
        // Returns when Validator excludes the "di" key; no event is built.
        if (Validator.isExcluded("di", null)) return

        val deviceConstants = projectService.getDeviceConstants()
        val deviceResolution = projectService.getDeviceResolution()
        val advertisingId = projectService.getAdvertisingId()
        val deviceIdentifiers = projectService.getDeviceIdentifiers()

        // Defaults to not tracking and no ad id. Only an AdvertisingId result replaces them with
        // its limit-ad-tracking flag and token.
        var notTrackAdvertising = true
        var googleAdsId: String? = null
        if (advertisingId is AdvertisingIdResult.AdvertisingId) {
            notTrackAdvertising = advertisingId.isLimitAdTrackingEnabled()
            googleAdsId = advertisingId.getToken()
        }

        val deviceInfo = DeviceInfo(
            viewControllerVersion = deviceConstants.deviceVersionKey,
            os = deviceConstants.osKey,
            screenDpi = deviceResolution.screenDPI,
            screenResolution = deviceResolution.screenResolution,
            screenInches = deviceResolution.screenInches,
            manufacturer = deviceConstants.manufacturer,
            deviceName = deviceConstants.model,
            timeZoneOffset = deviceConstants.timezoneOffset,
            jailbroken = if (deviceConstants.isRooted()) 1 else 0,
            notTrackAdvertising = notTrackAdvertising,
            userAgent = deviceConstants.userAgent,
            googleAdsId = googleAdsId,
            eltenixUUID = deviceIdentifiers.uuid,
            deviceType = deviceConstants.deviceType
        )

        // androidId and instanceId are attached only when the platform owner is not Other.
        if (projectService.getDeviseOwner() != DTDPlatformOwner.Other) {
            deviceInfo.androidId = deviceConstants.androidId
            deviceInfo.instanceId = deviceConstants.odin
        }

        eventsService.addEvent(deviceInfo)
    }

    private fun sendReferrer() {
        // Sent at most once: this method and referrer() share the referer-sent flag. Here the flag
        // is set inside the callback, after the event is added and flushed, so nothing is marked
        // when there is no session.
        if (Validator.isExcluded("rf", null) || projectService.isRefererSent()) return
        activityService.getSessionId()?.let { sessionId ->
            projectService.getReferrerData { referrerData ->
                val event = Referral(sessionId, raw = referrerData)
                eventsService.addEvent(event)
                reportService.sendBufferedEvents()

                projectService.setRefererSent(true)
            }
        }
    }

    private fun startSDK() {
        if (started) {
            Logger.error("The SDK is already running!")
        }
        // An activity that is already running blocks startup, because startActivity below must
        // open the session that the following events use.
        if (activityService.isActive()) {
            Logger.error("Activity cannot be launched before the SDK starts!")
            return
        }
        // Saved accruals are queued first, before device info and the new session start.
        addSavedCurrencyAccrualResources()

        // Order matters: device info, then startActivity opens the session that sendReferrer and
        // the people event need, and a single flush sends them.
        sendDeviceInfo()
        startActivity()
        sendReferrer()
        peopleService.generatePeopleEvent(true)
        reportService.sendBufferedEvents()

        projectService.updateValidator()
        analyticsConfigService.receiveAnalyticsConfig()

        // Backend ids are requested when they are missing, marked for reset, or set to always
        // request; otherwise forceUpdate reports the stored id through the callback.
        if (!userService.hasElteNixIds() || userService.needResetElteNixIds() || userService.alwaysNeedRequest()) {
            analyticsConfigService.receiveUserBackendIds()
        } else {
            forceUpdate()
        }

        // Reached only when the active-activity check did not return early.
        started = true
    }

    /**
     * The source is fixed to "sdk". Without a session the impression is dropped.
     */
    override fun adImpression(network: String, revenue: Double, placement: String?, unit: String?) {
        activityService.getSessionId()?.let {
            val adImpression = AdImpression(
                sessionId = it,
                network = network,
                revenue = revenue,
                source = "sdk",
                placement = placement,
                unit = unit,
                progressionLocation = userService.getInProgressData()
            )
            eventsService.addEvent(adImpression)
        }
    }

    override fun applyAnalyticsConfiguration(validConfiguration: DTDAnalyticsConfiguration) {
        val trackingStatus = validConfiguration.trackingAvailability
        // Turning tracking on from off sets the flag and queues TrackingStatus(true).
        if (!projectService.getTrackingAvailable() && trackingStatus == DTDTrackingStatus.Enable) {
            projectService.setTrackingAvailable(true)
            eventsService.addEvent(TrackingStatus(true))
        }
        // Turning tracking off from on clears buffers, stops timers and invalidates backend ids.
        // Unlike setTrackingAvailability, this does not stop the activity or queue
        // TrackingStatus(false).
        if (projectService.getTrackingAvailable() && trackingStatus == DTDTrackingStatus.Disable) {
            removeEventsAndResources()
            timerService.stopTimers()
            projectService.setTrackingAvailable(false)
            analyticsConfigService.invalidateUserBackendIds()
        }
        // A supplied currentLevel goes through setCurrentLevel whatever the tracking state.
        validConfiguration.currentLevel?.let { level -> setCurrentLevel(level.toInt()) }
    }

    /**
     * Each accrual is stored twice: once as a level resource for LevelUp aggregation, and once as
     * a currency accrual for the timer-driven CurrencyAccrual event. No session is needed.
     */
    override fun currencyAccrual(currencyName: String, currencyAmount: Int, source: String, accrualType: DTDAccrualType) {
        levelResourceService.addLevelResource(
            LevelResource(
                resourceName = currencyName,
                type = LevelResourceType.fromLong(accrualType.value),
                amount = currencyAmount.toLong()
            )
        )
        currencyAccrualService.addCurrencyAccrual(
            CurrencyAccrualResource(
                type = getAccrualType(accrualType.value),
                name = currencyName,
                balance = currencyAmount.toLong(),
                accrualSource = source
            )
        )
    }


    override fun currentBalance(balances: Map<String, Long>) {
        activityService.getSessionId()?.let { sessionId ->
            if (userService.isBalanceSentForActiveUser()) {
                Logger.warning("The CurrentBalance event is already sent, in this game session")
            } else {
                val level = userService.getUserLevel()
                val currentBalance = CurrentBalance(sessionId, balances, level)
                eventsService.addEvent(currentBalance)
                userService.changeCurBalanceSentMark(true)
            }
        }
    }

    override fun customEvent(eventName: String, parameters: Map<String, Any>) {
        activityService.getSessionId()?.let { sessionId ->
            val level = userService.getUserLevel()
            val customEvent = CustomEvent(
                level = level,
                sessionId = sessionId,
                name = eventName,
                parameters = parameters,
                progressionLocation = userService.getInProgressData()
            )
            eventsService.addEvent(customEvent)
        }
    }

    /**
     * Requires a started progression with the same name; otherwise it only logs a warning.
     */
    override fun finishProgressionEvent(eventName: String, parameters: DTDFinishProgressionEventParameters) {
        val location = userService.getLocation()
        if (location == null) {
            Logger.warning("Progression event can't be finished!\n\tDoesn't have any started progression events")
            return
        }
        if (location.name != eventName) {
            Logger.warning("Progression event can't be finished!\n\tStarted progression event name is [${location.name}]\n\tCurrent event name is [$eventName]")
            return
        }
        // Without a session this returns before clearLocation, so the progression stays open.
        val sessionId = activityService.getSessionId() ?: return
        val now = System.currentTimeMillis()

        var duration = parameters.duration

        // A non-positive duration is taken from the start timestamp and rounded up to whole
        // seconds. For example, 1500 ms elapsed gives ceil(1.5) = 2. When the result is 0, the
        // duration is sent as null.
        if (duration <= 0) {
            duration = ceil((now - location.timestamp).toDouble() / 1000).toInt()
        }

        val progressionParameter = ProgressionParameter(parameters.successfulCompletion, if (duration == 0) null else duration, location.difficulty, location.source)
        val level = userService.getUserLevel()

        val event = ProgressionEvent(sessionId, level, eventName,
            progressionParameter, parameters.spent,
            parameters.earned)

        eventsService.addEvent(event)

        peopleService.generatePeopleEvent(false)
        reportService.sendBufferedEvents()
        // The location is cleared only after the event has been flushed.
        userService.clearLocation(false)

        Logger.info("The ProgressionEvent: [$eventName] is finished")
    }

    override fun forceUpdate() {
        projectService.getDeviceIdentifiers().apply {
            // The callback fires only when the identifiers are valid.
            if (isValid()) {
                onBackendIdentifiersUpdate?.invoke(eltenixId)
            }
        }
    }

    override fun getCurrentLevel(completionHandler: (Int) -> Unit) {
        completionHandler.invoke(userService.getUserLevel())
    }

    override fun getCustomEventParamsCount(): Int {
        return projectService.paramsCount()
    }

    override fun getDeviceId(completionHandler: (String?) -> Unit) {
        completionHandler.invoke(projectService.getDeviceIdentifiers().deviceIdentifier)
    }

    override fun getObfuscatedAccountId(completionHandler: (String?) -> Unit) {
        completionHandler.invoke(projectService.getObfuscatedAccountId())
    }

    override fun getSDKVersion(completionHandler: (String?) -> Unit) {
        completionHandler.invoke(projectService.getSDKVersion())
    }

    override fun getTrackingAvailability(completionHandler: (Boolean) -> Unit) {
        completionHandler.invoke(projectService.getTrackingAvailable())
    }

    /**
     * With no active user, the handler receives an empty string instead of null.
     */
    override fun getUserId(completionHandler: (String?) -> Unit) {
        userService.getActiveUserId()?.let {
            completionHandler.invoke(it)
            return
        }
        completionHandler.invoke("")
    }

    override fun levelUp(level: Int, balances: Map<String, Long>) {
        // Without a session, the else branch at the end only stores the level, and only while
        // tracking is disabled.
        activityService.getSessionId()?.let { sessionId ->
            // Accrual of additional resources before end of this level
            addCurrencyAccrual()
            // Get current level for aggregation purpose
            val curLevel = userService.getUserLevel()

            /**
             * Collecting resources for aggregation
             */
            val levelUp = LevelUp(sessionId = sessionId, level = level, balance = balances, progressionLocation = userService.getInProgressData())

            // Spent, earned and bought totals are attached only for a step of exactly one level.
            // For example, level 4 after 3 is aggregated, while level 6 after 3 carries only the
            // balances. The per-level resources are cleared in both cases.
            if (level == curLevel + 1) {
                val numberOfCurrencies = projectService.getNumberOfCurrencies()
                levelUp.apply {
                    spent = levelResourceService.getSpendResources(numberOfCurrencies)
                    earned = levelResourceService.getEarnedResources(numberOfCurrencies)
                    bought = levelResourceService.getBoughtResources(numberOfCurrencies)
                }
            }
            userService.resourceAggregation(true)
            userService.setUserLevel(level)
            eventsService.addEvent(levelUp)

            peopleService.generatePeopleEvent(false)
            reportService.sendBufferedEvents()

            // Cleared after the flush, so the next level starts with empty totals.
            levelResourceService.removeResourcesForActiveUser()
            currencyAccrualService.removeResourcesForActiveUser()
        } ?: run {
            if (!projectService.getTrackingAvailable()) {
                userService.setUserLevel(level)
            }
        }
    }

    /**
     * Each prepare method only assigns callbacks.
     */
    override fun prepareCallBacks() {
        prepareTimersCallback()
        prepareConfigCallback()
        prepareReportSendCallback()
        preparePeopleCardCallback()
    }

    override fun referrer(utmData: Map<DTDReferralProperty, String?>) {
        // Shares the once-only flag with sendReferrer. The flag is set only when a session exists,
        // so a call without one can be repeated later.
        if (projectService.isRefererSent()) {
            Logger.info("The referrer has been sent")
            return
        }
        activityService.getSessionId()?.let { sessionId ->
            val event = Referral(sessionId,
                    source = utmData[DTDReferralProperty.Source],
                    campaign = utmData[DTDReferralProperty.Campaign],
                    content = utmData[DTDReferralProperty.Content],
                    medium = utmData[DTDReferralProperty.Medium],
                    term = utmData[DTDReferralProperty.Term])
            eventsService.addEvent(event)

            peopleService.generatePeopleEvent(false)
            reportService.sendBufferedEvents()

            projectService.setRefererSent(true)
        }
    }

    /**
     * Renames the user 'fromUserId' to 'toUserId'; an already existing user with 'toUserId' is removed.
     */
    override fun replaceUserId(fromUserId: String, toUserId: String) {
        // fromUserId must exist and must differ from both the device id and toUserId; each failed
        // check logs a warning and returns.
        val allUsers = userService.getAllUsers()
        val fromUser = allUsers.firstOrNull { it.userId == fromUserId }
        if (fromUser == null) {
            Logger.warning("The userId: [$fromUserId] not found!\n\tReplace not possible!")
            return
        }

        val deviceId = projectService.getDeviceIdentifiers().deviceIdentifier
        if (toUserId == deviceId) {
            Logger.warning("The toUserId matches the device ID [$deviceId]!\n\tReplace not possible!")
            return
        }

        if (fromUserId == toUserId) {
            Logger.warning("The fromUserId is equal to the toUserId [$toUserId]!\n\tReplace not possible!")
            return
        }

        val initialActiveUserId = userService.getActiveUserId()

        // An existing user already named toUserId is removed. If that user is active, fromUser is
        // activated first so the active user is not the one deleted.
        allUsers.firstOrNull { it.userId == toUserId }?.let { toUser ->
            if (initialActiveUserId == toUserId) {
                userService.activateUser(fromUserId)
            }
            removeUser(listOf(toUser))
        }
        userService.replaceUserId(fromUser, toUserId)

        // Backend ids are requested when the renamed user lacks them while tracking is on, or when
        // the always-request flag is set.
        if ((!userService.hasElteNixIds() && projectService.getTrackingAvailable()) || userService.alwaysNeedRequest()) {
            analyticsConfigService.receiveUserBackendIds()
        }
        // The open progression is cleared only when the active user changed during the rename, the
        // new one is not default and user counting is on.
        if (!userService.isDefaultUser() && projectService.isUserCounting() && initialActiveUserId != userService.getActiveUserId()) {
            userService.clearLocation(true)
        }
        // Device info is queued again for the renamed user, then all buffers are flushed.
        sendDeviceInfo()
        sendBufferedEvents()
        Logger.info("User: [$fromUserId] renamed to [$toUserId]")
    }

    /**
     * Builds a people event with false before flushing, so pending people changes go with every
     * flush made through this method.
     */
    override fun sendBufferedEvents() {
        peopleService.generatePeopleEvent(false)
        reportService.sendBufferedEvents()
    }

    // ------- Level changing for LevelUpEvent
    override fun setCurrentLevel(currentLevel: Int) {
        val curUserId = userService.getActiveUserId()
        // On a real level change, accruals are reported at the old level, buffers are flushed,
        // level resources are dropped and aggregation is switched off. The level is stored even
        // when it did not change.
        if (currentLevel != userService.getUserLevel()) {
            // Accrual of additional resources before end of this level
            addCurrencyAccrual()

            reportService.sendBufferedEvents()

            levelResourceService.removeResourcesForActiveUser()
            userService.resourceAggregation(false)
        }
        userService.setUserLevel(currentLevel)
        Logger.info("Set level [$currentLevel] for user [${curUserId ?: ""}]")
    }

    override fun setTrackingAvailability(value: Boolean) {
        // Same value: only logs, but enabling again still queues TrackingStatus(true).
        if (projectService.getTrackingAvailable() == value) {
            Logger.info("Tracking status " + (if (value) "is already Enable" else "is already Disable"))
            if (value) {
                eventsService.addEvent(TrackingStatus(true))
            }
        } else if (value) {

            projectService.setTrackingAvailable(value)
            eventsService.addEvent(TrackingStatus(true))

            // After a startup, enabling reopens the activity and requests config and backend ids;
            // before one, it runs the full startSDK.
            if (started) {
                reportService.sendBufferedEvents()
                startActivity()
                analyticsConfigService.receiveAnalyticsConfig()
                analyticsConfigService.receiveUserBackendIds()
            } else {
                startSDK()
            }
        } else {
            // Buffers are wiped before stopActivity, so only the engagement event and
            // TrackingStatus(false) are flushed. The flag is switched off only after that flush.
            removeEventsAndResources()
            stopActivity()

            eventsService.addEvent(TrackingStatus(false))
            sendBufferedEvents()

            projectService.setTrackingAvailable(value)
            analyticsConfigService.invalidateUserBackendIds()
        }
    }

    // ------- Setting and resolving userId
    override fun setUserId(newUserId: String) {
        val curUserId = userService.getActiveUserId()
        // Nothing happens when there is no active user id.
        curUserId?.let {
            if (it == newUserId) {
                Logger.warning("The current userId is equal to the new userId [$newUserId]!")
                return
            }
            if (newUserId == projectService.getDeviceIdentifiers().deviceIdentifier) {
                Logger.warning("The userId matches the deviceId [$newUserId]!\n\tSetting up a userId is not possible")
                return
            }
            // An empty newUserId is rejected when the default user is already active.
            if (userService.isDefaultUser() && newUserId == "") {
                Logger.warning("The current user is already a default user")
                return
            }
            if (!userService.isDefaultUser() && projectService.isUserCounting()) {
                userService.changeCurBalanceSentMark(false)
            }
            // For a counted non-default user, the session is closed and reopened around the
            // switch: accruals, stop, activate, clear progression, device info, start, flush.
            // Otherwise the user is only activated.
            if (!userService.isDefaultUser() && projectService.isUserCounting()) {
                addCurrencyAccrual()
                stopActivity()

                userService.activateUser(newUserId)
                userService.clearLocation(true)

                sendDeviceInfo()
                startActivity()
                reportService.sendBufferedEvents()
            } else {
                userService.activateUser(newUserId)
            }

            val resolvedUserId = userService.getActiveUserId()

            Logger.info("The userId [$curUserId] changed to [${resolvedUserId ?: ""}]!")

            if (userService.isDefaultUser()) {
                Logger.debug("Default user activated!")
            }
            // Same backend-id rule as replaceUserId.
            if ((!userService.hasElteNixIds() && projectService.getTrackingAvailable()) || userService.alwaysNeedRequest()) {
                analyticsConfigService.receiveUserBackendIds()
            }
        }
    }

    override fun socialNetworkConnect(socialNetwork: String) {
        activityService.getSessionId()?.let { sessionId ->
            val level = userService.getUserLevel()
            val event = SocialConnect(level = level,
                sessionId = sessionId, socialNetwork = socialNetwork,
                progressionLocation = userService.getInProgressData())
            eventsService.addEvent(event)
        }
    }

    // ---- Add SocialNetworksEvents
    override fun socialNetworkPost(socialNetwork: String, reason: String) {
        activityService.getSessionId()?.let { sessionId ->
            val level = userService.getUserLevel()
            val event = SocialPost(level = level,
                sessionId = sessionId, network = socialNetwork,
                reason = reason, progressionLocation = userService.getInProgressData())
            eventsService.addEvent(event)
        }
    }

    override fun startActivity() {
        // The session service is started even when an activity is running or tracking is disabled.
        sessionService.startSessionService()
        if (activityService.isActive()) {
            return
        }
        if (projectService.getTrackingAvailable()) {
            Logger.debug("Start activity")
            // SessionStart is queued and flushed only when a new activity actually starts and a
            // session id exists. Timers start whenever tracking is enabled.
            if (activityService.startActivity()) {
                activityService.getSessionId()?.let { sessionId ->
                    val sessionStart = SessionStart(sessionId, sessionId,
                            userService.getUserLevel(),
                            userService.getInProgressData())
                    eventsService.addEvent(sessionStart)
                    reportService.sendBufferedEvents()
                }
            }
            timerService.startTimers()
        } else {
            Logger.info("SDK not active!\n\t Tracking status is Disable!")
        }
    }

    override fun startProgressionEvent(eventName: String, parameters: DTDStartProgressionEventParameters) {
        // Stores the location that finishProgressionEvent later matches by name and uses for
        // duration, difficulty and source.
        val location = Location(eventName, parameters.source, parameters.difficulty)
        userService.activateLocation(location)
    }

    override fun stopActivity() {
        if (activityService.isActive()) {
            Logger.debug("Stop activity")
            // Accruals and the people event are generated before the activity stops, so they fall
            // inside the ending session.
            addCurrencyAccrual()
            peopleService.generatePeopleEvent(false)
            // The session id is read before stopActivity; UserEngagement is queued only for a
            // positive length.
            val sessionId = activityService.getSessionId()
            val sessionLength = activityService.stopActivity()
            if (sessionId != null && sessionLength != null) {
                if (sessionLength > 0) {
                    val level = userService.getUserLevel()
                    val event = UserEngagement(sessionId, level, sessionLength,
                        userService.getInProgressData())
                    eventsService.addEvent(event)
                } else {
                    Logger.debug("The user engagement event was not generated, session length is zero")
                }
            }
            reportService.sendBufferedEvents()
            timerService.stopTimers()
            sessionService.stopSessionService()
        }
    }

    override fun tryStartSDK() {
        // When tracking is disabled, only a TrackingStatus(false) flash event is sent and the SDK
        // stays unstarted.
        if (projectService.getTrackingAvailable()) {
            startSDK()
        } else {
            reportService.sendFlashEvent(TrackingStatus(false))
            Logger.info("SDK not active!\n\tTracking status is Disable!")
        }
    }

    override fun tutorial(step: Int) {
        activityService.getSessionId()?.let { sessionId ->
            if (!userService.isTutorialStepMarked(step)) {
                val level = userService.getUserLevel()
                val tutorial = Tutorial(level, sessionId, step, userService.getInProgressData())
                eventsService.addEvent(tutorial)
                userService.markTutorialStep(step)
                return
            }
        }
        Logger.warning("Tutorial step [$step] is already used")
    }

    // ----- GameTraffic
    override fun virtualCurrencyPayment(purchaseId: String, purchaseType: String, purchaseAmount: Int, resources: Map<String, Int>) {
        activityService.getSessionId()?.let { sessionId ->
            val level = userService.getUserLevel()
            // Each spent resource is also stored as a Spent level resource for LevelUp totals, and
            // its Int value becomes a Long. For example, {"gold": 5} gives a spent map {"gold":
            // 5L} plus a gold Spent resource of 5.
            val spent = resources.mapValues {
                levelResourceService.addLevelResource(
                    LevelResource(
                        resourceName = it.key,
                        type = LevelResourceType.Spent,
                        amount = it.value.toLong()
                    )
                )
                it.value.toLong()
            }
            val event = VirtualCurrencyPayment(level, sessionId, purchaseAmount, spent, purchaseType, purchaseId, userService.getInProgressData())
            eventsService.addEvent(event)
        }
    }
}
