/*
 * Sends whiteboard commands through a TeachingClient and turns the client's replies into events
 * for the view. Most outgoing calls are one-line forwards, and sendCoordinates also switches the
 * loading indicator on. Incoming images arrive as a batch. A FrameBody resets the count and
 * empties or creates the board folder, each FrameParser saves one image under a unique number, and
 * a FrameRequest builds the PptPage list from those numbers, sends it as the "whiteBoard" event
 * and hides the loading indicator. Other replies are mapped by their value, mode, status or flag
 * onto named events.
 */
package com.soldevan.mobileplatform.ui.whiteboard.viewmodel;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.frame.FrameBody;
import com.soldevan.mobileplatform.frame.FrameParser;
import com.soldevan.mobileplatform.frame.FrameRequest;
import com.soldevan.mobileplatform.protocol.reply.FlagReply;
import com.soldevan.mobileplatform.protocol.reply.NumericReply;
import com.soldevan.mobileplatform.protocol.reply.ResultReply;
import com.soldevan.mobileplatform.protocol.reply.StatusReply;
import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.base.BaseViewModel;
import com.soldevan.mobileplatform.bean.PptPage;
import com.soldevan.mobileplatform.netty.TeachingClient;
import com.soldevan.mobileplatform.utils.FileUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class WhiteBoardViewModel extends BaseViewModel
{
    /**
     * Folder under the application's basePath that holds the saved page images; its contents are
     * deleted at the start of each batch.
     */
    private String boardFolder;

    /**
     * Count of images saved in the current batch, reset together with pageTimestamps so that it
     * always points one past the newest name.
     */
    private int pageCount;
    private TeachingClient connection;
    private final List<PptPage> pages;
    /**
     * File names, without the .jpg extension, of the images in the current batch in arrival order;
     * the index plus one becomes the page number.
     */
    private final List<Integer> pageTimestamps;

    public final void selectTool(final byte state) {
        this.connection.sendStateByte(state);
    }

    public final void sendCoordinates(final int x, final int y) {
        // The loading indicator is hidden again only in the FrameRequest branch of handleAction.
        this.getIView().showLoading(true);
        this.connection.sendZoom(x, y);
    }

    public final void disableDrawing() {
        this.connection.sendRawCommand((byte)0);
    }

    public final void enableDrawing() {
        this.connection.sendRawCommand((byte)1);
    }

    public final void requestBoard() {
        this.connection.sendStartQuiz();
    }

    public final void nextPage() {
        this.connection.sendLoginInfo();
    }

    public final void previousPage() {
        this.connection.sendVideoStop();
    }

    public final void selectPage(final int pageNumber) {
        this.connection.sendPlayerSeek(pageNumber);
    }

    public final void sendStroke(final byte b, final byte b2, final int n, final int n2, final int n3) {
        this.connection.sendMixedLayout(b, b2, n, n2, n3);
    }

    public final void setStrokeWidth(final byte b) {
        this.connection.sendByteCommand(b);
    }

    public final void sendShape(final byte b, final int n, final int n2, final int n3, final int n4) {
        this.connection.sendLayout(b, n, n2, n3, n4);
    }

    @Override
    public void handleAction(final Action action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        if (action instanceof FrameBody) {
            // A new batch starts here, so counters and names are cleared before any of its images
            // are saved.
            this.pageCount = 0;
            this.pageTimestamps.clear();
            // An existing folder is emptied so images from an earlier batch are not listed again;
            // if the folder cannot be created, the method returns after the reset.
            if (FileUtils.isExistingDirectory(this.boardFolder)) {
                FileUtils.deleteDirectoryContents(this.boardFolder);
            }
            else if (!FileUtils.ensureDirectory(this.boardFolder)) {
                return;
            }
        }
        else if (action instanceof FrameParser) {
            ++this.pageCount;
            // The millisecond clock is cut to its low 32 bits, so names may be negative; a name
            // already used in this batch is stepped up until it is free.
            int name = Long.valueOf(System.currentTimeMillis()).intValue();
            while (this.pageTimestamps.contains(name)) {
                ++name;
            }
            // Example: two frames in the same millisecond whose clock value cuts to 1000 get the
            // names 1000 and 1001.
            this.pageTimestamps.add(name);
            // pageCount was just incremented, so pageCount - 1 is the index of the name added
            // above.
            FileUtils.saveImage(this.boardFolder, (int)this.pageTimestamps.get(this.pageCount - 1), ((FrameParser)action).payload);
        }
        else if (action instanceof FrameRequest) {
            this.pages.clear();
            for (int i = 0; i < this.pageTimestamps.size(); ++i) {
                // Page numbers start at 1: the third saved image, named 1001, becomes page 3 with
                // the path boardFolder/1001.jpg.
                this.pages.add(new PptPage(i + 1, this.boardFolder + "/" + this.pageTimestamps.get(i) + ".jpg"));
            }
            this.getIView().onEvent("whiteBoard", this.pages);
            this.getIView().showLoading(false);
        }
        else if (action instanceof NumericReply) {
            // The current page number is passed to the view unchanged.
            this.getIView().onEvent("currentPage", ((NumericReply)action).value);
        }
        else if (action instanceof ResultReply) {
            // Modes other than 1, 2 and 3 raise no event.
            switch (((ResultReply)action).mode) {
                case 1: {
                    this.getIView().onEvent("previousPage", action);
                    break;
                }
                case 2: {
                    this.getIView().onEvent("nextPage", action);
                    break;
                }
                case 3: {
                    this.getIView().onEvent("pageTurning", ((ResultReply)action).detail);
                    break;
                }
            }
        }
        else if (action instanceof StatusReply) {
            // Statuses other than 1 and 2 are ignored.
            switch (((StatusReply)action).status) {
                case 1: {
                    this.getIView().onEvent("newPage", action);
                    break;
                }
                case 2: {
                    this.getIView().onEvent("deletePage", action);
                    break;
                }
            }
        }
        else if (action instanceof FlagReply && ((FlagReply)action).flag) {
            this.getIView().onEvent("closePostil", action);
        }
    }

    public WhiteBoardViewModel(final TeachingClient mNettyConnection) {
        super();
        Intrinsics.checkParameterIsNotNull(mNettyConnection, "mNettyConnection");
        this.connection = mNettyConnection;
        // MobileTeaching.instance and its basePath must be set before this view model is built.
        this.boardFolder = MobileTeaching.instance.basePath + "/WhiteBoard";
        this.pages = new ArrayList<PptPage>();
        this.pageTimestamps = new ArrayList<Integer>();
    }
}
