package com.soldevan.mobileplatform.model;

/**
 * The PC's answer (T:526) to the viewport size of a PC share: result 0 means the stream starts.
 */
public class InitPacket {
    /**
     * 0 starts the stream; any other value is kept as received.
     */
    public int result;

    public InitPacket(int result) {
        this.result = result;
    }
}
