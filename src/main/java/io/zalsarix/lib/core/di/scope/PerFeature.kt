package io.zalsarix.lib.core.di.scope

import javax.inject.Scope

/**
 * Scope of a feature component: one instance per built feature.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFeature
