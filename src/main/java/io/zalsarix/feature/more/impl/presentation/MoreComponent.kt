package io.zalsarix.feature.more.impl.presentation

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import io.zalsarix.feature.more.api.di.MoreFeatureApi
import io.zalsarix.feature.more.impl.di.inner.MoreInnerApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.core.di.FeatureContainer

/**
 * The feature container the More view model factories resolve their dependencies from: the
 * application of the extras, as in the other features' factories.
 */
internal fun CreationExtras.moreComponent(): FeatureContainer =
    this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!.applicationContext as FeatureContainer

/** The More feature's inner API (its repositories and interactors), as the factories look it up. */
internal fun CreationExtras.moreInnerApi(): MoreInnerApi = FeatureUtils.getFeatureChecked(
    this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!, MoreFeatureApi::class.java, MoreInnerApi::class.java
)
