/*
 * Uploads one file, identified by id, in 4096-byte chunks on its own thread. It looks the file up
 * through the service's app, reads it from disk and passes each chunk to the app's fileSender. If
 * the file cannot be opened, a chunk is rejected or a read fails, it sets the file info's state to
 * 3 and passes the info to MessageSender.
 */
package com.soldevan.mobileplatform.net;

import com.soldevan.mobileplatform.bean.SendFileInfo;
import com.soldevan.mobileplatform.utils.MessageSender;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

class FileUploadThread extends Thread {
    final UploadFileService service;
    final int fileId;

    FileUploadThread(UploadFileService uploadFileService, int i) {
        this.service = uploadFileService;
        this.fileId = i;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        SendFileInfo info = this.service.app.findFileById(this.fileId);
        if (info == null) {
            // An unknown id ends the thread without any state change or message.
            return;
        }
        DataInputStream dataInputStream;
        try {
            dataInputStream = new DataInputStream(new FileInputStream(info.path));
        } catch (FileNotFoundException e3) {
            info.state = 3;
            MessageSender.getInstance().send(info);
            return;
        }
        byte[] buffer = new byte[4096];
        int offset = 0;
        // Offset is the file position of the chunk's first byte and the chunk index starts at 1.
        // Example: a 10000-byte file gives (4096 bytes, offset 0, index 1), then (4096, 4096, 2),
        // then (1808, 8192, 3).
        int chunkIndex = 1;
        try {
            while (true) {
                int read = dataInputStream.read(buffer, 0, 4096);
                if (read == -1) {
                    break;
                }
                // The same buffer is refilled by the next read, so its bytes change once sendChunk
                // returns.
                if (!this.service.app.fileSender.sendChunk(this.fileId, buffer, read, offset, chunkIndex)) {
                    info.state = 3;
                    MessageSender.getInstance().send(info);
                    break;
                }
                chunkIndex++;
                offset += read;
            }
        } catch (IOException e) {
            info.state = 3;
            MessageSender.getInstance().send(info);
        }
        // Reached after normal end, rejection or read failure alike, so the opened stream is
        // closed on every path.
        try {
            dataInputStream.close();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }
}
