/*
 * Routes callbacks from the asset screen's views and view model to AssetActivity, with cases for
 * variants 0 to 10 and a default for navigation. Each case casts its single argument to the type
 * its variant expects. It then updates a view in the binding, forwards to the view model, shows an
 * error or dialog, renders a list, selects a currency, or navigates with the router. Every path
 * returns Unit, and a wrong argument type throws ClassCastException.
 */
package io.zalsarix.feature.coin.impl.presentation.asset;

import android.view.View;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;

import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.HistoryOrderRendererView;
import io.zalsarix.feature.coin.impl.presentation.asset.support.AssetRoute;
import io.zalsarix.lib.common.presentation.ErrorUtils;
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils;
import io.zalsarix.lib.design.system.models.Action;
import io.zalsarix.lib.design.system.presentation.compose.DesignSystemFunction;
import io.zalsarix.lib.dialog.wallet.address.presentation.WalletAddressDialogFragment;
import io.zalsarix.lib.entity.models.TimeFrame;
import io.zalsarix.lib.entity.models.parcelable.WalletAddressInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class AssetActionHandler implements Function1 {
    public final int variant;
    public final AssetActivity activity;

    public AssetActionHandler(AssetActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        AssetActivity activity = this.activity;
        switch (variant) {
            case 0:
                {
                    String title = (String) o;
                    int stable = AssetActivity.$stable;
                    activity.getBinding().toolbar.setTitle(title);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    TimeFrame frame = (TimeFrame) o;
                    int stable = AssetActivity.$stable;
                    activity.getViewModel().onTimeFrameSelected(frame);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // requestDisallowInterceptTouchEvent(true) asks contentLayout's parents not to
                    // intercept touch events; false lets them intercept again.
                    boolean disallow = (Boolean) o;
                    int stable = AssetActivity.$stable;
                    activity.getBinding().contentLayout.requestDisallowInterceptTouchEvent(disallow);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    HistoryOrderRendererView.Model model = (HistoryOrderRendererView.Model) o;
                    int stable = AssetActivity.$stable;
                    // Only the model's id reaches the view model; the rest of the model is
                    // dropped.
                    activity.getViewModel().onHistoryOrderClick(model.id);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Throwable error = (Throwable) o;
                    int stable = AssetActivity.$stable;
                    ErrorUtils.showError(activity, error);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Action action = (Action) o;
                    int stable = AssetActivity.$stable;
                    activity.getViewModel().handleAction(action);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    List list = (List) o;
                    activity.listRenderer.render(list, activity.renderContext);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ImmutableList list = (ImmutableList) o;
                    int stable = AssetActivity.$stable;
                    // Content is replaced only for a non-empty list. An empty list keeps the old
                    // composition but hides the view, so old buttons stay out of sight. For
                    // example, a list of two actions sets new content and VISIBLE, while an empty
                    // list leaves the content and sets GONE.
                    if (!list.isEmpty()) {
                        ComposeView actionsView = activity.getBinding().actionsView;
                        AssetListContent content = new AssetListContent(list, activity, 0);
                        // A new AssetListContent is built on each non-empty update. Its variant 0
                        // applies the theme and nests variant 1, which draws the buttons.
                        actionsView.setContent((Function2) new ComposableLambdaImpl(true, -1043299882, content));
                    }
                    activity.getBinding().actionsView.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Boolean visible = (Boolean) o;
                    int stable = AssetActivity.$stable;
                    // The Boolean is unboxed, so a null value throws NullPointerException.
                    activity.getBinding().loadingView.setVisibility(visible.booleanValue() ? View.VISIBLE : View.GONE);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    WalletAddressInfo info = (WalletAddressInfo) o;
                    int stable = AssetActivity.$stable;
                    WalletAddressDialogFragment.Companion.getClass();
                    // The dialog is requested with a fixed tag and a DesignSystemFunction of
                    // variant 16 built from the address info.
                    DialogUtils.showSingleDialog2(activity.getSupportFragmentManager(), "WalletAddressDialogFragment",
                            new DesignSystemFunction(info, 16));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    String currency = (String) o;
                    // Like case 6 and the default, this case skips the view model and works on an
                    // activity field directly.
                    activity.currencyMenuProvider.selectCurrency(currency);
                    return Unit.INSTANCE;
                }
            default:
                {
                    AssetRoute route = (AssetRoute) o;
                    // Any variant above 10, or a negative one, lands here and expects an
                    // AssetRoute.
                    activity.router.navigate(activity, route);
                    return Unit.INSTANCE;
                }
        }
    }
}
