// Stand-in for PhotoView 2.x (not served by any registry): only the members this app calls.
package com.github.chrisbanes.photoview;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/** The image view the pager shows; the app calls only ImageView members on it (no zoom API). */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        // Never zooms, unlike PhotoView.
        super(context);
    }
}
