/*
 * Draws a circular progress ring. onMeasure sizes the largest centred circle and its arc bounds,
 * and onDraw fills the inner disc, then paints the done part clockwise from the top and the rest
 * in a second colour. Radius and arcRect stay zero until measuring, and the colour setters only
 * change fields, so changes show on the next draw.
 */
package com.garlenia.kmbaselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.imageutil.DisplayUtils;

public class CircleProgressView extends View {

    private final static Float FULL_ANGLE = 360f; // 一圈统一360度
    private Paint paint = new Paint();
    private int radius; // 半径
    private int progress = 0; // 进度
    private int max = 100; // 最大进度

    private int backgroundColor = Color.parseColor("#00000000"); // 背景色
    private int progressColor = Color.parseColor("#FFE4B6"); // 进度条颜色
    private int progressBackgroundColor = Color.parseColor("#000000"); // 进度背景条颜色

    private int strokeWidth = 0;
    private RectF arcRect = new RectF();
    private int viewWidth;
    private int viewHeight;

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The ring thickness is 4 dp converted to pixels, and it serves both as the stroke width
        // and as the inset of the filled disc.
        strokeWidth = DisplayUtils.INSTANCE.dpToPx(context, 4.0F);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    public int getProgressBackgroundColor() {
        return progressBackgroundColor;
    }

    /**
     * 设置背景色
     *
     * @param drawColor
     */
    public void setBackgroudColor(int drawColor) {
        backgroundColor = drawColor;
    }

    /**
     * 获取背景颜色
     *
     * @return
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * 设置进度背景颜色
     *
     * @param progressBackgroundColor
     */
    public void setProgressBackgroundColor(int progressBackgroundColor) {
        this.progressBackgroundColor = progressBackgroundColor;
    }

    /**
     * 设置进度颜色
     *
     * @param progressColor
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    /**
     * 获取进度条颜色
     *
     * @return
     */
    public int getProgressColor() {
        return progressColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    /**
     * 绘制进度条
     *
     * @param canvas
     */
    private void drawProgress(Canvas canvas) {
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        // The disc stops at the ring's inner edge: the stroke is centred half a width inside the
        // radius, so its inner edge lies one full width inside.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius - strokeWidth, paint);

        // Set the paint for the arc
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        // Draw the arc for the progress
        float progressSweepAngle = (FULL_ANGLE / max) * progress;

        // 当前进度起点
        canvas.drawArc(arcRect, -90, progressSweepAngle, false, paint);

        // Draw the arc for the remaining area
        paint.setColor(progressBackgroundColor);
        paint.setStrokeWidth(strokeWidth);

        // 当前进度终点
        canvas.drawArc(arcRect, -90 + progressSweepAngle, FULL_ANGLE - progressSweepAngle, false, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // Calculate the radius based on the view size.
        radius = (viewWidth > viewHeight) ? viewHeight / 2 : viewWidth / 2;

        // Calculate the rectangle for drawing the arc, inset by half the stroke width.
        arcRect.set(
                (viewWidth / 2 - radius) + strokeWidth / 2,
                (viewHeight / 2 - radius) + strokeWidth / 2,
                (viewWidth / 2 + radius) - strokeWidth / 2,
                (viewHeight / 2 + radius) - strokeWidth / 2);
    }
}
