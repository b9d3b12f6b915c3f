/*
 * Declares an empty internal singleton object with no members.
 */
package io.zalsarix.feature.more.impl.presentation.active.sessions.support

internal object JWTParser
