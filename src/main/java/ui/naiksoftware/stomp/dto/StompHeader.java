/*
 * Keeps a header's name in a and its value in b, both fixed at construction. toString joins them
 * with a single colon and no spaces.
 */
package ui.naiksoftware.stomp.dto;

/**
 * One "name:value" header line of a STOMP frame.
 */
public class StompHeader {
    public final String a;
    public final String b;

    public StompHeader(String key, String value) {
        this.a = key;
        this.b = value;
    }

    public String getKey() {
        return this.a;
    }

    public String getValue() {
        return this.b;
    }

    @Override
    public String toString() {
        return this.a + ":" + this.b;
    }
}
