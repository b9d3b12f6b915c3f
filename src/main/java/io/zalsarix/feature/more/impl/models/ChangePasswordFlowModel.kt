/*
 * Parcelable top-level flow state. A new instance starts at Startup(true), with no throwable and
 * finish false.
 */
package io.zalsarix.feature.more.impl.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangePasswordFlowModel(
    val login: String,
    val throwable: Throwable? = null,
    val finish: Boolean = false,
    val step: ChangePasswordStep = ChangePasswordStep.Startup(true)
) : Parcelable
