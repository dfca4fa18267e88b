/*
 * Static copies of two ServerConfig URLs, taken once when this class initializes. Later
 * reassignment of the ServerConfig fields does not reach them.
 */
package hostconfig;

import config.ServerConfig;

/**
 * The hosts of the ad and task services, taken from ServerConfig's settings.
 */
public class HostConfig {
    public static String adHost = ServerConfig.adsBaseUrl;
    public static String taskHost = ServerConfig.apiBaseUrl;
}
