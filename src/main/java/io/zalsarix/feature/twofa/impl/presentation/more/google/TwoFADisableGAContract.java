/*
 * Pairs a presenter that takes the entered code to disable Google authentication with a view that
 * is told when it is disabled. Both build on the MagicPresenter and MagicView base types.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.google;

import androidx.annotation.NonNull;

import io.zalsarix.lib.common.presentation.view.mvp.MagicPresenter;
import io.zalsarix.lib.common.presentation.view.mvp.MagicView;

public interface TwoFADisableGAContract {

    interface Presenter extends MagicPresenter<View> {
        void disableGoogleAuth(@NonNull String code);
    }

    interface View extends MagicView {
        void showDisabled();
    }
}
