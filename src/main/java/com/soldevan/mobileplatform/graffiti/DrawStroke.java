package com.soldevan.mobileplatform.graffiti;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * One pen stroke on a picture, kept with the rotation and picture centre it was drawn under so it
 * can be drawn again on the picture turned by a multiple of 90 degrees.
 */
public final class DrawStroke {
    public final int color;
    private final Path path;
    private final int rotateDegree;
    private final float centerX;
    private final float centerY;

    private DrawStroke(int color, Path path, int rotateDegree, float centerX, float centerY) {
        this.color = color;
        this.path = path;
        this.rotateDegree = rotateDegree;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    /**
     * Copies the path, so the caller may reset its own afterwards. The width is the paint's.
     */
    public static DrawStroke create(int color, float width, Path path, int rotateDegree, float centerX, float centerY) {
        return new DrawStroke(color, new Path(path), rotateDegree, centerX, centerY);
    }

    /**
     * The stroke on the picture turned to this rotation: turned about the old centre, then moved
     * to the new one, whose axes swap after a quarter turn.
     */
    public Path getPath(int currentDegree) {
        int delta = currentDegree - rotateDegree;
        if (delta == 0) {
            // With the same rotation, the stored path itself is returned, not a copy.
            return path;
        }
        // After a quarter turn, width and height swap, so the centre moves from (cx, cy) to (cy,
        // cx).
        boolean quarter = Math.abs(delta) % 180 == 90;
        Matrix matrix = new Matrix();
        matrix.setRotate(delta, centerX, centerY);
        if (quarter) {
            // Example: a 200x100 picture with centre (100, 50), turned 90 degrees, shifts by (-50,
            // 50) onto the new centre (50, 100).
            matrix.postTranslate(centerY - centerX, centerX - centerY);
        }
        Path rotated = new Path();
        path.transform(matrix, rotated);
        return rotated;
    }
}
