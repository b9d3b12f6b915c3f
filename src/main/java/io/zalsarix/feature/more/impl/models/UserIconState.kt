/*
 * Icon state is either loading or a drawable resource id, so a when needs only two branches.
 */
package io.zalsarix.feature.more.impl.models

import androidx.annotation.DrawableRes

sealed class UserIconState {
    data object Loading : UserIconState()

    data class Value(
        @DrawableRes val resId: Int,
    ) : UserIconState()
}
