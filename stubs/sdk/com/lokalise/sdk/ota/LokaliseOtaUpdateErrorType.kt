// Stand-in for the Lokalise SDK (not served by any registry here): why an update failed. The
// stand-in never downloads, so it never fails and names no cause.
package com.lokalise.sdk.ota

enum class LokaliseOtaUpdateErrorType
