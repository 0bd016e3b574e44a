/*
 * Click listener bound to one item index that forwards clicks to the layout's itemListener, only
 * while the layout's isNotified flag is true and a listener is set.
 */
package com.soldevan.mobileplatform.widget;

import android.view.View;

class PicSixMarkClickListener implements View.OnClickListener {
    final PicSixMarkLayout layout;
    final int index;

    PicSixMarkClickListener(PicSixMarkLayout layout, int index) {
        this.layout = layout;
        this.index = index;
    }

    @Override
    public void onClick(View v){
        if (layout.itemListener != null && layout.isNotified) {
            layout.itemListener.onItemSelected(index);
        }
    }
}
