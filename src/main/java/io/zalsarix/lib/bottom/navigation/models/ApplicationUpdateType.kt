package io.zalsarix.lib.bottom.navigation.models

enum class ApplicationUpdateType {
    NONE,
    FLEXIBLE_UPDATE,
    CRITICAL_UPDATE
}
