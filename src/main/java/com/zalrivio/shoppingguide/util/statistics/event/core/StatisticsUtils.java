package com.zalrivio.shoppingguide.util.statistics.event.core;

import android.content.Context;
import android.util.Log;

import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Map;
import java.util.Properties;

/**
 * Records statistics events. The app has no analytics service of its own, so an event is one line
 * of the app's log.
 */
public class StatisticsUtils {
    public static final String TAG = "Statistics";

    /**
     * Adds the jump bean's own fields, under their JSON names, to the properties.
     */
    public static Properties getPropertiesJumpJson(Properties properties, JumpBean jumpBean) {
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(jumpBean).getAsJsonObject().entrySet()) {
            properties.put(field.getKey(), field.getValue().getAsString());
        }
        return properties;
    }

    public static void statisticsAdvert(Context context, String eventType, String eventName, String pagePath,
                                        String contentType, Properties properties) {
        Log.i(TAG, eventType + " " + eventName + " " + pagePath + " " + contentType + " " + properties);
    }

    /**
     * @param flag changes nothing: the refer path is always the page path, then the event name
     */
    public static String getRefPathAdvert(boolean flag, String pagePath, String eventName) {
        return pagePath + "/" + eventName;
    }
}
