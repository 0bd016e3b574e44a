// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, a cloud service never on a registry): only the members this app calls; no network.
package com.iflytek.cloud;

/** One recognition result; the string is the JSON the recognizer produced. */
public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
