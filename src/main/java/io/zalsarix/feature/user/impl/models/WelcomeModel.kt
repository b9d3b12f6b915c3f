/*
 * Parcelable welcome screen state made of an optional error and a loading flag.
 */
package io.zalsarix.feature.user.impl.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WelcomeModel(
    val error: Throwable? = null,
    val isLoading: Boolean = false
) : Parcelable
