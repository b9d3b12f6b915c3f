// Stand-in for the analytics SDK's public API (not served by any registry here): the settings
// handed to DTDAnalytics.initialize.
package com.eltenix.analytics.external.analytics

import com.eltenix.analytics.external.DTDLogLevel

class DTDAnalyticsConfiguration {
    var logLevel: DTDLogLevel = DTDLogLevel.No
}
