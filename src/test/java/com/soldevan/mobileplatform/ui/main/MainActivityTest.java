package com.soldevan.mobileplatform.ui.main;

import static com.soldevan.mobileplatform.LoopbackPc.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.LoopbackPc;
import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.net.TeachingClient;
import com.soldevan.mobileplatform.service.FloatViewService;
import com.soldevan.mobileplatform.ui.poll.ClassListActivity;
import com.soldevan.mobileplatform.ui.random.RandomActivity;
import com.soldevan.mobileplatform.ui.search.SearchActivity;
import com.soldevan.mobileplatform.utils.FloatWindowManager;
import com.soldevan.mobileplatform.widget.EnhanceTabLayout;
import com.soldevan.mobileplatform.widget.FloatScreenRecordLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import standin.ClassroomPc;

/** The dashboard, reached from the search screen connected to the stand-in PC. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ClassroomPc pc;
    private ActivityController<SearchActivity> searchScreen;
    private SearchActivity search;
    private MainActivity main;

    @Before
    public void connect() throws Exception {
        pc = LoopbackPc.start(new ClassroomPc(0, 6601, 0));
        searchScreen = Robolectric.buildActivity(SearchActivity.class).setup();
        search = searchScreen.get();
        ListView list = search.getBinding().searchDeviceListView;
        // Waits for the search to give the list an adapter before tapping its first row.
        assertTrue(idleUntil(() -> list.getAdapter() != null, 5000));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // idleUntil keeps calling startedMain(), which drains the search screen's started intents
        // until one names the dashboard.
        assertTrue(idleUntil(() -> startedMain() != null, 5000));
        // The search screen is paused and stopped as if covered by the dashboard, not destroyed,
        // so disconnectReturnsToSearch can restart it later.
        searchScreen.pause().stop();
        assertNotNull(pc.awaitLog("netty client connected", 5000));
        // Building from the captured intent gives the dashboard whatever extras the search screen
        // put on it.
        main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
    }

    private Intent mainIntent;

    /** The intent that opened the dashboard, once the search screen has started it. */
    private Intent startedMain() {
        // Reads each started intent once; ones naming other screens are consumed and dropped, and
        // the loop stops as soon as mainIntent is set, so later calls return the cached intent
        // without touching the queue.
        for (Intent next; mainIntent == null && (next = shadowOf(search).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                mainIntent = next;
            }
        }
        return mainIntent;
    }

    @After
    public void stop() {
        searchScreen.pause().stop().destroy();
        MobileTeaching.getInstance().disconnect();
        pc.stop();
    }

    @Test
    public void dashboardShowsTabsTilesAndThePcPage() throws Exception {
        assertTrue(idleUntil(() -> "1 /10".equals(main.getBinding().tvPage.getText().toString()), 5000));
        assertEquals(2, main.getBinding().tabLayout.getTabLayout().getTabCount());
        RecyclerView tiles = main.firstFragment.getBinding().recyclerView;
        assertEquals(9, tiles.getAdapter().getItemCount());

        main.findViewById(R.id.Btn_Next).performClick();
        assertTrue(idleUntil(() -> "2 /10".equals(main.getBinding().tvPage.getText().toString()), 5000));
    }

    @Test
    public void powerPointTabShowsItsTilePageAndStylesItsHeader() throws Exception {
        EnhanceTabLayout tabs = main.getBinding().tabLayout;
        // Clicking the tab's own view, as a touch would, must select it, move the pager to page 1
        // and show the PowerPoint controls.
        tabs.getTabLayout().getTabAt(1).view.performClick();
        assertEquals(1, main.getBinding().ViewPage.getCurrentItem());
        assertEquals(View.VISIBLE, main.getBinding().llPpt.getVisibility());
        TextView whiteboard = tabs.getCustomViewList().get(0).findViewById(R.id.tvText);
        TextView powerPoint = tabs.getCustomViewList().get(1).findViewById(R.id.tvText);
        // The selected header is primary-coloured and bold with its indicator shown; the other
        // keeps normal text and an invisible indicator.
        assertEquals(main.getColor(R.color.colorPrimary), powerPoint.getCurrentTextColor());
        assertEquals(Typeface.BOLD, powerPoint.getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, whiteboard.getTypeface().getStyle());
        assertEquals(View.VISIBLE, tabs.getCustomViewList().get(1).findViewById(R.id.tvIdicator).getVisibility());
        assertEquals(View.INVISIBLE, tabs.getCustomViewList().get(0).findViewById(R.id.tvIdicator).getVisibility());
    }

    /** A camera tile first asks to draw over other apps; that answer starts the floating record bar. */
    @Test
    public void cameraTileAsksForOverlaysWhoseResultShowsTheRecordBar() throws Exception {
        // With overlays refused, the camera tile must ask for the permission instead of starting
        // the record bar.
        ShadowSettings.setCanDrawOverlays(false);
        RecyclerView tiles = main.firstFragment.getBinding().recyclerView;
        // Runs posted main-looper work so the tiles exist before position 2 is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        tiles.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());

        ShadowSettings.setCanDrawOverlays(true); // the user allows it
        // The result reaches the dashboard as if the settings screen returned; it starts services,
        // and the loop below skips each one until the floating view service.
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, null);
        Intent bar = shadowOf(main).getNextStartedService();
        while (!FloatViewService.class.getName().equals(bar.getComponent().getClassName())) {
            bar = shadowOf(main).getNextStartedService(); // the upload service comes first
        }
        ReflectionHelpers.setStaticField(FloatWindowManager.class, "instance", null); // one per app
        // Robolectric only records started services, so this one is created and started by hand
        // with the captured intent.
        Robolectric.buildService(FloatViewService.class, bar).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        WindowManager windows = (WindowManager) main.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> shown = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        View record = shown.get(shown.size() - 1); // above the screens
        assertTrue(record instanceof FloatScreenRecordLayout);
        // Pressing the bar's record button must reach the PC over the TCP link, which logs "recv
        // T:556".
        record.findViewById(R.id.record_change_btn).performClick();
        assertNotNull(pc.awaitLog("recv T:556", 2000));
    }

    /** The class tiles ask the PC for the class state: no class running opens the class list. */
    @Test
    public void classTileOpensItsScreenOnlyWhileAClassRuns() throws Exception {
        // The second fragment is index 1 in the fragment manager; its listener is built directly
        // and given position 3, as a tap on the fourth tile would.
        SecondFragment second = (SecondFragment) main.getSupportFragmentManager().getFragments().get(1);
        SecondFragmentItemClickListener tiles = new SecondFragmentItemClickListener(second);
        tiles.onItemClick(null, null, 3);
        assertTrue(idleUntil(() -> started(ClassListActivity.class), 5000));

        pc.netty().setRunningClass("Class 1");
        tiles.onItemClick(null, null, 3);
        assertTrue(idleUntil(() -> started(RandomActivity.class), 5000));
    }

    private boolean started(Class<?> screen) {
        // Each call consumes one started intent, so idleUntil drops non-matching ones while it
        // polls.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next != null && next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void disconnectReturnsToSearch() throws Exception {
        main.findViewById(R.id.btn_back).performClick();
        // The back button only asks; confirming the dialog is what disconnects.
        Dialog disconnect = ShadowDialog.getLatestDialog();
        assertTrue(disconnect.isShowing());
        disconnect.findViewById(R.id.dialog_disconnect_confirm_tv).performClick();

        // The PC logs the disconnect over the TCP link, the dashboard finishes and the TCP client
        // must report it is no longer connected.
        assertNotNull(pc.awaitLog("recv T:524", 2000));
        assertTrue(main.isFinishing());
        assertFalse(TeachingClient.getInstance().isConnected());

        // back on the search screen, which searches again (once the first round's refresh has ended)
        ListView list = search.getBinding().searchDeviceListView;
        // The old adapter is kept so the wait below can tell a fresh search's result from the
        // first round's.
        Object before = list.getAdapter();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        searchScreen.restart().resume();
        assertTrue(idleUntil(() -> list.getAdapter() != before && list.getAdapter().getCount() == 1, 5000));
    }
}
