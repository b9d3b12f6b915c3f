package ui.naiksoftware.stomp;

import androidx.camera.core.impl.k;

import timber.log.Timber;

public class HeartBeatTask {

    public interface FailedListener {
    }

    public interface SendCallback {
    }

    /**
     * Wall-clock milliseconds of the last on-time heart-beat or message; 0 means none has been
     * seen since the last reset.
     */
    public transient long a;

    public final void a() {
        this.a = System.currentTimeMillis();
        Timber.Forest forest = Timber.a;
        forest.k("HeartBeatTask");
        forest.a(k.a(this.a, "'). So well-behaved :)", new StringBuilder("Aborted last check because server sent heart-beat on time ('")));
    }
}
