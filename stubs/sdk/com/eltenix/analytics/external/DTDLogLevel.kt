// Stand-in for the analytics SDK's public API (not served by any registry here): log levels the
// app and the vendored internals name.
package com.eltenix.analytics.external

enum class DTDLogLevel {
    No,
    Error,
    Debug
}
