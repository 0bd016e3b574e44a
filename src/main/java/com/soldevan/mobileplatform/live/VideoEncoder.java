/*
 * Runs an encoder thread that turns camera frames into H.264 buffers. start installs a
 * frame-available listener on the camera texture and launches encodeLoop. That loop sets up a
 * MediaCodec with an input surface and an EGL context on it, then waits on lock for each frame,
 * latches it, draws it with the current transform and drains ready output to the listener.
 * setTransform and setRenderEnabled reach the loop through volatile fields, and release stops the
 * loop, whose finally block frees EGL and the codec.
 */
package com.soldevan.mobileplatform.live;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * Encodes the camera's frames to H.264 for the live stream: on its own thread, each frame of the
 * camera's SurfaceTexture is drawn (TextureRenderer, with the transform of setTransform) into the
 * input surface of a MediaCodec encoder, and every encoded buffer, the codec's configuration
 * first, goes to the data listener.
 */
public class VideoEncoder {
    private static final String MIME = "video/avc";
    private static final int WIDTH = 1280;
    private static final int HEIGHT = 720;
    /**
     * At 1,200,000 bits per second and 20 frames per second, each frame gets about 60,000 bits.
     */
    private static final int BIT_RATE = 1200000;
    private static final int FRAME_RATE = 20;

    private final int textureId;
    private final SurfaceTexture cameraTexture;
    private final Object lock = new Object();
    private volatile int displayRotation;
    private volatile int previewRotation;
    private volatile float scale;
    private volatile boolean renderEnabled;
    private volatile boolean running;
    /**
     * Set by the texture's callback and cleared by the loop, both under lock. Several frames that
     * arrive before the loop wakes collapse into a single pass.
     */
    private boolean frameAvailable; // guarded by lock
    private EncodedDataListener dataListener;
    private Thread thread;

    public VideoEncoder(int textureId, SurfaceTexture cameraTexture, int displayRotation, int previewRotation, float scale) {
        this.textureId = textureId;
        this.cameraTexture = cameraTexture;
        this.displayRotation = displayRotation;
        this.previewRotation = previewRotation;
        this.scale = scale;
    }

    public void setDataListener(EncodedDataListener listener) {
        this.dataListener = listener;
    }

    public void start() {
        running = true;
        // The callback only raises the flag and wakes the loop; all GL work stays on the encoder
        // thread.
        cameraTexture.setOnFrameAvailableListener(texture -> {
            synchronized (lock) {
                frameAvailable = true;
                lock.notifyAll();
            }
        });
        // The codec and the EGL context are created on this thread. updateTexImage and drawing
        // must therefore also run here, where the context is current.
        thread = new Thread(this::encodeLoop, "VideoEncoder");
        thread.start();
    }

    /**
     * The arguments of TextureRenderer.draw: display rotation (0 scales X), rotation in degrees,
     * scale.
     */
    public void setTransform(int displayRotation, int previewRotation, float scale) {
        // The three volatile writes are not atomic as a group, so a frame drawn during this call
        // may mix old and new values.
        this.displayRotation = displayRotation;
        this.previewRotation = previewRotation;
        this.scale = scale;
    }

    /**
     * While disabled, frames are taken from the camera but not encoded.
     */
    public void setRenderEnabled(boolean enabled) {
        this.renderEnabled = enabled;
    }

    public void release() {
        // Cleared before the notify, so the woken loop sees false and exits. release does not wait
        // for the thread to finish its cleanup.
        running = false;
        synchronized (lock) {
            lock.notifyAll();
        }
        cameraTexture.setOnFrameAvailableListener(null);
    }

    private void encodeLoop() {
        MediaCodec codec = null;
        EGLDisplay display = EGL14.EGL_NO_DISPLAY;
        EGLContext context = EGL14.EGL_NO_CONTEXT;
        EGLSurface surface = EGL14.EGL_NO_SURFACE;
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MIME, WIDTH, HEIGHT);
            // The surface colour format means frames come in through the input surface, not
            // through input buffers.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
            // One key frame per second, which is about every 20 frames at the configured rate.
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            codec = MediaCodec.createEncoderByType(MIME);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // MediaCodec requires the input surface to be created after configure and before
            // start.
            Surface input = codec.createInputSurface();
            codec.start();

            display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            EGL14.eglInitialize(display, version, 0, version, 1);
            // EGL_RECORDABLE_ANDROID asks for a config whose surfaces a video encoder can consume;
            // only the first matching config is requested.
            int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                    EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGLExt.EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0);
            context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            // The window surface wraps the codec's input, so each eglSwapBuffers submits one frame
            // to the encoder.
            surface = EGL14.eglCreateWindowSurface(display, configs[0], input, new int[]{EGL14.EGL_NONE}, 0);
            // The context is made current before the renderer is created and before the first
            // updateTexImage on this thread.
            EGL14.eglMakeCurrent(display, surface, surface, context);

            TextureRenderer renderer = new TextureRenderer(textureId);
            float[] texMatrix = new float[16];
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (running) {
                synchronized (lock) {
                    // Waits in a loop to cover spurious wake-ups. release's notify, with running
                    // already false, also ends the wait.
                    while (running && !frameAvailable) {
                        lock.wait();
                    }
                    // Cleared while still holding the lock, so a frame signalled after this point
                    // triggers another pass.
                    frameAvailable = false;
                }
                if (!running) {
                    break;
                }
                // Called even while rendering is disabled, so each camera frame is consumed
                // without being encoded.
                cameraTexture.updateTexImage();
                if (!renderEnabled) {
                    continue;
                }
                cameraTexture.getTransformMatrix(texMatrix);
                renderer.draw(texMatrix, displayRotation, previewRotation, scale);
                // The frame is stamped with the camera's timestamp in nanoseconds, so the output
                // timing follows capture time.
                EGLExt.eglPresentationTimeANDROID(display, surface, cameraTexture.getTimestamp());
                EGL14.eglSwapBuffers(display, surface);
                // Draining after every frame keeps output from piling up; the zero timeout takes
                // only what is ready now.
                drain(codec, info);
            }
        } catch (Exception e) {
            // A failure in setup or in the loop ends the thread, and the finally block still frees
            // whatever was created.
            e.printStackTrace();
        } finally {
            // EGL teardown runs only if a display was obtained, and the context is unbound from
            // this thread before it is destroyed.
            if (display != EGL14.EGL_NO_DISPLAY) {
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                EGL14.eglDestroySurface(display, surface);
                EGL14.eglDestroyContext(display, context);
                EGL14.eglTerminate(display);
            }
            if (codec != null) {
                codec.release();
            }
        }
    }

    /**
     * Hands every output buffer ready now to the listener.
     */
    private void drain(MediaCodec codec, MediaCodec.BufferInfo info) {
        while (true) {
            // With a zero timeout, any negative result ends this pass, including notices of a
            // format or buffer change.
            int index = codec.dequeueOutputBuffer(info, 0);
            if (index < 0) {
                return;
            }
            ByteBuffer buffer = codec.getOutputBuffer(index);
            // info.flags are not passed on, so the listener receives the codec configuration and
            // frame data in the same form.
            if (buffer != null && info.size > 0 && dataListener != null) {
                byte[] data = new byte[info.size];
                // get reads exactly info.size bytes starting at info.offset.
                buffer.position(info.offset);
                buffer.get(data);
                dataListener.onData(data);
            }
            // Every dequeued index is released, whether or not data was delivered, so the codec
            // can reuse the buffer.
            codec.releaseOutputBuffer(index, false);
        }
    }

    /**
     * Called on the encoder thread, with a new array for each buffer.
     */
    public interface EncodedDataListener {
        void onData(byte[] data);
    }
}
