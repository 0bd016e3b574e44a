package com.soldevan.mobileplatform.ui.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.iflytek.cloud.SpeechRecognizer;
import com.soldevan.mobileplatform.media.ChatMessage;
import com.soldevan.mobileplatform.network.RemoteConnectionNetty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import standin.ClassroomPc;

/** Held voice button -> recognised text -> matcher -> reply and tools-channel messages to the PC stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AIAssistantActivityTest {
    private ClassroomPc pc;
    private final RemoteConnectionNetty connection = RemoteConnectionNetty.getInstance();
    private ActivityController<AIAssistantActivity> controller;
    private AIAssistantActivity activity;

    @Before
    public void open() throws Exception {
        pc = new ClassroomPc(0, 0, 0).start();
        connection.connect("127.0.0.1", pc.nettyPort());
        assertNotNull(pc.awaitLog("netty client connected", 5000));
        controller = Robolectric.buildActivity(AIAssistantActivity.class).setup();
        activity = controller.get();
        assertNotNull(pc.awaitLog("netty recv 30 01", 2000)); // the assistant opened
    }

    @After
    public void close() {
        // The recognised text is static state on the recognizer stub, so it is cleared here or the
        // next test would hear it too.
        SpeechRecognizer.setRecognizedText(null);
        controller.destroy();
        connection.close();
        pc.stop();
    }

    /** Holds the voice button while the recognizer "hears" text, then lets the 500 ms processing run. */
    private void say(String text) {
        SpeechRecognizer.setRecognizedText(text);
        long now = SystemClock.uptimeMillis();
        // Both events share the down time now; the up event is stamped 800 ms later so the button
        // sees a held press, and the stub reports the text set just above.
        activity.getBinding().btnVoice.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.getBinding().btnVoice.dispatchTouchEvent(MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_UP, 10, 10, 0));
        // Advances the main looper's clock 600 ms, past the 500 ms processing delay, so the reply
        // is already in the list when say() returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private String lastReply() {
        List<ChatMessage> messages = activity.getMessages();
        // The newest message must be of type 0, the type these tests read as the assistant's
        // reply; the heard text is added before it.
        ChatMessage last = messages.get(messages.size() - 1);
        assertEquals(0, last.getType());
        return last.getContent();
    }

    @Test
    public void openDiceAnswersAndOpensTheDice() throws Exception {
        say("Open the dice");
        assertEquals("Opening the dice", lastReply());
        assertNotNull(pc.awaitLog("netty recv 30 02", 2000));
        assertNotNull(pc.awaitLog("netty assistant text \"Open the dice\"", 2000));
        // The matcher names ui.dice.DiceActivity; the build drops that line while the dice screen is out.
        Intent started = shadowOf(activity).getNextStartedActivity();
        String dice = "com.soldevan.mobileplatform.ui.dice.DiceActivity";
        // present() tries to load the class, so the check follows the build: an intent naming the
        // dice screen when it exists, no started intent otherwise.
        if (present(dice)) {
            assertEquals(dice, started.getComponent().getClassName());
        } else {
            assertNull(started);
        }
    }

    @Test
    public void pageCommandReachesThePc() throws Exception {
        say("next page");
        assertEquals("Turning the page", lastReply());
        assertNotNull(pc.awaitLog("netty recv 60 01", 2000));
    }

    @Test
    public void turnToPageSendsTheSpokenNumber() throws Exception {
        say("turn to page three");
        assertEquals("Turning page for you...", lastReply());
        // The spoken word "three" reaches the PC as the byte 03 after the 61 command.
        assertNotNull(pc.awaitLog("netty recv 61 03", 2000));
    }

    @Test
    public void interactiveCommandWaitsForTheClassState() throws Exception {
        say("class status");
        assertNotNull(pc.awaitLog("netty recv 90 00", 2000));
        assertEquals(1, activity.getMessages().size()); // only what was heard
        pc.netty().push((byte) 0x90, (byte) 0x00, (byte) 0x01);
        // Polls up to 200 times, 10 ms apart (about 2 s), idling the main looper each round so
        // work posted to the main thread runs.
        for (int i = 0; i < 200 && activity.getMessages().size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("The class is on", lastReply());
        assertNotNull(pc.awaitLog("netty recv 55", 2000)); // no screen to open
    }

    @Test
    public void unknownSpeechIsNotUnderstood() throws Exception {
        say("sing a song");
        assertEquals("I'm sorry\uff0cI didn't catch your meaning", lastReply());
        assertNotNull(pc.awaitLog("netty recv 30 03", 2000));
    }

    /**
     * Looks the class up by name, so this test compiles and runs whether or not the dice screen is
     * part of the build.
     */
    private static boolean present(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
