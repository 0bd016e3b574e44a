// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, a cloud service never on a registry): only the members this app calls; no network.
package com.iflytek.cloud;

/** Told when a recognizer is ready; code 0 means success. */
public interface InitListener {
    void onInit(int code);
}
