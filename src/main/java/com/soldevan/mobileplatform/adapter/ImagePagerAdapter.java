/*
 * Each page is a PhotoView taken from the pool, or created when the pool is empty. The view is
 * loaded with the item's file through Glide and given a click listener that knows the page
 * position and the file. When the ViewPager drops a page, destroyItem clears the image and the
 * Glide request, detaches the view and puts it back in the pool for the next page.
 */
package com.soldevan.mobileplatform.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.soldevan.mobileplatform.bean.SendFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pager of zoomable images drawn from a pool of reusable PhotoViews, starting with four.
 */
public class ImagePagerAdapter extends PagerAdapter {
    List<SendFileInfo> items;
    private Context context;
    OnPageClickListener listener;
    // 复用池：ViewPager 只需要复用少量 PhotoView
    private List<PhotoView> recycledViews = new ArrayList<>(4);
    public ImagePagerAdapter(Context context, List<SendFileInfo> items) {
        this.context = context;
        initRecycledViews();
        this.items = items;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The old drawable and the pending load are cleared, so a reused view starts empty.
        if (object instanceof PhotoView) {
            PhotoView view = (PhotoView) object;
            view.setImageDrawable(null);
            recycledViews.add(view);
            Glide.with(context).clear(view);
            container.removeView(view);
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView view;
        // Views are taken from the front of the pool. A new PhotoView is made only when the pool
        // is empty, and destroyItem refills the pool.
        if (recycledViews.isEmpty()) {
            view = new PhotoView(context);
            view.setAdjustViewBounds(true);
        } else {
            view = recycledViews.remove(0);
        }
        SendFileInfo item = items.get(position);
        container.addView(view);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(new File(item.path));
        // Images are not written to Glide's disk cache.
        requestBuilder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE));
        requestBuilder.into(view);
        view.setOnClickListener(new ImagePagerClickListener(this, position, item));
        return view;
    }
    private void initRecycledViews() {
        for (int i = 0; i < 4; i++) {
            ImageView view = new PhotoView(context);
            view.setAdjustViewBounds(true);
            recycledViews.add((PhotoView) view);
        }
    }
    public interface OnPageClickListener {
        void onPageClick(int position, SendFileInfo item);
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.listener = listener;
    }
}
