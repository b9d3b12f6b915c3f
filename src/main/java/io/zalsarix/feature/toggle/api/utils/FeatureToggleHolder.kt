package io.zalsarix.feature.toggle.api.utils

import io.zalsarix.feature.toggle.api.models.FeatureToggle

/**
 * The toggles in force: the built-in [toggleList] until WalletApplication.initFeatureToggles
 * replaces them with the loaded ones.
 */
object FeatureToggleHolder {
    var toggles: List<FeatureToggle> = toggleList
}
