// Stand-in for AndroidAutoSize (not served by any registry): only the members this app calls.
package me.jessyan.autosize.internal;

/**
 * Implemented by a screen that names its own design size. Nothing here applies it: this
 * stand-in has no AutoSize runtime that rescales the display metrics.
 */
public interface CustomAdapt {
    /** True when getSizeInDp() is the design width, false when it is the height. */
    boolean isBaseOnWidth();

    /** The design size in dp. */
    float getSizeInDp();
}
