/*
 * Each construction rereads zenravex_sdkall.properties, so each new instance sees the file's
 * current content. A missing file or a read error leaves all four fields null, and a missing key
 * leaves only its own field null.
 */
package com.zenravex.sdkall.frame.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The channel's settings, read from the class-path file zenravex_sdkall.properties.
 */
public class ChannelConfig {
    public String appId;
    public String appKey;
    public String duokuAppInfo;
    public String serverUrl;

    public ChannelConfig() {
        Properties properties = new Properties();
        try (InputStream in = ChannelConfig.class.getClassLoader()
                .getResourceAsStream("zenravex_sdkall.properties")) {
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        appId = properties.getProperty("appId");
        appKey = properties.getProperty("appKey");
        duokuAppInfo = properties.getProperty("duokuAppInfo");
        // Every back-end path is appended to this value, and the tests take their server port from
        // it, so it must name an explicit port.
        serverUrl = properties.getProperty("serverUrl");
    }
}
