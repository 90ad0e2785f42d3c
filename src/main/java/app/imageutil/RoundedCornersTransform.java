/*
 * A Glide bitmap transformation that center-crops the source to the target aspect ratio and paints
 * it with rounded corners, optionally keeping chosen corners square. transform works out the crop
 * size, takes a bitmap from Glide's pool or creates one, and draws the source through a clamped
 * shader shifted to center it. It then paints square patches over any flagged corners. equals and
 * updateDiskCacheKey both include the radius and all four corner flags, so changing the corners
 * with setCorners also changes the instance's cache identity.
 */
package app.imageutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornersTransform implements Transformation<Bitmap> {

    /**
     * Prefixes the disk cache key. getBytes("UTF-8") throws a checked exception, which is why the
     * constructor declares UnsupportedEncodingException.
     */
    private final byte[] ID_BYTES_KEY = "com.example.imagebase".getBytes("UTF-8");
    private BitmapPool bitmapPool;
    /**
     * The radius is given in target pixels and is rescaled to crop pixels in transform.
     */
    private float radius;
    private boolean cornerTopLeft;
    private boolean cornerTopRight;
    private boolean cornerBottomLeft;
    private boolean cornerBottomRight;

    /**
     * The corner flags start false, so all four corners are rounded until setCorners is called.
     */
    public RoundedCornersTransform(Context context, float radius) throws UnsupportedEncodingException {
        bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    // Corners set to true are drawn square instead of rounded.
    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        cornerTopLeft = topLeft;
        cornerTopRight = topRight;
        cornerBottomLeft = bottomLeft;
        cornerBottomRight = bottomRight;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o instanceof RoundedCornersTransform) {
            RoundedCornersTransform other = (RoundedCornersTransform) o;
            return this.radius == other.radius && this.cornerTopLeft == other.cornerTopLeft
                    && this.cornerTopRight == other.cornerTopRight && this.cornerBottomLeft == other.cornerBottomLeft
                    && this.cornerBottomRight == other.cornerBottomRight;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Only the radius feeds the hash, so instances that differ only in their corner flags
        // share a hash while equals still tells them apart, which keeps the equals/hashCode
        // contract.
        return Util.hashCode(-333945334, Util.hashCode(radius));
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width;
        int height;
        // Largest centered region of the source with the requested aspect ratio
        if (outWidth > outHeight) {
            width = source.getWidth();
            // For example, a 1000x400 source with a 400x200 target first gets height 500; that
            // exceeds 400, so the crop becomes 800x400.
            height = (int) ((1f * source.getWidth()) * (outHeight * 1f / outWidth));
            if (height > source.getHeight()) {
                height = source.getHeight();
                width = (int) ((1f * source.getHeight()) * (outWidth * 1f / outHeight));
            }
        } else if (outWidth < outHeight) {
            height = source.getHeight();
            width = (int) ((1f * source.getHeight()) * (outWidth * 1f / outHeight));
            if (width > source.getWidth()) {
                width = source.getWidth();
                height = (int) ((1f * source.getWidth()) * (outHeight * 1f / outWidth));
            }
        } else {
            // A square target uses the source's shorter side for both sides.
            width = Math.min(source.getWidth(), source.getHeight());
            height = width;
        }

        // The result stays at crop size, so the radius is scaled by the ratio of crop height to
        // target height: radius 20, target height 200 and crop height 500 give 50.
        float scaledRadius = radius * (height * 1f / outHeight);
        // Falls back to a new bitmap if the pool returns none.
        Bitmap result = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP repeats edge pixels if drawing reaches past the source.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // For a 1000x800 source cropped to 1000x500, paddingY is 150, and shifting the shader up
        // by 150 puts the middle band on the canvas.
        int paddingX = (source.getWidth() - width) / 2;
        int paddingY = (source.getHeight() - height) / 2;
        if (paddingX != 0 || paddingY != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-paddingX, -paddingY);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, scaledRadius, scaledRadius, paint);
        // Each patch is painted with the same shader, so it fills the rounded-off area with source
        // pixels and leaves that corner square.
        if (cornerTopLeft)
            canvas.drawRect(0,0,scaledRadius,scaledRadius,paint);
        if (cornerTopRight)
            canvas.drawRect(canvas.getWidth() - scaledRadius,0,canvas.getWidth(),scaledRadius,paint);
        if (cornerBottomLeft)
            canvas.drawRect(0,canvas.getHeight() - scaledRadius,scaledRadius,canvas.getHeight(),paint);
        if (cornerBottomRight)
            canvas.drawRect(canvas.getWidth() - scaledRadius,canvas.getHeight() - scaledRadius,canvas.getWidth(),canvas.getHeight(),paint);
        // The result is wrapped so that Glide can return the bitmap to the pool when it is
        // released.
        return BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES_KEY);
        // The radius is written as 4 big-endian bytes and each square corner as one byte, so a
        // different radius or corner set produces a different cache entry.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
        messageDigest.update(new byte[]{(byte) (cornerTopLeft ? 1 : 0), (byte) (cornerTopRight ? 1 : 0),
                (byte) (cornerBottomLeft ? 1 : 0), (byte) (cornerBottomRight ? 1 : 0)});
    }
}
