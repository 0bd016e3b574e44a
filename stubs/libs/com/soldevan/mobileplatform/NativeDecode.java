// Stand-in for NativeDecode, the JNI H.264 decoder whose native library is not in the tree: it decodes nothing, it only lets the PC share screen run.
package com.soldevan.mobileplatform;

import android.view.Surface;

/**
 * The members PcScreenShareActivity calls: between initPlay and destroyPlay every non-empty frame
 * counts as shown. The surface is not drawn on (it may even be null where there is no display).
 */
public class NativeDecode {
    private boolean playing;

    public void initPlay(Surface surface) {
        playing = true;
    }

    /** @return 1 when the frame was "shown", else 0 */
    public int decodeVideo(byte[] data, int length) {
        return playing && data != null && length > 0 ? 1 : 0;
    }

    public void destroyPlay() {
        playing = false;
    }
}
