package app.imageutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import config.MediaTypes;
import crop.CropBuilder;
import crop.CropImageLoader;
import engine.ImageCropperCallback;
import entity.MediaItem;
import java.io.File;
import java.util.ArrayList;
import utils.FileNames;

public class ImageCropper implements ImageCropperCallback {
    /**
     * Creates a "Sandbox" folder under the app's external files directory if needed. The returned
     * path ends with a separator.
     */
    private String getSandboxDir(Context context) {
        File dir = context.getExternalFilesDir("");
        dir = new File(dir.getAbsolutePath(), "Sandbox");
        if (!dir.exists())
            dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    @Override
    public void startCrop(Fragment fragment, MediaItem selectedItem, ArrayList<MediaItem> selectedItems, int requestCode) {
        String currentPath = selectedItem.getPath();
        // Content and http paths are parsed as URIs. Anything else is treated as a local file
        // path.
        Uri sourcePath = MediaTypes.isContentUri(currentPath)
                || MediaTypes.isHttpUrl(currentPath)
                ? Uri.parse(currentPath) : Uri.fromFile(new File(currentPath));
        // Each crop writes to a new CROP_-prefixed .jpg inside the sandbox.
        String fileName = FileNames.createFileName("CROP_") + ".jpg";
        Uri destPath = Uri.fromFile(new File(getSandboxDir(fragment.getContext()),fileName));
        ArrayList<String> sources = new ArrayList<>();
        // The builder receives the paths of every selected item, not just the one being cropped.
        for (int i = 0; i < selectedItems.size(); i++) {
            sources.add(selectedItems.get(i).getPath());
        }
        CropBuilder builder = CropBuilder.of(sourcePath,destPath, sources);
        builder.setImageLoader(new CropImageLoader() {
            @Override
            public void loadImage(Context context,String url, ImageView imageView) {
                // Thumbnails are requested at a fixed 180x180.
                Glide.with(context).load(url).override(180, 180).into(imageView);
            }

            @Override
            public void loadBitmap(Context context,Uri url, int maxWidth, int maxHeight, LoadCallback<Bitmap> bitmapLoadCallback) {
            }
        });
        builder.start(fragment.requireActivity(), fragment, requestCode);
    }
}
