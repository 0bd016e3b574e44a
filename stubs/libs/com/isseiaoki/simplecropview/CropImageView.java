// Stand-in for SimpleCropView (not served by any registry): only the members this app calls.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.LoadCallback;

import java.io.IOException;
import java.io.InputStream;

/**
 * Image view that loads its picture from a Uri and crops it. The crop frame covers the whole
 * picture until a drag on the view sets it to the rectangle between the touch-down and lift
 * points (in place of the library's frame handles); rotating the picture resets it.
 */
public class CropImageView extends ImageView {

    /** Rotations of rotateImage, clockwise. */
    public enum RotateDegrees {
        ROTATE_90D(90);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }
    }

    private Bitmap image;
    private Rect frame;
    private float downX;
    private float downY;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts a load of the image at this Uri; execute runs it. */
    public LoadRequest load(Uri uri) {
        return new LoadRequest(this, uri);
    }

    /** The picture inside the crop frame, as a new bitmap; null while no picture is loaded. */
    public Bitmap getCroppedBitmap() {
        if (image == null) {
            return null;
        }
        return Bitmap.createBitmap(image, frame.left, frame.top, frame.width(), frame.height());
    }

    /** Turns the picture; the frame covers all of it again. */
    public void rotateImage(RotateDegrees degrees) {
        if (image == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees.value);
        show(Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true));
    }

    private void show(Bitmap bitmap) {
        image = bitmap;
        frame = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        setImageBitmap(bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float[] corners = {downX, downY, event.getX(), event.getY()};
            toImage(corners);
            Rect picked = new Rect(Math.round(Math.min(corners[0], corners[2])), Math.round(Math.min(corners[1], corners[3])),
                    Math.round(Math.max(corners[0], corners[2])), Math.round(Math.max(corners[1], corners[3])));
            // a tap or a drag off the picture keeps the frame
            if (picked.intersect(0, 0, image.getWidth(), image.getHeight()) && picked.width() > 1 && picked.height() > 1) {
                frame = picked;
            }
        }
        return true;
    }

    /** View points (x, y pairs) to picture pixels, through the view's image matrix. */
    private void toImage(float[] points) {
        Drawable drawable = getDrawable();
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        for (int i = 0; i < points.length; i += 2) {
            points[i] -= getPaddingLeft();
            points[i + 1] -= getPaddingTop();
        }
        inverse.mapPoints(points);
        for (int i = 0; i < points.length; i += 2) {
            points[i] = points[i] * image.getWidth() / drawable.getIntrinsicWidth();
            points[i + 1] = points[i + 1] * image.getHeight() / drawable.getIntrinsicHeight();
        }
    }

    /** A pending load of one Uri into one view. */
    public static class LoadRequest {
        private final CropImageView view;
        private final Uri uri;

        LoadRequest(CropImageView view, Uri uri) {
            this.view = view;
            this.uri = uri;
        }

        /**
         * Decodes the image read through the ContentResolver and shows it, then calls onSuccess;
         * a missing or undecodable image calls onError instead. Runs on the calling (UI) thread.
         */
        public void execute(LoadCallback callback) {
            Bitmap bitmap;
            // Decoded at full size on the calling thread, where the library loads off the UI
            // thread.
            try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
                bitmap = in == null ? null : BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("cannot decode an image from " + uri);
                }
            } catch (IOException | RuntimeException e) {
                if (callback != null) {
                    callback.onError(e);
                }
                return;
            }
            view.show(bitmap);
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}
