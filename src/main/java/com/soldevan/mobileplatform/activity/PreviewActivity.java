/*
 * Pages through the given pictures full screen, opening at the tapped one, under a confirm button
 * labelled with the selection count and its cap. start puts the list, that count, the cap and the
 * position into the intent, and onCreate reads them back, each number defaulting to 0. Back closes
 * without setting a result.
 */
package com.soldevan.mobileplatform.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.adapter.ImagePagerAdapter;
import com.soldevan.mobileplatform.bean.SendFileInfo;

import java.util.ArrayList;

/**
 * Shows the pictures full size, from the one tapped. Confirming answers request 18 with
 * "is_confirm", and the picture tab then sends its selection.
 */
public class PreviewActivity extends AppCompatActivity {

    /**
     * single is false from the picture tab, the only caller; maxCount caps the selection shown.
     */
    public static void start(Activity activity, ArrayList<SendFileInfo> pictures, ArrayList<SendFileInfo> selected,
                             boolean single, int maxCount, int position) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putParcelableArrayListExtra("pictures", pictures);
        // Only the number selected is passed; each picture's own selected flag still travels
        // inside its parcel.
        intent.putExtra("selected_count", selected.size());
        intent.putExtra("max_count", maxCount);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 18);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        Intent intent = getIntent();
        ArrayList<SendFileInfo> pictures = intent.getParcelableArrayListExtra("pictures");
        ViewPager pager = findViewById(R.id.preview_pager);
        pager.setAdapter(new ImagePagerAdapter(this, pictures));
        pager.setCurrentItem(intent.getIntExtra("position", 0));
        TextView confirm = findViewById(R.id.preview_confirm);
        // The label string takes the count and then the cap as its two format arguments.
        confirm.setText(getString(R.string.preview_confirm, intent.getIntExtra("selected_count", 0),
                intent.getIntExtra("max_count", 0)));
        confirm.setOnClickListener(v -> {
            // The result code is 18, the same value as the request code; leaving by back keeps
            // Android's cancelled result.
            setResult(18, new Intent().putExtra("is_confirm", true));
            finish();
        });
        findViewById(R.id.preview_back).setOnClickListener(v -> finish());
    }
}
