/*
 * Turns a string of active currency codes into navigation. It starts the sheet's dismiss step
 * chained with onDismiss, then opens CurrenciesCollectionActivity with the stored destiny and the
 * codes as intent extras. All state comes in through the constructor and is reused on every call.
 */
package io.zalsarix.feature.currency.impl.launcher;

import android.content.Context;
import android.content.Intent;

import androidx.compose.material3.SheetState;

import io.zalsarix.feature.currency.api.models.CurrencyDestiny;
import io.zalsarix.feature.currency.impl.presentation.collection.CurrenciesCollectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobSupport;

public final class CurrencyLaunchCallback
        implements Function1 {
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onDismiss;
    public final Context context;
    public final CurrencyDestiny destiny;

    public CurrencyLaunchCallback(
            CoroutineScope scope,
            SheetState sheetState,
            Function0 onDismiss,
            Context context,
            CurrencyDestiny destiny
    ) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.context = context;
        this.destiny = destiny;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a String, otherwise ClassCastException is thrown before the sheet
        // is touched.
        String activeCodes = (String) o;
        // Hide the sheet, then run onDismiss once hiding completes
        ((JobSupport) BuildersKt.c(scope, null, null, new CurrencyFeatureLauncherImpl$CurrencyDialog$lambda$0$3$0$$inlined$dismissDialog$1(sheetState, null), 3)).V(new CurrencyFeatureLauncherImpl$CurrencyDialog$lambda$0$3$0$$inlined$dismissDialog$2(sheetState, onDismiss));
        Context context = this.context;
        Intent intent = new Intent(context, CurrenciesCollectionActivity.class);
        // The extras are stored under plain string keys, so whoever reads them must use exactly
        // these two names to get the destiny and the codes back.
        intent.putExtra("EXTRA_CURRENCY_DESTINY", destiny);
        intent.putExtra("EXTRA_ACTIVE_CODES", activeCodes);
        context.startActivity(intent);

        return Unit.INSTANCE;
    }
}
