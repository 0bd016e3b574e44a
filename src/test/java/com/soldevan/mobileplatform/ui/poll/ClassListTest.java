package com.soldevan.mobileplatform.ui.poll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.Packet.ActionViewModel;
import com.soldevan.mobileplatform.Packet.response.BooleanResponse;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.activity.MobileTeaching;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Class list and dismiss class through the real screens and tools channel to the PC stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClassListTest {
    private ToolsChannel channel;

    @Before
    public void connect() throws Exception {
        channel = new ToolsChannel();
    }

    @After
    public void close() {
        channel.close();
    }

    @Test
    public void listComesFromThePcAndATapStartsThatClass() throws Exception {
        channel.pc.netty().setClasses("Class 1A", "Class 2B");
        ClassListActivity screen = channel.open(Robolectric.buildActivity(ClassListActivity.class,
                new Intent().putExtra("showToast", false)));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        ToolsChannel.await("two classes", () -> list.getAdapter().getItemCount() == 2);

        channel.pc.netty().setClasses("Class 1A", "Class 2B", "Class 3C");
        screen.findViewById(R.id.btn_refresh).performClick();
        ToolsChannel.await("three classes", () -> list.getAdapter().getItemCount() == 3);
        // Measuring and laying out at 480 by 800 gives the recycler its row views, so the holder
        // for position 1 exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Class 2B", ((TextView) row.findViewById(R.id.name)).getText().toString());

        // Tapping a row must finish the screen and send that class to the PC.
        row.performClick();
        assertTrue(screen.isFinishing());
        channel.received("netty recv 91 00 43 6C 61 73 73 20 32 42");
        channel.received("class running Class 2B");
    }

    @Test
    public void confirmedDismissEndsTheClassOnThePc() throws Exception {
        channel.pc.netty().setRunningClass("Class 1A");
        DismissClassActivity screen = channel.open(Robolectric.buildActivity(DismissClassActivity.class));
        // This button opens the confirmation dialog rather than ending the class directly.
        screen.findViewById(R.id.btn_retry_connect).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        find(dialog.getWindow().getDecorView(), "OK").performClick();
        assertTrue(screen.isFinishing());
        channel.received("class none");
        assertNull(channel.pc.netty().runningClass());
    }

    @Test
    public void classEndedOnThePcOpensTheClassList() throws Exception {
        channel.pc.netty().setRunningClass("Class 1A");
        DismissClassActivity screen = channel.open(Robolectric.buildActivity(DismissClassActivity.class));
        channel.pc.netty().endClass();
        // peek leaves the intent queued, so the next line can still read it.
        ToolsChannel.await("class list", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(ClassListActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The gate (SecondFragment's ClassStateRunnable) opens the pending screen when payload[1] is 1. */
    @Test
    public void classStateAnswerTellsWhetherAClassRuns() throws Exception {
        MobileTeaching app = (MobileTeaching) RuntimeEnvironment.getApplication();
        List<Action> answers = new ArrayList<>();
        // Collects each action the app hands to its listeners; it is removed at the end so it does
        // not stay registered on the app.
        ActionViewModel listener = answers::add;
        app.addListener(listener);
        // After the connection is closed the test waits for the next action the app passes on and
        // reads it as a BooleanResponse; with no class running, payload[1] is 0.
        app.mNettyConnection.closeConnection();
        ToolsChannel.await("no class", () -> !answers.isEmpty());
        // The answer read is removed, so the next wait looks for one more entry.
        assertEquals(0, ((BooleanResponse) answers.remove(0)).payload[1]);
        channel.pc.netty().setRunningClass("Class 1A");
        app.mNettyConnection.closeConnection();
        ToolsChannel.await("a class", () -> !answers.isEmpty());
        assertEquals(1, ((BooleanResponse) answers.remove(0)).payload[1]);
        app.removeListener(listener);
    }

    /**
     * Searches the view tree depth-first and returns the first TextView whose text equals the
     * given string, or null when none matches, so dialog buttons are reached by their text without
     * ids.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
