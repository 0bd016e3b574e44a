/*
 * Background service that reads an IP address and an SSID from each incoming intent with
 * WifiIpResolver and broadcasts both to any registered receiver.
 */
package com.soldevan.mobileplatform.utils;

import android.app.IntentService;
import android.content.Intent;

import com.soldevan.mobileplatform.net.WifiIpResolver;

public class ParseIpService extends IntentService {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public ParseIpService() {
        super("ParseIpService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        final WifiIpResolver resolver = new WifiIpResolver(getApplicationContext());
        // Runs on the IntentService worker thread. The SSID is passed as the port argument, so
        // receivers find it under the "port" extra.
        sendScanResult(resolver.resolveIp(intent), resolver.parseSsid(intent));
    }

    public void sendScanResult(String result, String port) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.putExtra("port", port);
        // Receivers must register for this exact action string to get the result.
        intent.setAction("com.xhkj.jrtptest.activity.scan.result");
        sendBroadcast(intent);
    }
}
