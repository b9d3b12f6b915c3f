package ui.naiksoftware.stomp.dto;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A STOMP frame: command line, header lines, blank line, body ended by NUL.
 */
public class StompMessage {
    /** One header line: the name up to the first colon, the value after it. */
    public static final Pattern d = Pattern.compile("([^:\\n]+):([^\\n]*)");

    public final String a;
    public final List<StompHeader> e;
    public final String c;

    public StompMessage(String command, List<StompHeader> headers, String payload) {
        this.a = command;
        this.e = headers == null ? Collections.emptyList() : headers;
        this.c = payload;
    }

    public String getPayload() {
        return this.c;
    }

    /** Value of the first header with this name, or null. */
    public String b(String name) {
        for (StompHeader header : this.e) {
            if (header.a.equals(name)) {
                return header.b;
            }
        }
        return null;
    }

    /** The frame as sent on the socket. */
    public String a() {
        StringBuilder builder = new StringBuilder(this.a).append('\n');
        for (StompHeader header : this.e) {
            builder.append(header.a).append(':').append(header.b).append('\n');
        }
        builder.append('\n');
        if (this.c != null) {
            builder.append(this.c);
        }
        return builder.append('\u0000').toString();
    }

    /** Parses a received frame; blank text (a server heart-beat) becomes an UNKNOWN frame with the text as body. */
    public static StompMessage from(String data) {
        if (data == null || data.trim().isEmpty()) {
            return new StompMessage("UNKNOWN", null, data);
        }
        Scanner scanner = new Scanner(new StringReader(data));
        scanner.useDelimiter("\\n");
        String command = scanner.next();
        List<StompHeader> headers = new ArrayList<>();
        while (scanner.hasNext(d)) {
            Matcher matcher = d.matcher(scanner.next());
            matcher.find();
            headers.add(new StompHeader(matcher.group(1), matcher.group(2)));
        }
        scanner.skip("\n\n");
        scanner.useDelimiter("\u0000");
        String body = scanner.hasNext() ? scanner.next() : null;
        return new StompMessage(command, headers, body);
    }

    @Override
    public String toString() {
        return "StompMessage{command='" + this.a + "', headers=" + this.e + ", payload='" + this.c + "'}";
    }
}
