package com.brareren.audit2.utils.EditImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * A transparent layer over the photo in ImageEditDialogFragment on which the finger draws red
 * strokes. The strokes live in a bitmap of screen size; with FIT_XY that bitmap is stretched over
 * the view like the photo under it, so the marks stay on the same spot of the photo.
 */
public class PaintView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix layerToView = new Matrix();
    private final Matrix viewToLayer = new Matrix();
    private final float[] point = new float[2];

    private Bitmap layer;
    private Canvas layerCanvas;
    private Path path;
    private float lastX, lastY;
    private boolean drawing = false;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.MATRIX;

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(16);
    }

    /** Creates the stroke layer at the screen's size. */
    public void init(DisplayMetrics metrics) {
        layer = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        layerCanvas = new Canvas(layer);
    }

    /** True lets touches draw; false lets them pass to the views below. */
    public void setDrawingPaint(boolean drawing) {
        this.drawing = drawing;
    }

    public void setBrushSize(int size) {
        paint.setStrokeWidth(size);
    }

    /** Removes every stroke. */
    public void clear() {
        path = null;
        if (layer != null) {
            layer.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        invalidate();
    }

    private void updateMatrices() {
        layerToView.reset();
        if (scaleType == ImageView.ScaleType.FIT_XY && layer != null && getWidth() > 0 && getHeight() > 0) {
            layerToView.setScale((float) getWidth() / layer.getWidth(), (float) getHeight() / layer.getHeight());
        }
        layerToView.invert(viewToLayer);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer == null) {
            return;
        }
        updateMatrices();
        canvas.save();
        canvas.concat(layerToView);
        canvas.drawBitmap(layer, 0, 0, null);
        if (path != null) {
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawing || layer == null) {
            return false;
        }
        updateMatrices();
        point[0] = event.getX();
        point[1] = event.getY();
        viewToLayer.mapPoints(point);
        float x = point[0];
        float y = point[1];
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (path != null) {
                    path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (path != null) {
                    path.lineTo(x, y);
                    layerCanvas.drawPath(path, paint);
                    path = null;
                }
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
