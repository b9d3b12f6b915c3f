/*
 * Renders one of several Compose screens or dialogs, choosing the body from an integer id fixed at
 * construction. invoke takes the Composer as p1 and the change flags as p2. Ids 0, 1 and 4 call
 * InvestmentsScreen, InvestmentsScreenContent or NoticeScreen straight away. Ids 2, 3 and 5 to 7,
 * and every other id, first ask the composer whether to run and otherwise skip to the group end.
 * The dialog branches keep their callbacks in the composer's remembered slots, so one callback
 * instance is reused across compositions.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.investments.actions.IndexedProvider0;

import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetBuyDialogFragmentKt;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetSellDialogFragmentKt;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetSendDialogFragmentKt;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.ComposableSingletons$AssetBuyDialogFragmentKt;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.ComposableSingletons$AssetSellDialogFragmentKt;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.ComposableSingletons$AssetSendDialogFragmentKt;
import io.zalsarix.feature.investments.impl.presentation.composable.InvestmentsScreenKt;
import io.zalsarix.feature.language.impl.presentation.ComposableSingletons$LanguageDialogKt;
import io.zalsarix.feature.language.impl.presentation.LanguageDialogKt;
import io.zalsarix.feature.system.message.impl.presentation.item.ComposableSingletons$NoticeActivityKt;
import io.zalsarix.feature.system.message.impl.presentation.item.NoticeActivityKt;
import io.zalsarix.lib.design.system.presentation.compose.TextComponentKt;
import io.zalsarix.lib.entity.models.LanguageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ExtensionsKt;

import teldatix.ViewModelFactories;

public final class ScreenComposables implements Function2 {
    /**
     * Set by either constructor and read on every invoke; values 0 to 7 pick a named case, and any
     * other value, negative ones included, falls to the language dialog branch.
     */
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ScreenComposables(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Stays false, so each "? true : fallback" expression reduces to the plain (changed & 3)
        // != 2 test.
        boolean fallback = false;
        int classId = this.$r8$classId;
        // Sentinel that rememberedValue returns for a slot never written; the dialog cases compare
        // against it by identity so each callback is created only once.
        Object empty = Composer.Companion.getEmpty();
        // Unboxing p2 throws if it is null or not an Integer, even in cases 0, 1 and 4 that never
        // read it.
        int changed = (Integer) p2;
        switch (classId) {
            case 0:
                // The incoming flags are not forwarded; the constant 1 goes through
                // updateChangedFlags instead, as in cases 1 and 4.
                InvestmentsScreenKt.InvestmentsScreen((Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                InvestmentsScreenKt.InvestmentsScreenContent((Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer = (Composer) p1;
                ComposableSingletons$NoticeActivityKt composableSingletons$NoticeActivityKt = ComposableSingletons$NoticeActivityKt.INSTANCE;
                // The body runs only when composer.r returns true for bit 0 of changed and for
                // whether the low two bits differ from 2; otherwise skipToGroupEnd leaves the
                // group's earlier content in place.
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    NoticeActivityKt.NoticeScreen(composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 3:
                Composer composer2 = (Composer) p1;
                ComposableSingletons$NoticeActivityKt composableSingletons$NoticeActivityKt2 = ComposableSingletons$NoticeActivityKt.INSTANCE;
                if (composer2.r(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    TextComponentKt.TitleText(StringResources_androidKt.b(composer2, com.casheron.R.string.more_action_system_messages), 0L, composer2, 0, 2);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            case 4:
                NoticeActivityKt.NoticeScreen((Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                Composer composer3 = (Composer) p1;
                int buyStable = ComposableSingletons$AssetBuyDialogFragmentKt.$stable;
                if (composer3.r(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    // On first composition the slot holds the empty sentinel, so a
                    // ViewModelFactories with id 5 is stored, and later compositions get that same
                    // instance back.
                    Object remembered = composer3.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ViewModelFactories(5);
                        composer3.updateRememberedValue(remembered);
                    }
                    // The stored callback is ViewModelFactories id 5, which casts the AssetEvent
                    // and returns Unit without acting on it.
                    AssetBuyDialogFragmentKt.AssetBuyDialog((Function1) remembered, composer3, 6);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            case 6:
                Composer composer4 = (Composer) p1;
                int sellStable = ComposableSingletons$AssetSellDialogFragmentKt.$stable;
                if (composer4.r(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    Object remembered2 = composer4.rememberedValue();
                    if (remembered2 == empty) {
                        remembered2 = new ViewModelFactories(6);
                        composer4.updateRememberedValue(remembered2);
                    }
                    // Same remember pattern as the buy dialog, with id 6, whose handler also
                    // returns Unit without using the event.
                    AssetSellDialogFragmentKt.AssetSellDialog((Function1) remembered2, composer4, 6);
                    return Unit.INSTANCE;
                }
                composer4.skipToGroupEnd();
                return Unit.INSTANCE;
            case 7:
                Composer composer5 = (Composer) p1;
                int sendStable = ComposableSingletons$AssetSendDialogFragmentKt.$stable;
                if (composer5.r(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    Object remembered3 = composer5.rememberedValue();
                    if (remembered3 == empty) {
                        remembered3 = new ViewModelFactories(7);
                        composer5.updateRememberedValue(remembered3);
                    }
                    // The three leading true arguments and 3510 are fixed; the callback is
                    // ViewModelFactories id 7, which likewise ignores the event.
                    AssetSendDialogFragmentKt.AssetSendDialog(true, true, true, (Function1) remembered3, composer5, 3510);
                    return Unit.INSTANCE;
                }
                composer5.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) p1;
                int dialogStable = ComposableSingletons$LanguageDialogKt.$stable;
                if (composer6.r(changed & 1, (changed & 3) != 2)) {
                    // The three LanguageModel entries (en, ru and fr, with only ru given true as
                    // its third argument) are built anew each time this body runs, not kept in a
                    // remembered slot.
                    MutableState languagesState = SnapshotStateKt.g(ExtensionsKt.a(new LanguageModel[]{new LanguageModel("en", "English", false), new LanguageModel("ru", "Русский", true), new LanguageModel("fr", "Français", false)}));
                    // Two slots are read in a fixed order, the String callback and then the
                    // Function0; Compose matches slots by position, so reordering these reads or
                    // making one conditional would hand each the other's stored value.
                    Object remembered4 = composer6.rememberedValue();
                    if (remembered4 == empty) {
                        remembered4 = new ViewModelFactories(8);
                        composer6.updateRememberedValue(remembered4);
                    }
                    // ViewModelFactories id 8 casts the chosen value to String and returns Unit.
                    Function1 function1 = (Function1) remembered4;
                    Object remembered5 = composer6.rememberedValue();
                    if (remembered5 == empty) {
                        remembered5 = new IndexedProvider0(21);
                        composer6.updateRememberedValue(remembered5);
                    }
                    LanguageDialogKt.LanguageDialog(languagesState, function1, false, (Function0) remembered5, null, composer6, 3504, 16);
                    return Unit.INSTANCE;
                }
                composer6.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }

    // The first argument is ignored.
    public ScreenComposables(int unused, int classId) {
        this.$r8$classId = classId;
    }
}
