/*
 * Adapts one target object to many callback interfaces: each interface method casts the held
 * object b to the type it needs and passes it, with the callback's arguments, to a helper or an
 * invoke call. Methods that serve several unrelated routes branch on the kind a, and each kind
 * works only with its matching target type, so a mismatched pair fails with a ClassCastException
 * when the callback fires. The liveness, camera, Picasso, component, event-listener and
 * continuation methods ignore the kind and always assume one fixed target type.
 */
package com.google.firebase.remoteconfig;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.fragment.app.FragmentResultListener;
import androidx.navigation.compose.h;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.sessions.SessionEvents;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.sumsub.sns.internal.core.domain.a_2$z;
import com.sumsub.sns.internal.core.presentation.camera.CameraX;
import com.sumsub.sns.internal.features.data.network.prooface.Liveness3dFaceRepository;
import com.sumsub.sns.internal.features.presentation.main.g;
import com.sumsub.sns.internal.features.presentation.prooface.SNSDefaultLiveness3dFaceFragment;
import com.sumsub.sns.internal.features.presentation.prooface.SNSLiveness3dFaceFragment;
import com.sumsub.sns.internal.features.presentation.prooface.session.o;

import app.bottomnav.lambdas.BottomNavigationUpdateHandler;
import app.ui.callbacks.CallbackRouter;
import app.update.UpdateInfoHandler;

import io.zalsarix.lib.bottom.navigation.domain.AppUpdateInteractorImpl;
import io.zalsarix.lib.bottom.navigation.presentation.BottomNavigationViewModel;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import kotlin.text.Charsets;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

// Shared callback whose behaviour is selected by the kind passed at construction.
public final class d_2 implements ComponentFactory, SuccessContinuation, Transformer, ObjectConstructor, FragmentResultListener, Picasso.RequestTransformer, ImageAnalysis.Analyzer, ActivityResultCallback, Liveness3dFaceRepository.a_2, OnSuccessListener, Function, Consumer, EventListener.Factory {
    /**
     * Read only by accept, apply, construct, e, onSuccess and onActivityResult; in each of these,
     * a kind without its own case falls to the default branch.
     */
    public final int a;
    /**
     * Target object; its required type depends on the method called and, in methods that branch,
     * on a.
     */
    public final Object b;

    /**
     * The target comes first and the kind second; nothing checks that the two match.
     */
    public d_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    /**
     * Forwards the repository result, with b cast to o, to the static a on o.
     */
    @Override // com.sumsub.sns.internal.features.data.network.prooface.Liveness3dFaceRepository.a_2
    public void a(Liveness3dFaceRepository.LivenessRepositoryResult livenessRepositoryResult) {
        o.a((o) this.b, livenessRepositoryResult);
    }

    /**
     * Kind 26 passes the value to a CallbackRouter; kind 28 and every other kind pass it to a
     * BottomNavigationUpdateHandler, so those two paths behave the same.
     */
    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        int i = this.a;
        Object obj2 = this.b;
        switch (i) {
            case 26:
                ((CallbackRouter) obj2).invoke(obj);
                break;
            case 28:
                BottomNavigationUpdateHandler handler = (BottomNavigationUpdateHandler) obj2;
                BottomNavigationViewModel.Companion companion = BottomNavigationViewModel.Companion;
                handler.invoke(obj);
                break;
            default:
                BottomNavigationUpdateHandler handler2 = (BottomNavigationUpdateHandler) obj2;
                BottomNavigationViewModel.Companion companion2 = BottomNavigationViewModel.Companion;
                handler2.invoke(obj);
                break;
        }
    }

    /**
     * Passes each frame, together with the CameraX target, to that class's static helper.
     */
    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public void analyze(ImageProxy imageProxy) {
        CameraX.a((CameraX) this.b, imageProxy);
    }

    /**
     * Shared by the Rx Function and the datatransport Transformer. Kind 2 turns a SessionEvent
     * into its encoded string, logs it at debug level under the EventGDTLogger tag and returns its
     * UTF-8 bytes, so an encoded string {} yields a 2-byte array. Any other kind calls h and casts
     * its result to Integer, which throws ClassCastException if h returns another type.
     */
    @Override // io.reactivex.functions.Function, com.google.android.datatransport.Transformer
    public Object apply(Object obj) {
        int i = this.a;
        Object obj2 = this.b;
        switch (i) {
            case 2:
                EventGDTLogger eventGDTLogger = (EventGDTLogger) obj2;
                SessionEvent sessionEvent = (SessionEvent) obj;
                int loggerConstant = EventGDTLogger.b;
                String encoded = SessionEvents.b.b(sessionEvent);
                Log.d("EventGDTLogger", "Session Event: " + encoded);
                return encoded.getBytes(Charsets.UTF_8);
            default:
                return (Integer) ((h) obj2).invoke(obj);
        }
    }

    /**
     * Each Picasso request is passed with the target to a static helper, and the request that
     * helper returns is used in place of the original.
     */
    @Override // com.squareup.picasso.Picasso.RequestTransformer
    public Request transformRequest(Request request) {
        return a_2$z.a((com.sumsub.sns.internal.core.domain.a_2) this.b, request);
    }

    /**
     * Component factory that passes the Qualified held in b and the container to
     * RemoteConfigRegistrar.a and returns whatever that call builds.
     */
    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer componentContainer) {
        return RemoteConfigRegistrar.a((Qualified) this.b, componentContainer);
    }

    /**
     * OkHttp asks this factory for a listener for each call; the held EventListener and the call
     * are passed to Util.a.
     */
    @Override // okhttp3.EventListener.Factory
    public EventListener create(Call call) {
        return Util.a((EventListener) this.b, call);
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            // Kind 3 holds a no-argument constructor; passing null as the argument array calls it
            // with zero arguments.
            case 3:
                Constructor constructor = (Constructor) obj;
                try {
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.b(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.b(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    ReflectionHelper.RecordHelper recordHelper = ReflectionHelper.RECORD_HELPER;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
            default:
                // Any other kind holds a Class and allocates an instance through UnsafeAllocator
                // without running a constructor, so its fields start at their default values.
                Class cls = (Class) obj;
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
        }
    }

    /**
     * Kinds 5, 11, 13, 14, 15 and 16 route the result to their matching targets, and any other
     * kind routes it to the status target. Each helper takes the string before the bundle, the
     * reverse of this method's parameter order.
     */
    @Override // androidx.fragment.app.FragmentResultListener
    public void e(Bundle bundle, String str) {
        switch (this.a) {
            case 5:
                com.sumsub.sns.core.presentation.base.b_2.a((com.sumsub.sns.core.presentation.base.b_2) this.b, str, bundle);
                return;
            case 11:
                com.sumsub.sns.internal.features.presentation.esign.b_2.a((com.sumsub.sns.internal.features.presentation.esign.b_2) this.b, str, bundle);
                return;
            case 13:
                g.a((g) this.b, str, bundle);
                return;
            case 14:
                com.sumsub.sns.internal.features.presentation.preview.ekyc.c_2.a((com.sumsub.sns.internal.features.presentation.preview.ekyc.c_2) this.b, str, bundle);
                return;
            case 15:
                com.sumsub.sns.internal.features.presentation.preview.ekyc.eid.main.a_2.a((com.sumsub.sns.internal.features.presentation.preview.ekyc.eid.main.a_2) this.b, str, bundle);
                return;
            case 16:
                com.sumsub.sns.internal.features.presentation.preview.selfie.a_2.a((com.sumsub.sns.internal.features.presentation.preview.selfie.a_2) this.b, str, bundle);
                return;
            default:
                com.sumsub.sns.internal.features.presentation.status.b_2.a((com.sumsub.sns.internal.features.presentation.status.b_2) this.b, str, bundle);
                return;
        }
    }

    /**
     * Kind 21 sends the task result to a CallbackRouter; kinds 22, 23 and every other kind send it
     * to an UpdateInfoHandler, and the result is passed on unchanged in each case.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        int i = this.a;
        Object obj2 = this.b;
        switch (i) {
            case 21:
                CallbackRouter callbackRouter = (CallbackRouter) obj2;
                int requestCode = AppUpdateInteractorImpl.REQUEST_CODE;
                callbackRouter.invoke(obj);
                break;
            case 22:
                UpdateInfoHandler updateInfoHandler = (UpdateInfoHandler) obj2;
                int requestCode2 = AppUpdateInteractorImpl.REQUEST_CODE;
                updateInfoHandler.invoke(obj);
                break;
            case 23:
                UpdateInfoHandler updateInfoHandler2 = (UpdateInfoHandler) obj2;
                int requestCode3 = AppUpdateInteractorImpl.REQUEST_CODE;
                updateInfoHandler2.invoke(obj);
                break;
            default:
                UpdateInfoHandler updateInfoHandler3 = (UpdateInfoHandler) obj2;
                int requestCode4 = AppUpdateInteractorImpl.REQUEST_CODE;
                updateInfoHandler3.invoke(obj);
                break;
        }
    }

    /**
     * Ignores the incoming container and returns an already completed task holding the
     * FetchResponse in b, so the chain keeps that response whatever container arrives. A non-null
     * input that is not a ConfigContainer still fails the cast.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) this.b;
        ConfigContainer configContainer = (ConfigContainer) obj;
        int[] handlerValues = ConfigFetchHandler.k;
        return Tasks.forResult(fetchResponse);
    }

    /**
     * Each kind casts the result to a Map and hands it to its matching target; kinds 8, 9, 10, 12
     * and 17 have their own cases, and any other kind goes to SNSLiveness3dFaceFragment.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        switch (this.a) {
            case 8:
                com.sumsub.sns.internal.features.presentation.camera.a_2.a((com.sumsub.sns.internal.features.presentation.camera.a_2) this.b, (Map) obj);
                return;
            case 9:
                com.sumsub.sns.internal.features.presentation.camera.b_2.a((com.sumsub.sns.internal.features.presentation.camera.b_2) this.b, (Map) obj);
                return;
            case 10:
                com.sumsub.sns.internal.features.presentation.camera.video.a_2.a((com.sumsub.sns.internal.features.presentation.camera.video.a_2) this.b, (Map) obj);
                return;
            case 12:
                com.sumsub.sns.internal.features.presentation.geo.b_2.a((com.sumsub.sns.internal.features.presentation.geo.b_2) this.b, (Map) obj);
                return;
            case 17:
                SNSDefaultLiveness3dFaceFragment.a((SNSDefaultLiveness3dFaceFragment) this.b, (Map) obj);
                return;
            default:
                SNSLiveness3dFaceFragment.a((SNSLiveness3dFaceFragment) this.b, (Map) obj);
                return;
        }
    }
}
