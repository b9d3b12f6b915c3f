/*
 * Identifies the analytics engines an event name can be sent to.
 */
package io.zalsarix.feature.analytics.api.models

enum class Engine {
    AF,  //AppsFlyer
    CL,
    DD //eltenix
}
