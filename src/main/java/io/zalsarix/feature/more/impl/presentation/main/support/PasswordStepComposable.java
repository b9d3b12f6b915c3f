/*
 * Supplies the body of the password-step navigation destination. From the animated scope,
 * back-stack entry, composer and change flags, it remembers two callbacks in the composition and
 * hands them to PasswordStepScreen. The first is a NavigationActionLambda built from the
 * NavHostController, and the second is a PasswordChangedAction built from the context and
 * activity. Each is rebuilt only when the composer reports a different input instance or its slot
 * is still empty, so recomposition reuses the same callback objects.
 */
package io.zalsarix.feature.more.impl.presentation.main.support;

import android.app.Activity;
import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import io.zalsarix.feature.more.impl.presentation.change.password.password.PasswordStepScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Holds the three inputs captured when the destination is registered; they stay fixed for this
 * object's life and are read again on every composition.
 */
public final class PasswordStepComposable
        implements Function4 {

    public final NavHostController navController;
    public final Context           context;
    public final Activity          activity;

    public PasswordStepComposable(
            NavHostController navHostController,
            Context context,
            Activity activity) {
        this.navController = navHostController;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final Object invoke(
            Object scope,
            Object entry,
            Object composerObject,
            Object changed) {
        Function1 function1;
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scope;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
        Composer composer2 = (Composer) composerObject;
        ((Integer) changed).getClass();
        NavHostController navHostController = this.navController;
        boolean navChanged = composer2.changedInstance(navHostController);
        Object rememberedAction = composer2.rememberedValue();
        // Remembered values are recreated only when their inputs change
        if (navChanged || rememberedAction == Composer.Companion.getEmpty()) {

            rememberedAction = new NavigationActionLambda(navHostController, 2);
            composer2.updateRememberedValue(rememberedAction);
        }
        Function0 function0 = (Function0) rememberedAction;
        Context context = this.context;
        boolean contextChanged = composer2.changedInstance(context);
        Activity activity = this.activity;
        // The non-short-circuit | runs both changedInstance calls on every pass, so the composer
        // sees the same sequence of checks each time; with || a changed context would skip the
        // activity check.
        boolean inputsChanged = contextChanged | composer2.changedInstance(activity);
        // Remembered slots are read in call order, so the navigation action block must stay ahead
        // of this one for each read to get back its own cached object.
        Object rememberedCallback = composer2.rememberedValue();
        if (inputsChanged || rememberedCallback == Composer.Companion.getEmpty()) {
            rememberedCallback = new PasswordChangedAction(context, activity);
            composer2.updateRememberedValue(rememberedCallback);
        }
        function1 = (Function1) rememberedCallback;
        PasswordStepScreenKt.PasswordStepScreen(function0, function1, composer2, 0);
        return Unit.INSTANCE;
    }
}
