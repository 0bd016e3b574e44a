package com.soldevan.mobileplatform.Packet.command.timer;

import com.soldevan.mobileplatform.Packet.Action;

/**
 * A timer action the screens test for; Action.parse has no message that yields it.
 */
public class ResetAction extends Action {
    /**
     * Shares action code 0x31 with StartAction and PauseAction; tell them apart by class.
     */
    public ResetAction(byte[] data) {
        super((byte) 0x31);
    }
}
