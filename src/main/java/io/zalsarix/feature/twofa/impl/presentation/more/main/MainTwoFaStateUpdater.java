package io.zalsarix.feature.twofa.impl.presentation.more.main;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import io.zalsarix.lib.core.error.models.TwoFASettings;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback that updates the two-factor screen's state in the view model at one of three steps of a
 * settings load, selected by type. Each step replaces the whole MainTwoFaModel with a copy of the
 * current one, changing only some fields.
 */
public final class MainTwoFaStateUpdater implements Function1 {
    // 0 marks loading, 1 applies loaded settings, any other value stores an error
    public final int type;
    public final MainTwoFaViewModel viewModel;

    public MainTwoFaStateUpdater(MainTwoFaViewModel mainTwoFaViewModel, int type) {
        this.type = type;
        this.viewModel = mainTwoFaViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MainTwoFaViewModel mainTwoFaViewModel = this.viewModel;
        switch (this.type) {
            case 0: {
                Disposable disposable = (Disposable) obj;
                // The state must really be a SnapshotMutableStateImpl, or the raw cast fails.
                SnapshotMutableStateImpl<MainTwoFaModel> state = (SnapshotMutableStateImpl) mainTwoFaViewModel.state;
                // Mask 5 (binary 101) keeps the first and third fields, type and error, at their
                // current values, so only the loading flag is set.
                state.setValue(MainTwoFaModel.copy$default(state.getValue(), null, true, null, 5));
                return Unit.INSTANCE;
            }
            case 1: {
                TwoFASettings twoFaSettings = (TwoFASettings) obj;
                SnapshotMutableStateImpl<MainTwoFaModel> state = (SnapshotMutableStateImpl) mainTwoFaViewModel.state;
                state.setValue(MainTwoFaModel.copy$default(state.getValue(),
                        twoFaSettings.isEnabled() ? twoFaSettings.getType() : 0, false, null, 4));
                return Unit.INSTANCE;
            }
            default: {
                Throwable it = (Throwable) obj;
                SnapshotMutableStateImpl<MainTwoFaModel> state = (SnapshotMutableStateImpl) mainTwoFaViewModel.state;
                // Mask 1 keeps the current type while loading turns off and the throwable is
                // stored.
                state.setValue(MainTwoFaModel.copy$default(state.getValue(), null, false, it, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
