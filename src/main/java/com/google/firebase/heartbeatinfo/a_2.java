/*
 * Builds and records heartbeats for a DefaultHeartBeatController as a Callable whose kind, fixed
 * at construction, picks one of two jobs. Both jobs lock the controller and reach storage through
 * its a, so the two jobs never interleave. The collecting job reads every stored result, builds a
 * versioned JSON document from them, and returns it as a gzipped, base64-encoded string. The
 * recording job stores the current time with the user agent from c and returns null.
 */
package com.google.firebase.heartbeatinfo;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 implements Callable {
    /**
     * Kind selector: 0 collects, every other value records.
     */
    public final int a;
    public final DefaultHeartBeatController b;

    public a_2(DefaultHeartBeatController controller, int i) {
        this.a = i;
        this.b = controller;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        DefaultHeartBeatController defaultHeartBeatController = this.b;
        // Kind 0 drains the stored heartbeats into a gzipped, base64-encoded JSON payload;
        // any other kind stores a heartbeat for the current time.
        switch (this.a) {
            case 0:
                synchronized (defaultHeartBeatController) {
                    // Calling c() and then b() under the same lock keeps a heartbeat recorded by
                    // the other branch from landing between the two calls.
                    HeartBeatInfoStorage heartBeatInfoStorage = (HeartBeatInfoStorage) defaultHeartBeatController.a.get();
                    ArrayList results = heartBeatInfoStorage.c();
                    heartBeatInfoStorage.b();
                    JSONArray heartbeats = new JSONArray();
                    // Each result becomes an object pairing its agent with its dates, so one
                    // result with agent X and two dates d1, d2 adds {"agent":"X","dates":[d1,d2]}
                    // to the array.
                    for (int i = 0; i < results.size(); i++) {
                        HeartBeatResult heartBeatResult = (HeartBeatResult) results.get(i);
                        JSONObject heartbeat = new JSONObject();
                        heartbeat.put("agent", heartBeatResult.b());
                        heartbeat.put("dates", new JSONArray(heartBeatResult.a()));
                        heartbeats.put(heartbeat);
                    }
                    JSONObject payload = new JSONObject();
                    payload.put("heartbeats", heartbeats);
                    payload.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                    try {
                        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream);
                        try {
                            gzipOutputStream.write(payload.toString().getBytes("UTF-8"));
                        } catch (Throwable e) {
                            // On a write failure the gzip stream is still closed, and any close
                            // failure is attached to the original error as suppressed rather than
                            // replacing it.
                            try {
                                gzipOutputStream.close();
                            } catch (Throwable closeError) {
                                try {
                                    e.addSuppressed(closeError);
                                } catch (Throwable suppressError) {
                                    throw suppressError;
                                }
                            }
                            throw e;
                        }
                        // Closing gzip first writes its trailer into the base64 stream, and
                        // closing base64 afterwards flushes its last encoded bytes, so the buffer
                        // is read only after both have closed.
                        gzipOutputStream.close();
                    } catch (Throwable e) {
                        try {
                            base64OutputStream.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }
                        throw e;
                    }
                    base64OutputStream.close();
                    return byteArrayOutputStream.toString("UTF-8");
                }
            default:
                synchronized (defaultHeartBeatController) {
                    ((HeartBeatInfoStorage) defaultHeartBeatController.a.get()).h(System.currentTimeMillis(), defaultHeartBeatController.c.get().getUserAgent());
                }
                return null;
        }
    }
}
