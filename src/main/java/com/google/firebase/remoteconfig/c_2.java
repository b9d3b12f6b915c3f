/*
 * Runs one of four deferred jobs picked by the kind given at construction, and each job casts the
 * held object to the type it expects. Kind 0 returns the result of RemoteConfigComponent.b(). Kind
 * 1 loads a saved config container from a file while holding the storage client's lock. The other
 * kinds hand the held object to a static helper on its own class.
 */
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.sumsub.sentry.j;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class c_2 implements Callable {
    public final int a;
    public final Object b;

    public c_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ConfigContainer container;
        switch (this.a) {
            case 0:
                return ((RemoteConfigComponent) this.b).b();
            case 1:
                ConfigStorageClient configStorageClient = (ConfigStorageClient) this.b;
                synchronized (configStorageClient) {
                    FileInputStream fileInputStream = null;
                    try {
                        // The whole file is read into a buffer sized by available() and parsed as
                        // UTF-8 JSON into a container.
                        fileInputStream = configStorageClient.a.openFileInput(configStorageClient.b);
                        int available = fileInputStream.available();
                        byte[] bytes = new byte[available];
                        fileInputStream.read(bytes, 0, available);
                        container = ConfigContainer.a(new JSONObject(new String(bytes, "UTF-8")));
                    } catch (JSONException | FileNotFoundException e) {
                        // A missing or unparsable file yields no container.
                        container = null;
                    } finally {
                        // The stream is still null when opening fails, so it is closed only if it
                        // was opened; an IOException from reading still propagates after the
                        // close.
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                    }
                    return container;
                }
            case 2:
                return com.sumsub.sentry.android.c_2.a((com.sumsub.sentry.android.c_2) this.b);
            default:
                return j.a((j) this.b);
        }
    }
}
