/*
 * Forwards every public analytics call to an IAnalytics implementation that is supplied later
 * through initialize, wrapping most calls in a block passed to QueueManager.runIncoming. Each
 * queued block reads analyticsLogic when it runs, logs an error through validateInitialization if
 * it is still null, then validates the arguments with ValidatorRules, checks Validator.isExcluded
 * for the event code, and only then delegates. Methods that take a completion handler answer it
 * with a fixed default when not initialized, so callers still get a reply. The lifecycle listener
 * converts background and foreground transitions into stopActivity and startActivity calls through
 * the same queue.
 */
package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.external.analytics.DTDAccrualType
import com.eltenix.analytics.external.analytics.DTDFinishProgressionEventParameters
import com.eltenix.analytics.external.analytics.DTDReferralProperty
import com.eltenix.analytics.external.analytics.DTDStartProgressionEventParameters
import com.eltenix.analytics.internal.backend.ConfigEntry
import com.eltenix.analytics.internal.backend.repository.api.API
import com.eltenix.analytics.internal.lifecycle.ILifecycle
import com.eltenix.analytics.internal.lifecycle.ILifecycleRepository
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.queue.QueueManager
import com.eltenix.analytics.internal.validator.Validator
import com.eltenix.analytics.internal.validator.ValidatorRules

/**
 * Holds no state besides the delegate reference and the listener; all validation and exclusion
 * rules live in ValidatorRules and Validator.
 */
internal class AnalyticsProxy: IAnalyticsProxy {
    /**
     * Stays null until initialize runs; every queued block tests it at execution time, so calls
     * made before initialize are logged and dropped rather than buffered here.
     */
    private var analyticsLogic: IAnalytics? = null

    /**
     * Assigns the delegate before registering the listener, so a lifecycle callback that follows
     * registration already finds analyticsLogic set.
     */
    override fun initialize(analyticsLogic: IAnalytics, lifecycleRepository: ILifecycleRepository) {
        this.analyticsLogic = analyticsLogic
        lifecycleRepository.addLifeCycleListener(lifecycleListener)
    }

    /**
     * Declared after initialize in the source but initialized with the instance, so it already
     * exists when initialize registers it; it reads the analyticsLogic field, not a captured copy.
     */
    private val lifecycleListener = object: ILifecycle {
        override fun onEnterBackground() {
            QueueManager.runIncoming {
                analyticsLogic?.stopActivity()
            }
        }

        override fun onEnterForeground() {
            QueueManager.runIncoming {
                analyticsLogic?.startActivity()
            }
        }
    }

    override fun startActivity() {
        QueueManager.runIncoming {
            analyticsLogic?.startActivity()
        }
    }

    override fun stopActivity() {
        QueueManager.runIncoming {
            analyticsLogic?.stopActivity()
        }
    }

    override fun startProgressionEvent(eventName: String, parameters: DTDStartProgressionEventParameters) {
        QueueManager.runIncoming {
            // Copies the mutable field into a local val so the rest of the block can use a
            // non-null reference; validateInitialization returns Unit, which is what the lambda
            // must return.
            val analyticsLogic = analyticsLogic ?: return@runIncoming validateInitialization("startProgressionEvent")
            // The validator receives parameters.clone() instead of the caller's object, and a null
            // result from validation ends the block without a call.
            val validatedParams = ValidatorRules.validateStartProgressionEvent(eventName, parameters.clone()) ?: return@runIncoming
            // Exclusion is checked only after validation succeeds, so invalid input is reported
            // even for excluded events.
            if (Validator.isExcluded("pe", eventName)) return@runIncoming
            analyticsLogic.startProgressionEvent(eventName, validatedParams)
        }
    }

    override fun finishProgressionEvent(eventName: String, parameters: DTDFinishProgressionEventParameters) {
        QueueManager.runIncoming {
            val analyticsLogic = analyticsLogic ?: return@runIncoming validateInitialization("finishProgressionEvent")
            val validatedParams = ValidatorRules.validateFinishProgressionEvent(eventName, parameters.clone()) ?: return@runIncoming
            if (Validator.isExcluded("pe", eventName)) return@runIncoming
            // Unlike the start variant, the event name sent onward comes from the validated result
            // rather than the raw argument.
            analyticsLogic.finishProgressionEvent(validatedParams.eventName, validatedParams.parameters)
        }
    }

    override fun referrer(utmData: Map<DTDReferralProperty, String>) {
        QueueManager.runIncoming {
            val analyticsLogic = analyticsLogic ?: return@runIncoming validateInitialization("referrer")
            val validatedUtm = ValidatorRules.validateReferrer(utmData) ?: return@runIncoming
            // Referral exclusion is checked with a null key, so it applies to the event type as a
            // whole.
            if (Validator.isExcluded("rf", null)) return@runIncoming
            analyticsLogic.referrer(validatedUtm)
        }
    }

    override fun tutorial(step: Int) {
        QueueManager.runIncoming {
            val analyticsLogic = analyticsLogic ?: return@runIncoming validateInitialization("tutorial")
            val validatedStep = ValidatorRules.validateTutorial(step) ?: return@runIncoming
            if (Validator.isExcluded("tr", validatedStep)) return@runIncoming
            analyticsLogic.tutorial(validatedStep)
        }
    }

    override fun levelUp(level: Int, balances: MutableMap<String, Long>) {
        QueueManager.runIncoming {
            val analyticsLogic = analyticsLogic ?: return@runIncoming validateInitialization("levelUp")
            // balances.toMap() makes a read-only snapshot, so later changes to the caller's
            // mutable map after this call do not reach validation.
            val validatedResources = ValidatorRules.validateLevelUp(level, balances.toMap()) ?: return@runIncoming
            if (Validator.isExcluded("lu", null)) return@runIncoming
            analyticsLogic.levelUp(level, validatedResources)
        }
    }

    override fun setCurrentLevel(currentLevel: Int) {
        QueueManager.runIncoming {
            val analyticsLogic = analyticsLogic ?: return@runIncoming validateInitialization("setCurrentLevel")
            // The lower bound 1 and upper bound Int.MAX_VALUE - 1 are passed to
            // Validator.inInterval; for example, a currentLevel of 0 is below 1 and leads to the
            // cancellation notice with no call to setCurrentLevel.
            if (!Validator.inInterval("SetCurrentLevel", "The level argument value", currentLevel, 1, Int.MAX_VALUE - 1)) {
                ValidatorRules.notifyThatMethodExecutionWasCanceled("SetCurrentLevel")
                return@runIncoming
            }
            analyticsLogic.setCurrentLevel(currentLevel)
        }
    }

    override fun getCurrentLevel(completionHandler: (Int) -> Unit) {
        QueueManager.runIncoming {
            // When not initialized, completionHandler receives 0 first and the error is logged
            // afterwards.
            val analyticsLogic = analyticsLogic ?: return@runIncoming let {
                completionHandler(0)
                validateInitialization("getCurrentLevel")
            }
            analyticsLogic.getCurrentLevel(completionHandler)
        }
    }

    override fun currentBalance(balances: MutableMap<String, Long>) {
        QueueManager.runIncoming {
            val analyticsLogic = analyticsLogic ?: return@runIncoming validateInitialization("currentBalance")
            // A null validation result does not end the block early; the exclusion check still
            // runs, and the let below simply skips the delegate call.
            val validatedBalances = ValidatorRules.validateCurrentBalance(balances)
            if (Validator.isExcluded("cb", null)) return@runIncoming
            validatedBalances?.let { analyticsLogic.currentBalance(it) }
        }
    }

    override fun virtualCurrencyPayment(purchaseId: String, purchaseType: String, purchaseAmount: Int, resources: MutableMap<String, Int>) {
        QueueManager.runIncoming {
            val analyticsLogic = analyticsLogic ?: return@runIncoming validateInitialization("virtualCurrencyPayment")
            val validatedData = ValidatorRules.validateVirtualCurrencyPayment(
                purchaseId,
                purchaseType,
                purchaseAmount,
                resources.toMap()
            ) ?: return@runIncoming
            if (Validator.isExcluded("vp", purchaseId)) return@runIncoming
            // purchaseAmount is passed as given, while the id, type and resources come from the
            // validated result.
            analyticsLogic.virtualCurrencyPayment(validatedData.purchaseId, validatedData.purchaseType, purchaseAmount, validatedData.boundedResources)
        }
    }

    override fun socialNetworkConnect(socialNetwork: String) {
        QueueManager.runIncoming {
            val analyticsLogic = analyticsLogic ?: return@runIncoming validateInitialization("socialNetworkConnect")
            val validatedData = ValidatorRules.validateSocialNetworkConnect(socialNetwork) ?: return@runIncoming
            // The exclusion key is the validated network name, not the raw argument.
            if (Validator.isExcluded("sc", validatedData)) return@runIncoming
            analyticsLogic.socialNetworkConnect(validatedData)
        }
    }

    override fun socialNetworkPost(socialNetwork: String, reason: String) {
        QueueManager.runIncoming {
            val analyticsLogic = analyticsLogic ?: return@runIncoming validateInitialization("socialNetworkPost")
            val validatedData = ValidatorRules.validateSocialNetworkPost(
                socialNetwork,
                reason
            ) ?: return@runIncoming
            if (Validator.isExcluded("sp", validatedData)) return@runIncoming
            analyticsLogic.socialNetworkPost(validatedData.name, validatedData.reason)
        }
    }

    override fun adImpression(network: String, revenue: Double, placement: String?, unit: String?) {
        QueueManager.runIncoming {
            val analyticsLogic = analyticsLogic ?: return@runIncoming validateInitialization("adImpression")
            val validatedData = ValidatorRules.validateAdImpression(network, revenue, placement, unit) ?: return@runIncoming
            // Ad revenue exclusion uses a null key, so it covers all impressions regardless of
            // network.
            if (Validator.isExcluded("adrv", null)) return@runIncoming
            analyticsLogic.adImpression(validatedData.network, validatedData.revenue, validatedData.placement, validatedData.unit)
        }
    }

    override fun getDeviceId(completionHandler: (String) -> Unit) {
        QueueManager.runIncoming {
            val analyticsLogic = analyticsLogic ?: return@runIncoming let {
                // Replies with an empty string when not initialized, so an empty id cannot be told
                // apart from one the delegate returns empty.
                completionHandler("")
                validateInitialization("getDeviceId")
            }
            analyticsLogic.getDeviceId(completionHandler)
        }
    }

    override fun getObfuscatedAccountId(completionHandler: (String) -> Unit) {
        QueueManager.runIncoming {
            // Follows the same pattern as getDeviceId: an empty string reply, then the logged
            // error.
            val analyticsLogic = analyticsLogic ?: return@runIncoming let {
                completionHandler("")
                validateInitialization("getObfuscatedAccountId")
            }
            analyticsLogic.getObfuscatedAccountId(completionHandler)
        }
    }

    override fun getUserId(completionHandler: (String) -> Unit) {
        QueueManager.runIncoming {
            // Same empty-string fallback as the other id getters.
            val analyticsLogic = analyticsLogic ?: return@runIncoming let {
                completionHandler("")
                validateInitialization("getUserId")
            }
            analyticsLogic.getUserId(completionHandler)
        }
    }

    override fun sendBufferedEvents() {
        QueueManager.runIncoming {
            // No validation or exclusion applies; the call is only gated on initialization.
            val analyticsLogic = analyticsLogic ?: return@runIncoming validateInitialization("sendBufferedEvents")
            analyticsLogic.sendBufferedEvents()
        }
    }

    override fun customEvent(eventName: String, parameters: Map<String, Any>) {
        QueueManager.runIncoming {
            val analyticsLogic = analyticsLogic ?: return@runIncoming validateInitialization("customEvent")
            val validatedData = ValidatorRules.validateCustomEvent(eventName, parameters) ?: return@runIncoming
            // The exclusion key is the raw eventName, even though the name sent onward is
            // validatedData.name.
            if (Validator.isExcluded("ce", eventName)) return@runIncoming
            analyticsLogic.customEvent(validatedData.name, validatedData.params)
        }
    }

    override fun currencyAccrual(currencyName: String, currencyAmount: Int, source: String, accrualType: DTDAccrualType) {
        QueueManager.runIncoming {
            val analyticsLogic = analyticsLogic ?: return@runIncoming validateInitialization("currencyAccrual")
            val validatedData = ValidatorRules.validateCurrencyAccrual(currencyName, currencyAmount, source) ?: return@runIncoming
            // Exclusion is keyed by source; accrualType and currencyAmount go to the delegate as
            // given.
            if (Validator.isExcluded("ca", source)) return@runIncoming
            analyticsLogic.currencyAccrual(validatedData.currencyName, currencyAmount, validatedData.source, accrualType)
        }
    }

    /**
     * Runs on the caller's thread without the queue, so it can read analyticsLogic before a queued
     * initialize-dependent call has run.
     */
    override fun getCustomEventParamsCount(): Int {
        analyticsLogic?.let { return it.getCustomEventParamsCount() }
        // Without a delegate, the count comes from ConfigEntry.setDefaultConfiguration() instead
        // of failing.
        return ConfigEntry.setDefaultConfiguration().eventParamsCount
    }

    override fun setTrackingAvailability(value: Boolean) {
        QueueManager.runIncoming {
            val analyticsLogic = analyticsLogic ?: return@runIncoming validateInitialization("setTrackingAvailability")
            // Passes the flag through unchecked; tracking state itself is kept by the delegate.
            analyticsLogic.setTrackingAvailability(value)
        }
    }

    override fun getTrackingAvailability(completionHandler: (Boolean) -> Unit) {
        QueueManager.runIncoming {
            val analyticsLogic = analyticsLogic ?: return@runIncoming let {
                // Reports true when not initialized, so the fallback claims tracking is available.
                completionHandler(true)
                validateInitialization("getTrackingAvailability")
            }
            analyticsLogic.getTrackingAvailability(completionHandler)
        }
    }

    override fun replaceUserId(fromUserId: String, toUserId: String) {
        QueueManager.runIncoming {
            val analyticsLogic = analyticsLogic ?: return@runIncoming validateInitialization("replaceUserId")
            // Has no exclusion check; a failed validation logs a cancellation notice instead of
            // returning silently.
            val validatedData = ValidatorRules.validateReplaceUserId("replaceUserId", fromUserId, toUserId)
            if (validatedData != null) {
                analyticsLogic.replaceUserId(validatedData.prevUserName, validatedData.userName)
            } else ValidatorRules.notifyThatMethodExecutionWasCanceled("replaceUserId")
        }
    }

    override fun setUserId(newUserId: String) {
        QueueManager.runIncoming {
            // Uses the label "SetUserId" in both the initialization error and the cancellation
            // notice.
            val analyticsLogic = analyticsLogic ?: return@runIncoming validateInitialization("SetUserId")
            val validatedData = ValidatorRules.validateUserId("SetUserId", newUserId)
            if (validatedData != null) analyticsLogic.setUserId(validatedData)
            else ValidatorRules.notifyThatMethodExecutionWasCanceled("SetUserId")
        }
    }

    override fun getSDKVersion(completionHandler: (String) -> Unit) {
        QueueManager.runIncoming {
            val analyticsLogic = analyticsLogic ?: return@runIncoming let {
                // Empty version string when not initialized.
                completionHandler("")
                validateInitialization("getSDKVersion")
            }
            analyticsLogic.getSDKVersion(completionHandler)
        }
    }

    /**
     * Writes API.TEST_CUSTOM_URL immediately, outside the queue and without requiring initialize.
     */
    override fun setCustomUrl(value: String) {
        API.TEST_CUSTOM_URL = value
    }

    override fun getCustomUrl(value: (String) -> Unit) {
        value(API.TEST_CUSTOM_URL)
    }

    override fun setProxyUrl(value: String) {
        API.TEST_PROXY_URL = value
    }

    /**
     * Calls the handler synchronously with the current value of API.TEST_PROXY_URL, unlike the
     * queued getters above.
     */
    override fun getProxyUrl(value: (String) -> Unit) {
        value(API.TEST_PROXY_URL)
    }

    /**
     * Only logs; callers rely on it returning Unit so it can serve as the value of
     * return@runIncoming.
     */
    private fun validateInitialization(method: String) {
        Logger.error("In the $method method an error has occurred: The SDK is not initialized yet!", null)
    }
}
