/*
 * Drives Camera2Activity under Robolectric with a real network path: setUp starts a ClassroomPc
 * that saves uploads into a temp folder, points the app's function port at it, connects, creates
 * the upload service and registers a Robolectric camera and media-store provider; tearDown closes
 * them again. Each test opens the screen through open, which hands the preview a surface and waits
 * for a capture session. Tests then tap the shutter and either pass a JPEG to onFrame or write a
 * video file at the preview's output path. Checks read the screen's views, the intent it starts,
 * the PC's log and the files the PC received.
 */
package com.soldevan.mobileplatform.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Size;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.bean.ConnectTarget;
import com.soldevan.mobileplatform.bean.SendFileInfo;
import com.soldevan.mobileplatform.net.NetPorts;
import com.soldevan.mobileplatform.net.UploadFileService;
import com.soldevan.mobileplatform.ui.uploadfile.UploadFileActivity;
import com.soldevan.mobileplatform.ui.uploadfile.UploadPicOperateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import standin.ClassroomPc;

/**
 * The camera screen as the dashboard opens it, connected to the PC stand-in; Robolectric's camera
 * shadows are the device, whose shots the test hands to the screen's frame callback.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Camera2ActivityTest {
    /** The camera HAL's format of JPEG output (ImageFormat.JPEG to apps). */
    private static final int BLOB = 0x21;
    private ClassroomPc pc;
    /**
     * Folder the PC saves received files into; the video test reads the upload back from here.
     */
    private File received;
    /**
     * The screen uploads through this service, so it must exist before any test opens the screen.
     */
    private ServiceController<UploadFileService> uploads;
    private MobileTeaching app;
    /**
     * Stays null until a test builds the screen; tearDown only runs the lifecycle down when it is
     * set.
     */
    private ActivityController<Camera2Activity> controller;
    private Camera2Activity activity;

    @Before
    public void setUp() throws Exception {
        app = (MobileTeaching) RuntimeEnvironment.getApplication();
        UploadFileActivity.sendToStudent = false; // static: the last upload screen opened set it
        received = Files.createTempDirectory("pc-uploads").toFile();
        // All three ports are given as 0 and tcpPort is read back afterwards, so the app connects
        // to whatever port the PC ended up on.
        pc = new ClassroomPc(0, 0, 0).setUploadDir(received).start();
        NetPorts.functionPort = pc.tcpPort();
        app.connect(new ConnectTarget("127.0.0.1"));
        // awaitLog gives null when the line does not appear within 5 s, which fails the setup.
        assertNotNull(pc.awaitLog("client connected", 5000));
        uploads = Robolectric.buildService(UploadFileService.class).create(); // MainActivity starts it
        // The permission is granted before any screen is built, so the screen sees it granted from
        // the start.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        // One preview size, 1280x720, and one JPEG size, 2400x1600, are the only sizes the camera
        // offers.
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(1280, 720)).addOutputSize(BLOB, new Size(2400, 1600)).build());
        // Registered under id 0 as the only camera the CameraManager shadow lists.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", camera);
        // the folders the app makes at start (SearchActivity)
        assertTrue(new File(app.getCachePath()).mkdirs());
        // Serves the "media" authority with MediaStoreProvider, so the screen's media-store
        // inserts, queries and reads reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Pause, stop and destroy in order, before the service, the connection and the PC are
            // closed below.
            controller.pause().stop().destroy();
        }
        uploads.destroy();
        app.netClient.disconnect();
        pc.stop();
    }

    /** Opens the screen on a strip position, as dashboard tiles 2, 3, 4 do, and lets its preview appear. */
    private void open(int position) {
        // Position 0 gives mediaType 1 and position 1 gives mediaType 2, as the first two tests
        // check.
        Intent intent = new Intent(app, Camera2Activity.class).putExtra("positon", position);
        controller = Robolectric.buildActivity(Camera2Activity.class, intent).setup();
        activity = controller.get();
        TextureView preview = activity.findViewById(R.id.cs_texture_view);
        // The preview has no real surface here, so the test supplies a SurfaceTexture and calls
        // the listener's available callback itself at 720x1280.
        SurfaceTexture surface = new SurfaceTexture(0);
        preview.setSurfaceTexture(surface);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 720, 1280);
        // captureSession is private and read by reflection; once it is set the preview has a
        // session to shoot with.
        await(() -> activity.cameraPreview != null && ReflectionHelpers.getField(activity.cameraPreview, "captureSession") != null);
    }

    /**
     * Alternates 50 ms of main-looper clock with 20 ms of real sleep, so posted main-thread work
     * and background threads both move on; after 10 s of real time it fails with "timed out".
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A down and an up at the same point 50 ms apart, which the view handles as a tap.
     */
    private static void tap(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A JPEG of noise, large enough (over 1 MB) for the compression to act. */
    private static byte[] shot(int width, int height) {
        // A fixed seed gives the same noise every run, and noise compresses badly, so 1400x1000 at
        // JPEG quality 100 passes 1 MB.
        int[] pixels = new int[width * height];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            // Alpha is forced opaque; nextInt(0xffffff) supplies the colour bits.
            pixels[i] = 0xff000000 | random.nextInt(0xffffff);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void photoEndsCompressedAndCroppedForUpload() {
        open(1);
        assertEquals(2, activity.mediaType);
        View shutter = activity.findViewById(R.id.cs_camera_control);
        tap(shutter, 10, 10);
        byte[] jpeg = shot(1400, 1000);
        assertTrue(jpeg.length > 1024 * 1024);
        // onFrame receives the JPEG bytes; the crop view gets its bitmap on a later main-loop
        // turn, hence the await.
        activity.onFrame(jpeg);
        await(() -> activity.cropView.getCroppedBitmap() != null);
        assertEquals(View.VISIBLE, activity.topBar.getVisibility());

        // drag the crop frame over the middle quarter of the picture
        RectF shown = new RectF(activity.cropView.getDrawable().getBounds());
        // Maps the drawable's bounds through the image matrix to find where the picture sits in
        // the crop view's coordinates.
        activity.cropView.getImageMatrix().mapRect(shown);
        long down = SystemClock.uptimeMillis();
        // Dragging from one quarter to three quarters of the shown picture frames its middle half
        // on each side.
        activity.cropView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN,
                shown.left + shown.width() / 4, shown.top + shown.height() / 4, 0));
        activity.cropView.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_UP,
                shown.left + shown.width() * 3 / 4, shown.top + shown.height() * 3 / 4, 0));
        // Undo here leaves the drawing view visible; back then finishes editing and starts the
        // upload screen.
        activity.findViewById(R.id.iv_undo).performClick();
        assertEquals(View.VISIBLE, activity.drawView.getVisibility());
        activity.findViewById(R.id.iv_back).performClick();

        // peek waits without taking the intent; getNextStartedActivity then removes it from the
        // queue.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UploadPicOperateActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<SendFileInfo> files = next.getParcelableArrayListExtra("select_pic");
        assertEquals(1, files.size());
        // One file, type 5, is the saved photo.
        assertEquals(5, files.get(0).type);
        File saved = new File(files.get(0).path);
        assertTrue(saved.getName().startsWith("xhlk_"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // Bounds-only decoding reads the saved file's size without loading its pixels.
        BitmapFactory.decodeFile(saved.getPath(), size);
        // compressed to 700x500 (longer side at most 1280), then cropped to its middle
        assertEquals(350, size.outWidth, 2);
        assertEquals(250, size.outHeight, 2);
        // Handing the photo on also closes the camera screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordingStartAndStopReachThePcAndTheVideoIsUploaded() throws Exception {
        open(0);
        assertEquals(1, activity.mediaType);
        View shutter = activity.findViewById(R.id.cs_camera_control);
        tap(shutter, 10, 10);
        // The PC must log the recording start as T:593 within 5 s.
        assertNotNull(pc.awaitLog("recv T:593 record start", 5000));
        assertEquals(View.VISIBLE, activity.recordTimer.getVisibility());
        // the device's recorder writes the video
        File video = new File(activity.cameraPreview.getOutputPath());
        // The test writes the recording itself: 10 000 seeded random bytes at the preview's output
        // path, making its folder first.
        video.getParentFile().mkdirs();
        byte[] bytes = new byte[10000];
        new Random(2).nextBytes(bytes);
        Files.write(video.toPath(), bytes);
        // A second shutter tap stops recording, which the PC logs as T:594.
        tap(shutter, 10, 10);
        assertNotNull(pc.awaitLog("recv T:594 record stop", 5000));
        assertEquals(View.GONE, activity.recordTimer.getVisibility());

        // Waits for a T:214 naming this video, then runs any main-thread work still queued.
        await(() -> pc.log().contains("recv T:214 distribute name=" + video.getName()));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300); // a second T:214 would arrive by now
        // Exactly one T:214 line, so the video was offered to the PC only once.
        assertEquals(1, pc.log().stream().filter(line -> line.startsWith("recv T:214")).count());
        // The PC's saved copy must match the written bytes exactly.
        assertArrayEquals(bytes, Files.readAllBytes(new File(received, video.getName()).toPath()));
        // The progress dialog is closed once the upload has gone through.
        assertFalse(activity.downloadDialog.isShowing());
    }

    @Test
    public void documentShotWithoutAnOutlineKeepsTheWholePhoto() {
        open(2);
        tap(activity.findViewById(R.id.cs_camera_control), 10, 10);
        // Position 2 with a noise picture: no outline is found, yet the crop page still gets a
        // bitmap and shows its top bar.
        activity.onFrame(shot(1400, 1000)); // noise: no four corners
        await(() -> activity.cropView.getCroppedBitmap() != null);
        assertEquals(View.VISIBLE, activity.topBar.getVisibility());
    }

    @Test
    public void backBeforeThePreviewAppearsClosesTheScreen() {
        // Built without open, so the preview has no surface and no capture session yet.
        controller = Robolectric.buildActivity(Camera2Activity.class, new Intent(app, Camera2Activity.class).putExtra("positon", 1)).setup();
        controller.get().onBackPressed();
        // Back alone finishes the screen at this stage.
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void pcClosesTheScreenWithT535() throws Exception {
        open(2);
        // The PC sends message 535 with value 1; the screen finishes, and the PC then logs the
        // client closing.
        pc.send(535, 1);
        await(() -> activity.isFinishing());
        assertNotNull(pc.awaitLog("client closed", 5000));
    }

    @Test
    public void shotThatDoesNotLoadLeavesTheCropPageEmpty() {
        open(1);
        tap(activity.findViewById(R.id.cs_camera_control), 10, 10);
        // under the 1 MB bound, so it is not compressed, and no image
        activity.onFrame(new byte[] {1, 2, 3});
        // photoFile being set and the top bar shown mean the shot was handled even though the
        // bytes decode to no image.
        await(() -> activity.photoFile != null && activity.topBar.getVisibility() == View.VISIBLE);
        assertNull(activity.cropView.getCroppedBitmap());
        // With no bitmap, undo leaves the drawing view gone, nothing new starts and the screen
        // stays open.
        activity.findViewById(R.id.iv_undo).performClick();
        assertEquals(View.GONE, activity.drawView.getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void compressionSkipsGifsAndEmptyPaths() {
        // Built with null; apply is true for a .jpg path, false for a GIF path (the upper-case
        // extension still matches) and false for an empty path.
        NonGifCompressPredicate predicate = new NonGifCompressPredicate(null);
        assertTrue(predicate.apply("/sdcard/tmp_1.jpg"));
        assertFalse(predicate.apply("/sdcard/anim.GIF"));
        assertFalse(predicate.apply(""));
    }

    /** The device's media store for the screen's pictures: rows by file path, opened for reading. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Row id n holds paths.get(n - 1): ids start at 1 and come from the list's size after each
         * insert.
         */
        private final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only an _id column: a query whose first selection argument is a stored path gets one
            // row with that path's id, anything else an empty cursor.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
            if (args != null && paths.contains(args[0])) {
                // indexOf finds the first match, so a path inserted twice always answers with its
                // first id.
                cursor.addRow(new Object[] {paths.indexOf(args[0]) + 1});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Keeps the _data column, the file path, and returns a uri ending in the new row's id;
            // the third insert gives id 3.
            paths.add(values.getAsString("_data"));
            return ContentUris.withAppendedId(uri, paths.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // An id outside the list throws from get; a null stored path or any mode but "r" gives
            // FileNotFoundException.
            String path = paths.get((int) ContentUris.parseId(uri) - 1);
            if (path == null || !mode.equals("r")) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every row reports the JPEG type, whatever the uri.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is removed; zero rows are reported.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Nothing is changed; zero rows are reported.
            return 0;
        }
    }
}
