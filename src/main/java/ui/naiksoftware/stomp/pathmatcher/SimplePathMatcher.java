package ui.naiksoftware.stomp.pathmatcher;

import ui.naiksoftware.stomp.dto.StompMessage;

/**
 * Matches a frame to a subscribed path by its exact "destination" header.
 */
public class SimplePathMatcher {

    public boolean a(String path, StompMessage message) {
        String destination = message.b("destination");
        return destination != null && path.equals(destination);
    }
}
