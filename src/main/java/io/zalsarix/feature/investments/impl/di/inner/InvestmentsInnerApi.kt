/*
 * Impl-side API inheriting the feature contract without adding any members.
 */
package io.zalsarix.feature.investments.impl.di.inner

import io.zalsarix.feature.investments.api.di.InvestmentsFeatureApi

interface InvestmentsInnerApi : InvestmentsFeatureApi
