/*
 * Runs one camera2 device through three kinds of capture session: photo (TextureView plus a JPEG
 * ImageReader), live preview (TextureView plus an OES texture read by a VideoEncoder, whose
 * encoded packets go to a PacketSender) and recording (TextureView plus a MediaRecorder surface).
 * configureSizes must come first: it picks sizes, builds the ImageReader and opens camera "0", and
 * the device callback then starts the photo session. Each create method closes the current session
 * and rebuilds requestBuilder; the session callbacks build previewRequest from it, store
 * captureSession and start it repeating, sharing these fields and backgroundHandler with the
 * helper classes. stopPreview and stopRecording go back to the photo session.
 */
package com.soldevan.mobileplatform.live;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.CamcorderProfile;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;

import androidx.core.content.ContextCompat;

import com.soldevan.mobileplatform.utils.FileUtils;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

@SuppressWarnings("ALL")
public class CameraController implements VideoEncoder.EncodedDataListener {
    private static final SparseIntArray recordRotations = new SparseIntArray();
    /**
     * Angle passed to the encoder's transform for each orientation key; SparseIntArray.get returns
     * 0 for a key that is not listed.
     */
    private static final SparseIntArray previewRotations = new SparseIntArray();
    /**
     * JPEG_ORIENTATION value for each orientation key, e.g. key 1 gives 90; keys not listed give
     * 0.
     */
    private static final SparseIntArray jpegRotations = new SparseIntArray();

    Activity activity;
    /**
     * Set only by the session callbacks' onConfigured and cleared by closeCaptureSession, so it is
     * null between asking for a session and that session being configured.
     */
    CameraCaptureSession captureSession;
    private CameraDevice.StateCallback deviceCallback = new CameraDeviceCallback(this);

    /**
     * Set in CameraDeviceCallback.onOpened and cleared on disconnect or error; each create*Session
     * method returns without acting while it is null.
     */
    CameraDevice cameraDevice;
    /**
     * Built from requestBuilder when a session is configured; AutoFocusCaptureCallback restarts it
     * as the repeating request after a still capture.
     */
    CaptureRequest previewRequest;
    /**
     * Replaced by each create*Session method before createCaptureSession, because the session
     * callback builds previewRequest from whatever builder is here when configuration completes.
     */
    CaptureRequest.Builder requestBuilder;
    /**
     * Created once in configureSizes; createPhotoSession puts its surface in the session, so it
     * must exist before the camera opens.
     */
    private ImageReader imageReader;
    private Surface cameraSurface;
    private MediaRecorder recorder;
    /**
     * The OES texture and its SurfaceTexture are made in createPreviewSession and released in
     * stopPreview.
     */
    private SurfaceTexture cameraTexture;
    private int textureId;

    private Size previewSize;
    private Size photoSize;

    /**
     * Handler on CameraThread; session callbacks, repeating requests, image callbacks and each
     * FrameTask run on it.
     */
    Handler backgroundHandler;
    private TextureView textureView;
    private String outputPath;
    /**
     * True between startPreview and stopPreview; updateRotation and stopPreview act only while it
     * is set.
     */
    private boolean rendering = false;
    private VideoEncoder renderer;
    private boolean flashOn = false;
    /**
     * Read once from the default display in the constructor and not changed afterwards.
     */
    private int displayRotation = 0;
    private com.soldevan.mobileplatform.push.PacketSender streamer;
    private PreviewFrameCallback frameCallback;

    static {
        recordRotations.append(Surface.ROTATION_0, 90);
        recordRotations.append(Surface.ROTATION_90, 0);
        recordRotations.append(Surface.ROTATION_180, 270);
        recordRotations.append(Surface.ROTATION_270, 180);
        // Keys below are screen orientations (landscape, portrait, reverse landscape, reverse portrait)
        previewRotations.append(1, 0);
        previewRotations.append(0, 270);
        previewRotations.append(8, 90);
        previewRotations.append(9, 180);
        jpegRotations.append(1, 90);
        jpegRotations.append(0, 0);
        jpegRotations.append(8, 180);
        jpegRotations.append(9, 270);
    }

    /**
     * Only stores the view and display rotation and starts CameraThread; no camera is opened until
     * configureSizes runs.
     */
    public CameraController(Activity activity, TextureView textureView) {
        this.activity = activity;
        this.textureView = textureView;
        int rotation = this.activity.getWindowManager().getDefaultDisplay().getRotation();
        this.displayRotation = rotation;
        HandlerThread thread = new HandlerThread("CameraThread");
        thread.start();
        backgroundHandler = new Handler(thread.getLooper());
    }

    /**
     * Nothing happens unless the device is open, the view is available and previewSize has been
     * chosen; frames then go to the TextureView and to a new OES texture that startPreview hands
     * to the encoder.
     */
    private void createPreviewSession() {
        if (null != cameraDevice && this.textureView.isAvailable() && null != this.previewSize) {
            try {
                // Closing first leaves captureSession null until PreviewSessionCallback stores the
                // new session.
                closeCaptureSession();
                // The GL calls act on whatever EGL context is current on the calling thread.
                textureId = createOesTexture();
                cameraTexture = new SurfaceTexture(textureId);
                // Camera frames go to the OES texture whose id is passed to the encoder.
                // The camera surface is fixed at 1280x720 whatever previewSize is.
                cameraTexture.setDefaultBufferSize(1280, 720);
                cameraSurface = new Surface(cameraTexture);
                requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                List<Surface> list = new ArrayList<Surface>();
                SurfaceTexture texture = textureView.getSurfaceTexture();
                // The on-screen buffer takes the size picked by chooseOptimalSize, unlike the
                // fixed camera surface above.
                texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
                Surface surface = new Surface(texture);
                list.add(surface);
                requestBuilder.addTarget(surface);
                list.add(cameraSurface);
                requestBuilder.addTarget(cameraSurface);
                if (flashOn) {
                    requestBuilder.set(CaptureRequest.FLASH_MODE, CameraCharacteristics.FLASH_MODE_TORCH);
                } else {
                    requestBuilder.set(CaptureRequest.FLASH_MODE, CameraCharacteristics.FLASH_MODE_OFF);
                }
                // Both surfaces are targets of the one request, so every frame reaches the screen
                // and the texture.
                cameraDevice.createCaptureSession(list, new PreviewSessionCallback(this), backgroundHandler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void createRecordingSession() {
        if (null != cameraDevice && this.textureView.isAvailable() && null != this.previewSize) {
            try {
                closeCaptureSession();
                // The recorder must be prepared before getSurface below can return its input
                // surface; if preparing failed, getSurface throws and the catch leaves no session
                // open.
                prepareRecorder();
                requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
                List<Surface> list = new ArrayList<Surface>();
                SurfaceTexture texture = textureView.getSurfaceTexture();
                texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
                Surface surface = new Surface(texture);
                list.add(surface);
                requestBuilder.addTarget(surface);
                Surface surface2 = recorder.getSurface();
                list.add(surface2);
                requestBuilder.addTarget(surface2);
                if (flashOn) {
                    requestBuilder.set(CaptureRequest.FLASH_MODE, CameraCharacteristics.FLASH_MODE_TORCH);
                } else {
                    requestBuilder.set(CaptureRequest.FLASH_MODE, CameraCharacteristics.FLASH_MODE_OFF);
                }
                cameraDevice.createCaptureSession(list, new RecordingSessionCallback(this), backgroundHandler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Configures the recorder in the order MediaRecorder requires: sources, then profile or format
     * and encoders, then output file and hint, then prepare. Errors are printed and swallowed,
     * leaving the recorder unprepared, so the later start in startRecording throws and is handled
     * there.
     */
    private void prepareRecorder() {
        try {
            // configureSizes creates a recorder; stopRecording and a failed start set it to null,
            // and then a new one is made here.
            if (recorder == null) {
                recorder = new MediaRecorder();
            }
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            // The first available profile wins, tried in the order 480p, 720p, QVGA, CIF.
            if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P)) {
                CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
                // Bit rate becomes the preview's pixel count, e.g. 1280x720 gives 921600 bits per
                // second.
                profile.videoBitRate = previewSize.getWidth() * previewSize.getHeight();
                recorder.setProfile(profile);
                recorder.setPreviewDisplay(new Surface(textureView.getSurfaceTexture()));
            } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P)) {
                CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
                profile.videoBitRate = previewSize.getWidth() * previewSize.getHeight();
                recorder.setProfile(profile);
                recorder.setPreviewDisplay(new Surface(textureView.getSurfaceTexture()));
            } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_QVGA)) {
                recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_QVGA));
                recorder.setPreviewDisplay(new Surface(textureView.getSurfaceTexture()));
            } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_CIF)) {
                recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_CIF));
                recorder.setPreviewDisplay(new Surface(textureView.getSurfaceTexture()));
            } else {
                // With no matching profile, format and encoders are set by hand; of the repeated
                // calls the last ones take effect, 2,500,000 bits per second at 20 frames per
                // second.
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setVideoEncodingBitRate(10000000);
                recorder.setVideoFrameRate(30);
                recorder.setVideoEncodingBitRate(2500000);
                recorder.setVideoFrameRate(20);
                recorder.setVideoSize(previewSize.getWidth(), previewSize.getHeight());
            }

            FileUtils.ensureDirectory(LiveConfig.saveVideoPath);
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

            // saveVideoPath is joined with no separator, so it must end with one; the name has the
            // form VIDEO_yyyyMMdd_HHmmss.mp4.
            outputPath = LiveConfig.saveVideoPath + "VIDEO_" + timeStamp + ".mp4";

            recorder.setOutputFile(outputPath);
            // The file is always tagged with 90 degrees, whatever the display or device
            // orientation.
            recorder.setOrientationHint(90);
            recorder.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupImageReader() {
        // Each image must be closed, as FrameTask does, or acquireNextImage fails once two are
        // held.
        imageReader = ImageReader.newInstance(photoSize.getWidth(), photoSize.getHeight(), ImageFormat.JPEG, 2);
        imageReader.setOnImageAvailableListener(new ImageAvailableListener(this), backgroundHandler);
    }

    /**
     * The repeating request targets only the TextureView, while the ImageReader surface is in the
     * session so takePicture can capture to it. Flash is off here whatever flashOn holds.
     * Package-private so CameraDeviceCallback can start it once the device opens.
     */
    final void createPhotoSession() {
        if (null != cameraDevice && this.textureView.isAvailable() && null != previewSize) {
            SurfaceTexture texture = this.textureView.getSurfaceTexture();
            if (texture == null) {
                return;
            }
            try {
                closeCaptureSession();
                texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
                requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                Surface surface = new Surface(texture);
                this.requestBuilder.addTarget(surface);
                requestBuilder.set(CaptureRequest.FLASH_MODE, CameraCharacteristics.FLASH_MODE_OFF);
                cameraDevice.createCaptureSession(Arrays.asList(surface, this.imageReader.getSurface()), new PhotoSessionCallback(this), backgroundHandler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Leaves captureSession null, so takePicture skips until a new session is configured.
     */
    private void closeCaptureSession() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
    }

    /**
     * Generates one texture, binds it on unit 0 and sets its filtering and wrap parameters; the id
     * is returned for the SurfaceTexture and the encoder.
     */
    private int createOesTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(36197, textures[0]);
        GLES20.glTexParameterf(36197, 10241, (float) GLES20.GL_NEAREST);
        GLES20.glTexParameterf(36197, 10240, (float) GLES20.GL_LINEAR);
        GLES20.glTexParameterf(36197, 10242, (float) GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(36197, 10243, (float) GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }

    /**
     * Always opens camera "0". Without the camera permission it returns without asking for it, and
     * a null handler delivers deviceCallback on the calling thread's looper.
     */
    private void openCamera() {
        CameraManager manager = (CameraManager) this.activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            manager.openCamera("0", deviceCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * outputPath is cleared first so getOutputPath gives "" until the new file is named. start
     * runs right after the session is requested, before RecordingSessionCallback configures it. If
     * no session was built, the recorder is unprepared, start throws IllegalStateException, and
     * the recorder is released and nulled so stopRecording skips it.
     */
    public void startRecording() {
        outputPath = "";
        createRecordingSession();
        if (recorder != null) {
            try {
                recorder.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                recorder.release();
                recorder = null;
            }
        }
    }

    /**
     * The height factor is 0.3164 when the orientation key and displayRotation disagree: keys 1 or
     * 9 with displayRotation 0, or keys 0 or 8 with any other displayRotation. E.g. key 0 with
     * displayRotation 1 gives 0.3164, key 1 with displayRotation 1 gives 1.0; other keys keep 1.0.
     */
    public void startPreview(int rotation) {
        createPreviewSession();
        float height = 1.0f;
        if (rotation == 1 || rotation == 9) {
            if (displayRotation == 0) {
                height = 0.3164f;
            }
        } else if (rotation == 0 || rotation == 8) {
            if (displayRotation != 0) {
                height = 0.3164f;
            }
        }
        // The encoder is built only once; later calls only set its transform.
        if (!rendering && renderer == null) {
            renderer = new VideoEncoder(textureId, cameraTexture, displayRotation, previewRotations.get(rotation), height);
            renderer.setDataListener(this);
            renderer.start();
        }
        renderer.setTransform(displayRotation, previewRotations.get(rotation), height);
        // Packets reaching onData before this assignment are dropped.
        streamer = new com.soldevan.mobileplatform.push.PacketSender(activity);
        streamer.start();
        renderer.setRenderEnabled(true);
        rendering = true;
    }

    /**
     * Stops and releases the recorder, goes back to the photo session and returns the file path.
     * If start had failed, recorder is already null and the path set by prepareRecorder is still
     * returned.
     */
    public String stopRecording() {
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
        createPhotoSession();
        return outputPath;
    }

    /**
     * Picks previewSize with chooseOptimalSize and photoSize as the largest JPEG output by area,
     * then builds the ImageReader and a fresh MediaRecorder before opening camera "0". An
     * exception at any step is printed and the later steps are skipped.
     */
    public void configureSizes(int viewWidth, int viewHeight) {
        try {
            CameraCharacteristics chars = ((CameraManager) this.activity.getSystemService(Context.CAMERA_SERVICE)).getCameraCharacteristics("0");
            StreamConfigurationMap map = chars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            previewSize = chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class), viewWidth, viewHeight);
            photoSize = Collections.max(Arrays.asList(map.getOutputSizes(ImageFormat.JPEG)), new SizeAreaComparator());
            setupImageReader();
            recorder = new MediaRecorder();
            openCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same height rule as startPreview to a new orientation key; ignored unless
     * preview is rendering.
     */
    public void updateRotation(final int rotation) {
        if (rendering && renderer != null) {
            float height = 1.0f;
            if (rotation == 1 || rotation == 9) {
                if (displayRotation == 0) {
                    height = 0.3164f;
                }
            } else if (rotation == 0 || rotation == 8) {
                if (displayRotation != 0) {
                    height = 0.3164f;
                }
            }
            renderer.setTransform(displayRotation, previewRotations.get(rotation), height);
        }
    }

    /**
     * Only the photo session configures the ImageReader surface this request targets. Repeating
     * stops before the still capture, and AutoFocusCaptureCallback restarts previewRequest once it
     * completes. Needs an open device, an available view, a previewSize and a configured session.
     */
    public void takePicture(final int rotation) {
        if (null != cameraDevice && this.textureView.isAvailable() && null != this.previewSize && null != captureSession) {
            try {
                CaptureRequest.Builder builder = this.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                builder.set(CaptureRequest.CONTROL_AF_MODE, CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                builder.addTarget(imageReader.getSurface());
                builder.set(CaptureRequest.JPEG_ORIENTATION, jpegRotations.get(rotation));
                if (flashOn) {
                    builder.set(CaptureRequest.FLASH_MODE, CameraCharacteristics.FLASH_MODE_TORCH);
                } else {
                    builder.set(CaptureRequest.FLASH_MODE, CameraCharacteristics.FLASH_MODE_OFF);
                }
                CameraCaptureSession.CaptureCallback callback = new AutoFocusCaptureCallback(CameraController.this);
                captureSession.stopRepeating();
                captureSession.capture(builder.build(), callback, null);
            } catch (CameraAccessException | IllegalArgumentException | IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public void stopPreview() {
        // Order matters: the encoder and the session are stopped before the camera surface is
        // released, and the photo session is created last.
        if (renderer != null && rendering) {
            // Cleared first so updateRotation stops using the renderer; the streamer goes next, so
            // onData drops later packets.
            rendering = false;
            streamer.release();
            streamer = null;
            renderer.setRenderEnabled(false);
            renderer.release();
            renderer = null;
            closeCaptureSession();
            cameraSurface.release();
            cameraTexture.release();
            createPhotoSession();
        }
    }

    /**
     * The file of the last recording, "" while one is being prepared.
     */
    public String getOutputPath() {
        return outputPath;
    }

    /**
     * Closes the open camera and opens the device's next one; sizes stay those chosen for camera
     * "0".
     */
    public void switchCamera() {
        CameraManager manager = (CameraManager) this.activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            List<String> ids = Arrays.asList(manager.getCameraIdList());
            String current = cameraDevice != null ? cameraDevice.getId() : "0";
            // Takes the next id in manager order, wrapping round: with ids "0" and "1" and "1"
            // open, (1 + 1) % 2 = 0 picks "0". An id not in the list gives index -1, so the first
            // id is chosen.
            String next = ids.get((ids.indexOf(current) + 1) % ids.size());
            closeCaptureSession();
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // The reopened device reaches CameraDeviceCallback.onOpened, which starts a photo
                // session.
                manager.openCamera(next, deviceCallback, null);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback gets the bytes of each captured JPEG on CameraThread.
     */
    public void setFrameCallback(PreviewFrameCallback callback) {
        frameCallback = callback;
    }

    /**
     * Encoded data from VideoEncoder is queued on the PacketSender and dropped while none exists.
     */
    @Override
    public void onData(byte[] data) {
        if (streamer != null) {
            streamer.enqueuePacket(data);
        }
    }

    /**
     * Each field is nulled after release, so a second call does nothing.
     */
    public void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }

    /**
     * Keeps sizes at least as large as the view, with the dimensions swapped when the view is not
     * wider than tall, and returns the smallest by area. E.g. for a 1080x1920 view an option needs
     * width >= 1920 and height >= 1080, so from 1280x720, 1920x1080 and 3840x2160 it returns
     * 1920x1080. With none big enough it falls back to choices[0].
     */
    private Size chooseOptimalSize(Size[] choices, int width, int height) {
        List<Size> bigEnough = new ArrayList<Size>();
        for (Size option : choices) {
            if (width > height) {
                if (option.getWidth() >= width && option.getHeight() >= height) {
                    bigEnough.add(option);
                }
            } else if (option.getWidth() >= height && option.getHeight() >= width) {
                bigEnough.add(option);
            }
        }
        if (bigEnough.size() > 0) {
            return Collections.min(bigEnough, new AreaComparator(this));
        }
        return choices[0];
    }

    /**
     * Used with Collections.max to pick the largest JPEG size.
     */
    static class SizeAreaComparator implements Comparator<Size> {


        // We cast here to ensure the multiplications won't overflow
        @Override
        public int compare(Size lhs, Size rhs) {
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        }
    }

    /**
     * Copies plane 0 of a JPEG image, which holds the whole compressed file, into a new array and
     * passes it to frameCallback. It then closes the image so the reader can reuse its slot.
     */
    class FrameTask implements Runnable {
        private Image image;

        FrameTask(Image frame) {
            image = frame;
        }

        @Override
        public void run() {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] imageBytes = new byte[buffer.remaining()];
            buffer.get(imageBytes);

            if (frameCallback != null) {
                frameCallback.onFrame(imageBytes);
            }

            image.close();
        }
    }

    /**
     * Implemented by callers of setFrameCallback to receive still JPEG bytes.
     */
    public interface PreviewFrameCallback {
        void onFrame(byte[] imageBytes);
    }

}
