package io.zalsarix.feature.user.impl.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a bundle; both fields have defaults.
 */
@Parcelize
data class WelcomeModel(
    val throwable: Throwable? = null,
    val successFinish: Boolean = false
) : Parcelable
