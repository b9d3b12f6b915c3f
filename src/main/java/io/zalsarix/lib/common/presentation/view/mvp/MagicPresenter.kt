/*
 * Presenter contract that toggles a loading state and releases its attached view.
 */
package io.zalsarix.lib.common.presentation.view.mvp

interface MagicPresenter<T> {

    fun setLoading(value: Boolean)

    fun detachView()
}
