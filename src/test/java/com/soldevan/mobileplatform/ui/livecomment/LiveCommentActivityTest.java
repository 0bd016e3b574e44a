package com.soldevan.mobileplatform.ui.livecomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.ui.ToolScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveCommentActivityTest extends ToolScreenTest {

    @Test
    public void showsTheCommentAndStopsTheWall() throws Exception {
        LiveCommentActivity live = open(LiveCommentActivity.class);
        // The comment is sent only after the screen's opening message, so it arrives once the
        // screen is up.
        pcGot("netty recv 36 01");
        pc.netty().sendComment("Ann", "Nice slide");
        ListView list = live.findViewById(R.id.lv_livecomment);
        await(() -> list.getAdapter().getCount() == 1);
        // Builds the row through the adapter, so the check does not depend on the list having been
        // laid out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Ann", ((TextView) row.findViewById(R.id.comment_title)).getText().toString());
        assertEquals(": Nice slide", ((TextView) row.findViewById(R.id.comment_detail)).getText().toString());
        View stop = live.findViewById(R.id.btn_stop);
        stop.performClick();
        pcGot("netty recv 36 03");
        assertTrue(stop.isSelected());
    }
}
