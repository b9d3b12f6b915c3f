// Stand-in for the Lokalise SDK (not served by any registry here): outcome of updateTranslations.
package com.lokalise.sdk.ota

interface LokaliseOtaUpdateCallback {
    fun onUpdated(from: Long, to: Long)
    fun onUpdateFailed(errorType: LokaliseOtaUpdateErrorType)
    fun onUpdateNotNeeded()
}
