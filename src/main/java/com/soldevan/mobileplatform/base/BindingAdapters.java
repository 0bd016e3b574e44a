package com.soldevan.mobileplatform.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

import kotlin.jvm.functions.Function2;

/**
 * Image loading helpers (Glide). Page images are files that the next batch overwrites under the
 * same name, so they are read from disk each time instead of from Glide's caches.
 */
public class BindingAdapters {

    /**
     * A drawable or mipmap resource cut to a circle, e.g. an avatar.
     */
    public static void loadCircle(ImageView view, int resId) {
        // The circle crop runs as a Glide transformation, so the view gets the cropped image and
        // not a square one.
        Glide.with(view).load(resId).apply(RequestOptions.circleCropTransform()).into(view);
    }

    /**
     * A page image from its path; an empty path (page not downloaded yet) clears the view.
     */
    public static void loadPreview(ImageView view, String path) {
        Glide.with(view).load(pageFile(path)).apply(pageOptions()).into(view);
    }

    /**
     * A page image no wider than width pixels; the listener hears onReady once it shows, or
     * onImageLoadError.
     */
    public static void loadBounded(ImageView view, String path, int width, SubsamplingScaleImageView.OnImageEventListener listener) {
        // A width of 0 or less (e.g. a view not measured yet) falls back to the file's own width;
        // height is never bounded, so only width limits the decode.
        Glide.with(view).load(pageFile(path)).apply(pageOptions())
                .override(width > 0 ? width : Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        listener.onImageLoadError(e);
                        // Returning false lets Glide go on to its own failure handling; the
                        // listener only observes.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        listener.onReady();
                        // Returning false lets Glide still put the drawable into the view; true
                        // would leave the view unchanged.
                        return false;
                    }
                })
                .into(view);
    }

    /**
     * A page image decoded as a bitmap at its own size.
     */
    public static void loadBitmap(ImageView view, String path) {
        Glide.with(view).asBitmap().load(pageFile(path)).apply(pageOptions()).into(view);
    }

    /**
     * A page image shown width pixels wide; the listener then gets the ratio of image pixels to
     * view pixels on each axis (the image keeps its aspect ratio, so both are the same).
     */
    public static void loadRatio(ImageView view, String path, int width, Function2<? super Float, ? super Float, ?> listener) {
        Glide.with(view).asBitmap().load(pageFile(path)).apply(pageOptions())
                .override(Target.SIZE_ORIGINAL)
                .into(new CustomViewTarget<ImageView, Bitmap>(view) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        view.setImageBitmap(resource);
                        // Image pixels per view pixel, e.g. a 2400 px wide page shown 800 px wide
                        // gives 3.0; width must be positive.
                        float ratio = resource.getWidth() / (float) width;
                        listener.invoke(ratio, ratio);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        view.setImageDrawable(errorDrawable);
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        // Called when the request is cleared; the view lets go of the bitmap so it
                        // no longer shows a resource Glide has released.
                        view.setImageDrawable(placeholder);
                    }
                });
    }

    private static File pageFile(String path) {
        // A null model makes Glide treat the load as having no image, rather than opening a File
        // for an empty path.
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    private static RequestOptions pageOptions() {
        // Both caches are off: a cached entry keyed by the path would show the previous batch's
        // page after the file is overwritten.
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
    }
}
