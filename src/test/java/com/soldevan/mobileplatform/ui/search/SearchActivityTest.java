/*
 * Drives the launcher's search screen against a ClassroomPc on loopback. openSearch starts the PC
 * through LoopbackPc and opens SearchActivity. It then waits until the first discovery round
 * either fills the list or shows the empty text. The tests go on to tap the first row, the confirm
 * dialog or the QR path. They then watch for the dashboard being started, for a toast, or for the
 * PC's log. stop() destroys the screen, disconnects the app and stops the PC; it relies on
 * openSearch having run, which each test here does.
 */
package com.soldevan.mobileplatform.ui.search;

import static com.soldevan.mobileplatform.LoopbackPc.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.soldevan.mobileplatform.LoopbackPc;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.ui.main.MainActivity;
import com.soldevan.mobileplatform.ui.scan.ScanActivity;
import com.soldevan.mobileplatform.utils.ParseIpService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.ClassroomPc;

/** The launcher screen against the stand-in PC on loopback: find, connect, refuse, confirm, QR. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private ClassroomPc pc;
    private ActivityController<SearchActivity> searchScreen;
    private SearchActivity search;

    @After
    public void stop() {
        searchScreen.pause().stop().destroy();
        MobileTeaching.getInstance().disconnect();
        pc.stop();
    }

    /** Opens the search screen, whose first discovery round runs on resume, and waits for its result. */
    private ListView openSearch(ClassroomPc standIn) throws Exception {
        // The ClassroomPc arrives already configured (refuse, connect result, prompt), so its
        // behaviour is set before discovery or connect reach it.
        pc = LoopbackPc.start(standIn);
        searchScreen = Robolectric.buildActivity(SearchActivity.class).setup();
        search = searchScreen.get();
        ListView list = search.getBinding().searchDeviceListView;
        // Either outcome ends the wait; the adapter stays null when nothing answered.
        assertTrue(idleUntil(() -> list.getAdapter() != null || search.getBinding().emptyText.isShown(), 5000));
        return list;
    }

    private void tapFirst(ListView list) {
        // Clicks row 0 as a user tap would, using a freshly built row view; the list needs at
        // least one result.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    /** Whether the screen has started the dashboard (the other intents are permission requests). */
    private boolean mainStarted() {
        // Drains every intent the screen has started, skipping those without a component, so a
        // later call sees only intents started after this one.
        for (Intent next; (next = shadowOf(search).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void discoveryListsTheStandIn() throws Exception {
        ListView list = openSearch(new ClassroomPc(0, 6601, 0));
        // The row's view is built from the adapter rather than read from the list.
        TextView title = list.getAdapter().getView(0, null, list).findViewById(R.id.title_view);
        TextView subtitle = list.getAdapter().getView(0, null, list).findViewById(R.id.title_subtitle);
        assertEquals("StandIn-PC", title.getText().toString());
        assertEquals("127.0.0.1", subtitle.getText().toString());
        // Exactly one row for one answering PC.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void noPcAnsweringShowsTheEmptyResult() throws Exception {
        ListView list = openSearch(new ClassroomPc(0, 0, 0)); // not on the discovery port
        // No adapter is set when nothing answered, and the empty text says so.
        assertNull(list.getAdapter());
        assertEquals(search.getString(R.string.search_empty), search.getBinding().emptyText.getText().toString());
    }

    @Test
    public void acceptedConnectOpensMain() throws Exception {
        tapFirst(openSearch(new ClassroomPc(0, 6601, 0)));
        assertTrue(idleUntil(this::mainStarted, 5000));
        // Waits 0 ms: by the time the dashboard starts, the PC must already have logged the
        // connect request.
        assertNotNull(pc.awaitLog("recv T:100 model=", 0));
        assertFalse(search.getConnectingDialog().isShowing());
    }

    @Test
    public void refusedConnectShowsItsToast() throws Exception {
        tapFirst(openSearch(new ClassroomPc(0, 6601, 0).setRefuse(true)));
        String refused = search.getString(R.string.connect_target_too_many);
        // The refusal shows up only as a toast; the dashboard is never started.
        assertTrue(idleUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(mainStarted());
    }

    private long discoveryRounds() {
        // Counts the discovery requests the PC has logged so far, so a new round shows up as a
        // higher count.
        return pc.log().stream().filter(line -> line.startsWith("recv UDP discovery")).count();
    }

    @Test
    public void bindingTimeOutShowsItsToastAndSearchesAgain() throws Exception {
        // The PC answers the connect with 100; the test expects the binding time-out toast and
        // then a fresh discovery round.
        ListView list = openSearch(new ClassroomPc(0, 6601, 0).setConnectResult(100));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the first round's refresh ends
        // The baseline is taken after the first round has settled and before the tap, so only
        // rounds caused by the failure raise the count.
        long rounds = discoveryRounds();
        tapFirst(list);
        String timeOut = search.getString(R.string.ip_binding_time_out);
        assertTrue(idleUntil(() -> timeOut.equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(search.getConnectingDialog().isShowing());
        assertFalse(mainStarted());
        assertTrue(idleUntil(() -> discoveryRounds() > rounds, 5000));
    }

    @Test
    public void roundThatFindsNothingLeavesNoRow() throws Exception {
        ListView list = openSearch(new ClassroomPc(0, 6601, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the first round's refresh ends
        // One child row from the first round.
        assertEquals(1, list.getChildCount());
        // With the PC stopped, the refresh round gets no answer.
        pc.stop();
        search.getBinding().refreshLayout.autoRefresh(); // pull to refresh
        assertTrue(idleUntil(() -> search.getBinding().emptyText.isShown(), 5000));
        // One more idle lets the list drop its old row after the empty text is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void wrongIpInTheConfirmDialogShowsItsToast() throws Exception {
        tapFirst(openSearch(new ClassroomPc(0, 6601, 0).setPrompt("confirm")));
        Dialog confirm = search.getHintDialog();
        assertTrue(confirm.isShowing());
        ((EditText) confirm.findViewById(R.id.hostname_input)).setText("127.0.0.2");
        confirm.findViewById(R.id.pw_connect_tv).performClick();
        assertEquals(search.getString(R.string.tip_connect_error), ShadowToast.getTextOfLatestToast());
        assertNull(pc.awaitLog("client connected", 300));
    }

    @Test
    public void qrTextIsParsedToTheHostItConnectsTo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // CAMERA is granted so that the scan button goes on to the scan screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // no beep: a silent ringer keeps the media player out of the scan screen
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        openSearch(new ClassroomPc(0, 6601, 0));
        search.findViewById(R.id.btn_scan_device).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(search).getNextStartedActivityForResult();
        while (scan.intent.getComponent() == null) { // the permission requests come first
            scan = shadowOf(search).getNextStartedActivityForResult();
        }

        // what the camera reads goes to handleDecode; the preview itself is the device's
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan.intent).setup().get();
        // The QR text carries network settings before the pipe and the host after it; the scanner
        // finishes and hands the text back as its result.
        scanner.handleDecode(new Result("ssid=Lab:pwd=secret|127.0.0.1", null, null, BarcodeFormat.QR_CODE),
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        assertTrue(scanner.isFinishing());
        // The scanner's result code and intent are passed back to the search screen by hand.
        shadowOf(search).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        // The search screen hands the text to ParseIpService. Robolectric does not run the
        // service, so the test calls onHandleIntent itself.
        Intent parse = shadowOf(app).getNextStartedService();
        assertEquals(ParseIpService.class.getName(), parse.getComponent().getClassName());
        Robolectric.buildIntentService(ParseIpService.class, parse).create().get().onHandleIntent(parse);
        assertTrue(idleUntil(this::mainStarted, 5000));
        // The PC saw a client from loopback, so the host came from the text after the pipe.
        assertNotNull(pc.awaitLog("client connected /127.0.0.1", 0));
    }

    @Test
    public void qrWithAnEmptyPasswordStillConnects() throws Exception {
        openSearch(new ClassroomPc(0, 6601, 0));
        // Skips the scanner and gives ParseIpService its "result" extra directly; nothing follows
        // the colon before the pipe, and the connect must still go through.
        Intent parse = new Intent(search, ParseIpService.class).putExtra("result", "ssid=Lab:|127.0.0.1");
        Robolectric.buildIntentService(ParseIpService.class, parse).create().get().onHandleIntent(parse);
        assertTrue(idleUntil(this::mainStarted, 5000));
    }
}
