// Stand-in for EasyPopup (not served by any registry): only the members this app calls.
package com.zyyoona7.popup;

import android.content.Context;
import android.view.View;

/** The popup base under its shrunk name, with the shrunk configuring and showing calls. */
public abstract class d_2<T> extends BasePopup<T> {

    /** apply(). */
    public T a() {
        return apply();
    }

    /** setContext. */
    public T a(Context context) {
        this.context = context;
        return self();
    }

    /** setContentView with width and height (layout params values such as WRAP_CONTENT). */
    public T a(View contentView, int width, int height) {
        this.contentView = contentView;
        this.width = width;
        this.height = height;
        return self();
    }

    /** setFocusAndOutsideEnable: the popup takes focus and a touch outside closes it. */
    public T a(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return self();
    }

    /** setBackgroundDimEnable: the window behind is dimmed while the popup shows. */
    public T b(boolean enable) {
        this.backgroundDimEnable = enable;
        return self();
    }

    /** showAtAnchorView(anchor, verticalGravity, horizontalGravity). */
    public void b(View anchor, int verticalGravity, int horizontalGravity) {
        showAtAnchor(anchor, verticalGravity, horizontalGravity, 0, 0);
    }

    /** showAtAnchorView(anchor, verticalGravity, horizontalGravity, x, y). */
    public void a(View anchor, int verticalGravity, int horizontalGravity, int x, int y) {
        showAtAnchor(anchor, verticalGravity, horizontalGravity, x, y);
    }

    /** dismiss(). */
    public void b() {
        onDismiss();
    }
}
