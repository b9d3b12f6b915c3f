package ui.naiksoftware.stomp;

import ui.naiksoftware.stomp.dto.StompMessage;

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
        Timber.Forest forest = Timber.Forest;
        forest.tag("HeartBeatTask");
        forest.d("Aborted last check because server sent heart-beat on time ('" + this.a + "'). So well-behaved :)");
    }

    /**
     * Lets a frame through unless it is a server heart-beat (an UNKNOWN frame whose body is one
     * newline), which only records the time, as a MESSAGE frame also does.
     */
    public final boolean b(StompMessage stompMessage) {
        String command = stompMessage.a;
        if ("UNKNOWN".equals(command) && "\n".equals(stompMessage.c)) {
            Timber.tag("HeartBeatTask").d("<<< PONG");
            a();
            return false;
        }
        if ("MESSAGE".equals(command)) {
            a();
        }
        return true;
    }
}
