/*
 * Shows a dimmed popup, anchored to a view, that lists four fixed menu entries (icon and label) in
 * a RecyclerView. The base popup must call initAttributes before initViews. initAttributes
 * inflates the binding and sets it as the content. initViews builds the list, attaches the adapter
 * and adds a click listener that passes the tapped index to the constructor's callback and then
 * dismisses the popup.
 */
package com.soldevan.mobileplatform.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.adapter.MenuAdapter;
import com.soldevan.mobileplatform.base.ActivityNavigator;
import com.soldevan.mobileplatform.bean.MenuItem;
import com.soldevan.mobileplatform.databinding.PopupTouchMenuBinding;
import com.soldevan.mobileplatform.utils.ResourceUtils;
import com.zyyoona7.popup.BasePopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TouchMenuPopup extends BasePopup<TouchMenuPopup> {
    private Context context;

    private Function1<? super Integer, Unit> listener;
    public MenuAdapter menuAdapter;

    public PopupTouchMenuBinding binding;

    public final void showAtAnchor(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        // The last argument is the negated pixel value that ActivityNavigator.dp2px returns for 12
        // dp, which shifts the popup from the anchor.
        showAtAnchorView(v, 2, 0, 0, -ActivityNavigator.dp2px(context, 12.0f));
    }


    @Override
    protected void initAttributes() {
        // The binding must exist before initViews(View, TouchMenuPopup) runs, since that method reads
        // binding.recyclerView and throws if it is null.
        PopupTouchMenuBinding inflate = PopupTouchMenuBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkExpressionValueIsNotNull(inflate, "PopupTouchMenuBinding.in\u2026utInflater.from(context))");
        binding = inflate;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // -2 is the platform's WRAP_CONTENT, so the popup takes the size of its content.
        setContentView(binding.getRoot(), -2, -2);
        setFocusAndOutsideEnable(true);
        setContext(context);
        setBackgroundDimEnable(true);
    }

    /**
     * Both arguments must be non-null or the checks throw; the context is later used for inflation
     * and sizing.
     */
    public TouchMenuPopup(Context context, Function1<? super Integer, Unit> listener) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.context = context;
        this.listener = listener;
    }

    /**
     * The unchecked cast holds because a function that accepts some supertype of Integer also
     * accepts any Integer.
     */
    @SuppressWarnings("unchecked")
    public final Function1<Integer, Unit> getListener() {
        return (Function1<Integer, Unit>) listener;
    }

    @Override
    protected void initViews(View view, TouchMenuPopup popup) {
        // Entries are rebuilt on each call, and their order fixes the indices 0 to 3 that the
        // callback receives.
        List<MenuItem> list = new ArrayList<>();
        list.add(new MenuItem(R.mipmap.touch_menu_send_text, ResourceUtils.getString(R.string.touch_menu_send_text)));
        list.add(new MenuItem(R.mipmap.touch_menu_channel_3, ResourceUtils.getString(R.string.touch_menu_channel_3)));
        list.add(new MenuItem(R.mipmap.touch_menu_channel_6, ResourceUtils.getString(R.string.touch_menu_channel_5)));
        list.add(new MenuItem(R.mipmap.touch_menu_channel_5, ResourceUtils.getString(R.string.touch_menu_channel_6)));

        menuAdapter = new MenuAdapter(list);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        RecyclerView recyclerView = binding.recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mBinding.recyclerView");
        MenuAdapter menuAdapter = this.menuAdapter;
        if (menuAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        recyclerView.setAdapter(menuAdapter);
        MenuAdapter menuAdapter2 = this.menuAdapter;
        if (menuAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // A tap at position 2 calls the callback with 2.
        menuAdapter2.setOnItemClickListener(new MenuItemClickListener(this));
    }

}
