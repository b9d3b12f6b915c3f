/*
 * Exposes BottomNavigationViewModel.resetState as a no-argument callback that returns Unit.
 */
package navigation.compose;

import io.zalsarix.lib.bottom.navigation.presentation.BottomNavigationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomNavigationRefreshCallback implements Function0 {
    public final int variant;
    /**
     * The view model whose state is reset each time invoke runs.
     */
    public final BottomNavigationViewModel viewModel;

    public BottomNavigationRefreshCallback(BottomNavigationViewModel bottomNavigationViewModel, int variant) {
        this.variant = variant;
        this.viewModel = bottomNavigationViewModel;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        BottomNavigationViewModel bottomNavigationViewModel = this.viewModel;
        // Both branches call resetState, so the variant passed to the constructor does not change
        // the result.
        switch (variant) {
            case 0:
                bottomNavigationViewModel.resetState();
                return unit;
            default:
                bottomNavigationViewModel.resetState();
                return unit;
        }
    }
}
