/*
 * Routes many unrelated library callback interfaces through one class: each instance holds a kind
 * number and a target object, and most interface methods switch on kind to decide how to cast
 * target and which call to forward to. Several methods ignore kind entirely and always cast target
 * to one fixed type. Callers must pair a kind with a target of the matching type, because every
 * branch casts target without checking it. Both fields are fixed at construction, and instances
 * share no state.
 */
package app.compose.screens;

import android.content.Context;
import android.view.View;

import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.compose.State;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.FlacStreamMetadata;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;

import app.functions.IndexedFunction;

import io.zalsarix.feature.more.impl.models.AffiliateModel;
import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailActivity;
import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailViewModel;
import io.zalsarix.feature.twofa.impl.presentation.more.google.TwoFADisableGAContract;
import io.zalsarix.feature.twofa.impl.presentation.more.google.presenter.TwoFADisableGAPresenter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function1;

/**
 * Each interface method reads kind and target on its own, so calling a method whose cast does not
 * match the stored target ends in ClassCastException.
 */
public final class DispatchingCallback implements androidx.activity.result.ActivityResultCallback, Consumer, androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener, androidx.constraintlayout.core.state.CorePixelDp, androidx.media3.common.util.ListenerSet.Event, androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter, androidx.media3.container.ReorderingSeiMessageQueue.SeiConsumer, androidx.sqlite.db.SupportSQLiteOpenHelper.Factory, io.reactivex.functions.Function, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, androidx.core.view.accessibility.AccessibilityViewCommand, com.google.common.base.Function, com.google.firebase.components.ComponentFactory, com.google.firebase.inject.Deferred.DeferredHandler, com.google.android.gms.tasks.Continuation {
    /**
     * Branch selector. Any value a method does not list falls into that method's default branch,
     * so an unlisted kind is handled as the default case rather than rejected.
     */
    public final int kind;
    /**
     * The one collaborator each branch acts on, and its real type depends on kind. For example,
     * kind 0 expects a TwoFaEmailActivity in a() and kind 17 expects a TwoFADisableGAPresenter in
     * accept().
     */
    public final Object target;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void a(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                TwoFaEmailActivity twoFaEmailActivity = (TwoFaEmailActivity) obj2;
                TwoFaEmailActivity.Companion companion = TwoFaEmailActivity.companion;
                // -1 is Activity.RESULT_OK, so only a successful result reloads the view model. A
                // cancelled or other result returns without doing anything.
                if (((androidx.activity.result.ActivityResult) obj).a == -1) {
                    twoFaEmailActivity.getViewModel().load();
                    return;
                }
                return;
            default:
                ((Function1) ((MutableState) obj2).getValue()).invoke(obj);
                return;
        }
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1:
            case 2:
            case 3:
            case 4:
                TwoFaEmailHandler handler = (TwoFaEmailHandler) this.target;
                TwoFaEmailViewModel.Companion companion = TwoFaEmailViewModel.companion;
                handler.invoke(obj);
                return;
            case 5:
                IndexedFunction function = (IndexedFunction) this.target;
                TwoFaEmailViewModel.Companion companion2 = TwoFaEmailViewModel.companion;
                function.invoke(obj);
                return;
            case 17:
                TwoFADisableGAPresenter presenter = (TwoFADisableGAPresenter) this.target;
                Disposable disposable = (Disposable) obj;
                // Sets the presenter's view to loading whenever a value arrives here, and the call
                // is the same for every value.
                presenter.view.showLoading(true);
                return;
            default:
                ((TwoFADisableGAContract.View) this.target).onError((Throwable) obj);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 16:
                return (AffiliateModel) ((androidx.navigation.compose.h) this.target).invoke(obj);
            case 24:
                return ((com.google.common.graph.Network) this.target).j(obj);
            default:
                com.google.common.graph.ValueGraph valueGraph = (com.google.common.graph.ValueGraph) this.target;
                com.google.common.graph.EndpointPair endpointPair = (com.google.common.graph.EndpointPair) obj;
                // Passes both of the pair's fields, a and b, to h. requireNonNull then makes a
                // null result throw NullPointerException instead of being returned downstream.
                Object h = valueGraph.h(endpointPair.a, endpointPair.b);
                Objects.requireNonNull(h);
                return h;
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 7:
                return CameraRepository.b((CameraRepository) this.target, completer);
            default:
                return LiveDataObservable.a((LiveDataObservable) this.target, completer);
        }
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long b(long j) {
        FlacStreamMetadata flacStreamMetadata = (FlacStreamMetadata) this.target;
        // Multiplies the input by the metadata's field e before dividing by 1,000,000, so integer
        // division loses less precision, then passes the result to Util.j with bounds 0 and the
        // metadata's j - 1. Example: input 500000 with e = 44100 gives 22,050,000,000,000 /
        // 1,000,000 = 22050 before Util.j. The product is a long, so an input large enough that
        // input * e exceeds Long.MAX_VALUE would wrap.
        return Util.j((j * flacStreamMetadata.e) / 1000000L, 0L, flacStreamMetadata.j - 1L);
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object c(com.google.firebase.components.ComponentContainer componentContainer) {
        return this.target;
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public final androidx.sqlite.db.SupportSQLiteOpenHelper d(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration) {
        Context context = (Context) this.target;
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.f.getClass();
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder builder = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder(context);
        builder.b = configuration.b;
        builder.c = configuration.c;
        builder.d = true;
        builder.e = true;
        return new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().d(builder.a());
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void e(com.google.firebase.inject.Provider provider) {
        int i = this.kind;
        Logger logger = Logger.a;
        Object obj = this.target;
        switch (i) {
            case 27:
                CrashlyticsNativeComponentDeferredProxy crashlyticsNativeComponentDeferredProxy = (CrashlyticsNativeComponentDeferredProxy) obj;
                NativeSessionFileProvider nativeSessionFileProvider = CrashlyticsNativeComponentDeferredProxy.c;
                logger.b("Crashlytics native component now available.", null);
                // The provider is read only here, after it has become available, and its component
                // is then set into the proxy's b holder.
                crashlyticsNativeComponentDeferredProxy.b.set((CrashlyticsNativeComponent) provider.get());
                return;
            default:
                CrashlyticsRemoteConfigListener listener = (CrashlyticsRemoteConfigListener) obj;
                ((FirebaseRemoteConfigInterop) provider.get()).a(listener);
                // The log line is written only after a(listener) returns. If provider.get() or a
                // throws, nothing is logged.
                logger.b("Registering RemoteConfig Rollouts subscriber", null);
                return;
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        switch (this.kind) {
            case 19:
                return ((com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore) this.target).g();
            case 20:
                return ((com.google.android.datatransport.runtime.scheduling.persistence.EventStore) this.target).e();
            case 21:
                ((com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader) this.target).i.b();
                return null;
            default:
                WorkInitializer workInitializer = (WorkInitializer) this.target;
                // Each TransportContext from b.D() is passed to c.a with 1 as the second argument.
                // An empty collection means no calls are made, and the method still returns null.
                Iterator it = workInitializer.b.D().iterator();
                while (it.hasNext()) {
                    workInitializer.c.a((com.google.android.datatransport.runtime.TransportContext) it.next(), 1);
                }
                return null;
        }
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean f(View view) {
        BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) this.target;
        int i = BottomSheetDragHandleView.e;
        boolean z = bottomSheetDragHandleView.c;
        int i2 = 0;
        if (!z) {
            return false;
        }
        // z2 is true only when the sheet is neither fit-to-contents nor skipping the half-expanded
        // state while dragging, that is, when a half-expanded stop can be used.
        boolean z2 = (bottomSheetDragHandleView.a.isFitToContents() || bottomSheetDragHandleView.a.shouldSkipHalfExpandedStateWhenDragging()) ? false : true;
        int state = bottomSheetDragHandleView.a.getState();
        // BottomSheetBehavior states: 4 is collapsed, 3 is expanded and 6 is half-expanded. A
        // collapsed sheet goes to half-expanded when z2 allows it and otherwise straight to
        // expanded. For example, a collapsed fit-to-contents sheet is set to 3.
        if (state == 4) {
            i2 = z2 ? 6 : 3;
        } else if (state == 3) {
            // An expanded sheet steps down to half-expanded when z2 allows it and otherwise
            // collapses to 4.
            i2 = z2 ? 6 : 4;
        } else {
            // Any other state, such as half-expanded, goes to expanded when the view's d flag is
            // set and to collapsed otherwise.
            i2 = bottomSheetDragHandleView.d ? 3 : 4;
        }
        bottomSheetDragHandleView.a.setState(i2);
        return true;
    }

    @Override // androidx.media3.container.ReorderingSeiMessageQueue.SeiConsumer
    public final void g(long j, androidx.media3.common.util.ParsableByteArray parsableByteArray) {
        CeaUtil.a(j, parsableByteArray, ((androidx.media3.extractor.ts.SeiReader) this.target).b);
    }

    /**
     * Scales a value by a density. Kind 10 delegates to the Compose Density's M1, and other kinds
     * multiply by the density read from the ConstraintLayout State's k. With density 2.5, an input
     * of 16 returns 40.
     */
    public final float h(float f) {
        switch (this.kind) {
            case 10:
                androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) this.target;
                Dp.Companion companion = Dp.b;
                return density.M1(f);
            default:
                return ((State) this.target).k.getDensity() * f;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((androidx.media3.exoplayer.analytics.AnalyticsListener) obj).getClass();
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public final void onImageAvailable(androidx.camera.core.impl.ImageReaderProxy imageReaderProxy) {
        androidx.camera.extensions.internal.compat.workaround.CaptureOutputSurfaceForCaptureProcessor captureOutputSurfaceForCaptureProcessor = (androidx.camera.extensions.internal.compat.workaround.CaptureOutputSurfaceForCaptureProcessor) this.target;
        synchronized (captureOutputSurfaceForCaptureProcessor.a) {
            if (captureOutputSurfaceForCaptureProcessor.d) {
                return;
            }
            androidx.camera.core.ImageProxy acquireNextImage = imageReaderProxy.acquireNextImage();
            if (acquireNextImage == null) {
                return;
            }
            android.media.Image image = acquireNextImage.getImage();
            if (image == null) {
                return;
            }
            // When flag g is on, the frame's timestamp is replaced by h. A value of -1 in h means
            // there is no override, and the camera's timestamp is kept.
            if (captureOutputSurfaceForCaptureProcessor.g) {
                long j = captureOutputSurfaceForCaptureProcessor.h;
                if (j != -1) {
                    image.setTimestamp(j);
                }
            }
            captureOutputSurfaceForCaptureProcessor.b.queueInputImage(image);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(com.google.android.gms.tasks.Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        ExecutorService executorService = Utils.a;
        countDownLatch.countDown();
        return null;
    }

    /**
     * Fixes kind to 12 and stores only the list; the event time argument is not kept.
     */
    public DispatchingCallback(AnalyticsListener.EventTime eventTime, List list) {
        this.kind = 12;
        this.target = list;
    }

    /**
     * General constructor: the caller chooses the kind and must supply a target of the type that
     * kind's branches cast to.
     */
    public DispatchingCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
