package com.soldevan.mobileplatform.live;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Finds a page in a picture and cuts it out. The page is taken to be the largest region brighter
 * than the picture's threshold (Otsu's, on a copy at most 256 pixels long); its corners are the
 * region's points farthest to the top left, top right, bottom right and bottom left, in that
 * order. A region under a tenth of the picture is no page.
 */
public class DocumentFinder {
    private static final int WORK_SIDE = 256;
    private static final int LOAD_SIDE = 1024;
    /**
     * A region must cover at least a tenth of the small copy's pixels to count as a page.
     */
    private static final float MIN_SHARE = 0.1f;

    /**
     * The page's corners in the bitmap's pixels, or null when there is none.
     */
    public Point[] findPoints(Bitmap bitmap) {
        return find(bitmap, 1);
    }

    /**
     * The page's corners in the pixels of the image file, or null when there is none or the
     * file is no image.
     */
    public Point[] findRect(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Halves until the longer side is at most 1024. A 4000x3000 file gets sample 4 and loads
        // as 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > LOAD_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // The corners are multiplied by the sample so that they match the file's full size.
        Point[] points = find(bitmap, sample);
        // The loaded copy is freed once the corners are known; find only reads it.
        bitmap.recycle();
        return points;
    }

    /**
     * Straightens the quadrilateral of the image file into a rectangle as long as its longer
     * opposite sides and writes it as a JPEG beside the file, named "crop_" plus its name.
     */
    public File cropImage(String path, Point[] rect) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            throw new IOException("not an image: " + path);
        }
        // Width comes from the top and bottom edges and height from the left and right edges, each
        // the longer of the pair.
        int width = Math.round(Math.max(distance(rect[0], rect[1]), distance(rect[3], rect[2])));
        int height = Math.round(Math.max(distance(rect[0], rect[3]), distance(rect[1], rect[2])));
        // Corners that coincide give zero width or height, which createBitmap would refuse.
        if (width < 1 || height < 1) {
            source.recycle();
            throw new IOException("empty page in " + path);
        }
        // The corner order must match the target: top left, top right, bottom right, bottom left.
        float[] from = {rect[0].x, rect[0].y, rect[1].x, rect[1].y, rect[2].x, rect[2].y, rect[3].x, rect[3].y};
        float[] to = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        // Four point pairs give a perspective transform that maps the page onto the upright
        // rectangle.
        matrix.setPolyToPoly(from, 0, to, 0, 4);
        Bitmap page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(page).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        source.recycle();
        File in = new File(path);
        // An existing file with this name is overwritten.
        File out = new File(in.getParentFile(), "crop_" + in.getName());
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!page.compress(Bitmap.CompressFormat.JPEG, 90, stream)) {
                throw new IOException("JPEG encoding failed: " + out);
            }
        } finally {
            // The page bitmap is freed whether or not the write succeeded.
            page.recycle();
        }
        return out;
    }

    /**
     * The corners found in the bitmap, times factor.
     */
    private Point[] find(Bitmap bitmap, int factor) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        // The longer side is scaled to at most 256, and smaller pictures stay as they are. A
        // 1024x768 bitmap gets scale 0.25 and a 256x192 copy.
        float scale = Math.min(1f, (float) WORK_SIDE / Math.max(w, h));
        int sw = Math.max(1, Math.round(w * scale));
        int sh = Math.max(1, Math.round(h * scale));
        Bitmap small = scale < 1f ? Bitmap.createScaledBitmap(bitmap, sw, sh, true) : bitmap;
        int[] pixels = new int[sw * sh];
        small.getPixels(pixels, 0, sw, 0, 0, sw, sh);
        // Only the scaled copy is recycled; the caller's bitmap is left alone.
        if (small != bitmap) {
            small.recycle();
        }
        int[] gray = new int[pixels.length];
        int[] histogram = new int[256];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Luma weights 0.299, 0.587 and 0.114 in thousandths. The result stays within 0 to
            // 255, so it can index the histogram.
            gray[i] = (((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000;
            histogram[gray[i]]++;
        }
        int threshold = otsu(histogram, pixels.length);
        // the largest 4-connected region above the threshold
        int[] region = new int[pixels.length];
        // A pixel is labelled when it is queued, so it is queued at most once and the queue cannot
        // overflow.
        int[] queue = new int[pixels.length];
        int bestLabel = 0;
        int bestSize = 0;
        int label = 0;
        for (int start = 0; start < pixels.length; start++) {
            // Skips pixels at or below the threshold and pixels already labelled.
            if (gray[start] <= threshold || region[start] != 0) {
                continue;
            }
            label++;
            int head = 0;
            int tail = 0;
            queue[tail++] = start;
            region[start] = label;
            while (head < tail) {
                int i = queue[head++];
                int x = i % sw;
                // Left and right neighbours are dropped at the row ends so that a region cannot
                // wrap onto the next row. Up and down are bounds-checked below.
                int[] next = {x > 0 ? i - 1 : -1, x < sw - 1 ? i + 1 : -1, i - sw, i + sw};
                for (int n : next) {
                    if (n >= 0 && n < pixels.length && region[n] == 0 && gray[n] > threshold) {
                        region[n] = label;
                        queue[tail++] = n;
                    }
                }
            }
            // tail counts every pixel queued, which is the region's size. On a tie, the earlier
            // region stays.
            if (tail > bestSize) {
                bestSize = tail;
                bestLabel = label;
            }
        }
        // This also covers the case of no bright pixel at all, where bestSize is 0.
        if (bestSize < MIN_SHARE * pixels.length) {
            return null;
        }
        int[] topLeft = null, topRight = null, bottomRight = null, bottomLeft = null;
        for (int i = 0; i < pixels.length; i++) {
            if (region[i] != bestLabel) {
                continue;
            }
            int x = i % sw;
            int y = i / sw;
            // Top left has the least x + y and bottom right the greatest; top right has the
            // greatest x - y and bottom left the least. Strict comparisons keep the first pixel in
            // row order on ties.
            if (topLeft == null || x + y < topLeft[0] + topLeft[1]) topLeft = new int[]{x, y};
            if (bottomRight == null || x + y > bottomRight[0] + bottomRight[1]) bottomRight = new int[]{x, y};
            if (topRight == null || x - y > topRight[0] - topRight[1]) topRight = new int[]{x, y};
            if (bottomLeft == null || x - y < bottomLeft[0] - bottomLeft[1]) bottomLeft = new int[]{x, y};
        }
        // Maps back from the small copy to the file. With sample 4 and scale 0.25, one small pixel
        // spans 16 file pixels.
        float back = factor / scale;
        return new Point[]{toPoint(topLeft, back), toPoint(topRight, back), toPoint(bottomRight, back), toPoint(bottomLeft, back)};
    }

    private static Point toPoint(int[] xy, float back) {
        return new Point(Math.round(xy[0] * back), Math.round(xy[1] * back));
    }

    private static float distance(Point a, Point b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }

    /**
     * The gray level that best splits the histogram in two (largest between-class variance);
     * 255 for a picture of one level.
     */
    private static int otsu(int[] histogram, int total) {
        long sum = 0;
        for (int i = 0; i < 256; i++) {
            sum += (long) i * histogram[i];
        }
        long sumBelow = 0;
        int countBelow = 0;
        double best = -1;
        // one gray level only: nothing stands out
        int threshold = 255;
        for (int t = 0; t < 256; t++) {
            countBelow += histogram[t];
            // Levels below the first one in use leave the lower class empty.
            if (countBelow == 0) {
                continue;
            }
            int countAbove = total - countBelow;
            // Once every pixel is at or below t, there is no upper class, and no later t can have
            // one.
            if (countAbove == 0) {
                break;
            }
            sumBelow += (long) t * histogram[t];
            double meanBelow = (double) sumBelow / countBelow;
            double meanAbove = (double) (sum - sumBelow) / countAbove;
            // This is the between-class variance times total squared, a factor that is the same
            // for every t.
            double between = (double) countBelow * countAbove * (meanBelow - meanAbove) * (meanBelow - meanAbove);
            // A strict comparison keeps the lowest t among equal scores.
            if (between > best) {
                best = between;
                threshold = t;
            }
        }
        return threshold;
    }
}
