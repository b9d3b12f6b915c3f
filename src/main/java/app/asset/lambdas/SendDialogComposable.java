/*
 * Stores the arguments of one AssetSendContent call and replays that call whenever it is invoked
 * with a composer. The changedArg argument is ignored. Instead, the stored changedFlags with bit 0
 * set are passed through updateChangedFlags on every replay.
 */
package app.asset.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetSendDialogFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SendDialogComposable implements Function2 {
    public final boolean amlAvailable;
    /**
     * These are the changed flags from the original call, and they are kept as an int so each
     * replay starts from the same value.
     */
    public final int changedFlags;
    public final Function1 onAction;
    public final boolean sendViaEmailEnabled;
    public final boolean sendViaPhoneEnabled;

    public SendDialogComposable(boolean sendViaEmailEnabled, boolean sendViaPhoneEnabled, boolean amlAvailable, Function1 onAction, int changedFlags) {
        this.sendViaEmailEnabled = sendViaEmailEnabled;
        this.sendViaPhoneEnabled = sendViaPhoneEnabled;
        this.amlAvailable = amlAvailable;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Setting bit 0 turns stored flags of 0 into 1 and leaves flags of 3 as 3, before
        // updateChangedFlags adjusts the value.
        AssetSendDialogFragmentKt.AssetSendContent(this.sendViaEmailEnabled, this.sendViaPhoneEnabled, this.amlAvailable, this.onAction, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
