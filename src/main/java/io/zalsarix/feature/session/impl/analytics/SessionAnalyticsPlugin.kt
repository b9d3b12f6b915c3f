package io.zalsarix.feature.session.impl.analytics

/**
 * Analytics hook of the session feature; the interactor receives it but sends no session events
 * through it yet.
 */
class SessionAnalyticsPlugin
