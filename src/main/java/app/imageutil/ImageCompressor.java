package app.imageutil;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

import compress.CompressFileNamer;
import compress.CompressFilter;
import compress.CompressListener;
import compress.ImageCompressorEngine;
import config.MediaTypes;
import engine.ImageCompressorCallback;
import listener.CompressCallback;
import utils.FileNames;

public class ImageCompressor implements ImageCompressorCallback {

    @Override
    public void startCompress(Context context, ArrayList<Uri> source, CompressCallback callback) {
        ImageCompressorEngine.with(context)
                .load(source)
                .setIgnoreSize(100)
                .setRenameListener(new CompressFileNamer() {
                    @Override
                    public String rename(String source) {
                        // Keeps the source extension, including its dot. A name with no dot gets
                        // ".jpg".
                        int i = source.lastIndexOf(".");
                        String prefix;
                        if (i != -1) {
                            prefix = source.substring(i);
                        } else {
                            prefix = ".jpg";
                        }
                        return FileNames.createFileName("CMP_") + prefix;
                    }
                }).filter(new CompressFilter() {
            @Override
            public boolean apply(String path) {
                // Accepts any path that is not a GIF, and also any local image path.
                return ((MediaTypes.isImageUrl(path) && !MediaTypes.isHttpUrl(path))
                        || !MediaTypes.isGifUrl(path));
            }
        }).setCompressListener(new CompressListener() {
            @Override
            public void onSuccess(String source, File compressFile) {
                if (callback != null) {
                    callback.onResult(source, compressFile.getAbsolutePath());
                }
            }

            @Override
            public void onError(String source, Throwable e) {
                // On failure the callback gets a null output path, so every source still produces
                // one result.
                if (callback != null) {
                    callback.onResult(source, null);
                }
            }

            @Override
            public void onStart() {

            }
        }).launch();
    }
}
