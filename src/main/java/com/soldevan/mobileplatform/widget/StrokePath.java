package com.soldevan.mobileplatform.widget;

import android.graphics.Path;

/**
 * One finished stroke: its path and the colour it was drawn in, kept for undo.
 */
final class StrokePath {
    private final int color;
    private final Path path;

    private StrokePath(int color, Path path) {
        this.color = color;
        this.path = path;
    }

    static StrokePath create(int color, Path path) {
        return new StrokePath(color, path);
    }

    Path getPath() {
        return path;
    }

    int getColor() {
        return color;
    }
}
