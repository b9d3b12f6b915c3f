/*
 * Implements BannerInteractor on top of the concrete banner repository, a language interactor and
 * a time provider. It keeps a Mutex and a String-keyed map of CacheBanner entries as shared
 * instance state, plus a one-hour Duration constant. No member here reads or writes that map.
 */
package io.zalsarix.feature.banner.impl.domain

import io.zalsarix.feature.banner.api.domain.BannerInteractor
import io.zalsarix.feature.banner.impl.data.BannerRepositoryImpl
import io.zalsarix.feature.banner.impl.models.CacheBanner
import io.zalsarix.feature.language.api.domain.LanguageInteractor
import io.zalsarix.lib.android.TimeProvider
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.sync.Mutex

internal class BannerInteractorImpl(
    private val repository: BannerRepositoryImpl,
    private val languageInteractor: LanguageInteractor,
    private val timeProvider: TimeProvider
) : BannerInteractor {

    private val mutex = Mutex()

    private val bannerCache = mutableMapOf<String, CacheBanner>()

    private suspend fun obtainBanners() {

    }


    companion object {

        private val cacheLanguageDuration = 1.toDuration(DurationUnit.HOURS)
    }

}
