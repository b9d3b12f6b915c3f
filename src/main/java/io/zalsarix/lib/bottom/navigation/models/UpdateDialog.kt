package io.zalsarix.lib.bottom.navigation.models

/**
 * The update dialog the bottom navigation shows: the forced update gate, the update offer, or the
 * prompt to install a downloaded update.
 */
enum class UpdateDialog {
    CRITICAL_UPDATE,
    UPDATE,
    INSTALL
}
