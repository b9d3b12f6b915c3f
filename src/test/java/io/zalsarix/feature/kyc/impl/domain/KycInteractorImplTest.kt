/*
 * Tests KycInteractorImpl against a BrokerRepository built as a java.lang.reflect.Proxy. The proxy
 * logs every call into a shared list and answers only getReferralInfo, with a KycStatusResponse
 * made from the test's status and flag. The DispatchersProvider proxy returns null for every call.
 * One test checks that each backend status maps to the app's status. The other checks the result
 * together with the exact order of the repository calls.
 */
package io.zalsarix.feature.kyc.impl.domain

import io.reactivex.Single
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.kyc.api.domain.models.KycRequirements
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.lib.entity.models.temp.KycStatusResponse
import io.zalsarix.lib.entity.models.temp.KycSumSubStatus
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class KycInteractorImplTest {

    private val calls = mutableListOf<String>()

    private fun broker(status: KycSumSubStatus, required: Boolean) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BrokerRepository::class.java)) { _, method, args ->
            calls += method.name + (args?.joinToString() ?: "")
            when (method.name) {
                "getReferralInfo" -> Single.just<KycStatusResponse>(KycStatusResponse(status, required))
                else -> null
            }
        } as BrokerRepository

    private fun interactor(status: KycSumSubStatus, required: Boolean = true) =
        KycInteractorImpl(broker(status, required), Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(DispatchersProvider::class.java)) { _, _, _ -> null } as DispatchersProvider)

    @Test
    fun `the backend's KYC status is mapped to the app's status`() {
        val expected = mapOf(
            KycSumSubStatus.PASS to KycStatus.USER_IS_VERIFIED,
            KycSumSubStatus.NOT_VERIFIED to KycStatus.VERIFICATION_PERMITTED,
            KycSumSubStatus.IN_PROGRESS to KycStatus.PENDING_VERIFICATION,
            KycSumSubStatus.FAILED to KycStatus.VERIFICATION_DENIED,
            KycSumSubStatus.RETRY to KycStatus.NEED_TO_FIX_ERRORS,
        )
        expected.forEach { (backend, app) ->
            assertEquals(KycRequirements(true, app), interactor(backend).kycStatusMapped().blockingGet())
        }
    }

    @Test
    fun `a successful status check caches the access rights`() {
        assertEquals(KycRequirements(false, KycStatus.PENDING_VERIFICATION),
            interactor(KycSumSubStatus.IN_PROGRESS, required = false).kycStatusOnSuccess().blockingGet())
        // calls starts empty here because JUnit creates a new test instance for each test method.
        assertEquals(listOf("getReferralInfo", "cacheKycVerificationStatus0"), calls)
    }
}
