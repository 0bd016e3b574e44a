/*
 * Serves as a base action with byte 0, constructible only by subclasses or classes in the same
 * package.
 */
package com.soldevan.mobileplatform.register;

import com.soldevan.mobileplatform.Packet.Action;

public class RegisterBase extends Action {
    protected RegisterBase() {
        super((byte) 0);
    }
}
