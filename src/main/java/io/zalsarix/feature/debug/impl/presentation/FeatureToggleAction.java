/*
 * Holds two no-argument click actions of the debug screen, with kind chosen by which constructor
 * runs. Kind 0 hands a loaded toggle state to BuildersKt.c and raises the loading flag. Kind 1
 * copies one toggle's key and shows a toast. state and target are shared slots whose runtime type
 * depends on kind, and invoke casts them back to match.
 */
package io.zalsarix.feature.debug.impl.presentation;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.Clipboard;

import io.zalsarix.feature.debug.impl.models.FeatureTogglesState;
import io.zalsarix.feature.toggle.api.models.FeatureToggle;
import io.zalsarix.lib.common.presentation.view.utils.ToastExtKt;
import io.zalsarix.lib.common.view.ClipboardUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class FeatureToggleAction implements Function0 {

    public final Context context;
    public final CoroutineScope scope;
    /**
     * Loading state for kind 0, Clipboard for kind 1.
     */
    public final Object state;
    /**
     * Toggle state for kind 0, a FeatureToggle for kind 1.
     */
    public final Object target;
    public final int kind;

    public FeatureToggleAction(Context $context, MutableState $isLoading$delegate, MutableState $featureToggles$delegate, CoroutineScope $scope) {
        kind = 0;
        this.state = $isLoading$delegate;
        this.target = $featureToggles$delegate;
        this.scope = $scope;
        this.context = $context;
    }

    public FeatureToggleAction(CoroutineScope scope, Clipboard clipboard, FeatureToggle featureToggle, Context context) {
        kind = 1;
        this.scope = scope;
        this.state = clipboard;
        this.target = featureToggle;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return switch (kind) {
            case 0 -> DebugScreenKt(context, (MutableState) state, (MutableState) target, scope);
            default -> DeeplinkExamplesKt(context, scope, (Clipboard) this.state, (FeatureToggle) this.target);
        };
    }

    private static final Unit DebugScreenKt(Context $context, MutableState $isLoading$delegate, MutableState $featureToggles$delegate, CoroutineScope $scope) {
        FeatureTogglesState featureTogglesState = (FeatureTogglesState) $featureToggles$delegate.getValue();
        FeatureTogglesState.Success success = null;
        // Only a Success state is passed on; for any other state nothing is handed to
        // BuildersKt.c.
        if (featureTogglesState instanceof FeatureTogglesState.Success) {
            success = (FeatureTogglesState.Success) featureTogglesState;
        }
        FeatureTogglesState.Success success2 = success;
        if (success2 != null) {
            BuildersKt.c($scope, null, null, new DebugScreenKt$DebugScreen$1$2$1$1$1$1($context, success2, null), 3);
        }
        // The loading flag is set to true whether or not a Success state was found.
        $isLoading$delegate.setValue(true);
        return Unit.INSTANCE;
    }

    private static final Unit DeeplinkExamplesKt(Context $context, CoroutineScope $scope, Clipboard $clipboard, FeatureToggle $feature) {
        // The same key is copied and shown in the toast; a null FeatureToggle throws
        // NullPointerException here.
        ClipboardUtils.copyToClipboardCompose($scope, $clipboard, $feature.getKey());
        ToastExtKt.showCopiedToast($context, $feature.getKey());
        return Unit.INSTANCE;
    }
}
