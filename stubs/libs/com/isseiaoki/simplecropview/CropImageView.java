// Stand-in for SimpleCropView (not served by any registry): only the members this app calls.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.LoadCallback;

import java.io.IOException;
import java.io.InputStream;

/** Image view that loads its picture from a Uri; no cropping member is called by the app. */
public class CropImageView extends ImageView {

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
            view.setImageBitmap(bitmap);
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}
