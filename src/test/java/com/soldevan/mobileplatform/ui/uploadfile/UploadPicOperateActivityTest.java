/*
 * Opens UploadPicOperateActivity with two PNG files under a PcSession and follows the PC's log
 * through the screen's steps: both files are uploaded, the operate bar appears, tapping a
 * thumbnail shows it on the PC, a red pen stroke is sent, the picture is rotated, and finally the
 * PC changes the page. picture writes a small blue bitmap and wraps it in a SendFileInfo, penPage
 * finds the pager page in pen mode, and touch feeds events straight to a view's onTouchEvent. The
 * second test taps the previous button during the upload and checks that the last file still
 * arrives and the bar still appears.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import static com.soldevan.mobileplatform.ui.uploadfile.PcSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.bean.SendFileInfo;
import com.soldevan.mobileplatform.databinding.ActivityUploadPicOperateBinding;
import com.soldevan.mobileplatform.widget.ImageDrawView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Two chosen pictures sent in turn, then shown on the PC, drawn on, rotated, and paged by the PC. */
@RunWith(RobolectricTestRunner.class)
public class UploadPicOperateActivityTest {
    private PcSession session;
    /**
     * Kept so tearDown can destroy the activity; null if a test never built it.
     */
    private ActivityController<UploadPicOperateActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own connected session, closed in tearDown after the activity is
        // destroyed.
        session = new PcSession();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        session.close();
    }

    private static SendFileInfo picture(int id, String name) throws Exception {
        // Written under DCIM on the emulated external storage; that path is what the SendFileInfo
        // carries.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        // A 40 × 30 bitmap filled blue and saved as PNG at quality 100; file.length() is read
        // after the try block closes the stream, so the size counts every written byte.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new SendFileInfo(id, name, file.getPath(), file.length(), 1700000000L, 5);
    }

    /** The pager's page drawn on with the pen, once the pager is laid out. */
    private static ImageDrawView penPage(ViewPager pager) {
        // Checks each page the pager currently holds as a child; returns null until one of them
        // has its ImageDrawView in PEN mode, which is why the test waits on it.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageDrawView page = pager.getChildAt(i).findViewById(R.id.imgdraw_view);
            if (page.getCurrentType() == ImageDrawView.DrawMode.PEN) return page;
        }
        return null;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // onTouchEvent is called directly, skipping dispatch, with down and event times both set
        // to the current uptime.
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void picturesAreSentThenShownAnnotatedAndTurnedByThePc() throws Exception {
        ArrayList<SendFileInfo> chosen = new ArrayList<>();
        chosen.add(picture(51, "board.png"));
        chosen.add(picture(52, "notes.png"));
        // The pictures go in as the "select_pic" parcelable list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadPicOperateActivity.class)
                .putParcelableArrayListExtra("select_pic", chosen);
        controller = Robolectric.buildActivity(UploadPicOperateActivity.class, intent).setup();
        ActivityUploadPicOperateBinding binding = controller.get().getBinding();

        // the second picture goes only once the first is done; then the pictures are offered as a set
        session.awaitLog("recv T:504 id=51");
        session.awaitLog("recv T:500 id=52 name=notes.png");
        // The operate bar appears only after the uploads finish; the wait runs the main looper
        // until it shows.
        waitFor(() -> binding.picUploadOperateBar.getVisibility() == View.VISIBLE);
        session.awaitLog("recv T:582 ints=[0, 2]");

        // tapping the second picture shows it on the PC
        ViewGroup firstRow = (ViewGroup) binding.picMarkMainLayout.getChildAt(0);
        // Child 1 of the first row in picMarkMainLayout is the second picture's thumbnail; the
        // pager's current item is 1 later on.
        firstRow.getChildAt(1).performClick();
        session.awaitLog("recv T:555 ints=[2]");
        // While a picture is shown on the PC, the close button reads string_complete_operate.
        assertEquals(controller.get().getString(R.string.string_complete_operate), binding.picCloseOperateTv.getText().toString());

        // red pen, then a stroke: down, move, up in picture coordinates
        binding.operateTypePenImg.performClick();
        controller.get().findViewById(R.id.picRedPenImg).performClick();
        session.awaitLog("recv T:561 ints=[0,");
        // The pager is child 3 of picMarkMainLayout; its pages exist only after layout, hence the
        // wait below.
        ViewPager pager = (ViewPager) binding.picMarkMainLayout.getChildAt(3);
        waitFor(() -> penPage(pager) != null);
        ImageDrawView drawView = penPage(pager);
        // A stroke from (10, 10) through (20, 15) to (30, 20) in the view's coordinates; the PC
        // then logs two T:226 lines, the first starting with 0 and the second with 2.
        touch(drawView, MotionEvent.ACTION_DOWN, 10, 10);
        touch(drawView, MotionEvent.ACTION_MOVE, 20, 15);
        touch(drawView, MotionEvent.ACTION_UP, 30, 20);
        session.awaitLog("recv T:226 ints=[0,");
        session.awaitLog("recv T:226 ints=[2,");

        // back from the pen, rotate turns the picture once and tells the PC
        binding.picCloseOperateTv.performClick();
        // Once the pen is closed, the rotate button is visible again.
        assertEquals(View.VISIBLE, binding.operateTypeRotateImg.getVisibility());
        binding.operateTypeRotateImg.performClick();
        session.awaitLog("recv T:563 ints=[1, 90]");
        // The same draw view now holds one 90-degree turn.
        assertEquals(90, drawView.getGraffitiRotateDegree());

        // the PC turns back to the first picture
        assertEquals(1, pager.getCurrentItem());
        // The PC sends message 559 with the int 0, and the pager follows to index 0.
        session.pc.send(559, 0);
        waitFor(() -> pager.getCurrentItem() == 0);
    }

    @Test
    public void previewWhileSendingKeepsShowingProgress() throws Exception {
        ArrayList<SendFileInfo> chosen = new ArrayList<>();
        chosen.add(picture(61, "map.png"));
        chosen.add(picture(62, "graph.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadPicOperateActivity.class)
                .putParcelableArrayListExtra("select_pic", chosen);
        controller = Robolectric.buildActivity(UploadPicOperateActivity.class, intent).setup();
        ActivityUploadPicOperateBinding binding = controller.get().getBinding();
        // Prev is tapped right after setup, while the pictures are still being sent.
        controller.get().findViewById(R.id.picPrevBtn).performClick();
        // The second file's finish line still arrives and the operate bar still appears.
        session.awaitLog("recv T:504 id=62");
        waitFor(() -> binding.picUploadOperateBar.getVisibility() == View.VISIBLE);
    }
}
