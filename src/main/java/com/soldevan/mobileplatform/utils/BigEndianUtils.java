/*
 * Packs the first four bytes of an array into an int, most significant byte first; arrays shorter
 * than four bytes throw.
 */
package com.soldevan.mobileplatform.utils;

public class BigEndianUtils {
    public static int bytesToIntBigEndian(byte[] bArr) {
        int i = 0;
        for (int i2 = 0; i2 < 4; i2++) {
            i += (bArr[i2] & 255) << ((3 - i2) * 8);
        }
        return i;
    }
}
