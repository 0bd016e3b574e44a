/*
 * Each test builds its own PcLink, because refusedShareShowsItsText needs a ClassroomPc set to
 * refuse before connecting; close() ends whichever link the test made. In the accepted case, the
 * screen sends its request and waits for the PC's answer. It then asks for capture consent and, on
 * RESULT_OK, starts PushService. The test creates that service itself and feeds one frame into its
 * encoder. The two shadows in @Config replace MediaProjectionManager and MediaProjection for every
 * test in the class.
 */
package com.soldevan.mobileplatform.ui.screenshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.view.Surface;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.push.PushService;
import com.soldevan.mobileplatform.ui.PcLink;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;

import standin.ClassroomPc;

/**
 * Phone to PC: the request, the consent, the push service's frames. Robolectric has no screen
 * projection, so the shadows below hand out a projection whose virtual display is nowhere; the
 * test then puts a frame into the service's encoder as the screen would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PhoneScreenShareActivityTest.ShadowProjectionManager.class,
        PhoneScreenShareActivityTest.ShadowProjection.class})
public class PhoneScreenShareActivityTest {
    private PcLink link;

    @After
    public void close() {
        link.close();
    }

    @Test
    public void acceptedShareStartsThePushServiceAndItsFramesArrive() throws Exception {
        link = new PcLink(new ClassroomPc(0, 0, 0));
        PhoneScreenShareActivity activity = Robolectric.buildActivity(PhoneScreenShareActivity.class).setup().get();
        link.await("recv T:520 phone share request");
        ShadowActivity screen = shadowOf(activity);
        // The consent request starts only after the PC answers, so the test idles until it
        // appears.
        assertTrue(PcLink.idleUntil(() -> screen.peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult consent = screen.getNextStartedActivityForResult();
        // RESULT_OK plays the user allowing capture, and ShadowProjectionManager then hands out a
        // projection.
        screen.receiveResult(consent.intent, Activity.RESULT_OK, new Intent());

        // Robolectric records started services without running them, so the test builds
        // PushService below from this same intent.
        Intent start = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(PushService.class.getName(), start.getComponent().getClassName());
        assertEquals(1200000, start.getIntExtra("bitrate", 0));
        assertEquals(activity.getString(R.string.stop_screenshare), activity.getBinding().TvStatus.getText().toString());
        // startCommand(0, 1) passes flags 0 and start id 1; once started, the service reports that
        // sharing is on.
        ServiceController<PushService> service = Robolectric.buildService(PushService.class, start).create().startCommand(0, 1);
        assertTrue(PushService.sharing);

        // The private encoder field is read by reflection. No virtual display feeds it, so the
        // test writes the input itself.
        MediaCodec encoder = ReflectionHelpers.getField(service.get(), "encoder");
        int index = encoder.dequeueInputBuffer(1000000);
        ByteBuffer input = encoder.getInputBuffer(index);
        input.put(new byte[] {0, 0, 0, 1, 0x65, 1, 2, 3});
        // 8 bytes are queued at offset 0 with time 0 and no flags; the PC's log must report the
        // same 8 bytes.
        encoder.queueInputBuffer(index, 0, 8, 0, 0);
        link.await("recv T:522 frame bytes=8");

        service.destroy();
        // Destroying the service clears the static sharing flag at once, while the screen's reset
        // follows asynchronously.
        assertFalse(PushService.sharing);
        // the service's end resets the screen through the receiver
        assertTrue(PcLink.idleUntil(() -> activity.getString(R.string.start_screenshare)
                .equals(activity.getBinding().TvStatus.getText().toString())));
        // The share row is clickable again, so a new share can be started.
        assertTrue(activity.getBinding().rlCurrent.isClickable());
    }

    @Test
    public void refusedShareShowsItsText() throws Exception {
        // setShareResult(1) makes the PC answer the request with 1, which it logs as ints=[1].
        link = new PcLink(new ClassroomPc(0, 0, 0).setShareResult(1));
        PhoneScreenShareActivity activity = Robolectric.buildActivity(PhoneScreenShareActivity.class).setup().get();
        link.await("sent T:521 ints=[1]");
        String refused = activity.getString(R.string.screen_share_refused);
        assertTrue(PcLink.idleUntil(() -> refused.equals(activity.getBinding().TvStatus.getText().toString())));
        assertTrue(activity.getBinding().rlCurrent.isClickable());
        // After a refusal, no consent request is made.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
    }

    /** Hands out a projection as if the user allowed it. */
    @Implements(MediaProjectionManager.class)
    public static class ShadowProjectionManager {
        @Implementation
        protected MediaProjection getMediaProjection(int resultCode, Intent resultData) {
            // Built by reflection with nothing behind it; ShadowProjection below stubs the calls
            // made on it.
            return ReflectionHelpers.callConstructor(MediaProjection.class);
        }
    }

    /** A projection without a screen behind it. */
    @Implements(MediaProjection.class)
    public static class ShadowProjection {
        /**
         * The callback is dropped, so the projection never reports being stopped.
         */
        @Implementation
        protected void registerCallback(MediaProjection.Callback callback, Handler handler) {
        }

        @Implementation
        protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
                Surface surface, VirtualDisplay.Callback callback, Handler handler) {
            // A null display means nothing draws into the encoder's surface, which is why the test
            // queues input by hand.
            return null;
        }

        @Implementation
        protected void stop() {
        }
    }
}
