package com.soldevan.mobileplatform.widget;

import android.graphics.Path;

/**
 * One finished stroke of a drawing view: its pen colour and its path, kept to redraw a page.
 */
public class StrokePath {
    private final int color;
    private final Path path;

    private StrokePath(int color, Path path) {
        this.color = color;
        // The Path is stored as given, not copied; later changes by the caller alter the stored
        // stroke.
        this.path = path;
    }

    public static StrokePath create(int color, Path path) {
        return new StrokePath(color, path);
    }

    public int getColor() {
        return color;
    }

    public Path getPath() {
        return path;
    }
}
