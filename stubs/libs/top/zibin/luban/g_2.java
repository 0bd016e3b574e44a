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
 * Luban under its shrunk name: JPEG compression of image files. a(Context) gives the builder
 * (a_2). Each loaded file is decoded with a power-of-two inSampleSize that brings its longer side
 * to 1280 px or less and written as a JPEG (quality 60) into the cache directory's "luban"
 * folder. Files not larger than the ignore-by size, or refused by the predicate, are returned as
 * they are. The work runs on a background thread; the listener hears onStart, then onSuccess or
 * onError, on the main thread.
 */
public final class g_2 {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private g_2() {
    }

    /** with(context). */
    public static a_2 a(Context context) {
        return new a_2(context);
    }

    /** The builder. */
    public static final class a_2 {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreByKb = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        a_2(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        /** load(file). */
        public a_2 a(File file) {
            files.add(file);
            return this;
        }

        /** ignoreBy: files of at most this many KB are not compressed. */
        public a_2 a(int kb) {
            ignoreByKb = kb;
            return this;
        }

        /** filter. */
        public a_2 a(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        /** setCompressListener. */
        public a_2 a(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** launch: compresses every loaded file in the background. */
        public void a() {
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
            // This stub picks the sample size by halving until the long side is at most 1280 px.
            // Luban chooses its sample size from the image's side ratio and long side instead, so
            // the output sizes differ.
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("not a decodable image: " + path);
            }
            // Luban rotates a JPEG to match its EXIF orientation before writing it. This stub
            // writes the decoded bitmap unrotated.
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
