package ui.naiksoftware.stomp.dto;

/**
 * State change of the socket under a STOMP client. A bare event is an error.
 */
public class LifecycleEvent {

    public enum Type {
        OPENED, CLOSED, ERROR
    }

    public final Type a;

    public LifecycleEvent() {
        this(Type.ERROR);
    }

    public LifecycleEvent(Type type) {
        this.a = type;
    }

    public Type getType() {
        return this.a;
    }
}
