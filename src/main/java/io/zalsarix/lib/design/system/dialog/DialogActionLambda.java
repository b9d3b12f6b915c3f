/*
 * Bundles three unrelated no-argument actions behind one Function0, keeping up to five captured
 * objects in untyped fields whose meaning depends on variant. invoke casts those fields to the
 * types the chosen branch needs, so a constructor must put objects of matching types in matching
 * positions, or a ClassCastException follows when invoke runs. Variant 0 reports a button value
 * and hides a bottom sheet through a launched coroutine. Variant 1 delegates to
 * AudioPermissionHandlerKt.b. Every other variant colors the system bars of the hosting window.
 */
package io.zalsarix.lib.design.system.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.core.view.WindowInsetsControllerCompat;

import io.zalsarix.lib.design.system.dialog.utils.DialogUtils$dismissDialog$1;
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils$dismissDialog$2;
import io.zalsarix.lib.design.system.presentation.theme.CustomColorsPalette;
import io.intercom.android.sdk.m5.conversation.utils.audio.AudioPermissionHandlerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

/**
 * Shared body of several no-argument lambdas; {@code variant} selects which one runs.
 */
public final class DialogActionLambda implements Function0 {
    /**
     * Fixed at construction and never reassigned. 0 and 1 pick their own cases, and any other
     * number reaches the window coloring branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object fifth;
    public final Object third;
    public final Object fourth;

    /**
     * Always selects variant 1. The callback goes into fifth rather than third, which matches the
     * positions case 1 casts back from.
     */
    public DialogActionLambda(Context context, Activity activity, Function0 onResult,
            ManagedActivityResultLauncher launcher, MutableState state) {
        variant = 1;
        this.first = context;
        this.second = activity;
        this.fifth = onResult;
        this.third = launcher;
        this.fourth = state;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    // Report the clicked button, then hide the sheet and dismiss once hiding completes.
                    Function1 onClick = (Function1) first;
                    SpecificationButton button = (SpecificationButton) second;
                    CoroutineScope scope = (CoroutineScope) third;
                    SheetState sheetState = (SheetState) fourth;
                    Function0 onDismiss = (Function0) fifth;
                    // onClick runs synchronously before anything is launched, so the button's
                    // value is delivered regardless of what happens to the coroutine afterwards.
                    onClick.invoke(button.getValue());
                    Job job = BuildersKt.c(scope, null, null, new DialogUtils$dismissDialog$1(sheetState, null), 3);
                    // The handler receives both the sheet state and onDismiss, and this branch
                    // never calls onDismiss directly.
                    DialogUtils$dismissDialog$2 completionHandler = new DialogUtils$dismissDialog$2(sheetState, onDismiss);
                    ((JobSupport) job).V(completionHandler);
                    return Unit.INSTANCE;
                }
            case 1:
                // Returns whatever AudioPermissionHandlerKt.b returns instead of Unit, so in this
                // case the result of invoke depends on that call.
                return AudioPermissionHandlerKt.b((Context) first, (Activity) second, (Function0) fifth,
                        (ManagedActivityResultLauncher) third, (MutableState) fourth);
            default:
                {
                    // Apply status and navigation bar colors, falling back to the palette's main color.
                    View view = (View) first;
                    Color statusBarColor = (Color) second;
                    // The main color is read even when both explicit colors are present, so third
                    // must hold a CustomColorsPalette whenever this branch runs.
                    long mainColor = ((CustomColorsPalette) third).getMainColor();
                    Color navigationBarColor = (Color) fourth;
                    Boolean lightBars = (Boolean) fifth;
                    // Casts the view's context directly to Activity, so a view whose context is
                    // not itself an Activity makes this line throw.
                    Window window = ((Activity) view.getContext()).getWindow();
                    // A null Color means no override. For example, a null statusBarColor uses
                    // mainColor, while a non-null one contributes its packed value a.
                    window.setStatusBarColor(ColorKt.j(statusBarColor != null ? statusBarColor.a : mainColor));
                    window.setNavigationBarColor(ColorKt.j(navigationBarColor != null ? navigationBarColor.a : mainColor));
                    // A null lightBars is treated as true.
                    new WindowInsetsControllerCompat(window, view).d(lightBars != null ? lightBars.booleanValue() : true);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor used for case 0 and the default branch. Its parameters run first to
     * fifth, which differs from the order the fields are declared in.
     */
    public DialogActionLambda(Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
