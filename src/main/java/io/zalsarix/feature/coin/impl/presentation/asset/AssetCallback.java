/*
 * Acts as an activity-result callback for both asset screens and as an RxJava Consumer and
 * Function for AssetViewModel streams. In each method, variant chooses the behaviour and target
 * holds the object acted on. onActivityResult uses variant 0 for AssetActivity and any other value
 * for AssetActivityRestyle, passing a scanner result to that screen's view model. accept and apply
 * cast target to a view-model function type and discard or return its result. accept handles
 * variants 2, 4, 5 and 7 to 12, apply handles 3 and 6, and any other number falls to that method's
 * default.
 */
package io.zalsarix.feature.coin.impl.presentation.asset;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import io.zalsarix.feature.coin.impl.models.AssetModel;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class AssetCallback implements ActivityResultCallback, Consumer, Function {
    public final int variant;
    public final Object target;

    public AssetCallback(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object o) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                {
                    AssetActivity activity = (AssetActivity) target;
                    ActivityResult result = (ActivityResult) o;
                    int stable = AssetActivity.$stable;
                    // The code continues only when result.a equals -1, the value of
                    // Activity.RESULT_OK. The intent in result.b and its SCANNER_FEATURE_RESULT
                    // extra must both be non-null; otherwise the result is dropped without calling
                    // the view model.
                    if (result.a == -1) {
                        Intent data = result.b;
                        if (data != null) {
                            String stringExtra = data.getStringExtra("SCANNER_FEATURE_RESULT");
                            if (stringExtra != null) {
                                activity.getViewModel().onScannerResult(stringExtra);
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    // This path makes the same checks as variant 0 but calls the restyled screen's
                    // view model. It is reached by every variant except 0, so the target must be
                    // an AssetActivityRestyle.
                    AssetActivityRestyle restyle = (AssetActivityRestyle) target;
                    ActivityResult result = (ActivityResult) o;
                    AssetActivityRestyle.Companion companion = AssetActivityRestyle.Companion;
                    if (result.a == -1) {
                        Intent data = result.b;
                        if (data != null) {
                            String stringExtra = data.getStringExtra("SCANNER_FEATURE_RESULT");
                            if (stringExtra != null) {
                                restyle.getViewModel().onScannerResult(stringExtra);
                            }
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void accept(Object o) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 2:
                {
                    AssetViewModelFunction function = (AssetViewModelFunction) target;
                    AssetViewModel.Companion companion = AssetViewModel.Companion;
                    function.invoke(o);
                    return;
                }
            case 4:
                {
                    AssetViewModelFunction function = (AssetViewModelFunction) target;
                    AssetViewModel.Companion companion = AssetViewModel.Companion;
                    function.invoke(o);
                    return;
                }
            case 5:
                {
                    AssetViewModelFunction function = (AssetViewModelFunction) target;
                    AssetViewModel.Companion companion = AssetViewModel.Companion;
                    function.invoke(o);
                    return;
                }
            case 7:
                {
                    AssetViewModelFunction function = (AssetViewModelFunction) target;
                    AssetViewModel.Companion companion = AssetViewModel.Companion;
                    function.invoke(o);
                    return;
                }
            // Variant 8 expects an AssetViewModelPairFunction target and variant 12 any Function1.
            // Every other accept variant, including the default, expects an
            // AssetViewModelFunction. In all cases the value invoke returns is discarded.
            case 8:
                {
                    AssetViewModelPairFunction pairFunction = (AssetViewModelPairFunction) target;
                    AssetViewModel.Companion companion = AssetViewModel.Companion;
                    pairFunction.invoke(o);
                    return;
                }
            case 9:
                {
                    AssetViewModelFunction function = (AssetViewModelFunction) target;
                    AssetViewModel.Companion companion = AssetViewModel.Companion;
                    function.invoke(o);
                    return;
                }
            case 10:
                {
                    AssetViewModelFunction function = (AssetViewModelFunction) target;
                    AssetViewModel.Companion companion = AssetViewModel.Companion;
                    function.invoke(o);
                    return;
                }
            case 11:
                {
                    AssetViewModelFunction function = (AssetViewModelFunction) target;
                    AssetViewModel.Companion companion = AssetViewModel.Companion;
                    function.invoke(o);
                    return;
                }
            case 12:
                {
                    Function1 function = (Function1) target;
                    AssetViewModel.Companion companion = AssetViewModel.Companion;
                    function.invoke(o);
                    return;
                }
            // Variants 0, 1, 3 and 6, and any number above 12, reach here when accept is called.
            default:
                {
                    AssetViewModelFunction function = (AssetViewModelFunction) target;
                    AssetViewModel.Companion companion = AssetViewModel.Companion;
                    function.invoke(o);
                    return;
                }
        }
    }

    @Override
    public Object apply(Object o) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            // Variant 3 yields a Pair, 6 an AssetModel, and every other number a List. For
            // example, variant 9 passed to apply falls to the default and needs an
            // AssetViewModelFunction whose result is a List. The casts only check the value invoke
            // returns, and a different type throws ClassCastException.
            case 3:
                {
                    AssetViewModelPairFunction pairFunction = (AssetViewModelPairFunction) target;
                    AssetViewModel.Companion companion = AssetViewModel.Companion;
                    return (Pair) pairFunction.invoke(o);
                }
            case 6:
                {
                    AssetViewModelFunction function = (AssetViewModelFunction) target;
                    AssetViewModel.Companion companion = AssetViewModel.Companion;
                    return (AssetModel) function.invoke(o);
                }
            default:
                {
                    AssetViewModelFunction function = (AssetViewModelFunction) target;
                    AssetViewModel.Companion companion = AssetViewModel.Companion;
                    return (List) function.invoke(o);
                }
        }
    }
}
