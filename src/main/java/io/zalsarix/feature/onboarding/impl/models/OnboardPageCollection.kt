/*
 * Defines the fixed, ordered list of five onboarding pages. Each page pairs an illustration with a
 * title string and a body string, and list position follows the numbered resources.
 */
package io.zalsarix.feature.onboarding.impl.models

import com.casheron.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * LazyThreadSafetyMode.NONE builds the list on first read without locking, so concurrent first
 * reads from several threads could each build it. Once built, the immutable list cannot be changed
 * by readers.
 */
internal val ONBOARDING_PAGE_LIST: ImmutableList<OnboardingPage> by lazy(LazyThreadSafetyMode.NONE){
    arrayOf(
        OnboardingPage(
            drawableResId = R.drawable.ill_tutorial_page_1,
            titleResId    = R.string.onboard_1_title,
            bodyResId     = R.string.onboard_1_body,
        ),
        OnboardingPage(
            drawableResId = R.drawable.ill_tutorial_page_2,
            titleResId    = R.string.onboard_2_title,
            bodyResId     = R.string.onboard_2_body,
        ),
        OnboardingPage(
            drawableResId = R.drawable.ill_tutorial_page_3,
            titleResId    = R.string.onboard_3_title,
            bodyResId     = R.string.onboard_3_body,
        ),
        OnboardingPage(
            drawableResId = R.drawable.ill_tutorial_page_4,
            titleResId    = R.string.onboard_4_title,
            bodyResId     = R.string.onboard_4_body,
        ),
        OnboardingPage(
            drawableResId = R.drawable.ill_tutorial_page_5,
            titleResId    = R.string.onboard_5_title,
            bodyResId     = R.string.onboard_5_body,
        ),


).toImmutableList()
}
