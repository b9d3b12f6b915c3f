package io.zalsarix.feature.more.impl.presentation

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import io.zalsarix.lib.core.di.FeatureContainer

/**
 * The feature container the More view model factories resolve their dependencies from: the
 * application of the extras, as in the other features' factories.
 */
internal fun CreationExtras.moreComponent(): FeatureContainer =
    this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!.applicationContext as FeatureContainer
