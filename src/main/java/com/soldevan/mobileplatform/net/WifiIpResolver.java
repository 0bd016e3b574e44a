/*
 * Interprets the text in the intent extra "result". It splits the text on "|" into parts, requires
 * at least one part to look like an IPv4 address, and reads the SSID and password from parts
 * written as key=value:key=value. parseSsid returns the SSID it finds. resolveIp returns the first
 * part without a colon; failing that, it joins the network through WifiConnector, waits for an
 * address and checks parts[1] against the current DHCP subnet.
 */
package com.soldevan.mobileplatform.net;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WifiIpResolver {
    private static int ipToInt(String addr) throws UnknownHostException {
        return bytesToInt(toAddressBytes(addr));
    }

    private static byte[] toAddressBytes(String v_ip) throws java.net.UnknownHostException {
        InetAddress address = InetAddress.getByName(v_ip);
        return address.getAddress();
    }

    // Packs the address bytes in little-endian order, as DhcpInfo stores them
    private static int bytesToInt(byte[] bytes) {
        int addr = bytes[0] & 0xFF;
        addr |= ((bytes[1] << 8) & 0xFF00);
        addr |= ((bytes[2] << 16) & 0xFF0000);
        addr |= ((bytes[3] << 24) & 0xFF000000);
        return addr;
    }

    private boolean isInSubnet(String ip) {
        dhcpInfo = wifiManager.getDhcpInfo();

        try {
            int netmask = 0;
            if(dhcpInfo.netmask == 0)
                netmask = ipToInt("255.255.255.0");
            else
                netmask = dhcpInfo.netmask;

            return (ipToInt(ip) & netmask) == (netmask & dhcpInfo.ipAddress);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return false;
    }
    private static boolean isIpAddress(String IP){
        final String PATTERN =
                "\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b";

        Pattern pattern = Pattern.compile(PATTERN);
        Matcher matcher = pattern.matcher(IP);
        return matcher.matches();
    }
    private String intToIp(int i) {
        // Inverse of bytesToInt: 0x0501A8C0 prints as 192.168.1.5.
        return ( i & 0xFF)+ "." + ((i >> 8 ) & 0xFF) + "." + ((i >> 16 ) & 0xFF) + "." + (i >> 24 & 0xFF);
    }
    private DhcpInfo dhcpInfo;
    private WifiConnector connector;

    private WifiManager wifiManager;
    private WifiInfo wifiInfo;
    private String ssid = null;
    public WifiIpResolver(Context context)
    {
        connector = new WifiConnector(context);
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);
        wifiInfo = wifiManager.getConnectionInfo();
        ssid = wifiInfo.getSSID();
    }
    public String parseSsid(Intent data) {
        String ip_information = data.getExtras().getString("result");
        String[] parts = ip_information.split("\\|");
        int nip = 0;
        for (String s : parts) {
            if (isIpAddress(s)){
                ++nip;
            }
        }
        // Text with no IP-shaped part yields null before any SSID is read.
        if (nip == 0) {
            return null;
        }
        for (String s : parts) {
            if (s.contains(":")) {
                String[] array = s.split("\\:", -1);
                // The part before ":" holds the SSID and the part after it the password, each as
                // key=value; a part with no text after ":" yields an empty array[1].
                String[] begin_info = array[0].split("\\=");
                String[] end_info = array[1].split("\\=");

                // Returns the SSID from the first part whose left side is key=value; a part with
                // only a password returns null at once.
                if (begin_info.length == 2){
                    return begin_info[1];
                }
                if (end_info.length == 2){
                    String password = end_info[1];
                    return null;
                }
            }
        }
        return null;
    }
    public String resolveIp(Intent data) {
        String wifi_ip = null;
        String SSID = null;
        String password = null;
        String ip_information = data.getExtras().getString("result");
        String[] parts = ip_information.split("\\|");
        int nip = 0;
        for (String s : parts) {
            if (isIpAddress(s)){
                ++nip;
            }
        }
        if (nip == 0) {
            return null;
        }
        for (String s : parts) {
            if (s.contains(":")) {
                String[] array = s.split("\\:", -1);
                String[] begin_info = array[0].split("\\=");
                String[] end_info = array[1].split("\\=");

                if (begin_info.length == 2){
                    SSID = begin_info[1];
                }
                if (end_info.length == 2){
                    password = end_info[1];
                }
            }
        }
        // The first part without a colon is returned as it is, ahead of any Wi-Fi join.
        for (String s:parts){
            if (!s.contains(":")){
                return s;
            }
        }
        // The string "null", not a null reference, is returned when the SSID or password is
        // missing or the join fails.
        if (TextUtils.isEmpty(SSID) || TextUtils.isEmpty(password) ||
                !connector.connect(SSID, password)) {
            return "null";
        }

        while (wifi_ip == null || wifi_ip.equals("0.0.0.0")) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            wifiInfo = wifiManager.getConnectionInfo();
            dhcpInfo = wifiManager.getDhcpInfo();
            wifi_ip = intToIp(wifiInfo.getIpAddress());
        }

        if(parts.length >= 2 && isInSubnet(parts[1]))
        {
            return parts[1];
        }

        return "null";
    }
}
