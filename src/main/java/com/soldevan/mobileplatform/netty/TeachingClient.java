package com.soldevan.mobileplatform.netty;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.Packet.ByteNotice;
import com.soldevan.mobileplatform.Packet.ByteReply;
import com.soldevan.mobileplatform.Packet.ByteRequest;
import com.soldevan.mobileplatform.Packet.config.ConfigByteRequest;
import com.soldevan.mobileplatform.Packet.config.ConfigIntRequest;
import com.soldevan.mobileplatform.Packet.device.DeviceIntRequest;
import com.soldevan.mobileplatform.Packet.device.DeviceRequest;
import com.soldevan.mobileplatform.Packet.flag.DisableRequest;
import com.soldevan.mobileplatform.Packet.flag.TextRequest;
import com.soldevan.mobileplatform.Packet.session.SessionRequest;
import com.soldevan.mobileplatform.Packet.session.SessionStateRequest;
import com.soldevan.mobileplatform.Packet.simple.ByteCommand;
import com.soldevan.mobileplatform.Packet.simple.StringCommand;
import com.soldevan.mobileplatform.network.RemoteConnectionNetty;
import com.soldevan.mobileplatform.protocol.command.intvalue.IntCommand;
import com.soldevan.mobileplatform.protocol.command.intvalue.IntPairCommand;
import com.soldevan.mobileplatform.protocol.command.intvalue.ShortByteCommand;
import com.soldevan.mobileplatform.protocol.command.misc.ByteArgCommand;
import com.soldevan.mobileplatform.protocol.command.misc.ByteDataCommand;
import com.soldevan.mobileplatform.protocol.command.misc.ByteOpCommand;
import com.soldevan.mobileplatform.protocol.command.misc.BytePairIntCommand;
import com.soldevan.mobileplatform.protocol.command.misc.FlagCommand;
import com.soldevan.mobileplatform.protocol.command.misc.HeaderOnlyCommand;
import com.soldevan.mobileplatform.protocol.command.misc.IntTripleCommand;
import com.soldevan.mobileplatform.protocol.command.misc.ShortArgCommand;
import com.soldevan.mobileplatform.protocol.command.misc.TwoByteCommand;
import com.soldevan.mobileplatform.protocol.command.misc.TwoIntCommand;
import com.soldevan.mobileplatform.protocol.command.misc.ZeroPaddedByteCommand;
import com.soldevan.mobileplatform.protocol.command.multi.ByteIntIntCommand;
import com.soldevan.mobileplatform.protocol.command.multi.ByteTripleAckCommand;
import com.soldevan.mobileplatform.protocol.command.multi.ByteTripleCommand;
import com.soldevan.mobileplatform.protocol.command.multi.ByteValueCommand;
import com.soldevan.mobileplatform.protocol.command.multi.NegTwoCommand;
import com.soldevan.mobileplatform.protocol.command.multi.NegTwoSingleIntCommand;
import com.soldevan.mobileplatform.protocol.command.multi.RepeatedByteCommand;
import com.soldevan.mobileplatform.protocol.command.triple.ByteOnlyCommand;
import com.soldevan.mobileplatform.protocol.command.triple.ThreeIntCommand;

/**
 * The classroom tools' client on the "Netty" channel: each call builds one command and sends it
 * through RemoteConnectionNetty. The names come from the callers and do not describe the
 * messages, so each comment gives the bytes sent. A tool's group is its opcode; inside it
 * 01 opens, FF closes and 10 n sets a count, as in the PC's FF-prefixed pushes.
 */
public class TeachingClient implements NettyConnection {
    private final RemoteConnectionNetty connection;

    public TeachingClient(RemoteConnectionNetty connection) {
        this.connection = connection;
    }

    /**
     * Every command goes through the shared connection, and commands leave in call order. A
     * command is dropped when no socket is open.
     */
    private void send(Action action) {
        connection.send(action);
    }

    // 班级状态 (class state, list, dismiss: 0x90 / 0x91)

    /** 90 00 class-state query; the PC answers 90 00 01 (class open) or 90 00 00. */
    @Override
    public void closeConnection() {
        // This is fully qualified because Packet.ByteRequest, imported above, is the 0x36 comment
        // command.
        send(new com.soldevan.mobileplatform.Packet.flag.ByteRequest((byte) 0x00));
    }

    /** 90 03 class list request; the PC answers with the 90 03 string list. */
    public void sendClearAll() {
        send(new com.soldevan.mobileplatform.Packet.flag.ByteRequest((byte) 0x03));
    }

    /** 91 00 name: start a class with this name; the PC answers 91 00. */
    public void sendNameUpdate(String name) {
        // The name goes as text after 91 00; nothing here checks its length.
        send(new TextRequest(name));
    }

    /** 91 01 dismiss the class. */
    public void sendShapeDraw() {
        send(new DisableRequest());
    }

    /** 51 01 restart the push. */
    @Override
    public void sendScreenStop() {
        send(new SessionStateRequest((byte) 0x01));
    }

    // 翻页 (page info and turning, shared by the dashboard, whiteboard and PPT show)

    /** 00 page info request; the PC answers func 00 [total, x, current]. */
    @Override
    public void sendChatPing() {
        // Only the func byte is sent: on the wire this is 00 00 00 01 00, a length of 1 followed
        // by 00.
        send(new HeaderOnlyCommand());
    }

    /** 2F 02 next page. */
    @Override
    public void sendLoginInfo() {
        // This sends the same bytes as sendStopQuiz.
        send(new ByteArgCommand((byte) 0x02));
    }

    /** 2F 01 previous page. */
    @Override
    public void sendVideoStop() {
        // This sends the same bytes as sendStartVote; the 2F group is shared with the PPT show's
        // slide turning.
        send(new ByteArgCommand((byte) 0x01));
    }

    /** 2F 03 n go to page n. */
    public void sendPlayerSeek(int page) {
        // The page is cut to one byte, so page 300 goes as 2C (300 - 256).
        send(new TwoByteCommand((byte) 0x03, (byte) page));
    }

    // 白板 (whiteboard)

    /** 20 w h view size; the PC then sends the board images (02, 04..., 06). */
    public void sendZoom(int width, int height) {
        // This is the same command as sendCursor.
        send(new TwoIntCommand(width, height));
    }

    /** 90 01 00 board request. */
    public void sendStartQuiz() {
        send(new ZeroPaddedByteCommand((byte) 0x01));
    }

    /** 21 b drawing off (0) / on (1). */
    public void sendRawCommand(byte on) {
        send(new ByteDataCommand(on));
    }

    /** 22 c pen colour: 1 blue, 2 yellow, 3 red. */
    public void sendStateByte(byte colour) {
        // The colour goes out as given; values other than 1-3 are not checked here.
        send(new ByteOpCommand(colour));
    }

    /** 26 m tool: 1 pen, 2 laser, 3 eraser. */
    public void sendByteCommand(byte mode) {
        // The mode goes out as given and is not checked.
        send(new ShortArgCommand(mode));
    }

    /** 24 a b id x y stroke point. */
    public void sendMixedLayout(byte a, byte b, int pointerId, int x, int y) {
        send(new BytePairIntCommand(a, b, pointerId, x, y));
    }

    /** 25 a b v1 v2 v3 shape. */
    public void sendLayout(byte a, int b, int v1, int v2, int v3) {
        send(new IntTripleCommand(a, b, v1, v2, v3));
    }

    // PPT放映 (PPT show)

    /** 20 w h view size, as for the whiteboard. */
    public void sendCursor(int width, int height) {
        send(new TwoIntCommand(width, height));
    }

    /** 27 m tool: 1 pen, 3 laser, -1 pointer. */
    public void sendFlag(byte mode) {
        // A mode of -1 goes on the wire as the byte FF.
        send(new FlagCommand(mode));
    }

    /** 24 e 00 0 x y pen point: event 1 down, 3 move, 2 up. */
    public void sendPacketWithParams(byte event, int x, int y) {
        // The second byte and the pointer id are always 0 here.
        send(new BytePairIntCommand(event, (byte) 0, 0, x, y));
    }

    /** 2F 01 previous slide. */
    public void sendStartVote() {
        send(new ByteArgCommand((byte) 0x01));
    }

    /** 2F 02 next slide. */
    public void sendStopQuiz() {
        send(new ByteArgCommand((byte) 0x02));
    }

    /** 2F 03 n go to slide n. */
    public void sendPageScroll(int page) {
        // The slide number is truncated the same way as in sendPlayerSeek, so slides past 255
        // wrap.
        send(new TwoByteCommand((byte) 0x03, (byte) page));
    }

    /** 2F 00 pause the show. */
    public void sendSubmitQuiz() {
        send(new ByteArgCommand((byte) 0x00));
    }

    /** 2F FF end the show. */
    public void sendChatStart() {
        // This uses the same opcode as the slide turns; FF is the close value of every group.
        send(new ByteArgCommand((byte) 0xFF));
    }

    // 计时器 (timer 0x31)

    /** 31 21 h m s countdown set; the PC echoes FF 31 21 h m s. */
    @Override
    public void sendTimer(int second, int minute, int hour) {
        // The arguments arrive as second, minute, hour but go out hour first: sendTimer(30, 5, 1)
        // sends hour 1, minute 5, second 30.
        send(new ThreeIntCommand(hour, minute, second));
    }

    /** 31 01 open the timer. */
    @Override
    public void sendLaserOn() {
        send(new ByteOnlyCommand((byte) 0x01));
    }

    /** 31 FF close the timer. */
    @Override
    public void sendLowerHand() {
        send(new ByteOnlyCommand((byte) 0xFF));
    }

    /** 31 02 countdown start. */
    @Override
    public void sendLeaveRoom() {
        send(new ByteOnlyCommand((byte) 0x02));
    }

    /** 31 03 countdown pause. */
    @Override
    public void sendRedo() {
        send(new ByteOnlyCommand((byte) 0x03));
    }

    /** 31 0B countdown pause button. */
    @Override
    public void sendSyncPage() {
        send(new ByteOnlyCommand((byte) 0x0B));
    }

    /** 31 10 countdown stop; the PC answers FF 31 10. */
    @Override
    public void sendStopPoll() {
        send(new ByteOnlyCommand((byte) 0x10));
    }

    /** 31 20 timer page switched. */
    @Override
    public void sendSyncState() {
        send(new ByteOnlyCommand((byte) 0x20));
    }

    // 骰子 (dice 0x32)

    /** 32 01 open the dice. */
    public void sendMicOn() {
        send(new DeviceRequest((byte) 0x01));
    }

    /** 32 10 n dice count. */
    public void sendBrushSize(int count) {
        // The count goes as given; no range is checked here.
        send(new DeviceIntRequest(count));
    }

    /** 32 02 roll; the PC answers func 32 [n][v1..vn]. */
    public void sendPageNext() {
        send(new DeviceRequest((byte) 0x02));
    }

    /** 32 FF close the dice. */
    public void sendCloseChannelA() {
        send(new DeviceRequest((byte) 0xFF));
    }

    // 聚光灯 (spotlight 0x33)

    /** 33 01 open the spotlight. */
    public void sendRaiseHand() {
        send(new ShortByteCommand((byte) 0x01));
    }

    /** 33 FF close the spotlight. */
    public void sendLogout() {
        send(new ShortByteCommand((byte) 0xFF));
    }

    // 录制与分发 (record bar, send to students): these go on the TCP link, which carries them.

    public void distributeFile(String name) {
        // This is fully qualified because the net package's TeachingClient shares this class's
        // simple name. These four calls do not use the Netty connection.
        com.soldevan.mobileplatform.net.TeachingClient.getInstance().distributeFile(name);
    }

    public void prepareScreenRecord() {
        com.soldevan.mobileplatform.net.TeachingClient.getInstance().prepareScreenRecord();
    }

    public void startRecord() {
        com.soldevan.mobileplatform.net.TeachingClient.getInstance().startRecord();
    }

    public void pauseRecord() {
        com.soldevan.mobileplatform.net.TeachingClient.getInstance().pauseRecord();
    }

    /** 33 10 dx dy move the spotlight by the finger's delta. */
    public void sendMove(int dx, int dy) {
        // dx and dy may be negative.
        send(new IntPairCommand(dx, dy));
    }

    /** 33 20 d resize the spotlight by the change of the fingers' distance. */
    public void sendZoom(int delta) {
        // This overloads sendZoom(int, int), which sends 20 w h; this one-argument form sends 33
        // 20.
        send(new IntCommand(delta));
    }

    // 抢答 (responder 0x34)

    /** 34 01 open the responder. */
    public void startResponder() {
        send(new ByteReply((byte) 0x01));
    }

    /** 34 10 race started here; the PC answers func 34 with the winner's name. */
    public void sendReady() {
        send(new ByteReply((byte) 0x10));
    }

    /** 34 FF close the responder. */
    public void stopResponder() {
        send(new ByteReply((byte) 0xFF));
    }

    // 随机点名 (random picker 0x35)

    /** 35 01 open the picker; the PC answers 35 00 total. */
    public void sendCameraOn() {
        send(new ConfigByteRequest((byte) 0x01));
    }

    /** 35 10 n how many names to pick. */
    public void sendPageJump(int count) {
        // The count goes as given; no range is checked here.
        send(new ConfigIntRequest(count));
    }

    /** 35 02 pick; the PC answers 35 01 x y names separated by '\'. */
    public void sendDrawStart() {
        send(new ConfigByteRequest((byte) 0x02));
    }

    /** 35 FF close the picker. */
    public void sendStopShare() {
        send(new ConfigByteRequest((byte) 0xFF));
    }

    // 弹幕评论 (live comments 0x36)

    /** 36 01 open the comment wall. */
    public void startLiveComment() {
        // This ByteRequest is the imported Packet.ByteRequest, not the Packet.flag one that sends
        // 0x90.
        send(new ByteRequest((byte) 0x01));
    }

    /** 36 02 show comments. */
    public void sendLiveComment() {
        send(new ByteRequest((byte) 0x02));
    }

    /** 36 03 hide comments. */
    public void clearLiveComments() {
        send(new ByteRequest((byte) 0x03));
    }

    /** 36 FF close the comment wall. */
    public void stopLiveComment() {
        send(new ByteRequest((byte) 0xFF));
    }

    // 投票 (poll 0x37). Types: 1 letter, 2 number, 3 text, 4 true/false, 5 score, 6 whiteboard.

    /** 37 FF 01 open the poll tool. */
    public void sendFileUpload() {
        send(new ByteTripleCommand((byte) 0xFF, (byte) 0x01));
    }

    /** 37 FF FF close the poll tool. */
    public void sendStudentList() {
        // The byte is repeated: FF gives 37 FF FF, just as 00 gives 37 00 00 in sendClearBoard.
        send(new RepeatedByteCommand((byte) 0xFF));
    }

    /** 37 00 01 start a letter poll. */
    public void sendFileRequest() {
        send(new ByteTripleCommand((byte) 0x00, (byte) 0x01));
    }

    /** 37 00 02 start a number poll. */
    public void sendVideoStart() {
        send(new ByteTripleCommand((byte) 0x00, (byte) 0x02));
    }

    /** 37 00 03 start a text poll. */
    public void sendDesktopStart() {
        send(new ByteTripleCommand((byte) 0x00, (byte) 0x03));
    }

    /** 37 00 04 start a true/false poll. */
    public void sendAudioStart() {
        send(new ByteTripleCommand((byte) 0x00, (byte) 0x04));
    }

    /** 37 00 05 start a score poll. */
    public void sendScreenStart() {
        send(new ByteTripleCommand((byte) 0x00, (byte) 0x05));
    }

    /** 37 00 06 start a whiteboard poll. */
    public void sendDesktopStop() {
        send(new ByteTripleCommand((byte) 0x00, (byte) 0x06));
    }

    /** 37 FE 01 count index letter options. */
    public void sendDrawLine(int count, int index) {
        // count and index follow the type byte as ints.
        send(new NegTwoCommand((byte) 0x01, count, index));
    }

    /** 37 FE 02 count index number options. */
    public void sendDrawRect(int count, int index) {
        send(new NegTwoCommand((byte) 0x02, count, index));
    }

    /** 37 FE 05 v v score range: 1 five points, 2 ten. */
    public void sendPenWidth(int range) {
        // The range is sent twice, which gives the v v of the doc.
        send(new NegTwoSingleIntCommand((byte) 0x05, range));
    }

    /** 37 01 01 count index end the letter poll. */
    public void sendPointerMove(int count, int index) {
        send(new ByteIntIntCommand((byte) 0x01, count, index));
    }

    /** 37 01 02 count index end the number poll. */
    public void sendPointerUp(int count, int index) {
        send(new ByteIntIntCommand((byte) 0x02, count, index));
    }

    /** 37 01 03 end the text poll. */
    public void sendSetPermissionOff() {
        send(new ByteValueCommand((byte) 0x03));
    }

    /** 37 01 04 end the true/false poll. */
    public void sendStopConfirm() {
        send(new ByteValueCommand((byte) 0x04));
    }

    /** 37 01 05 r r end the score poll with its range. */
    public void sendSizeChange(int range) {
        // range is passed for both ints, which gives r r.
        send(new ByteIntIntCommand((byte) 0x05, range, range));
    }

    /** 37 01 06 end the whiteboard poll. */
    public void sendClearPermission() {
        send(new ByteValueCommand((byte) 0x06));
    }

    /** 37 F0 00 close the results. */
    public void sendImageInsert() {
        send(new ByteTripleAckCommand((byte) 0xF0, (byte) 0x00));
    }

    /** 37 00 00 reset the round. */
    public void sendClearBoard() {
        send(new RepeatedByteCommand((byte) 0x00));
    }

    /** 37 FF 00 leave the choice poll. */
    public void sendPollClose() {
        send(new ByteTripleAckCommand((byte) 0xFF, (byte) 0x00));
    }

    // 语音助手 (AI assistant). Page commands 1-8 go as 60 n, numbered commands as 61 n.

    /** 30 01 open the assistant. */
    public void requestHistory() {
        send(new ByteNotice((byte) 0x01));
    }

    /** 30 FF close the assistant. */
    public void disconnect() {
        // This sends 30 FF only; the socket stays open.
        send(new ByteNotice((byte) 0xFF));
    }

    /** 90 00 class-state query before an interactive tool, as closeConnection. */
    public void connect() {
        // This only sends; it opens no socket and matches closeConnection byte for byte.
        closeConnection();
    }

    /** 30 02 a recognised command follows. */
    public void requestTitle() {
        send(new ByteNotice((byte) 0x02));
    }

    /** 30 03 speech not understood. */
    public void requestOutline() {
        send(new ByteNotice((byte) 0x03));
    }

    /** 62 text the recognised text. */
    public void sendMessage(String text) {
        // The text is sent as given, with no length check here.
        send(new StringCommand(text));
    }

    /** 55 no screen to open for the interactive command. */
    public void resetSession() {
        send(new SessionRequest());
    }

    /** 61 n page command 0 with its spoken number. */
    public void selectMode(int number) {
        // This is fully qualified because the imported ByteArgCommand sends 2F. number is cut to
        // one byte, so 12 goes as 0C.
        send(new com.soldevan.mobileplatform.Packet.simple.ByteArgCommand((byte) number));
    }

    /** 60 01 */
    public void requestFeedback() {
        send(new ByteCommand((byte) 1));
    }

    /** 60 02 */
    public void stopListening() {
        send(new ByteCommand((byte) 2));
    }

    /** 60 03 */
    public void requestReview() {
        send(new ByteCommand((byte) 3));
    }

    /** 60 04 */
    public void stopRecording() {
        send(new ByteCommand((byte) 4));
    }

    /** 60 05 */
    public void requestPolish() {
        send(new ByteCommand((byte) 5));
    }

    /** 60 06 */
    public void resumeRecording() {
        send(new ByteCommand((byte) 6));
    }

    /** 60 07 */
    public void pauseRecording() {
        send(new ByteCommand((byte) 7));
    }

    /** 60 08 */
    public void startListening() {
        send(new ByteCommand((byte) 8));
    }

    /** 61 02 */
    public void clearHistory() {
        selectMode(2);
    }

    /** 61 03 */
    public void requestExpansion() {
        selectMode(3);
    }

    /** 61 04 */
    public void cancelAnswer() {
        selectMode(4);
    }

    /** 61 05 */
    public void requestAnswer() {
        selectMode(5);
    }

    /** 61 06 */
    public void requestTranslation() {
        selectMode(6);
    }

    /** 61 07 */
    public void requestRewrite() {
        selectMode(7);
    }

    /** 61 08 */
    public void requestSummary() {
        selectMode(8);
    }

    /** 61 09 */
    public void requestExplanation() {
        selectMode(9);
    }

    /** 61 0C */
    public void requestCorrection() {
        selectMode(12);
    }

    /** 61 0D */
    public void requestSuggestion() {
        selectMode(13);
    }

    /** 60 09 */
    public void requestTags() {
        send(new ByteCommand((byte) 9));
    }
}
