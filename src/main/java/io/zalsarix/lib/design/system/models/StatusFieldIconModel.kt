package io.zalsarix.lib.design.system.models

import androidx.annotation.DrawableRes

/** What the icon slot of a status field shows. */
sealed interface StatusFieldIconModel {
    /** A number badge (9+ above nine). */
    data class Counter(val count: Int) : StatusFieldIconModel

    /** An icon drawn on the slot's background. */
    data class Icon(@DrawableRes val iconResId: Int) : StatusFieldIconModel

    /** An icon that fills the slot. */
    data class IconFill(@DrawableRes val iconResId: Int) : StatusFieldIconModel
}
