/*
 * Receives the loaded audio list and stores it on the fragment. It then posts a
 * MusicListUpdateTask to the host activity's UI thread, so the view refresh runs there even if
 * this callback arrives on another thread.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import com.soldevan.mobileplatform.bean.SendFileInfo;
import com.soldevan.mobileplatform.media.AudioFiles;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class MusicListListener implements AudioFiles.AudioCallback {
    final UploadMusicFragment fragment;

    @Override // com.soldevan.mobileplatform.media.AudioFiles.AudioCallback
    public final void onAudioLoaded(List<SendFileInfo> list) {
        UploadMusicFragment fragment = this.fragment;
        // Throws if the loaded list is null, before anything is stored.
        Intrinsics.checkExpressionValueIsNotNull((Object) list, "musicList");
        UploadMusicFragment.setMusicFiles(fragment, list);
        UploadMusicFragment.getHostActivity(this.fragment).runOnUiThread(new MusicListUpdateTask(this));
    }

    MusicListListener(UploadMusicFragment fragment) {
        this.fragment = fragment;
    }
}
