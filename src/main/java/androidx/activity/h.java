/*
 * Runs one of many unrelated deferred tasks, picked by the kind code a and fed the two objects
 * given to the constructor. Each case casts first and second to the types it expects, so a wrong
 * pairing for a kind fails with a ClassCastException when run() executes, not at construction. The
 * tasks span back-dispatch setup, camera surfaces, view tags, media metrics and surfaces,
 * background work cancellation, job completion, config and analytics delivery. Any kind outside 0
 * to 27 falls to the default branch, which logs and rethrows a fragment strict-mode violation.
 */
package androidx.activity;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;
import androidx.room.TransactionExecutor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.greedy.TimeLimiter;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.sumsub.sns.core.presentation.base.c_2;
import com.sumsub.sns.core.widget.applicantData.SNSApplicantDataSelectionCountryFieldView;
import com.sumsub.sns.internal.features.presentation.camera.photo.document.d_2;

import io.zalsarix.feature.analytics.api.models.AnalyticsEvent;
import io.zalsarix.feature.analytics.impl.gateway.AnalyticsGatewayImpl;
import io.intercom.android.sdk.overlay.OverlayPresenter;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

public final class h implements Runnable {
    // Selects which task run() performs.
    public final int a;
    /**
     * Second argument; its type depends on kind.
     */
    public final Object c;
    /**
     * First argument; its type depends on kind.
     */
    public final Object b;

    /**
     * Argument order is kind, first, second; nothing is checked here, because run() does the
     * casting per kind.
     */
    public h(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        int index = 0;
        Object second = this.c;
        Object first = this.b;
        switch (kind) {
            // Kind 0 has the activity set up back-invoker observing for the given dispatcher.
            case 0:
                ((ComponentActivity) first).addObserverForBackInvoker((OnBackPressedDispatcher) second);
                return;
            case 1:
                Threads.a((Runnable) first, (CountDownLatch) second);
                return;
            case 2:
                DualSurfaceProcessor.g((DualSurfaceProcessor) first, (SurfaceRequest) second);
                return;
            case 3:
                DualSurfaceProcessor.f((DualSurfaceProcessor) first, (SurfaceOutput) second);
                return;
            case 4:
                ViewTransition viewTransition = (ViewTransition) first;
                View[] viewArr = (View[]) second;
                // When p is -1 the stamping is skipped; otherwise each view gets its own
                // System.nanoTime() reading, boxed as a Long, under tag key p.
                if (viewTransition.p != -1) {
                    for (View view : viewArr) {
                        view.setTag(viewTransition.p, Long.valueOf(System.nanoTime()));
                    }
                }
                // Likewise, a q other than -1 clears tag q on every view by setting it to null;
                // this runs after the stamping, so if p equals q the tag ends up null.
                if (viewTransition.q != -1) {
                    int length = viewArr.length;
                    for (index = 0; index < length; index++) {
                        viewArr[index].setTag(viewTransition.q, null);
                    }
                    return;
                }
                return;
            case 5:
                ((ResourcesCompat.FontCallback) first).c((Typeface) second);
                return;
            case 6:
                DispatchQueue dispatchQueue = (DispatchQueue) first;
                Runnable runnable = (Runnable) second;
                // A false result from offer means the runnable was not queued, and that case
                // throws; a() runs only after a successful enqueue.
                if (dispatchQueue.d.offer(runnable)) {
                    dispatchQueue.a();
                    return;
                }
                throw new IllegalStateException("cannot enqueue any more runnables");
            case 7:
                Context context = (Context) first;
                ConditionVariable conditionVariable = (ConditionVariable) second;
                // Sets the shared static AudioManager on AudioManagerCompat, fetched through the
                // given context, before calling d() on the condition variable.
                AudioManagerCompat.a = (AudioManager) context.getSystemService("audio");
                conditionVariable.d();
                return;
            case 8:
                // Cases 8 to 12 differ only in event type: each hands its event to the matching
                // report method on the listener's d field.
                MediaMetricsListener mediaMetricsListener = (MediaMetricsListener) first;
                TrackChangeEvent trackChangeEvent = (TrackChangeEvent) second;
                mediaMetricsListener.d.reportTrackChangeEvent(trackChangeEvent);
                return;
            case 9:
                MediaMetricsListener networkListener = (MediaMetricsListener) first;
                NetworkEvent networkEvent = (NetworkEvent) second;
                networkListener.d.reportNetworkEvent(networkEvent);
                return;
            case 10:
                MediaMetricsListener errorListener = (MediaMetricsListener) first;
                PlaybackErrorEvent playbackErrorEvent = (PlaybackErrorEvent) second;
                errorListener.d.reportPlaybackErrorEvent(playbackErrorEvent);
                return;
            case 11:
                MediaMetricsListener metricsListener = (MediaMetricsListener) first;
                PlaybackMetrics playbackMetrics = (PlaybackMetrics) second;
                metricsListener.d.reportPlaybackMetrics(playbackMetrics);
                return;
            case 12:
                MediaMetricsListener stateListener = (MediaMetricsListener) first;
                PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent) second;
                stateListener.d.reportPlaybackStateEvent(playbackStateEvent);
                return;
            case 13:
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) first;
                String message = (String) second;
                AudioRendererEventListener rendererListener = eventDispatcher.b;
                int utilInit = Util.a;
                // Forwards the message to the dispatcher's listener b through its g method.
                rendererListener.g(message);
                return;
            case 14:
                ((AudioSink.Listener) first).c((AudioSink.AudioTrackConfig) second);
                return;
            case 15:
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) second;
                // Keeps the previous texture and surface so they can be released once the new pair
                // is installed.
                SurfaceTexture oldTexture = sphericalGLSurfaceView.g;
                Surface oldSurface = sphericalGLSurfaceView.h;
                Surface newSurface = new Surface(surfaceTexture);
                sphericalGLSurfaceView.g = surfaceTexture;
                sphericalGLSurfaceView.h = newSurface;
                // Every registered listener receives the new Surface before the old pair is
                // released, so listeners are switched before the old objects are freed.
                Iterator<SphericalGLSurfaceView.VideoSurfaceListener> surfaceListeners = sphericalGLSurfaceView.a.iterator();
                while (surfaceListeners.hasNext()) {
                    surfaceListeners.next().A(newSurface);
                }
                // A null old texture or surface is skipped rather than released.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            case 16:
                PlayerView.a((PlayerView) first, (Bitmap) second);
                return;
            case 17:
                Runnable task = (Runnable) first;
                TransactionExecutor transactionExecutor = (TransactionExecutor) second;
                // The finally block makes transactionExecutor.a() run whether the task returns or
                // throws; an exception from the task still propagates out of run().
                try {
                    task.run();
                    return;
                } finally {
                    transactionExecutor.a();
                }
            case 18:
                TimeLimiter timeLimiter = (TimeLimiter) first;
                // Passes the token to the b method of timeLimiter.b, with the fixed argument 3.
                timeLimiter.b.b((StartStopToken) second, 3);
                return;
            case 19:
                // Each listener in the list receives the tracker's current e value, in list order.
                Iterator constraintListeners = ((List) first).iterator();
                while (constraintListeners.hasNext()) {
                    ((ConstraintListener) constraintListeners.next()).a(((ConstraintTracker) second).e);
                }
                return;
            case 20:
                // Cancels every work id returned by the database's v().p() query, one
                // CancelWorkRunnable.a call per id, using the WorkManagerImpl passed as second.
                Iterator workIds = ((WorkDatabase) first).v().p().iterator();
                while (workIds.hasNext()) {
                    CancelWorkRunnable.a((WorkManagerImpl) second, (String) workIds.next());
                }
                return;
            case 21:
                // Same cancellation for a single id, given as a UUID and converted to its string
                // form.
                CancelWorkRunnable.a((WorkManagerImpl) first, ((UUID) second).toString());
                return;
            case 22:
                JobService jobService = (JobInfoSchedulerService) first;
                JobParameters jobParameters = (JobParameters) second;
                int schedulerInit = JobInfoSchedulerService.a;
                // false tells JobScheduler the job needs no reschedule.
                jobService.jobFinished(jobParameters, false);
                return;
            case 23:
                BiConsumer consumer = (BiConsumer) first;
                ConfigContainer configContainer = (ConfigContainer) second;
                int handlerInit = ConfigGetParameterHandler.e;
                // Hands the fixed key and the config container to the consumer.
                consumer.accept("android_update_critical", configContainer);
                return;
            case 24:
                // Cases 24 to 26 each pass both objects to a static method of the first object's
                // class.
                SNSApplicantDataSelectionCountryFieldView.d((SNSApplicantDataSelectionCountryFieldView) first, (Context) second);
                return;
            case 25:
                d_2.a((d_2) first, (c_2.a_2) second);
                return;
            case 26:
                OverlayPresenter.i((OverlayPresenter) first, (View) second);
                return;
            case 27:
                AnalyticsGatewayImpl analyticsGatewayImpl = (AnalyticsGatewayImpl) first;
                AnalyticsEvent analyticsEvent = (AnalyticsEvent) second;
                // Looks up the handler in a by the event's engine, then passes the event's name
                // and params to its a method.
                analyticsGatewayImpl.a.get(analyticsEvent.getEngine()).a(analyticsEvent.getName(), analyticsEvent.getParams());
                return;
            default:
                // Any kind not matched above, whether negative or 28 and higher, lands here. It
                // logs the violation with the location string and then throws it out of run().
                // Because run() declares no exceptions, Violation must be unchecked, so it
                // propagates to whatever thread executes this runnable.
                String location = (String) first;
                Violation violation = (Violation) second;
                FragmentStrictMode fragmentStrictMode = FragmentStrictMode.a;
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + location, violation);
                throw violation;
        }
    }
}
