/*
 * Handles the two outcomes of the currency dialog as a Kotlin Function1, with caseIndex fixed at
 * construction choosing the branch. Case 0 takes the active codes string, dismisses the dialog and
 * opens CurrenciesCollectionActivity, copying the CurrencyDestiny from the fragment's arguments
 * into the new intent. Any other index takes a Throwable, dismisses the dialog and shows an error
 * dialog over the hosting activity. Both branches return Unit.INSTANCE, as Kotlin callers of a
 * Function1 expect.
 */
package currency.dialog.lambdas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.zalsarix.feature.currency.api.models.CurrencyDestiny;
import io.zalsarix.feature.currency.impl.presentation.collection.CurrenciesCollectionActivity;
import io.zalsarix.feature.currency.impl.presentation.dialog.CurrencyDialogFragment;
import io.zalsarix.lib.android.VersionUtils;
import io.zalsarix.lib.common.presentation.ErrorUtils;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CurrencyDialogActionLambda implements Function1 {
    public final CurrencyDialogFragment fragment;
    public final int caseIndex;

    public CurrencyDialogActionLambda(CurrencyDialogFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        // The argument is cast to the type its branch expects, so a value of the other type fails
        // with ClassCastException.
        switch (caseIndex) {
            case 0:
                return invoke((String) p1);
            default:
                return invoke((Throwable) p1);
        }
    }

    private Object invoke(String activeCodes) {
        CurrencyDialogFragment.Companion companion = CurrencyDialogFragment.Companion;
        fragment.dismiss();
        CurrenciesCollectionActivity.Companion companion2 = CurrenciesCollectionActivity.Companion;
        Context requireContext = fragment.requireContext();
        Serializable obj = null;
        Bundle requireArguments = fragment.requireArguments();
        if (requireArguments != null) {
            // On Android 13 and later the typed getSerializable overload is used; older versions
            // only offer the untyped one.
            if (VersionUtils.isAndroid13OrLater()) {
                obj = requireArguments.getSerializable("EXTRA_CURRENCY_DESTINY", CurrencyDestiny.class);
            } else {
                Serializable serializable = requireArguments.getSerializable("EXTRA_CURRENCY_DESTINY");
                // The instanceof check turns a value of any other type into null, so it is
                // rejected below just like a missing one.
                obj = serializable instanceof CurrencyDestiny ? serializable : null;
            }
        }
        // The collection screen is never started without a destiny; a missing or wrong-typed
        // argument ends in IllegalStateException.
        if (obj == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        CurrencyDestiny currencyDestiny = (CurrencyDestiny) obj;
        Intent intent = new Intent(requireContext, CurrenciesCollectionActivity.class);
        intent.putExtra("EXTRA_CURRENCY_DESTINY", (Serializable) currencyDestiny);
        intent.putExtra("EXTRA_ACTIVE_CODES", activeCodes);
        requireContext.startActivity(intent);
        return Unit.INSTANCE;
    }

    private Object invoke(Throwable th) {
        CurrencyDialogFragment.Companion companion = CurrencyDialogFragment.Companion;
        fragment.dismiss();
        ErrorUtils.INSTANCE.showErrorDialog(fragment.requireActivity(), th);
        return Unit.INSTANCE;
    }
}
