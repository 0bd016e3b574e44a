/*
 * Checks the random-pick screen. The PC holds a class list of 3 names, the phone raises the pick
 * count from the value it starts with to 2 and starts, and the names shown must be 2 different
 * entries from that list. open, pcGot and await come from ToolScreenTest.
 */
package com.soldevan.mobileplatform.ui.random;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.media.RandomItem;
import com.soldevan.mobileplatform.ui.ToolScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class RandomActivityTest extends ToolScreenTest {

    @Test
    public void showsTheNamesTheStandInPicked() throws Exception {
        pc.netty().setClassList("Ann", "Ben", "Cara");
        RandomActivity random = open(RandomActivity.class);
        pcGot("netty sent 35 00 03");
        await(() -> random.getTotalCount() == 3);
        random.findViewById(R.id.Btn_add).performClick();
        // A single tap on add sets the count to 2, so the start below asks for 2 names.
        assertEquals("2", ((TextView) random.findViewById(R.id.tv_number)).getText().toString());
        pcGot("netty recv 35 10 02");
        random.findViewById(R.id.Btn_start).performClick();
        pcGot("netty recv 35 02");
        await(() -> random.getNameAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, random.findViewById(R.id.ll_result).getVisibility());
        assertEquals(View.GONE, random.findViewById(R.id.rl_start).getVisibility());
        HashSet<String> picked = new HashSet<>();
        for (RandomItem item : random.getNames()) picked.add(item.getName());
        // The set drops duplicates, so a size of 2 proves that two different names were shown.
        assertEquals(2, picked.size());
        assertEquals(true, new HashSet<>(Arrays.asList("Ann", "Ben", "Cara")).containsAll(picked));
    }
}
