/*
 * Holds an update body under action byte 0x34, the same byte the logout classes use, and keeps the
 * array as passed.
 */
package com.soldevan.mobileplatform.update;

import com.soldevan.mobileplatform.Packet.Action;

public class UpdatePackage extends Action {
    public byte[] data;

    public UpdatePackage(byte[] body) {
        super((byte)0x34);

        this.data = body;
    }
}
