/*
 * Android Handler tied to an upload service; its handleMessage switches on the message code with
 * no cases, so it ignores every message.
 */
package com.soldevan.mobileplatform.net;

import android.os.Handler;
import android.os.Message;

class UploadHandler extends Handler {

    /**
     * 事件处理类
     */

    final UploadFileService service;

    UploadHandler(UploadFileService service) {
        this.service = service;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        switch (message.what) {
        }
    }
}
