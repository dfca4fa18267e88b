/*
 * Supplies the user-agent string; UserAgentProvider is the implementation shown.
 */
package app.version;

public interface UserAgentSource {
    String getUserAgent();
}
