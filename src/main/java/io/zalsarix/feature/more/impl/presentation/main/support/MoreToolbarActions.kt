package io.zalsarix.feature.more.impl.presentation.main.support

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * The actions of the dashboard's top bar (the toolbar MoreToolbarLambda index 1 draws): the
 * system-messages bell of MoreToolbarLambda's button branch, its icon read from [state] (the bell
 * drawable id). A tap opens the system messages list.
 */
class MoreToolbarActions(private val context: Context, private val state: State<*>) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        MoreToolbarLambda(context, state, 2).invoke(composer, 0)
    }
}
