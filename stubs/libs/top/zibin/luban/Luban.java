// Stand-in for Luban (top.zibin.luban; not served by any registry): only the members this app calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * JPEG compression of image files; with(Context) gives the builder. Each loaded file is decoded with a power-of-two inSampleSize that brings its longer side
 * to 1280 px or less and written as a JPEG (quality 60) into the cache directory's "luban"
 * folder. Files not larger than the ignore-by size, or refused by the predicate, are returned as
 * they are. The work runs on a background thread; the listener hears onStart, then onSuccess or
 * onError, on the main thread.
 */
public final class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreByKb = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        /** Files of at most this many KB are not compressed. */
        public Builder ignoreBy(int kb) {
            ignoreByKb = kb;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses every loaded file in the background. */
        public void launch() {
            final List<File> todo = new ArrayList<>(files);
            final OnCompressListener l = listener;
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                for (File file : todo) {
                    if (l != null) {
                        main.post(l::onStart);
                    }
                    try {
                        File result = compress(file);
                        if (l != null) {
                            main.post(() -> l.onSuccess(result));
                        }
                    } catch (IOException | RuntimeException e) {
                        if (l != null) {
                            main.post(() -> l.onError(e));
                        }
                    }
                }
            }, "luban").start();
        }

        private File compress(File file) throws IOException {
            String path = file.getAbsolutePath();
            if ((predicate != null && !predicate.apply(path)) || file.length() <= ignoreByKb * 1024L) {
                return file;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not a decodable image: " + path);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // The EXIF orientation is not applied, so a rotated photo is written unrotated; Luban
            // turns the bitmap by that orientation.
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("not a decodable image: " + path);
            }
            File dir = new File(context.getCacheDir(), "luban");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + COUNTER.getAndIncrement() + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                    throw new IOException("JPEG encoding failed: " + path);
                }
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
