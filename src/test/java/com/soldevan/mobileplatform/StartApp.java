/*
 * Runs the app as a program: main hands Run to JUnit, whose Robolectric runner drives the search
 * and dashboard screens against a ClassroomPc on loopback. LoopbackPc sets up the Wi-Fi state and
 * points the app's ports at the PC before any screen is built. Each show call prints the visible
 * texts of the screen and its open dialogs and saves PNGs into the folder that main passes through
 * a system property. Test failures are printed and turn into exit status 1.
 */
package com.soldevan.mobileplatform;

import static com.soldevan.mobileplatform.LoopbackPc.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.ui.main.MainActivity;
import com.soldevan.mobileplatform.ui.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.ClassroomPc;

/**
 * The start command: the app's launcher screen under Robolectric, against the stand-in PC on
 * loopback. It goes search, tap the PC found, dashboard, back, disconnect, and prints what each
 * screen shows; a PNG of each goes to the folder given as the first argument (default
 * target/screens).
 */
public class StartApp {
    public static void main(String[] args) {
        // A system property carries the folder into the test, because JUnitCore creates Run itself
        // and passes it no arguments; save reads it back with the same default.
        System.setProperty("start.screens", args.length > 0 ? args[0] : "target/screens");
        // Running through JUnitCore is what gives Run the Robolectric runner and its Android
        // environment.
        List<Failure> failures = new JUnitCore().run(Run.class).getFailures();
        for (Failure failure : failures) {
            System.err.println(failure.getTrace());
        }
        // Status 0 only when the run had no failures, so a calling script can tell the outcome.
        System.exit(failures.isEmpty() ? 0 : 1);
    }

    /**
     * Native graphics mode lets view.draw paint real pixels into the bitmaps; the qualifiers fix a
     * 360x640 dp screen at xhdpi (twice the baseline density), so every shot is 720x1280 pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {
        /**
         * Counts the screens shown, so file names sort in the order the screens appeared.
         */
        private int shots;

        @Test
        public void run() throws Exception {
            ClassroomPc pc;
            try {
                pc = LoopbackPc.start(new ClassroomPc()); // the app's ports: TCP 587, tools 590
            } catch (IOException e) {
                // If the app's own ports can't be bound, this keeps 6601, the discovery port, and
                // passes 0 for the other two.
                pc = LoopbackPc.start(new ClassroomPc(0, 6601, 0));
            }
            try {
                ActivityController<SearchActivity> searchScreen = Robolectric.buildActivity(SearchActivity.class).setup();
                SearchActivity search = searchScreen.get();
                ListView list = search.getBinding().searchDeviceListView;
                // Waits up to 5 s for the device list to fill; the result is not checked because
                // the following lines inspect the list themselves.
                idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0, 5000);
                show(search);
                // No PC was found: the run ends after one shot, and the finally block still
                // disconnects and stops the PC.
                if (list.getAdapter() == null || list.getAdapter().isEmpty()) {
                    return;
                }

                // Under Robolectric starting an activity only records the intent, so the loop
                // below collects it from the search screen's shadow.
                list.performItemClick(list.getChildAt(0), 0, 0);
                Intent[] main = new Intent[1];
                idleUntil(() -> {
                    // Drains every recorded intent, keeping the last one aimed at MainActivity and
                    // dropping the rest.
                    for (Intent next; (next = shadowOf(search).getNextStartedActivity()) != null; ) {
                        if (next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                            main[0] = next;
                        }
                    }
                    return main[0] != null;
                }, 5000);
                // The dashboard never opened, so a second shot of the search screen records what
                // it shows instead.
                if (main[0] == null) {
                    show(search);
                    return;
                }
                // The search screen goes to the background as it would under the dashboard; it is
                // restarted later rather than rebuilt, so list keeps pointing at its view.
                searchScreen.pause().stop();
                // Gives the connection made by the tap up to 3 s to reach the PC before the
                // dashboard is built; the wait's result is not checked.
                pc.awaitLog("netty client connected", 3000);
                // Built from the captured intent so the dashboard gets exactly the extras the
                // search screen sent.
                MainActivity dashboard = Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
                TextView page = dashboard.getBinding().tvPage;
                // Page text containing "/1" is taken as the sign that the dashboard has loaded
                // before the shot.
                idleUntil(() -> page.getText().toString().contains("/1"), 3000);
                show(dashboard);

                dashboard.getBinding().tabLayout.getTabLayout().getTabAt(1).select();
                // A condition that is never true just runs the main looper for 200 ms, letting the
                // tab change settle before the shot.
                idleUntil(() -> false, 200);
                show(dashboard);

                dashboard.onBackPressed();
                idleUntil(() -> false, 200);
                show(dashboard);
                // Back on the dashboard leaves a dialog open; clicking its confirm view starts the
                // disconnect.
                ShadowDialog.getLatestDialog().findViewById(R.id.dialog_disconnect_confirm_tv).performClick();
                // The PC should log T:524 within 2 s; the dashboard's finishing flag is printed
                // instead of asserted, so the run goes on either way.
                pc.awaitLog("recv T:524", 2000);
                System.out.println("dashboard finished: " + dashboard.isFinishing());
                // restart then resume brings the same search screen back to the front, and the
                // wait below lets its list fill again.
                searchScreen.restart().resume();
                idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0, 5000);
                show(search);
            } finally {
                // Runs on every exit, the early returns included, so the app's connection and the
                // PC's sockets do not outlive the run.
                MobileTeaching.getInstance().disconnect();
                pc.stop();
            }
        }

        /** Prints the screen's texts, and those of its open dialogs, and saves a PNG of it. */
        private void show(Activity activity) throws IOException {
            // The decor view covers the whole window, so the shot and the text list include
            // everything the activity draws.
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getSimpleName());
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            System.out.println("   " + String.join(" | ", texts));
            // The screen and its dialogs share one shot number, e.g. 3-MainActivity.png and
            // 3-MainActivity-dialog.png.
            String name = ++shots + "-" + activity.getClass().getSimpleName();
            save(root, name);
            // ShadowDialog lists every dialog shown so far, dismissed ones too, hence the
            // isShowing check.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    texts.clear();
                    collect(dialog.getWindow().getDecorView(), texts);
                    System.out.println("   dialog: " + String.join(" | ", texts));
                    save(dialog.getWindow().getDecorView(), name + "-dialog");
                }
            }
        }

        private static void save(View view, String name) throws IOException {
            File folder = new File(System.getProperty("start.screens", "target/screens"));
            folder.mkdirs();
            File png = new File(folder, name + ".png");
            // The bitmap takes the view's laid-out size; a view of zero width or height would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   saved " + png);
        }

        private static void collect(View view, List<String> texts) {
            // Hidden subtrees, INVISIBLE and GONE alike, are skipped whole, so none of their texts
            // are listed.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Texts are collected depth first in view-tree order, a parent before its children;
            // empty texts are left out.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
