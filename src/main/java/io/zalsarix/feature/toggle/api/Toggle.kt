package io.zalsarix.feature.toggle.api

/**
 * A feature toggle. The implementing object's simple class name is its key in the toggle list.
 */
interface Toggle
