/*
 * Loads the web service settings from the wsconfiguration.xml asset as XML properties and serves
 * them through a singleton created on first use. getInstance builds that singleton from the
 * Context it receives the first time and ignores the Context on later calls. buildConfiguration
 * combines the stored namespace and path with the web address kept in preferences, and getProperty
 * looks up method names by key.
 */
package com.cynenix.mirhythm.soap.client;

import android.content.Context;
import android.content.res.AssetManager;

import com.cynenix.mirhythm.util.AppPreferences2;

import java.io.IOException;
import java.io.InputStream;
import java.util.InvalidPropertiesFormatException;
import java.util.Properties;

public class WsConfigManager {

    /**
     * This field is static, so every constructor call replaces the settings that all instances
     * see.
     */
    private static Properties properties;
    private static WsConfigManager instance;

    public WsConfigManager(Context context) {
        properties = new Properties();
        try {
            AssetManager assetManager = context.getAssets();
            InputStream stream = assetManager.open("wsconfiguration.xml");
            properties.loadFromXML(stream);
        } catch (InvalidPropertiesFormatException e) {
            // Load errors are only printed, which leaves properties empty.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static WsConfigManager getInstance(Context context) {
        // Not synchronized; a null context works only after the first instance exists.
        if (instance == null) {
            instance = new WsConfigManager(context);
        }
        return instance;
    }


    public WsConfiguration buildConfiguration() {
        WsConfiguration wsConfiguration = new WsConfiguration();
        wsConfiguration.setNameSpace(properties.get("nameSpace").toString());
        wsConfiguration.setServerUrl("http://" + AppPreferences2.getInstance().getWebAddress()
                + properties.get("serverUrl").toString());
        return wsConfiguration;
    }


    public String getProperty(String key) {
        // Returns null for an unknown key.
        if (properties.containsKey(key)) {
            return properties.get(key).toString();
        }
        return null;
    }
}
