/*
 * Checks the settings list and the about screen: each row or link is clicked and the next started
 * intent must name the expected settings action or screen, and the back button must finish the
 * settings screen.
 */
package com.soldevan.mobileplatform.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.activity.FeedBackActivity;
import com.soldevan.mobileplatform.ui.about.AboutActivity;
import com.soldevan.mobileplatform.ui.about.InstructionsActivity;
import com.soldevan.mobileplatform.ui.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each settings row, and each link of the about screen, opens what it names. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void rowsOpenWifiSettingsAboutAndFeedback() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Runs posted main-looper work so the list's three row views exist before they are counted
        // and clicked.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.getBinding().settingLv;
        assertEquals(3, list.getChildCount());
        // Confirms the first row's label, since the rows below are clicked by position rather than
        // found by text.
        assertEquals("Wi-Fi settings", activity.getString(R.string.setting_wifi));
        // Row order is fixed by position: 0 opens the system Wi-Fi settings by action, 1 the about
        // screen and 2 the feedback screen.
        list.getChildAt(0).performClick();
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        list.getChildAt(1).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(2).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsLinks() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version text is compared as shown, including the "Version " prefix.
        assertEquals("Version 1.0", about.getBinding().versionText.getText().toString());
        about.getBinding().linkText.performClick();
        assertEquals(InstructionsActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        // The logo is a second link, opening the web view screen.
        about.getBinding().logoImage.performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
