/*
 * Builds the launcher screen from one bundled JSON asset. Gson maps the asset onto IndexData. The
 * config list then goes to the grid view, and each jigsaw module's data goes to its view together
 * with that view's style number. The layout must be set first so that the views exist before they
 * are bound.
 */
package com.zalrivio.shoppingguide.page.index;

import android.app.Activity;
import android.os.Bundle;

import com.dataoke.shoppingguide.app1318973.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.google.gson.Gson;
import com.zalrivio.shoppingguide.page.index.home.obj.HomePickData;
import com.zalrivio.shoppingguide.page.index.personal.components.HotProxyAreaView;
import com.zalrivio.shoppingguide.page.index.personal.components.JigsawPuzzleStyle2View;
import com.zalrivio.shoppingguide.page.index.personal.components.JigsawPuzzleStyle3View;
import com.zalrivio.shoppingguide.page.index.personal.components.JigsawPuzzleStyle4View;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The launcher: shows the config grid and the three jigsaw modules, bound with the data in
 * assets/index.json.
 */
public class IndexActivity extends Activity {

    /**
     * Field names must match the top-level keys of the asset JSON, because Gson maps by field
     * name; a key that is absent leaves its field null.
     */
    static class IndexData {
        List<PersonalTkConfigBean> configList;
        HomePickData               style2;
        HomePickData               style3;
        HomePickData               style4;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        IndexData data;
        try (Reader reader = new InputStreamReader(getAssets().open("index.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, IndexData.class);
        } catch (IOException e) {
            // An unreadable asset stops the launch with an unchecked exception rather than showing
            // an empty screen.
            throw new IllegalStateException("assets/index.json can't be read", e);
        }
        ((HotProxyAreaView) findViewById(R.id.hot_proxy_area)).setNewData(data.configList);
        ((JigsawPuzzleStyle2View) findViewById(R.id.jigsaw_style2)).bindData(data.style2, 2);
        ((JigsawPuzzleStyle3View) findViewById(R.id.jigsaw_style3)).bindData(data.style3, 3);
        ((JigsawPuzzleStyle4View) findViewById(R.id.jigsaw_style4)).bindData(data.style4, 4);
    }
}
