/*
 * Adapts Glide to the picture selector's image engine interface through one lazily created shared
 * instance. Every load method hands the path straight to Glide for the given view, and pause and
 * resume do nothing.
 */
package app.imageutil;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * Glide加载框架
 *
 */
public class GlideImageLoader implements ImageEngine {
    private GlideImageLoader(){};
    private static GlideImageLoader instance;

    public static GlideImageLoader getInstance() {
        if(instance == null){
            synchronized (GlideImageLoader.class){
                // The null check is repeated inside the lock so two threads that both pass the
                // first check still create only one instance.
                if(instance == null){
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }


    @Override
    public void loadImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {

    }

    @Override
    public void resumeRequests(Context context) {

    }

    @Override
    public void loadAlbumCover(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String path, int width, int height) {
        // The requested width and height are not used, so this loads exactly like the
        // three-argument overload.
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
