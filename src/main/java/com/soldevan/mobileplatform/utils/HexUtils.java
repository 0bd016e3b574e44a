/*
 * Takes a byte array from a start index, writes it as lowercase hex and decodes the hex straight
 * back. Each roundTrip method thus returns the bytes from that index as a String in the platform
 * default charset. The variants differ only in the start: 0, 1, 3, or a given index.
 */
package com.soldevan.mobileplatform.utils;

import java.io.ByteArrayOutputStream;

/**
 * Hex字符串工具类
 */
public class HexUtils {

    /**
     * Lowercase only; hexDecode maps each character through indexOf on this string.
     */
    private static String HEX_DIGITS = "0123456789abcdef";


    public static String roundTripHexSkip3(byte[] bArr) {
        int i = 0;

        char[] toCharArray = "0123456789abcdef".toCharArray();
        // Sized for the whole array, though only the slots from the start index are filled; each
        // pair is also appended to sb.
        char[] cArr = new char[(bArr.length * 2)];
        StringBuilder sb = new StringBuilder();
        int i2 = 3;
        while (i2 < bArr.length) {
            int i3 = bArr[i2] & 255;
            int i4 = i2 * 2;
            cArr[i4] = toCharArray[i3 >>> 4];
            cArr[i4 + 1] = toCharArray[i3 & 15];

            i = i4;

            sb.append(cArr[i]).append(cArr[i + 1]);
            i2++;

        }
        // For example, {0x01, 0x02, 0x03, 0x41, 0x42} gives "4142", which decodes to "AB"; arrays
        // of three bytes or fewer give "".
        return hexDecode(sb.toString());

    }


    public static String roundTripHexSkip1(byte[] bArr) {
        char[] toCharArray = "0123456789abcdef".toCharArray();
        char[] cArr = new char[(bArr.length * 2)];
        StringBuilder sb = new StringBuilder();
        int i2 = 1;
        while (i2 < bArr.length) {
            int i3 = bArr[i2] & 255;
            int i4 = i2 * 2;
            cArr[i4] = toCharArray[i3 >>> 4];
            cArr[i4 + 1] = toCharArray[i3 & 15];

            sb.append(cArr[i4]).append(cArr[i4 + 1]);

                i2++;

        }
        return hexDecode(sb.toString());

    }



    public static String roundTripHex(byte[] bArr) {
        char[] toCharArray = "0123456789abcdef".toCharArray();
        char[] cArr = new char[(bArr.length * 2)];
        StringBuilder sb = new StringBuilder();
        int i2 = 0;
        while (i2 < bArr.length) {
            int i3 = bArr[i2] & 255;
            int i4 = i2 * 2;
            cArr[i4] = toCharArray[i3 >>> 4];
            cArr[i4 + 1] = toCharArray[i3 & 15];

            sb.append(cArr[i4]).append(cArr[i4 + 1]);

            i2++;

        }
        return hexDecode(sb.toString());

    }

    /**
     * i must be zero or more; a start at or past the end gives an empty string.
     */
    public static String roundTripHexFrom(int i, byte[] bArr) {
        int i2 = i;
        char[] toCharArray = "0123456789abcdef".toCharArray();
        char[] cArr = new char[(bArr.length * 2)];
        StringBuilder sb = new StringBuilder();
        while (i2 < bArr.length) {
            int i4 = bArr[i2] & 255;
            int i5 = i2 * 2;
            cArr[i5] = toCharArray[i4 >>> 4];
            cArr[i5 + 1] = toCharArray[i4 & 15];

            sb.append(cArr[i5]).append(cArr[i5 + 1]);

            i2++;

        }
        return hexDecode(sb.toString());

    }

    public static String hexDecode(String str) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        // Reads two characters per byte, so an odd-length string throws
        // StringIndexOutOfBoundsException. A character outside HEX_DIGITS yields indexOf -1 and a
        // wrong byte.
        for (int i = 0; i < str.length(); i += 2) {

            byteArrayOutputStream.write((HEX_DIGITS.indexOf(str.charAt(i)) << 4) | HEX_DIGITS.indexOf(str.charAt(i + 1)));

        }
        return new String(byteArrayOutputStream.toByteArray());

    }
}
