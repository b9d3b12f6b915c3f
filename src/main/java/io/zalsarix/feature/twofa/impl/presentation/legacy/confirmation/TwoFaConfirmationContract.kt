/*
 * Pairs the MVP presenter and view types for the legacy confirmation screen, adding no members
 * beyond MagicPresenter and MagicView.
 */
package io.zalsarix.feature.twofa.impl.presentation.legacy.confirmation

import io.zalsarix.lib.common.presentation.view.mvp.MagicPresenter
import io.zalsarix.lib.common.presentation.view.mvp.MagicView

interface TwoFaConfirmationContract {

    interface Presenter : MagicPresenter<View>

    interface View : MagicView
}
