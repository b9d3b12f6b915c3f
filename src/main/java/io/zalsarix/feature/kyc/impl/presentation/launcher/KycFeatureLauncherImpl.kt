/*
 * Starts the SumSub verification flow, and shows a KYC dialog for chosen statuses. launch builds
 * the SDK from the environment's access token. When that token expires, the SDK asks the
 * repository for a new one. SDK errors go to the caller's onError, and SDK events go to
 * SumSubEventHandler. launchWithStatus does not touch the SDK. It shows KycDialogFragment only
 * when the status is one of four permitted values.
 */
package io.zalsarix.feature.kyc.impl.presentation.launcher

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.sumsub.sns.core.SNSMobileSDK
import com.sumsub.sns.core.data.listener.TokenExpirationHandler
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.feature.kyc.api.presentation.KycFeatureLauncher
import io.zalsarix.feature.kyc.impl.domain.KycSumSubRepository
import io.zalsarix.feature.kyc.impl.presentation.SumSubEventHandler
import io.zalsarix.feature.kyc.impl.presentation.dialogs.KycDialogFragment
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils
import io.zalsarix.lib.environment.impl.flavor.SumSubAccessTokenEnvironmentConfig
import java.util.Locale

internal class KycFeatureLauncherImpl(
    private val repository: KycSumSubRepository,
    private val eventHandler: SumSubEventHandler
) : KycFeatureLauncher {

    // Supplies a fresh access token to the SDK once the current one expires
    private val tokenExpirationHandler = object : TokenExpirationHandler {
        override fun onTokenExpired(): String? = repository.getSumSubToken()
    }

    /**
     * The list is built without locking on the first launchWithStatus call and reused afterwards.
     */
    private val permittedStatuses: Lazy<List<KycStatus>> = lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            KycStatus.VERIFICATION_PERMITTED,
            KycStatus.PENDING_VERIFICATION,
            KycStatus.VERIFICATION_DENIED,
            KycStatus.NEED_TO_FIX_ERRORS
        )
    }

    override fun launch(
        activity: Activity,
        onError: (Throwable) -> Unit
    ) {
        // The first token comes from the environment config. Later tokens come only from
        // tokenExpirationHandler.
        val exampleSumSubAccessToken = SumSubAccessTokenEnvironmentConfig.instance.accessToken

        // The SDK uses the device's default locale at launch time. The error lambda hands each SDK
        // error to onError unchanged.
        val snsMobileSDK = SNSMobileSDK.Builder(activity)
            .withAccessToken(exampleSumSubAccessToken, tokenExpirationHandler)
            .withLocale(Locale.getDefault())
            .withHandlers({ error -> onError(error) })
            .withEventHandler(eventHandler)
            .build()

        snsMobileSDK.launch()
    }

    override fun launchWithStatus(activity: FragmentActivity, status: KycStatus) {
        val containsStatus = permittedStatuses.value.contains(status)
        // Any status outside the four permitted values, for example a status not in the list,
        // returns without showing anything.
        if (containsStatus) {
            val fragmentManager = activity.supportFragmentManager
            val kycDialogFragmentTag = KycDialogFragment.TAG

            // The factory puts the status in the fragment arguments under the key "status".
            DialogUtils.showSingleDialog2(fragmentManager, kycDialogFragmentTag) {
                KycDialogFragment().apply { arguments = bundleOf("status" to status) }
            }
        }
    }
}
