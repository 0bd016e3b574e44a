// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, a cloud service never on a registry): only the members this app calls; no network.
package com.iflytek.cloud;

/** A recognition error with the service's numeric code. */
public class SpeechError extends Exception {

    public SpeechError(int code, String description) {
        super(description + " (" + code + ")");
    }
}
