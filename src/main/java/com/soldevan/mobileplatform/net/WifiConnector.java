/*
 * Joins a named Wi-Fi network on the device through WifiManager. connect drives the whole
 * sequence: it turns the radio on, waits until it reports enabled and rescans until the SSID shows
 * up. It then reuses a saved configuration for that SSID or adds a new one with the given
 * password, and finally enables that network alone. The helpers share the scanned SSID list and
 * the configured-network list, which connect fills before findNetworkId and selectNetwork read
 * them.
 */
package com.soldevan.mobileplatform.net;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class WifiConnector {
    private WifiManager wifiManager;
    private List<WifiConfiguration> configuredNetworks;
    /**
     * SSIDs from the last scan, cleared at the start of each connect so earlier calls leave
     * nothing behind.
     */
    private List<String> scannedSsids = new ArrayList<>();

    WifiConnector(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);
    }

    private boolean enableWifi() {
        if (!wifiManager.isWifiEnabled()) {
            // setWifiEnabled only requests the change, so connect still polls the state
            // afterwards.
            return wifiManager.setWifiEnabled(true);
        }
        return true;
    }

    private void startWifiScan() {
        wifiManager.startScan();
    }

    private void loadConfiguredNetworks() {
        configuredNetworks = wifiManager.getConfiguredNetworks();
    }

    private List<ScanResult> fetchScanResults() {
        return wifiManager.getScanResults();
    }

    private boolean isSsidVisible(String ssid) {
        List<ScanResult> current_results = wifiManager.getScanResults();
        for (ScanResult possible_wifi : current_results) {
            if (TextUtils.equals(possible_wifi.SSID, ssid)) {
                return true;
            }
        }
        return false;
    }

    private void collectSsids(List<ScanResult> scanResults, List<String> scannedSsids) {
        for (int i = 0; i < scanResults.size(); ++i) {
            scannedSsids.add(scanResults.get(i).SSID);
        }
    }

    /**
     * Returns the networkId of the saved configuration for v_ssid, or -1. Saved SSIDs carry
     * surrounding double quotes, so MyNet is matched against "MyNet". The saved list is searched
     * only when the SSID appeared in the scan.
     */
    private int findNetworkId(String v_ssid) {
        int netId = -1;
        for (int i = 0; i < scannedSsids.size(); ++i) {
            if (scannedSsids.get(i).equals(v_ssid)) {
                for (int j = 0; j < configuredNetworks.size(); ++j) {
                    final WifiConfiguration wifiConfiguration = configuredNetworks.get(j);
                    if (wifiConfiguration.SSID.equals("\"" + v_ssid + "\"")) {
                        netId = wifiConfiguration.networkId;
                        break;
                    }
                }
                break;
            }
        }
        return netId;
    }

    private boolean selectNetwork(int netId) {
        // Disabling every saved network first keeps the device from falling back to another one,
        // and enableNetwork with true also disables the others.
        for (WifiConfiguration wifi : configuredNetworks) {
            wifiManager.disableNetwork(wifi.networkId);
        }
        for (int j = 0; j < configuredNetworks.size(); ++j) {
            final WifiConfiguration wifiConfiguration = configuredNetworks.get(j);
            if (wifiConfiguration.networkId == netId) {
                // Only an id present in the current saved list is enabled; an unknown id returns
                // false.
                if (wifiManager.enableNetwork(netId, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds a WPA pre-shared-key configuration for the first scan result with this SSID. It quotes
     * both the SSID and the key as WifiConfiguration expects, and returns the new id, or -1 when
     * every attempt fails.
     */
    private int createNetwork(List<ScanResult> scanResults,
            String ssid,
            String password) {
        int netId = -1;
        for (int i = 0; i < scanResults.size(); ++i) {
            ScanResult result = scanResults.get(i);
            if (result.SSID.equals(ssid)) {
                final WifiConfiguration wifiConfig = new WifiConfiguration();
                wifiConfig.SSID = "\"" + result.SSID + "\"";
                wifiConfig.preSharedKey = "\"" + password + "\"";
                wifiConfig.hiddenSSID = false;
                wifiConfig.status = WifiConfiguration.Status.ENABLED;
                netId = wifiManager.addNetwork(wifiConfig);
                if (netId != -1) {
                    break;
                }
            }
        }
        return netId;
    }

    /**
     * Blocks the calling thread, so it must not run on the main thread. The radio wait ends when
     * Wi-Fi reports enabled or the thread is interrupted; an SSID not seen within about 10 s of
     * rescans fails the join.
     */
    public boolean connect(String ssid, String password) {
        scannedSsids.clear();
        if (!enableWifi()) {
            return false;
        }

        startWifiScan();
        while (true) {
            int wifiState = wifiManager.getWifiState();
            if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                break;
            }
            try {
                Thread.currentThread();
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return false;
            }
        }
        // Each pass costs one rescan and 500 ms; the loop gives up on the 21st failed visibility
        // check, after 20 rescans.
        int scans = 0;
        while (true) {
            if (isSsidVisible(ssid)) {
                break;
            }
            if (++scans > 20) {
                return false;
            }
            startWifiScan();
            try {
                Thread.currentThread();
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return false;
            }
        }
        List<ScanResult> scanResults = fetchScanResults();
        collectSsids(scanResults, scannedSsids);
        loadConfiguredNetworks();
        int netId = findNetworkId(ssid);
        if (netId != -1) {
            return selectNetwork(netId);
        }
        // The password is trimmed before it is quoted into the configuration.
        netId = createNetwork(scanResults, ssid, password.trim());
        if (netId != -1) {
            // Reloading makes the newly added id appear in configuredNetworks, which selectNetwork
            // searches.
            loadConfiguredNetworks();
            return selectNetwork(netId);
        }
        // Returns false when no network could be added.
        return false;
    }
}
