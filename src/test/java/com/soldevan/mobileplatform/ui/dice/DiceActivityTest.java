package com.soldevan.mobileplatform.ui.dice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.ui.ToolScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiceActivityTest extends ToolScreenTest {
    /**
     * Face images indexed by face value minus one, so a rolled 1 maps to index 0 and a 6 to index
     * 5.
     */
    private static final int[] FACES = {R.mipmap.ic_dice_1, R.mipmap.ic_dice_2, R.mipmap.ic_dice_3,
            R.mipmap.ic_dice_4, R.mipmap.ic_dice_5, R.mipmap.ic_dice_6};
    /**
     * The six die image views in order; with a count of three the test expects the first three
     * visible and the rest gone.
     */
    private static final int[] DICE = {R.id.dice_1, R.id.dice_2, R.id.dice_3, R.id.dice_4, R.id.dice_5, R.id.dice_6};

    @Test
    public void showsTheFacesAndTotalTheStandInRolled() throws Exception {
        DiceActivity dice = open(DiceActivity.class);
        pcGot("netty recv 32 01");
        dice.findViewById(R.id.Btn_Num).performClick();
        dice.findViewById(R.id.Btn_3).performClick();
        pcGot("netty recv 32 10 03");
        dice.findViewById(R.id.Btn_start).performClick();
        // "netty sent 32 03 f1 f2 f3": the faces the stand-in rolled
        String[] sent = pcGot("netty sent 32 03").split(" ");
        TextView total = dice.findViewById(R.id.Total);
        int sum = 0;
        // Example: faces 02, 05 and 06 parse to 2, 5 and 6, so the total view must read "13".
        for (int i = 0; i < 3; i++) sum += Integer.parseInt(sent[4 + i], 16);
        String expected = String.valueOf(sum);
        await(() -> expected.contentEquals(total.getText()));
        for (int i = 0; i < 6; i++) {
            ImageView die = dice.findViewById(DICE[i]);
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, die.getVisibility());
            if (i < 3) {
                int face = Integer.parseInt(sent[4 + i], 16);
                assertEquals(FACES[face - 1], shadowOf(die.getDrawable()).getCreatedFromResId());
            }
        }
        assertEquals("3", ((TextView) dice.findViewById(R.id.Btn_Num)).getText().toString());
    }

    @Test
    public void pcCountChangeShowsOnTheCountButton() throws Exception {
        DiceActivity dice = open(DiceActivity.class);
        pcGot("netty recv 32 10 06");
        pc.netty().push((byte) 0xFF, (byte) 0x32, (byte) 0x10, (byte) 4);
        TextView count = dice.findViewById(R.id.Btn_Num);
        await(() -> "4".contentEquals(count.getText()));
    }

    @Test
    public void pcClosingTheDiceClosesTheScreen() throws Exception {
        DiceActivity dice = open(DiceActivity.class);
        pcGot("netty recv 32 10 06");
        pc.netty().push((byte) 0xFF, (byte) 0x32, (byte) 0xFF);
        await(dice::isFinishing);
    }
}
