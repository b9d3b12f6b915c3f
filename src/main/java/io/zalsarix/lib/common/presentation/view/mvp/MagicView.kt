/*
 * View contract whose one callback receives errors as a Throwable.
 */
package io.zalsarix.lib.common.presentation.view.mvp

interface MagicView {
    fun onError(e: Throwable)
}
