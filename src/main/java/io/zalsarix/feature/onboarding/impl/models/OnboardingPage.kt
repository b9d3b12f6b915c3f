package io.zalsarix.feature.onboarding.impl.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Represents a single page in the onboarding sequence.
 */
internal data class OnboardingPage(
    @DrawableRes val drawableResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val bodyResId: Int
)
