/*
 * Fetches coin formats from BrokerRepository.getDefaultWallet with retries, treating a failure and
 * an empty result alike, and returns an empty list once the retries run out.
 */
package io.zalsarix.feature.format.impl.data

import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.lib.analytics.Analytics
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class RemoteCoinFormatRepository(private val brokerRepository: BrokerRepository,
private val dispatchers: DispatchersProvider,
) {

    suspend fun loadCurrencyFormatList(attempt: Int, initialDelay: Long): List<CoinFormat> {

        // Stops the recursion: a first call with attempt 1 makes at most three fetches, for
        // attempts 1, 2 and 3, and attempt 4 returns empty.
        if (attempt > 3) {
            return emptyList()
        }

        val coinFormatList  = withContext(dispatchers.ioScheduler) {
            try {
                delay(initialDelay)
                val responseBody = brokerRepository.getDefaultWallet()
                Timber
                    .tag("sys_coin_format")
                    .d("RemoteCoinFormatRepository.loadCurrencyFormatList SUCCESS")

                responseBody

            } catch (exc: Exception) {
                // Errors are reported to analytics and become an empty list, so the retry below
                // triggers.
                Analytics.recordError(Exception("Не удалось загрузить форматы валют", exc))
                emptyList<CoinFormat>()

            }

        }

        if (coinFormatList.isNotEmpty()) {
            return coinFormatList
        }

        // 3. Если список пуст, ждем и пробуем снова
        val nextDelay = 500L
        // Later attempts wait a fixed 500 ms, whatever initialDelay was.
        return loadCurrencyFormatList(attempt + 1, nextDelay)
    }
}
