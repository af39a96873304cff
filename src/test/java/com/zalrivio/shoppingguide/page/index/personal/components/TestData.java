package com.zalrivio.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalrivio.shoppingguide.page.index.home.obj.HomePickData;
import com.zalrivio.shoppingguide.util.statistics.event.core.StatisticsUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;

/** Hosts, module data, and a look at what Glide was handed and what statistics logged. */
public final class TestData {

    public static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A module whose JSON holds the given banner items; moduleJson takes the JSON as it is. */
    public static HomePickData module(String... bannerItems) {
        return moduleJson("{\"bannerItemList\":[" + String.join(",", bannerItems) + "]}");
    }

    public static HomePickData moduleJson(String moduleJson) {
        JsonObject pick = new JsonObject();
        pick.addProperty("moduleTitle", "m");
        pick.addProperty("moduleDataJsonStr", moduleJson);
        return new Gson().fromJson(pick, HomePickData.class);
    }

    public static String banner(String url, int jumpType, String jumpValue) {
        return "{\"bannerImgUrl\":\"" + url + "\",\"jumpBean\":{\"jump_type\":" + jumpType
                + ",\"jump_value\":\"" + jumpValue + "\"}}";
    }

    /** The model of the Glide request on the view, or null when Glide was handed none. */
    public static Object glideModel(View view) throws ReflectiveOperationException {
        Object request = view.getTag();
        if (request == null) {
            return null;
        }
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /** The last statistics event logged, or null when none was. */
    public static String lastEvent() {
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag(StatisticsUtils.TAG);
        return events.isEmpty() ? null : events.get(events.size() - 1).msg;
    }
}
