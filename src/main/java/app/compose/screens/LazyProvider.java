/*
 * Supplies values on demand through Kotlin's Function0. Each instance holds only a kind number,
 * and invoke switches on it to return one value: a view-model factory, Compose state holders,
 * reflected SQLite methods, HTTP and analytics setup objects, or serializers for singleton
 * navigation routes. Nothing is cached here, so every branch that uses new builds a fresh object
 * on each call. Several kinds return null or Unit, and some always throw.
 */
package app.compose.screens;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.RawWorkInfoDao_Impl;

import com.eltenix.analytics.external.DTDLogLevel;
import com.eltenix.analytics.external.analytics.DTDAnalyticsConfiguration;
import com.valentinilk.shimmer.ShimmerThemeKt;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.composable.ComposableSingletons$WithdrawStatusScreenKt;
import io.zalsarix.feature.more.impl.models.ChangePasswordNavGraph;
import io.zalsarix.feature.more.impl.presentation.AffiliateRoute;
import io.zalsarix.feature.more.impl.presentation.ChangePasswordFlowRoute;
import io.zalsarix.feature.more.impl.presentation.DebugRoute;
import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailActivity;
import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailViewModel;
import io.zalsarix.lib.analytics.Analytics;
import io.zalsarix.lib.environment.BuildConfigUtils;

import app.functions.IndexedFunction;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

import okhttp3.OkHttpClient;

/**
 * Any kind outside 0 to 28 reaches the default branch and yields the DebugRoute serializer.
 */
public final class LazyProvider implements Function0 {
    /**
     * Selects the invoke branch and stays fixed for the life of the instance.
     */
    public final int kind;

    public LazyProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                TwoFaEmailActivity.Companion companion = TwoFaEmailActivity.companion;
                return TwoFaEmailViewModel.FACTORY;
            case 1:
                IndexedFunction transitionFunction = TransitionKt.a;
                // Builds a snapshot observer with IndexedFunction(6) as its constructor argument
                // and calls f() on it here, before any caller receives it.
                SnapshotStateObserver observer = new SnapshotStateObserver(new IndexedFunction(6));
                observer.f();
                return observer;
            case 2:
                return null;
            case 3:
                return Unit.a;
            case 4:
                // Both constructor arguments are single-element arrays holding zero.
                return new LazyStaggeredGridState(new int[]{0}, new int[]{0});
            case 5:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = TextContextMenuProviderKt.a;
                return null;
            case 6:
                // In Java, throw null raises a NullPointerException, so kinds 6 to 8 fail every
                // time they are invoked.
                throw null;
            case 7:
                throw null;
            case 8:
                throw null;
            case 9:
                float f = PullToRefreshKt.a;
                return new PullToRefreshStateImpl();
            case 10:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = CompositionErrorContextKt.a;
                return null;
            case 11:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal2 = InspectionTablesKt.a;
                return null;
            case 12:
                ProvidableCompositionLocal<LifecycleOwner> lifecycleOwnerLocal = LocalLifecycleOwnerKt.a;
                // Kind 12 never returns a value: it always throws, with a message naming
                // LocalLifecycleOwner.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 13:
                LocalViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.a;
                return null;
            case 14:
                return Unit.a;
            case 15:
                return Unit.a;
            case 16:
                TriggerBasedInvalidationTracker.Companion companion2 = TriggerBasedInvalidationTracker.l;
                // Returns TRUE on every call; the companion read above does not affect the result.
                return Boolean.TRUE;
            case 17:
                FrameworkSQLiteDatabase.Companion companion3 = FrameworkSQLiteDatabase.b;
                Method method = null;
                try {
                    // Reflectively looks up SQLiteDatabase.getThreadSession with no parameters
                    // (the null argument list) and makes it accessible. Any Throwable, such as a
                    // missing method or denied access, leaves the result null instead of
                    // propagating.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable unused) {
                }
                return method;
            case 18:
                Method method2 = null;
                try {
                    FrameworkSQLiteDatabase.b.getClass();
                    // Reads the method held in the lazy FrameworkSQLiteDatabase.e and, if present,
                    // looks up beginTransaction on that method's return type with parameters int,
                    // SQLiteTransactionListener, int and CancellationSignal. A null at any step,
                    // or any Throwable, yields null, so callers must handle a missing method.
                    Method method3 = (Method) ((Lazy) FrameworkSQLiteDatabase.e).getValue();
                    if (method3 != null) {
                        Class<?> returnType = method3.getReturnType();
                        if (returnType != null) {
                            method2 = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable unused2) {
                }
                return method2;
            case 19:
                int i2 = WorkDatabase_Impl.v;
                return new RawWorkInfoDao_Impl();
            case 20:
                // A new OkHttpClient with default settings is built on every call.
                return new OkHttpClient();
            case 21:
                return ShimmerThemeKt.a;
            case 22:
                return ChangePasswordNavGraph.Code.createSerializer();
            case 23:
                return ChangePasswordNavGraph.Start.createSerializer();
            case 24:
                Analytics analytics = Analytics.INSTANCE;
                DTDAnalyticsConfiguration configuration = new DTDAnalyticsConfiguration();
                // Release builds get DTDLogLevel.No and all other builds get Debug, checked each
                // time this branch runs.
                configuration.setLogLevel(BuildConfigUtils.isReleaseBuild() ? DTDLogLevel.No : DTDLogLevel.Debug);
                return configuration;
            case 25:
                // Reading INSTANCE makes sure the singleton's class is initialised, and then Unit
                // is returned.
                ComposableSingletons$WithdrawStatusScreenKt.INSTANCE.getClass();
                return Unit.a;
            case 26:
                return Unit.a;
            case 27:
                // Serializer for a singleton route: the serial name is the route's fully qualified
                // class name, and the empty array means it carries no class annotations. Kind 28
                // and the default branch follow the same pattern for other routes.
                return new ObjectSerializer("io.zalsarix.feature.more.impl.presentation.AffiliateRoute", AffiliateRoute.INSTANCE, new Annotation[0]);
            case 28:
                return new ObjectSerializer("io.zalsarix.feature.more.impl.presentation.ChangePasswordFlowRoute", ChangePasswordFlowRoute.INSTANCE, new Annotation[0]);
            default:
                // Also covers every kind not listed above.
                return new ObjectSerializer("io.zalsarix.feature.more.impl.presentation.DebugRoute", DebugRoute.INSTANCE, new Annotation[0]);
        }
    }

    /**
     * Accepts an extra argument that is not stored; only kind is kept.
     */
    public LazyProvider(Object obj, int i) {
        this.kind = i;
    }
}
