/*
 * Reacts to send-status events for the picture screen, chosen by msgType. For type 5 it forwards
 * progress to the mark layout. When that event is for the image at the current index, is in state
 * 2 and is fully sent, it moves on to the next image. Types 10 and 11 hide and show the draw panel
 * and upload bar together, and any other type is ignored.
 */
package com.soldevan.mobileplatform.ui.uploadfile;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.soldevan.mobileplatform.bean.SendFileInfo;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class PicSendStatusConsumer implements Consumer<SendFileInfo> {
    final UploadPicOperateActivity activity;

    @Override // io.reactivex.functions.Consumer
    public final void accept(SendFileInfo sendFileInfo) {
        int i = sendFileInfo.msgType;
        if (i == 5) {
            // Progress is drawn for every type 5 event, whichever image it belongs to, before the
            // current-image check.
            UploadPicOperateActivity.getActivityBinding(this.activity).picSixMarkLayout.updateProgress(sendFileInfo);
            // move on once the currently shown image has been sent completely
            if (sendFileInfo.id == this.activity.getSelectImages().get(UploadPicOperateActivity.getCurrentImgNo(this.activity)).id) {
                // Any state other than 2 returns here, so progress is shown but the screen does
                // not advance.
                if (sendFileInfo.state != 2) {
                    return;
                }
                // Example: sentSize 4096 with totalSize 4096 triggers the next image, while 4095
                // of 4096 waits for a later event. The test is exact equality, so a sent size that
                // passes the total never advances.
                if (sendFileInfo.sentSize == sendFileInfo.totalSize) {
                    UploadPicOperateActivity.triggerNextImage(this.activity);
                }
            }
        } else if (i == 10) {
            LinearLayout linearLayout = UploadPicOperateActivity.getActivityBinding(this.activity).picDrawMainLayout;
            Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "mBinding.picDrawMainLayout");
            // 8 is View.GONE, so both views take no layout space until a type 11 event sets them
            // back to 0, VISIBLE.
            linearLayout.setVisibility(8);
            ViewGroup viewGroup = UploadPicOperateActivity.getActivityBinding(this.activity).picUploadOperateBar;
            Intrinsics.checkExpressionValueIsNotNull((Object) viewGroup, "mBinding.picUploadOperateBar");
            viewGroup.setVisibility(8);
        } else if (i == 11) {
            LinearLayout linearLayout2 = UploadPicOperateActivity.getActivityBinding(this.activity).picDrawMainLayout;
            Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout2, "mBinding.picDrawMainLayout");
            linearLayout2.setVisibility(0);
            ViewGroup viewGroup2 = UploadPicOperateActivity.getActivityBinding(this.activity).picUploadOperateBar;
            Intrinsics.checkExpressionValueIsNotNull((Object) viewGroup2, "mBinding.picUploadOperateBar");
            viewGroup2.setVisibility(0);
        }
    }

    PicSendStatusConsumer(UploadPicOperateActivity uploadPicOperateActivity) {
        this.activity = uploadPicOperateActivity;
    }
}
