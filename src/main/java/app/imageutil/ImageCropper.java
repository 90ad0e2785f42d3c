/*
 * Starts a uCrop session for the picture selector. The selected item's path becomes the source
 * URI, and a new timestamped CROP_ JPEG in an app-specific Sandbox folder becomes the destination.
 * The paths of all selected items are passed along to uCrop. Glide renders the preview thumbnails
 * in the crop screen, and the result returns to the given fragment under requestCode.
 */
package app.imageutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;
import java.io.File;
import java.util.ArrayList;

public class ImageCropper implements CropEngine {
    /**
     * Returns the Sandbox folder under the app's external files root, creating it if needed, with
     * a trailing separator so a file name can be appended.
     */
    private String getSandboxDir(Context context) {
        File dir = context.getExternalFilesDir("");
        dir = new File(dir.getAbsolutePath(), "Sandbox");
        if (!dir.exists())
            dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    @Override
    public void onStartCrop(Fragment fragment, LocalMedia selectedItem, ArrayList<LocalMedia> selectedItems, int requestCode) {
        String currentPath = selectedItem.getPath();
        Uri sourcePath = PictureMimeType.isContent(currentPath)
                || PictureMimeType.isHasHttp(currentPath)
                ? Uri.parse(currentPath) : Uri.fromFile(new File(currentPath));
        // The destination always gets a .jpg extension, whatever the source format.
        String fileName = DateUtils.getCreateFileName("CROP_") + ".jpg";
        Uri destPath = Uri.fromFile(new File(getSandboxDir(fragment.getContext()),fileName));
        ArrayList<String> sources = new ArrayList<>();
        for (int i = 0; i < selectedItems.size(); i++) {
            sources.add(selectedItems.get(i).getPath());
        }
        UCrop builder = UCrop.of(sourcePath,destPath, sources);
        builder.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context,String url, ImageView imageView) {
                // Thumbnails are loaded at no more than 180x180 pixels.
                Glide.with(context).load(url).override(180, 180).into(imageView);
            }

            @Override
            public void loadImage(Context context,Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> bitmapLoadCallback) {
            }
        });
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        builder.start(fragment.requireActivity(), fragment, requestCode);
    }
}
