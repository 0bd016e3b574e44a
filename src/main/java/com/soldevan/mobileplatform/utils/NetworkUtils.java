/*
 * Network helpers for resolving a host to address bytes or a little-endian int and checking the
 * Wi-Fi connection. They also find this device's IPv4 address on a wlan interface and ask the
 * WifiManager, through reflection, whether the hotspot is on.
 */
package com.soldevan.mobileplatform.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

public class NetworkUtils {
    public static byte[] resolveHostAddress(String str) throws UnknownHostException {
        // Parses a literal address or performs a DNS lookup; gives 4 bytes for IPv4 and 16 for
        // IPv6, and throws UnknownHostException when it cannot resolve.
        return InetAddress.getByName(str).getAddress();
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // 1 is ConnectivityManager.TYPE_WIFI, so only the Wi-Fi network's state counts.
        return connectivityManager != null && connectivityManager.getNetworkInfo(1).isConnected();
    }

    public static int bytesToIntLittleEndian(byte[] bArr) {
        // Byte 0 lands in the low bits, and the masks undo sign extension of the shifted bytes.
        // For example, {1, 2, 3, 4} gives 0x04030201. Only the first four bytes are read.
        return ((bArr[3] << 24) & -16777216) | (((bArr[0] & 255) | ((bArr[1] << 8) & 65280)) | ((bArr[2] << 16) & 16711680));
    }

    public static int resolveHostToInt(String str) throws UnknownHostException {
        return bytesToIntLittleEndian(resolveHostAddress(str));
    }

    public static String getWlanIpAddress() {
        try {
            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
            while (enumeration.hasMoreElements()) {
                NetworkInterface nif = enumeration.nextElement();
                if (nif.getName().contains("wlan")) {
                    Enumeration<InetAddress> inetAddresses = nif.getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress inetAddress = inetAddresses.nextElement();
                        // Returns the first non-loopback IPv4 address on the first interface named
                        // like wlan. Finding none, or a SocketException, gives null.
                        if (!inetAddress.isLoopbackAddress() && inetAddress.getAddress().length == 4) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.fillInStackTrace();
        }
        return null;
    }

    public static boolean isWifiApEnabled(Context context) {
        WifiManager wifimanage = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        try {
            // isWifiApEnabled is not public API, so it is called reflectively; any failure reads
            // as false.
            Method method = wifimanage.getClass().getDeclaredMethod("isWifiApEnabled");
            method.setAccessible(true);
            return (Boolean) method.invoke(wifimanage);
        } catch (Throwable fail) {
            fail.fillInStackTrace();
            return false;
        }
    }
}
