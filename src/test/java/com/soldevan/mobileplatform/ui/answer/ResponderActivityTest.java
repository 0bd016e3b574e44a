package com.soldevan.mobileplatform.ui.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.ui.ToolScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponderActivityTest extends ToolScreenTest {

    @Test
    public void showsTheWinnerTheStandInNamed() throws Exception {
        pc.netty().setWinner("Ben");
        ResponderActivity responder = open(ResponderActivity.class);
        pcGot("netty recv 34 01");
        responder.findViewById(R.id.btn_start).performClick();
        // The start button is disabled on the click itself, before the PC answers.
        assertFalse(responder.findViewById(R.id.btn_start).isEnabled());
        pcGot("netty recv 34 10");
        TextView winner = responder.findViewById(R.id.tv_respondername);
        await(() -> "Ben".contentEquals(winner.getText()));
        assertEquals(View.VISIBLE, responder.findViewById(R.id.ll_result).getVisibility());
        assertEquals(View.GONE, responder.findViewById(R.id.ll_race).getVisibility());
    }
}
