/*
 * Loads string settings from an Android XML resource into a static map, at most once per process,
 * and then serves them by key. loadConfig finds the resource by name and walks the pull-parser
 * events. It keeps the "value" attribute of every element that comes before the first TAG element,
 * plus every element inside a TAG whose name matches the selected config tag. That tag comes from
 * a CONFIG_TAG element unless currentTag is non-blank. getValue only reads the shared map, so it
 * returns null for every key until a load has finished.
 */
package com.cynenix.mirhythm.config;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.cynenix.mirhythm.util.StringUtils2;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 配置加载器
 */

public class ConfigLoader {

    protected static final String TAG = "a";
    /**
     * Reassigned on every loadConfig call, even after loading, but only the first successful load
     * reads it.
     */
    private static String configFileName = "global_config"; // 配置文件名
    private static boolean loaded = false;
    /**
     * Later puts overwrite earlier ones, so a value inside the matched TAG replaces a global value
     * with the same element name.
     */
    private static HashMap<String, String> values = new HashMap<>();
    private static String currentTag;

    /**
     * 根据配置文件名，加载相应的配置
     *
     * @param configName
     * @param context
     */
    public static void loadConfig(String configName, Context context) {

        if (context == null) {
            return;
        }

        configFileName = configName;

        // loaded becomes true only after a full parse, so a call that returned early for a null
        // context or a missing resource can be retried.
        if (loaded) {
            return;
        }

        int resourceId = context.getResources().getIdentifier(
                configFileName, "xml", context.getPackageName());

        if (resourceId == 0) {
            return;
        }

        XmlResourceParser parser = context.getResources().getXml(resourceId);

        // Starting at -1 matches no case, so the first pass only advances the parser.
        int eventType = -1;
        String configTag = "";
        // Cleared by the first TAG start and never set again, so global values must appear before
        // any TAG block.
        boolean globalAttrsFlag = true;
        boolean targetTagMatchedFlag = false;

        while (eventType != XmlResourceParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlResourceParser.START_TAG:
                    String tagName = parser.getName();
                    // CONFIG_TAG must come before the TAG blocks, because configTag is compared
                    // when each TAG opens.
                    if (tagName.equalsIgnoreCase("CONFIG_TAG")) {
                        String nameValueAttr = parser.getAttributeValue(null, "value");
                        if (StringUtils2.isBlank(currentTag)) {
                            if (!StringUtils2.isBlank(nameValueAttr)) {
                                configTag = nameValueAttr;
                                values.put(tagName, configTag);
                            }
                        } else {
                            configTag = currentTag;
                            values.put(tagName, nameValueAttr);
                        }
                    } else if (tagName.equalsIgnoreCase("TAG")) {
                        String tmpTagAttr = parser.getAttributeValue(null, "name");
                        // Only the attribute is trimmed. With CONFIG_TAG value "dev", a TAG named
                        // " dev " matches, but a TAG named "prod" is skipped.
                        if (tmpTagAttr != null && configTag.equals(tmpTagAttr.trim())) {
                            targetTagMatchedFlag = true;
                        }
                        globalAttrsFlag = false;
                    } else if (globalAttrsFlag || targetTagMatchedFlag) {
                        String attrValue = parser.getAttributeValue(null, "value");
                        // Blank values are not stored, so they never override a global value.
                        if (!StringUtils2.isBlank(attrValue)) {
                            values.put(tagName, attrValue);
                        }
                    }
                    break;

                case XmlResourceParser.END_TAG:

                    tagName = parser.getName();
                    if (tagName.equalsIgnoreCase("TAG")) {
                        // Any TAG end clears the match, including the end of a TAG that did not
                        // match.
                        targetTagMatchedFlag = false;
                    }

                    break;
            }

            try {
                eventType = parser.next();
            } catch (XmlPullParserException | IOException e) {
                e.printStackTrace();
            }
        }

        parser.close();
        loaded = true;

    }

    /**
     * 根据名字获取具体的值
     *
     * @param valuesKey
     * @return
     */
    public static String getValue(String valuesKey) {
        return values.get(valuesKey);
    }

}
