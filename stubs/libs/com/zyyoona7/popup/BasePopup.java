// Stand-in for EasyPopup (not served by any registry): only the members this app calls.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow wrapper. A subclass sets its content in initAttributes() and wires its views in
 * initViews(View, T); both run once, on apply() or on the first show.
 */
public abstract class BasePopup<T> {

    Context context;
    View contentView;
    int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    boolean focusAndOutsideEnable;
    boolean backgroundDimEnable;

    private PopupWindow window;
    private View dimmedView;
    private ColorDrawable dim;

    /** Sets the content view, context and options. */
    protected abstract void initAttributes();

    /** Wires the content's views once the window exists. */
    protected abstract void initViews(View contentView, T popup);

    @SuppressWarnings("unchecked")
    T self() {
        return (T) this;
    }

    /** Builds the PopupWindow once: runs initAttributes(), creates the window, then initViews. */
    public T apply() {
        if (window == null) {
            initAttributes();
            if (contentView == null) {
                throw new IllegalStateException("initAttributes() must set the content view");
            }
            window = new PopupWindow(context != null ? context : contentView.getContext());
            window.setContentView(contentView);
            window.setWidth(width);
            window.setHeight(height);
            window.setFocusable(focusAndOutsideEnable);
            window.setOutsideTouchable(focusAndOutsideEnable);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOnDismissListener(this::clearDim);
            initViews(contentView, self());
        }
        return self();
    }

    public T setContext(Context context) {
        this.context = context;
        return self();
    }

    /** Sets the content with width and height (layout params values such as WRAP_CONTENT). */
    public T setContentView(View contentView, int width, int height) {
        this.contentView = contentView;
        this.width = width;
        this.height = height;
        return self();
    }

    /** The popup takes focus and a touch outside closes it. */
    public T setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return self();
    }

    /** The window behind is dimmed while the popup shows. */
    public T setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return self();
    }

    public void showAtAnchorView(View anchor, int verticalGravity, int horizontalGravity) {
        showAtAnchorView(anchor, verticalGravity, horizontalGravity, 0, 0);
    }

    public void dismiss() {
        onDismiss();
    }

    /** Shows the popup under the anchor, left edges aligned. */
    public void showAsDropDown(View anchor) {
        apply();
        window.showAsDropDown(anchor);
        dimBehind(anchor);
    }

    /**
     * Shows the popup next to the anchor. Vertical gravity: 0 centred on the anchor, 1 above it,
     * 2 below it; horizontal: 0 centred, 1 left of it, 2 right of it; then moved by (x, y) px.
     */
    public void showAtAnchorView(View anchor, int verticalGravity, int horizontalGravity, int x, int y) {
        apply();
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = width > 0 ? width : contentView.getMeasuredWidth();
        int popupHeight = height > 0 ? height : contentView.getMeasuredHeight();
        // showAsDropDown offsets are measured from the anchor's bottom-left corner.
        int yOff;
        // Values 3 and 4 fall to the centred default here, unlike EasyPopup, which aligns the
        // popup's edge with the anchor's edge for them.
        switch (verticalGravity) {
            case 1: yOff = -(anchor.getHeight() + popupHeight); break;
            case 2: yOff = 0; break;
            default: yOff = -(anchor.getHeight() + popupHeight) / 2; break;
        }
        int xOff;
        switch (horizontalGravity) {
            case 1: xOff = -popupWidth; break;
            case 2: xOff = anchor.getWidth(); break;
            default: xOff = (anchor.getWidth() - popupWidth) / 2; break;
        }
        window.showAsDropDown(anchor, xOff + x, yOff + y);
        dimBehind(anchor);
    }

    /** Closes the popup if it is showing. */
    public void onDismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    private void dimBehind(View anchor) {
        if (!backgroundDimEnable || dim != null) {
            return;
        }
        dimmedView = anchor.getRootView();
        dim = new ColorDrawable(Color.BLACK);
        dim.setAlpha(0x66);
        dim.setBounds(0, 0, dimmedView.getWidth(), dimmedView.getHeight());
        dimmedView.getOverlay().add(dim);
    }

    private void clearDim() {
        if (dim != null) {
            dimmedView.getOverlay().remove(dim);
            dim = null;
            dimmedView = null;
        }
    }
}
