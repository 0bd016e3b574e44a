/*
 * Drives poll rounds end to end through the real screens. Each test opens screens over a fresh
 * ToolsChannel to a local ClassroomPc, taps buttons, and then checks both the widgets and the
 * lines the PC logged. The Before method builds one channel per test. The After method destroys
 * every screen opened through it and closes the connection, so no test inherits another's screens
 * or link. After a tap, the test waits for the PC's log line before asserting, which keeps the
 * phone's sends and the PC's answers in order.
 */
package com.soldevan.mobileplatform.ui.poll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldevan.mobileplatform.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Poll rounds through the real screens and tools channel to the PC stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PollTest {
    private ToolsChannel channel;

    @Before
    public void connect() throws Exception {
        channel = new ToolsChannel();
    }

    @After
    public void close() {
        channel.close();
    }

    /**
     * Reads the submitted-count text by id, so it works on both the choice screen and the stop
     * screen.
     */
    private static String submitted(android.app.Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_submitted)).getText().toString();
    }

    @Test
    public void letterRoundCountsAnswersUntilThePcEndsIt() throws Exception {
        // Set before the screen opens. The first argument shows up as the total in the submitted
        // text: 3 here is asserted as "Submitted 3 / 3", and 50 in the true/false test as "... /
        // 50".
        channel.pc.netty().setPollRound(3, 50);
        PollActivity poll = channel.open(Robolectric.buildActivity(PollActivity.class));
        // received fails the test unless the PC logs a line with this prefix within 5 s, so
        // opening the screen must itself send this message.
        channel.received("netty recv 37 FF 01");
        poll.findViewById(R.id.btn_reply).performClick();
        // The reply tap starts the choice screen; that intent, carrying the "Letters" title, is
        // reused below to build the screen as the app would.
        Intent letter = shadowOf(poll).getNextStartedActivity();
        assertEquals("Letters", letter.getStringExtra("title"));

        PollChoiceActivity choice = channel.open(Robolectric.buildActivity(PollChoiceActivity.class, letter));
        channel.received("netty recv 37 00 01");
        choice.findViewById(R.id.btn_increase).performClick();
        choice.findViewById(R.id.btn_modify).performClick();
        channel.received("netty recv 37 FE 01 05 02");
        assertEquals("5", ((TextView) choice.findViewById(R.id.tv_number)).getText().toString());

        // The result reaches the phone asynchronously, so the test idles the main looper until the
        // option layout is hidden instead of asserting at once.
        ToolsChannel.await("the PC's result", () -> choice.findViewById(R.id.layout_option).getVisibility() == View.GONE);
        assertEquals("Submitted 3 / 3", submitted(choice));
        View button = choice.findViewById(R.id.btn_poll);
        // Once the result is in, the poll button is selected, and clicking it ends the round; the
        // screen finishes only after the PC has logged that end.
        assertTrue(button.isSelected());
        button.performClick();
        channel.received("netty recv 37 F0 00");
        assertTrue(choice.isFinishing());
    }

    @Test
    public void trueFalseRoundStoppedOnThePhone() throws Exception {
        channel.pc.netty().setPollRound(50, 100);
        // Opened directly with the title extra rather than through the poll screen's reply button.
        PollStopActivity stop = channel.open(Robolectric.buildActivity(PollStopActivity.class,
                new Intent().putExtra("title", "True or false")));
        channel.received("netty recv 37 00 04");
        // Waits only until the total is shown; how many answers are in by then depends on the PC's
        // timing.
        ToolsChannel.await("a first answer", () -> submitted(stop).endsWith(" / 50"));

        View button = stop.findViewById(R.id.btn_poll);
        button.performClick();
        channel.received("netty recv 37 01 04");
        channel.received("poll result");
        // After the first click stops the round, the screen stays open with the button selected;
        // only the second click ends it and finishes the screen.
        assertTrue(button.isSelected());
        assertFalse(stop.isFinishing());
        button.performClick();
        channel.received("netty recv 37 F0 00");
        assertTrue(stop.isFinishing());
    }

    @Test
    public void scoreRoundSendsTheRangeAndShowsTheEnd() throws Exception {
        channel.pc.netty().setPollRound(2, 50);
        PollScoreActivity score = channel.open(Robolectric.buildActivity(PollScoreActivity.class));
        channel.received("netty recv 37 00 05");
        score.findViewById(R.id.view_ten).performClick();
        channel.received("netty recv 37 FE 05 02 02");
        assertTrue(score.findViewById(R.id.view_ten).isSelected());
        assertFalse(score.findViewById(R.id.view_one).isSelected());

        ToolsChannel.await("the PC's result", () -> score.findViewById(R.id.ll_finish).getVisibility() == View.VISIBLE);
        score.findViewById(R.id.end_score).performClick();
        channel.received("netty recv 37 F0 00");
        assertTrue(score.isFinishing());
    }

    @Test
    public void pcClosingThePollClosesTheScreens() throws Exception {
        PollActivity poll = channel.open(Robolectric.buildActivity(PollActivity.class));
        // Both screens stay open at once, so the test can see which one each pushed message
        // closes.
        PollChoiceActivity choice = channel.open(Robolectric.buildActivity(PollChoiceActivity.class,
                new Intent().putExtra("title", "Numbers")));
        channel.received("netty recv 37 00 02");
        // Pushed by the PC unprompted, unlike the log waits above; this message must close only
        // the choice screen, as the next assert checks.
        channel.pc.netty().push((byte) 0xFF, (byte) 0x37, (byte) 0xF0, (byte) 0x00);
        ToolsChannel.await("choice closed", choice::isFinishing);
        assertFalse(poll.isFinishing());
        // A different push, which closes the poll screen as well.
        channel.pc.netty().push((byte) 0xFF, (byte) 0x37, (byte) 0xFF, (byte) 0xFF);
        ToolsChannel.await("poll closed", poll::isFinishing);
    }
}
