/*
 * Compresses images chosen in the picture selector with Luban and reports each result through the
 * selector's key-value callback. Each source URI is loaded, and files under Luban's 100 KB ignore
 * threshold are left as they are. Outputs get a timestamped CMP_ name that keeps the source
 * extension, and a filter decides which paths are compressed at all. On success the callback
 * receives the source together with the compressed file's absolute path, and on failure it
 * receives the source with null.
 */
package app.imageutil;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class ImageCompressor implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener callback) {
        Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String source) {
                        // The suffix is taken from the last dot, so "photo.png" keeps ".png",
                        // while a name with no dot gets ".jpg".
                        int i = source.lastIndexOf(".");
                        String suffix;
                        if (i != -1) {
                            suffix = source.substring(i);
                        } else {
                            suffix = ".jpg";
                        }
                        return DateUtils.getCreateFileName("CMP_") + suffix;
                    }
                }).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                // This is true for any path not detected as a GIF, and also for image paths that
                // are not http URLs.
                return ((PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path))
                        || !PictureMimeType.isUrlHasGif(path));
            }
        }).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onSuccess(String source, File compressFile) {
                if (callback != null) {
                    callback.onCallback(source, compressFile.getAbsolutePath());
                }
            }

            @Override
            public void onError(String source, Throwable e) {
                if (callback != null) {
                    // A null value marks this source as not compressed.
                    callback.onCallback(source, null);
                }
            }

            @Override
            public void onStart() {

            }
        }).launch();
    }
}
