/*
 * Checks the screen-share hub. Setup connects a PcLink to a ClassroomPc, opens ScreenShareActivity
 * and idles once. A tap on the PC view either opens PcScreenShareActivity or shows the stop
 * dialog. Which one depends on the static PushService.sharing flag: the second test sets it, and
 * close() resets it so it does not carry into later tests.
 */
package com.soldevan.mobileplatform.ui.screenshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.push.PushService;
import com.soldevan.mobileplatform.ui.PcLink;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ClassroomPc;

/** The hub: the connected PC, and the stop dialog that guards the PC view while a phone share runs. */
@RunWith(RobolectricTestRunner.class)
public class ScreenShareActivityTest {
    private PcLink link;
    private ScreenShareActivity activity;

    @Before
    public void open() throws Exception {
        link = new PcLink(new ClassroomPc(0, 0, 0));
        activity = Robolectric.buildActivity(ScreenShareActivity.class).setup().get();
        // The condition holds at once; the call only lets pending startup work on the main looper
        // run before the tests read the screen.
        PcLink.idleUntil(() -> true);
    }

    @After
    public void close() {
        PushService.sharing = false;
        link.close();
    }

    @Test
    public void showsThePcAndOpensThePcViewWhenNothingIsShared() {
        // The host label shows the address the link connected to.
        assertEquals("127.0.0.1", ((TextView) activity.findViewById(R.id.screen_host_name_tv)).getText().toString());
        activity.findViewById(R.id.pc_screen_share_layout).performClick();
        assertEquals(PcScreenShareActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void runningShareMustBeStoppedBeforeThePcView() throws Exception {
        PushService.sharing = true;
        activity.findViewById(R.id.pc_screen_share_layout).performClick();
        // While a share runs, the tap starts nothing and shows a dialog instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Confirming sends the stop message to the PC, stops PushService and dismisses the dialog,
        // all three checked below.
        dialog.findViewById(R.id.share_stop_confirm_tv).performClick();
        link.await("recv T:523 phone share stop");
        assertEquals(PushService.class.getName(),
                shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }
}
