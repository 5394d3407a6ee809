/*
 * Draws the drawable cut to a circle. onDraw gets a bitmap through getBitmap and wraps it in a
 * BitmapShader whose matrix scales and centres it over the content area. It then paints a single
 * circle with that shader, so the crop comes from painting, not from a clip path. Drawables that
 * are not bitmaps are rendered once into a bitmap that is cached while the same drawable stays
 * set.
 */
package com.belrotra.huisou.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that draws its image as a circle (centre-cropped, diameter = the smaller side of the
 * view less its padding). Usable in XML.
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Anti-aliased so the circle's edge is smooth.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw and reset by setScale, so no matrix is allocated per frame.
     */
    private final Matrix mMatrix = new Matrix();
    /**
     * Cache key, compared by identity: setting another drawable re-renders, while changing the
     * same drawable's content does not.
     */
    private Drawable mCachedDrawable;
    private Bitmap mCachedBitmap;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // super.onDraw is never called, so the ImageView's scale type has no effect here.
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = getBitmap(drawable, width, height);
        if (bitmap == null) {
            return;
        }
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // centre crop the bitmap into the content area
        float scale = Math.max(width * 1f / bitmap.getWidth(), height * 1f / bitmap.getHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2f,
                getPaddingTop() + (height - bitmap.getHeight() * scale) / 2f);
        shader.setLocalMatrix(mMatrix);
        mPaint.setShader(shader);
        // The diameter is the smaller side, so a non-square view leaves its other sides empty.
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f,
                Math.min(width, height) / 2f, mPaint);
    }

    /**
     * The drawable's bitmap; a drawable of another kind is drawn once into a bitmap of its own
     * size (the view's size when it has none).
     */
    private Bitmap getBitmap(Drawable drawable, int width, int height) {
        // A BitmapDrawable's own bitmap is used as is and is never cached.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable == mCachedDrawable && mCachedBitmap != null) {
            return mCachedBitmap;
        }
        // A drawable without intrinsic size, such as a plain colour, reports -1 and is rendered at
        // the content size.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds the ImageView gave the drawable are saved and restored, so rendering here
        // does not change them.
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        drawable.setBounds(bounds);
        mCachedDrawable = drawable;
        mCachedBitmap = bitmap;
        return bitmap;
    }
}
