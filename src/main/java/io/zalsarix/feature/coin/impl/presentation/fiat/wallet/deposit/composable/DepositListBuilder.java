/*
 * Fills a LazyListScope for one of three lists, chosen by classId, from the state and event sink
 * captured at construction. Id 0 adds an item built from DepositComposableLambda over the state,
 * then the depositTitleLambda and depositFooterLambda singletons, then one indexed row per payment
 * detail. Id 1 adds a query item, then either the fiat list rows, a loading item or a no-result
 * item. Any other id lists the entries of an ImmutableList held in the state, with per-item keys.
 * Items appear in the order in which they are added.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.composable;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable.ComposeContentLambda;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.models.DepositListItem;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.models.FiatWalletDepositModel;
import io.zalsarix.feature.currency.impl.presentation.collection.ComposableSingletons$CurrenciesCollectionScreenKt;
import io.zalsarix.feature.currency.impl.presentation.collection.CurrenciesCollectionScreenKt$CurrenciesCollectionScreen$lambda$1$2$0$$inlined$items$default$1;
import io.zalsarix.feature.currency.impl.presentation.collection.CurrenciesCollectionScreenKt$CurrenciesCollectionScreen$lambda$1$2$0$$inlined$items$default$3;
import io.zalsarix.feature.currency.impl.presentation.collection.CurrenciesCollectionScreenKt$CurrenciesCollectionScreen$lambda$1$2$0$$inlined$items$default$4;
import io.zalsarix.feature.currency.impl.presentation.collection.CurrencyCollectionModel;
import io.zalsarix.feature.language.impl.presentation.LanguageDialogKt$LanguageDialog$lambda$0$2$0$$inlined$items$default$1;
import io.zalsarix.feature.language.impl.presentation.LanguageDialogKt$LanguageDialog$lambda$0$2$0$$inlined$items$default$2;
import io.zalsarix.feature.language.impl.presentation.LanguageDialogKt$LanguageDialog$lambda$0$2$0$$inlined$items$default$3;
import io.zalsarix.feature.language.impl.presentation.LanguageDialogKt$LanguageDialog$lambda$0$2$0$$inlined$items$default$4;
import io.zalsarix.lib.common.local.currency.models.LocalFiat;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlinx.collections.immutable.ImmutableList;

import lambdas.SharedLambda;

public final class DepositListBuilder implements Function1 {
    public final int classId;
    public final Function1 onEvent;
    /**
     * Read through getValue inside invoke, so each build uses the value current at that moment.
     * Its type depends on classId: FiatWalletDepositModel for 0, CurrencyCollectionModel for 1,
     * and ImmutableList otherwise.
     */
    public final State state;

    public DepositListBuilder(int classId, State state, Function1 function1) {
        this.classId = classId;
        this.state = state;
        this.onEvent = function1;
    }

    /**
     * This two-argument form always gives id 1, the currency collection list.
     */
    public DepositListBuilder(State state, Function1 function1) {
        this.classId = 1;
        this.onEvent = function1;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scopeArg) {
        int id = this.classId;
        State state = this.state;
        Function1 function1 = this.onEvent;
        LazyListScope lazyListScope = (LazyListScope) scopeArg;
        switch (id) {
            case 0:
                RoundedCornerShape roundedCornerShape = FiatWalletDepositScreenKt.cornerShape;
                // Items appear in call order, so this state-backed item comes first, ahead of the
                // two singleton items.
                LazyListScope.b(lazyListScope, null, null, new ComposableLambdaImpl(true, 1003344762, new DepositComposableLambda(state, 1)), 3);
                ComposableSingletons$FiatWalletDepositScreenKt.instance.getClass();
                LazyListScope.b(lazyListScope, null, null, ComposableSingletons$FiatWalletDepositScreenKt.depositTitleLambda, 3);
                LazyListScope.b(lazyListScope, null, null, ComposableSingletons$FiatWalletDepositScreenKt.depositFooterLambda, 3);
                // paymentDetails is fetched once and shared by the count, the content-type helper
                // and the content helper, so all three index the same list. An empty list adds no
                // detail rows, but the three leading items remain.
                List<DepositListItem> paymentDetails = ((FiatWalletDepositModel) state.getValue()).getPaymentDetails();
                int detailsCount = paymentDetails.size();
                FiatWalletDepositScreenKt$FiatWalletDepositScreen$lambda$2$2$0$$inlined$itemsIndexed$default$2 detailsContentType = new FiatWalletDepositScreenKt$FiatWalletDepositScreen$lambda$2$2$0$$inlined$itemsIndexed$default$2(paymentDetails);
                FiatWalletDepositScreenKt$FiatWalletDepositScreen$lambda$2$2$0$$inlined$itemsIndexed$default$3 detailsContent = new FiatWalletDepositScreenKt$FiatWalletDepositScreen$lambda$2$2$0$$inlined$itemsIndexed$default$3(paymentDetails, function1);
                // A null key argument is passed, so these rows get no caller-supplied keys.
                lazyListScope.f(detailsCount, null, detailsContentType, (Function4) new ComposableLambdaImpl(true, 2039820996, detailsContent));
                return Unit.a;
            case 1:
                ComposeContentLambda composeContentLambda = new ComposeContentLambda(2, state, function1);
                // The item carrying the string "query" is added before the branch, so it is
                // present in all three outcomes.
                LazyListScope.b(lazyListScope, null, "query", new ComposableLambdaImpl(true, 1921597334, composeContentLambda), 1);
                // A non-empty list takes priority over isLoading: with two fiats and isLoading
                // true, two rows are added and no loading item. isLoading is checked only when the
                // list is empty, and an empty list with isLoading false gives the no_result item.
                if (!((Collection) ((CurrencyCollectionModel) state.getValue()).fiatList.getList()).isEmpty()) {
                    // The state is read again here, and this second read supplies the list for the
                    // count and both helpers.
                    List<LocalFiat> list = ((CurrencyCollectionModel) state.getValue()).fiatList.getList();
                    CurrenciesCollectionScreenKt$CurrenciesCollectionScreen$lambda$1$2$0$$inlined$items$default$1 fiatDefaultContentType = CurrenciesCollectionScreenKt$CurrenciesCollectionScreen$lambda$1$2$0$$inlined$items$default$1.INSTANCE;
                    int fiatCount = list.size();
                    CurrenciesCollectionScreenKt$CurrenciesCollectionScreen$lambda$1$2$0$$inlined$items$default$3 fiatContentType = new CurrenciesCollectionScreenKt$CurrenciesCollectionScreen$lambda$1$2$0$$inlined$items$default$3(fiatDefaultContentType, list);
                    CurrenciesCollectionScreenKt$CurrenciesCollectionScreen$lambda$1$2$0$$inlined$items$default$4 fiatContent = new CurrenciesCollectionScreenKt$CurrenciesCollectionScreen$lambda$1$2$0$$inlined$items$default$4(list, function1);
                    lazyListScope.f(fiatCount, null, fiatContentType, (Function4) new ComposableLambdaImpl(true, 802480018, fiatContent));
                } else if (((CurrencyCollectionModel) state.getValue()).isLoading) {
                    ComposableSingletons$CurrenciesCollectionScreenKt.instance.getClass();
                    LazyListScope.b(lazyListScope, null, "loading", ComposableSingletons$CurrenciesCollectionScreenKt.lambda2, 1);
                } else {
                    ComposableSingletons$CurrenciesCollectionScreenKt.instance.getClass();
                    LazyListScope.b(lazyListScope, null, "no_result", ComposableSingletons$CurrenciesCollectionScreenKt.lambda3, 1);
                }
                return Unit.a;
            default:
                // Unlike the other two branches, this one supplies keys, built by the keys helper
                // from SharedLambda(9) and the list.
                ImmutableList immutableList = (ImmutableList) state.getValue();
                SharedLambda languageKey = new SharedLambda(9);
                LanguageDialogKt$LanguageDialog$lambda$0$2$0$$inlined$items$default$1 languageDefaultContentType = LanguageDialogKt$LanguageDialog$lambda$0$2$0$$inlined$items$default$1.INSTANCE;
                int languageCount = immutableList.size();
                LanguageDialogKt$LanguageDialog$lambda$0$2$0$$inlined$items$default$2 languageKeys = new LanguageDialogKt$LanguageDialog$lambda$0$2$0$$inlined$items$default$2(languageKey, immutableList);
                LanguageDialogKt$LanguageDialog$lambda$0$2$0$$inlined$items$default$3 languageContentType = new LanguageDialogKt$LanguageDialog$lambda$0$2$0$$inlined$items$default$3(languageDefaultContentType, immutableList);
                LanguageDialogKt$LanguageDialog$lambda$0$2$0$$inlined$items$default$4 languageContent = new LanguageDialogKt$LanguageDialog$lambda$0$2$0$$inlined$items$default$4(function1, immutableList);
                // Adds languageCount rows. Unlike id 1, an empty list adds nothing at all, not
                // even a placeholder item.
                lazyListScope.f(languageCount, languageKeys, languageContentType, (Function4) new ComposableLambdaImpl(true, 802480018, languageContent));
                return Unit.a;
        }
    }
}
