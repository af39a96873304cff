package com.zalrivio.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalrivio.shoppingguide.page.index.home.obj.HomePickData;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/** Hosts, module data and a look at what Glide was handed, for the component tests. */
final class TestData {

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A module whose JSON holds the given banner items; moduleJson takes the JSON as it is. */
    static HomePickData module(String... bannerItems) {
        return moduleJson("{\"bannerItemList\":[" + String.join(",", bannerItems) + "]}");
    }

    static HomePickData moduleJson(String moduleJson) {
        JsonObject pick = new JsonObject();
        pick.addProperty("moduleTitle", "m");
        pick.addProperty("moduleDataJsonStr", moduleJson);
        return new Gson().fromJson(pick, HomePickData.class);
    }

    static String banner(String url, int jumpType, String jumpValue) {
        return "{\"bannerImgUrl\":\"" + url + "\",\"jumpBean\":{\"jump_type\":" + jumpType
                + ",\"jump_value\":\"" + jumpValue + "\"}}";
    }

    /** The model of the Glide request on the view, or null when Glide was handed none. */
    static Object glideModel(View view) throws ReflectiveOperationException {
        Object request = view.getTag();
        if (request == null) {
            return null;
        }
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }
}
