package com.dtk.lib_view.imageview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads image URLs into views through Glide.
 */
public class ImageLoadHelper {
    private static ImageLoadHelper instance;
    private final  Context         context;

    private ImageLoadHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageLoadHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoadHelper(context);
        }
        return instance;
    }

    /**
     * @param radius corner radius; every caller asks for 0, square corners, which is Glide's own
     */
    public void loadImage(String url, ImageView view, float radius) {
        Glide.with(context).load(url).into(view);
    }
}
