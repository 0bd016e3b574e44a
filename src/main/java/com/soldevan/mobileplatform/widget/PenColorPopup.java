/*
 * Popup with four pen colour swatches, built on BasePopup. initAttributes inflates the data-bound
 * layout into binding and sets it as content. initViews then marks the third swatch selected and
 * gives each swatch a click handler that updates the selection, reports a colour code to the
 * listener and calls onDismiss. Codes run third=1, fourth=2, second=3, first=4, and hideOption
 * uses the same codes to hide swatches.
 */
package com.soldevan.mobileplatform.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.databinding.PopupPenColorBinding;
import com.zyyoona7.popup.BasePopup;

public class PenColorPopup extends BasePopup<PenColorPopup>{
    private PopupPenColorBinding binding;
    private Context context;
    /**
     * Every swatch click calls it without a null check, so it must be set before the popup is
     * used.
     */
    private OnPenColorSelectedListener listener;

    public interface OnPenColorSelectedListener {
        void onColorSelected(int code);
    }

    public PenColorPopup(Context context) {
        this.context = context;
        // context must be set before this call, because the inflation in initAttributes() reads
        // the field.
        setContext(context);
    }

    public static PenColorPopup create(Context context) {
        return new PenColorPopup(context);
    }

    private void updateSelection(View selectedView) {
        // Exactly one swatch ends up selected, the one whose id matches; tapping the fourth
        // swatch, for example, clears the default selection on the third.
        binding.thirdColorSwatch.setSelected(selectedView.getId() == R.id.third_color_swatch);
        binding.fourthColorSwatch.setSelected(selectedView.getId() == R.id.fourth_color_swatch);
        binding.secondColorSwatch.setSelected(selectedView.getId() == R.id.second_color_swatch);
        binding.firstColorSwatch.setSelected(selectedView.getId() == R.id.first_color_swatch);
    }

    @Override
    protected void initAttributes() {
        // binding exists only after initAttributes() runs; updateSelection, hideOption and the click setup all
        // need it.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.popup_pen_color,
                null,
                false
        );

        // Content is sized to wrap its swatches.
        setContentView(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true);
        setContext(context);
        setBackgroundDimEnable(false);
    }

    public void showPopupAt(View anchorView) {
        showAtAnchorView(anchorView, 0, 2);
    }

    @Override
    protected void initViews(View contentView, PenColorPopup popup) {
        // 默认选中代码为 1 的颜色
        binding.thirdColorSwatch.setSelected(true);

        binding.thirdColorSwatch.setOnClickListener(v -> {
            updateSelection(binding.thirdColorSwatch);
            listener.onColorSelected(1);
            // Selection is updated and reported before onDismiss, the same way for every swatch.
            onDismiss();
        });

        binding.fourthColorSwatch.setOnClickListener(v -> {
            updateSelection(binding.fourthColorSwatch);
            listener.onColorSelected(2);
            onDismiss();
        });

        binding.secondColorSwatch.setOnClickListener(v -> {
            updateSelection(binding.secondColorSwatch);
            listener.onColorSelected(3);
            onDismiss();
        });

        binding.firstColorSwatch.setOnClickListener(v -> {
            updateSelection(binding.firstColorSwatch);
            listener.onColorSelected(4);
            onDismiss();
        });
    }

    /**
     * Requires binding, so call it after initAttributes; codes other than 3 and 4 change nothing,
     * and nothing here makes a hidden swatch visible again.
     */
    public void hideOption(int colorCode) {

        switch (colorCode) {
            case 3:
                binding.secondColorSwatch.setVisibility(View.GONE);
                break;
            case 4:
                binding.firstColorSwatch.setVisibility(View.GONE);
                break;
        }
    }

    public PenColorPopup setOnPenColorSelectedListener(OnPenColorSelectedListener listener) {
        this.listener = listener;
        // Returns this so the call chains after create().
        return this;
    }
}
