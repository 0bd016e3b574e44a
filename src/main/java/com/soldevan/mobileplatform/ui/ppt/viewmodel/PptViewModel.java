/*
 * Turns presentation actions from the teaching connection into saved page images and view updates,
 * and sends presentation commands back through the same TeachingClient. handleAction expects the
 * actions in a fixed order. A FrameBody resets the page count and empties the image directory,
 * then each FrameParser saves one page image numbered from 1, and a FrameRequest lists the saved
 * pages for the view. Reply actions become named view updates such as currentPage or nextPage. The
 * page count, the directory and the page list are state shared across those steps.
 */
package com.soldevan.mobileplatform.ui.ppt.viewmodel;

import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.frame.FrameBody;
import com.soldevan.mobileplatform.frame.FrameParser;
import com.soldevan.mobileplatform.frame.FrameRequest;
import com.soldevan.mobileplatform.protocol.reply.NumericReply;
import com.soldevan.mobileplatform.protocol.reply.ResultReply;
import com.soldevan.mobileplatform.protocol.reply.StatusReply;
import com.soldevan.mobileplatform.base.BaseViewModel;
import com.soldevan.mobileplatform.bean.PptPage;
import com.soldevan.mobileplatform.netty.TeachingClient;
import com.soldevan.mobileplatform.utils.FileUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PptViewModel extends BaseViewModel {
    /**
     * Pages saved since the last FrameBody, which is also the highest image number written, since
     * numbering starts at 1.
     */
    private int pageCount;
    /**
     * Set once in the constructor to the app root directory plus /Ppt.
     */
    private String pptDirectory;
    /**
     * Reused list: each FrameRequest clears and refills it, and the same instance is handed to the
     * view every time.
     */
    private final List<PptPage> pages;
    private TeachingClient nettyConnection;

    public final void sendCommand(byte command) {
        nettyConnection.sendFlag(command);
    }

    public final void sendPoint(int x, int y) {
        nettyConnection.sendCursor(x, y);
    }

    public final void stopShow() {
        nettyConnection.sendChatStart();
    }

    public final void startShow() {
        nettyConnection.sendStopQuiz();
    }

    public final void gotoPage(int currentPage) {
        nettyConnection.sendPageScroll(currentPage);
    }

    public final void resumeShow() {
        nettyConnection.sendStartVote();
    }

    public final void pauseShow() {
        nettyConnection.sendSubmitQuiz();
    }

    public final void sendCommandWithArgs(byte command, int firstKey, int secondKey) {
        nettyConnection.sendPacketWithParams(command, firstKey, secondKey);
    }

    /**
     * Pen colour code 2, as the whiteboard's yellow pen.
     */
    public final void selectYellowPen() {
        nettyConnection.sendStateByte((byte) 2);
    }

    @Override
    public void handleAction(Action action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        // isAssignableFrom matches when the action's runtime class is FrameBody or a supertype of
        // it, so a subclass of FrameBody does not take this branch. Every branch below uses the
        // same test.
        if (action.getClass().isAssignableFrom(FrameBody.class)) {
            // Reset the page counter and prepare an empty directory
            pageCount = 0;

            // An existing directory is emptied in place; otherwise it is created, and if creation
            // fails the action is dropped with pageCount already at 0.
            if (FileUtils.isExistingDirectory(pptDirectory)) {
                FileUtils.deleteDirectoryContents(pptDirectory);
            } else {
                if (!FileUtils.ensureDirectory(pptDirectory)) {
                    return;
                }
            }
        } else {
            if (action.getClass().isAssignableFrom(FrameParser.class)) {
                FrameParser frameParser = (FrameParser) action;
                // The count goes up before saving, so the first page after a reset is written as
                // 1. Without a preceding FrameBody, numbering carries on from the last count.
                pageCount++;
                // Save current page
                FileUtils.saveImage(pptDirectory, pageCount, frameParser.payload);
            } else {
                if (action.getClass().isAssignableFrom(FrameRequest.class)) {
                    // Build the page list from the saved images
                    pages.clear();
                    // Collect page data
                    for (int i = 1; i <= pageCount; i++) {
                        // Paths are rebuilt from the count alone. For example, after three
                        // FrameParser actions the list holds pages 1 to 3, pointing at
                        // .../Ppt/1.jpg to .../Ppt/3.jpg. With a count of 0 the view receives an
                        // empty list.
                        PptPage pptPage = new PptPage(i, pptDirectory + "/" + i + ".jpg");
                        pages.add(pptPage);
                    }
                    getIView().update("ppt", pages);
                } else {
                    if (action.getClass().isAssignableFrom(NumericReply.class)) {
                        // Report the current page
                        NumericReply ppnowPptInfo = (NumericReply) action;
                        getIView().update("currentPage", Integer.valueOf(ppnowPptInfo.value));
                    } else {
                        if (action.getClass().isAssignableFrom(ResultReply.class)) {
                            ResultReply pageSwitchInfo = (ResultReply) action;
                            // Mode 1 reports the previous page, 2 the next page, and 3 a page turn
                            // carrying detail; any other mode is ignored.
                            if (pageSwitchInfo.mode != 1) {
                                if (pageSwitchInfo.mode != 2) {
                                    if (pageSwitchInfo.mode == 3) {
                                        getIView().update("pageTurning", Integer.valueOf(pageSwitchInfo.detail));
                                    }
                                } else {
                                    // Handle next page response
                                    getIView().update("nextPage", pageSwitchInfo);
                                }
                            } else {
                                // Handle previous page response
                                getIView().update("previousPage", pageSwitchInfo);
                            }
                        } else {
                            if (action.getClass().isAssignableFrom(StatusReply.class)) {
                                StatusReply statusReply = (StatusReply) action;
                                // Status 1 reports an added page and 2 a deleted page; other
                                // values produce no update.
                                if (statusReply.status != 1) {
                                    if (statusReply.status == 2) {
                                        getIView().update("deletePage", statusReply);
                                    }
                                } else {
                                    // Handle add page response
                                    getIView().update("newPage", statusReply);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public PptViewModel(TeachingClient mNettyConnection) {
        super();
        Intrinsics.checkParameterIsNotNull(mNettyConnection, "mNettyConnection");
        nettyConnection = mNettyConnection;
        // MobileTeaching.instance must already be set, because rootDir is read here.
        pptDirectory = MobileTeaching.instance.rootDir + "/Ppt";
        pages = new ArrayList<PptPage>();
    }
}
