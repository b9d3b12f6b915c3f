package io.zalsarix.feature.network.api.qualifiers

import javax.inject.Qualifier

/**
 * Marks the client that sends the session token.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UserHttpClient
