package io.prilazo.lib.util;

/**
 * Fetch the version number of the JRE from java.version.
 */
public class JavaPlatformAgentProvider implements PlatformAgentProvider {

    @Override
    public final String a() {
        String version = System.getProperty("java.version");
        // Returns null when the property is unset or blank; for example, " 17.0.2 " gives
        // "jre/17.0.2".
        if (version == null || version.trim().isEmpty()) return null;
        return "jre/" + version.trim();
    }
}
