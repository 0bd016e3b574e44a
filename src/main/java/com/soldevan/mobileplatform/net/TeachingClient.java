/*
 * Singleton client that speaks a binary message protocol to a PC over a TcpConnection. Each send
 * method builds one frame with PacketWriter and sends it, and onEvent decodes incoming frames and
 * fans the resulting model objects out to the registered ResultCallback listeners. connect must
 * run first: it stores the activity, opens the connection and registers this object as its
 * EventListener. Every send is silently skipped while no connection exists or it reports not
 * connected. An outgoing frame is the constant 10, then a length that counts the bytes written
 * after it, then the message id and its arguments.
 */
package com.soldevan.mobileplatform.net;

import android.util.Log;

import com.soldevan.mobileplatform.model.IndexHolder;
import com.soldevan.mobileplatform.model.StatusPacket;
import com.soldevan.mobileplatform.model.CodeHolder;
import com.soldevan.mobileplatform.model.InitPacket;
import com.soldevan.mobileplatform.model.QuadEventHolder;
import com.soldevan.mobileplatform.model.RangeHolder;
import com.soldevan.mobileplatform.model.PicMarkMessage;
import com.soldevan.mobileplatform.model.PortHolder;
import com.soldevan.mobileplatform.model.ResponsePageDataAction;
import com.soldevan.mobileplatform.model.RetryHolder;
import com.soldevan.mobileplatform.model.SizeHolder;
import com.soldevan.mobileplatform.model.WindowHolder;
import com.soldevan.mobileplatform.model.PptSlideModeResponseAction;
import com.soldevan.mobileplatform.model.PptTouchPointerAction;
import com.soldevan.mobileplatform.model.ResultCallback;
import com.soldevan.mobileplatform.model.BoundsHolder;
import com.soldevan.mobileplatform.model.OrderHolder;
import com.soldevan.mobileplatform.model.ModeHolder;
import com.soldevan.mobileplatform.model.EventListener;
import com.soldevan.mobileplatform.model.ValueHolder;
import com.soldevan.mobileplatform.model.SpanHolder;
import com.soldevan.mobileplatform.model.UploadProgressEvent;
import com.soldevan.mobileplatform.model.OffsetHolder;
import com.soldevan.mobileplatform.model.LimitHolder;
import com.soldevan.mobileplatform.model.CountHolder;
import com.soldevan.mobileplatform.model.MaskHolder;
import com.soldevan.mobileplatform.model.LevelHolder;
import com.soldevan.mobileplatform.model.ChannelHolder;
import com.soldevan.mobileplatform.model.MicHolder;
import com.soldevan.mobileplatform.model.ScaleHolder;
import com.soldevan.mobileplatform.model.QuadHolder;
import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.bean.SendFileInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TeachingClient implements EventListener {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and all callers
     * share one connection and one listener list.
     */
    private static TeachingClient instance = new TeachingClient();
    /**
     * Replaced on each connect and never cleared by disconnect, so every send guard also checks
     * isConnected.
     */
    private TcpConnection connection;
    /**
     * Copy-on-write, so dispatch iterates over a snapshot and listeners can be added or removed
     * during a dispatch without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<ResultCallback> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set by connect; onEvent uses it for message 537 and cancelSend reads its upload list, so
     * both depend on connect having run.
     */
    private MobileTeaching activity;
    /**
     * Created on the first 527 message and reused for every later one.
     */
    private StatusPacket dataBuffer;
    private TeachingClient() {

    }

    public static TeachingClient getInstance() {
        return instance;
    }

    /**
     * 根据ip和端口号建立连接
     */
    public void connect(MobileTeaching activity, String ip, int port) throws IOException {
        // The activity is stored before the connection is opened, so if the TcpConnection
        // constructor throws, the new activity is kept while connection keeps its earlier value.
        this.activity = activity;
        connection = new TcpConnection(ip, port);
        // Registers this object as the connection's EventListener, which is how incoming frames
        // reach onEvent.
        connection.handlePacket(this);
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // Nothing to close before the first connect.
        if (connection == null)
            return;
        // The writer is reset first and there is a 100 ms pause before the socket closes; an
        // interrupted sleep is only printed and close still runs.
        connection.resetWriter();
        try {
            Thread.sleep(100);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            // The connection field stays set after closing, so later sends depend on its
            // isConnected result to skip.
            connection.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 发送一段文字
     *
     * @param text 为null或编码后为空时不发送
     */
    public void sendText(String text) {
        // A missing connection and null text both end the call silently, with nothing returned to
        // tell them apart.
        if (connection == null || !connection.isConnected() || null == text) {
            return;
        }
        // If UTF-8 encoding fails, size stays 0 and the check below returns without sending.
        byte[] strdata = null;
        int size = 0;
        try {
            strdata = text.getBytes("utf-8");
            size = strdata.length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // An empty string encodes to zero bytes and is not sent.
        if (size <= 0) {
            return;
        }
        // Frame for 202: the length 8 + size covers the id, the size int and the text. For "hi" (2
        // bytes) the length is 10.
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(8 + size);
        pw.writeInt(202);
        pw.writeInt(size);
        pw.writeBytes(strdata, size);
        connection.send(pw.toByteArray());
    }

    public boolean isConnected() {
        return connection!=null&&connection.isConnected();
    }

    /**
     * 通知指定通道停止播放
     */
    public void sendStopPlay(int channel) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        // Length 8 is the message id plus the single channel int.
        pw.writeInt(8);
        pw.writeInt(207);
        pw.writeInt(channel);
        connection.send(pw.toByteArray());
    }

    /**
     * 发送心跳数据
     */
    public void sendPing() {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        // Length 4: the heartbeat is only the message id, with no arguments.
        pw.writeInt(4);
        pw.writeInt(205);
        connection.send(pw.toByteArray());
    }

    /**
     * 设置模式
     */
    public void sendSetMode(int value) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(8);
        // Id 209 with one int; no incoming 209 case exists in onEvent.
        pw.writeInt(209);
        pw.writeInt(value);
        connection.send(pw.toByteArray());
    }

    /**
     * Shows this picture (1-based) on the PC; the PC echoes T:555.
     */
    public void sendShowPage(int value) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(8);
        // An incoming 555 is decoded differently: value plus one more int into a RangeHolder.
        pw.writeInt(555);
        pw.writeInt(value);
        connection.send(pw.toByteArray());
    }

    /**
     * Undoes the last stroke on this picture; the PC echoes T:552.
     */
    public void sendUndo(int value) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(8);
        // An incoming 552 is read as one int into a PortHolder.
        pw.writeInt(552);
        pw.writeInt(value);
        connection.send(pw.toByteArray());
    }

    /**
     * 启动指定通道的推送
     */
    public void sendStartPush(int channel) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(8);
        // Id 206. An incoming 206 is decoded as value plus one int into a WindowHolder, the same
        // as 207 from sendStopPlay.
        pw.writeInt(206);
        pw.writeInt(channel);
        connection.send(pw.toByteArray());
    }

    /**
     * 设置录音
     */
    public void sendSetRecord(int value) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(8);
        pw.writeInt(222);
        // Length 8: id 222 followed by the one value.
        pw.writeInt(value);
        connection.send(pw.toByteArray());
    }

    /**
     * 设置权限
     * PC share pen mode, 0 pen / 1 mouse: T:546 (inferred, an unused one-int message).
     */
    public void sendMenuKey(int value) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(8);
        // Id 546 carrying the value as a single int.
        pw.writeInt(546);
        pw.writeInt(value);
        connection.send(pw.toByteArray());
    }

    /**
     * 设置状态
     * PC share pen colour, 1 yellow / 0 red: T:547 (inferred, an unused one-int message).
     */
    public void sendCommand(int value) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(8);
        // Id 547 with one int. The four-argument sendCommand overload sends message 200 instead.
        pw.writeInt(547);
        pw.writeInt(value);
        connection.send(pw.toByteArray());
    }

    /**
     * The phone's camera stops recording a video (Camera2Activity); id inferred: an unused one of
     * the three free ids A/B/C, whose arguments (none, none, one) fit the camera's three messages.
     */
    public void sendRecordStop() {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(4);
        // Writes only a NetPorts constant as the id, with length 4. sendRecordStart and
        // sendOrientation use sibling constants of the same class.
        pw.writeInt(NetPorts.MOBILE_RECTABLE_SCALE_B);
        connection.send(pw.toByteArray());
    }

    /**
     * 停止推送
     */
    public void sendStop() {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(4);
        // Id 524 with no arguments.
        pw.writeInt(524);
        connection.send(pw.toByteArray());
    }

    /**
     * 暂停推送
     * Ends viewing the PC share: T:528 (inferred from the comment and the 525-528 block).
     */
    public void pauseScreenShare() {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(4);
        // Id 528 with no arguments; onEvent has no 528 case.
        pw.writeInt(528);
        connection.send(pw.toByteArray());
    }

    /**
     * 请求列表
     */
    /**
     * Pen mode on a shown picture: 545, id inferred (no caller or answer names it).
     */
    public void sendPenEnter() {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(4);
        // Id 545 with no arguments, so the length is 4.
        pw.writeInt(545);
        connection.send(pw.toByteArray());
    }

    public void sendPositionQuery(int Width, int High) {
        // Sends id 581 with width first, then height. Length 12 covers the id and both ints.
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(12);
        pw.writeInt(581);
        pw.writeInt(Width);
        pw.writeInt(High);
        connection.send(pw.toByteArray());
    }

    public void sendQueryB(int Width, int High) {
        // Same layout as sendPositionQuery, but with id 580.
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(12);
        pw.writeInt(580);
        pw.writeInt(Width);
        pw.writeInt(High);
        connection.send(pw.toByteArray());
    }

    /**
     * 添加消息监听
     */
    public void addListener(ResultCallback listener) {
        // The list allows duplicates, so a listener added twice gets each result twice;
        // removeListener drops one occurrence per call.
        listeners.add(listener);
    }

    /**
     * 移除消息监听
     */
    public void removeListener(ResultCallback listener) {
        listeners.remove(listener);
    }

    @Override
    public void onEvent(PacketReader reader) {
        // Every incoming frame is read as at least two ints, the message id and a first value,
        // before the switch. Ids without a case are dropped after those two reads.
        int msgID = reader.readInt();
        int value = reader.readInt();
        switch (msgID) {
            case 100:
                dispatch(new ValueHolder(value));
                break;
            case 217:
                dispatch(new SizeHolder(value));
                break;
            case 220:
                // 220 carries four ints: value and three more, passed on in read order.
                int offsetY = reader.readInt();
                int w = reader.readInt();
                int h = reader.readInt();
                dispatch(new PptTouchPointerAction(value, offsetY, w, h));
                break;
            case 226:
                // Java evaluates the three readInt calls left to right, so the arguments keep the
                // frame's order; the same holds for 549.
                dispatch(new PicMarkMessage(value, reader.readInt(), reader.readInt(), reader.readInt()));
                break;
            case 501:
                dispatch(new SpanHolder(value, reader.readInt()));
                break;
            case 503:
                int current = reader.readInt();
                int total = reader.readInt();
                dispatch(new UploadProgressEvent(value, current, total));
                break;
            case 505:
                dispatch(new OffsetHolder(value, reader.readInt()));
                break;
            case 517:
                // 517 carries value, a type, a byte count and that many bytes. The array length
                // comes from the frame's own count.
                int type = reader.readInt();
                int len = reader.readInt();
                byte[] datas = reader.readBytes(len);
                dispatch(new ResponsePageDataAction(value, type, len, datas));
                break;
            case 521:
                dispatch(new OrderHolder(value));
                break;
            case 544:
                dispatch(new LimitHolder(value));
                break;
            case 563:
                int size2 = reader.readInt();
                dispatch(new BoundsHolder(value, size2));
                break;
            case 583:
                dispatch(new CountHolder(value));
                break;
            case 204:
                // Reads four ints and then a string whose length is the next int. The constructor
                // takes them as value, first, second, text, third, fourth, which is not the read
                // order.
                int slideFirst = reader.readInt();
                int slideSecond = reader.readInt();
                int slideThird = reader.readInt();
                int slideFourth = reader.readInt();
                String slideText = reader.readString(reader.readInt());
                dispatch(new PptSlideModeResponseAction(value, slideFirst, slideSecond, slideText, slideThird, slideFourth));
                break;
            case 205:
                dispatch(new RetryHolder(value));
                break;
            // 206 and 207 share one layout: value plus one int into a WindowHolder.
            case 206:
            case 207:
                dispatch(new WindowHolder(value, reader.readInt()));
                break;
            case 535:
                dispatch(new IndexHolder(value));
                break;
            case 536:
                dispatch(new CodeHolder(value));
                break;
            case 537:
                // 537 closes the connection and asks the activity to exit before listeners get a
                // ModeHolder built with 0 rather than the frame's value.
                disconnect();
                activity.exit();
                dispatch(new ModeHolder(0));
                break;
            case 549:
                dispatch(new QuadEventHolder(value, reader.readInt(), reader.readInt(), reader.readInt()));
                break;
            case 550:
                dispatch(new MaskHolder(value));
                break;
            case 551:
                dispatch(new LevelHolder(value));
                break;
            case 552:
                dispatch(new PortHolder(value));
                break;
            case 558:
                dispatch(new ChannelHolder(value));
                break;
            // 559 and 560 differ only in the sign handed to ScaleHolder: -1 for 559 and 1 for 560.
            case 559:
                dispatch(new ScaleHolder(value, -1));
                break;
            case 560:
                dispatch(new ScaleHolder(value, 1));
                break;
            case 561:
                int left = reader.readInt();
                int top = reader.readInt();
                int keep = reader.readInt();
                dispatch(new QuadHolder(value, left,top, keep));
                break;
            case 526:
                int tripleFirst = reader.readInt();
                int tripleSecond = reader.readInt();
                dispatch(new InitPacket(value));
                break;
            case 527:
                // the same buffer object is reused for every packet of this type
                if (dataBuffer == null) {
                    dataBuffer = new StatusPacket();
                }
                // The first int after value is the byte count, stored as the status. A listener
                // that keeps the dispatched object sees it overwritten by the next 527 frame.
                int bufferLen = reader.readInt();
                byte[] bufferData = reader.readBytes(bufferLen);
                dataBuffer.setStatus(bufferLen);
                dataBuffer.setData(bufferData);
                dispatch(dataBuffer);
                break;
            case 555:
                dispatch(new RangeHolder(value, reader.readInt()));
                break;
            case 556:
                dispatch(new MicHolder(value));
                break;
        }
    }

    /**
     * Touch pad menu channel 3/5/6, T:221 (inferred: an unused one-int message of the 2xx desktop block).
     */
    public void sendSetChannel(int value) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(8);
        // Id 221 with one int, length 8.
        pw.writeInt(221);
        pw.writeInt(value);
        connection.send(pw.toByteArray());
    }

    /** T:223 the PPT pen colour (0 red, 1 yellow, 2 green), inferred: an unused one-int message. */
    public void sendSetLayout(int value) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(8);
        // Id 223 with one int, length 8.
        pw.writeInt(223);
        pw.writeInt(value);
        connection.send(pw.toByteArray());
    }

    /** T:217 the slide view's size (w, h): opens the PC's slide show; the PC answers T:217 [0]. */
    public void sendSetPosition(int first, int second) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(12);
        // Width and height follow id 217. An incoming 217 is read as one int into a SizeHolder.
        pw.writeInt(217);
        pw.writeInt(first);
        pw.writeInt(second);
        connection.send(pw.toByteArray());
    }

    /**
     * PC share viewport (width, height), T:525 (the PC answers T:526).
     */
    public void sendScreenSize(int first, int second) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(12);
        // Id 525 with two ints. An incoming 526 is dispatched as an InitPacket built from its
        // value.
        pw.writeInt(525);
        pw.writeInt(first);
        pw.writeInt(second);
        connection.send(pw.toByteArray());
    }

    public void sendQuery() {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(4);
        // Id 550 with no arguments. An incoming 550 is read as one int into a MaskHolder.
        pw.writeInt(550);
        connection.send(pw.toByteArray());
    }

    public void sendRelease() {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(4);
        // Id 583 with no arguments. An incoming 583 becomes a CountHolder.
        pw.writeInt(583);
        connection.send(pw.toByteArray());
    }

    /**
     * 准备录屏: 591, id inferred (no caller names it); the floating record bar sends it when built.
     */
    public void prepareScreenRecord() {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(4);
        // Id 591 with no arguments.
        pw.writeInt(591);
        connection.send(pw.toByteArray());
    }

    /**
     * Ends the phone share, T:523 (inferred: the free id of the 520-523 phone share block); callers name it inverted.
     */
    public void startScreenShare() {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(4);
        // Sends id 523 with no arguments; stopShare calls this same method.
        pw.writeInt(523);
        connection.send(pw.toByteArray());
    }

    /**
     * The same end of the phone share, as the dashboard's stop button names it.
     */
    public void stopShare() {
        // Delegates, so both method names send an identical 523 frame.
        startScreenShare();
    }

    /**
     * Phone share request T:520 (the PC answers T:521); callers name it inverted.
     */
    public void stopScreenShare() {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(4);
        // Sends id 520. onEvent turns an incoming 521 into an OrderHolder.
        pw.writeInt(520);
        connection.send(pw.toByteArray());
    }

    /**
     * The phone's camera starts recording a video (Camera2Activity); id inferred as for
     * sendRecordStop.
     */
    public void sendRecordStart() {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(4);
        // Same frame shape as sendRecordStop, with the A constant as the id.
        pw.writeInt(NetPorts.MOBILE_RECTABLE_SCALE_A);
        connection.send(pw.toByteArray());
    }

    /**
     * PC share resume: 596, id inferred (no caller or answer names it).
     */
    public void resumeScreenShare() {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(4);
        // Id 596 with no arguments.
        pw.writeInt(596);
        connection.send(pw.toByteArray());
    }

    /**
     * Clears the upload queue: 597, id inferred (no caller or answer names it).
     */
    public void sendSwitchCamera() {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(4);
        // Id 597 with no arguments.
        pw.writeInt(597);
        connection.send(pw.toByteArray());
    }

    /**
     * Pauses the upload queue: 549, id inferred (no caller or answer names it).
     */
    public void sendOpenCamera() {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(4);
        // Id 549 with no arguments. An incoming 549 is read as four ints into a QuadEventHolder.
        pw.writeInt(549);
        connection.send(pw.toByteArray());
    }

    /** T:516 asks for one slide's image; the PC answers T:517 with the JPEG. */
    public void sendSetAudio(int value) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(8);
        // Id 516 with the slide number as one int.
        pw.writeInt(516);
        pw.writeInt(value);
        connection.send(pw.toByteArray());
    }

    /** T:208 go to this slide; the PC answers with the new page as for T:206/207. */
    public void sendSetVideo(int value) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(8);
        // Id 208 with one int, length 8.
        pw.writeInt(208);
        pw.writeInt(value);
        connection.send(pw.toByteArray());
    }

    public void finishUpload(int value) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(8);
        // Id 504 with one int, length 8.
        pw.writeInt(504);
        pw.writeInt(value);
        connection.send(pw.toByteArray());
    }

    public void distributeFile(String text) {
        if (connection == null || !connection.isConnected())
            return;
        int size = 0;
        byte[] strdata = null;
        // Unlike sendText, null or empty text is still sent. It produces a length of 8 and a zero
        // size field; a failed encoding does the same.
        if (text != null) {
            try {
                strdata = text.getBytes("utf-8");
                size = strdata.length;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(8 + size);
        // The same id 214 is used by sendNamed, which appends two more ints.
        pw.writeInt(214);
        pw.writeInt(size);
        pw.writeBytes(strdata, size);
        connection.send(pw.toByteArray());
    }

    public void sendRotate(int first, int second) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(12);
        // Id 563 with two ints. An incoming 563 is read as value plus one int into a BoundsHolder.
        pw.writeInt(563);
        pw.writeInt(first);
        pw.writeInt(second);
        connection.send(pw.toByteArray());
    }

    /**
     * PC share mouse event: code 529 down, 530 move, 531 up, 532 long press, 534 double tap, at
     * (x, y) on the phone's view.
     */
    public void sendDragEvent(int code, int x, int y) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(12);
        // The code argument is written as the message id itself, so one method covers several ids.
        // Length 12 is the id plus x and y.
        pw.writeInt(code);
        pw.writeInt(x);
        pw.writeInt(y);
        connection.send(pw.toByteArray());
    }

    /**
     * PC share pen event (2 down, 1 move, 4 up, x, y), T:533.
     */
    public void sendTouchEvent(int first, int second, int third) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(16);
        // Id 533 with three ints, so the length is 16.
        pw.writeInt(533);
        pw.writeInt(first);
        pw.writeInt(second);
        pw.writeInt(third);
        connection.send(pw.toByteArray());
    }

    public void sendCloseCamera() {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(4);
        // Id 551 with no arguments. An incoming 551 is read as one int into a LevelHolder.
        pw.writeInt(551);
        connection.send(pw.toByteArray());
    }

    public void sendColor(int first, int second, int third) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(16);
        // Id 561 with three ints (length 16). An incoming 561 is read as value plus three ints
        // into a QuadHolder.
        pw.writeInt(561);
        pw.writeInt(first);
        pw.writeInt(second);
        pw.writeInt(third);
        connection.send(pw.toByteArray());
    }

    /**
     * The pen the PC chose: the colour message without the colour, only the drawing area.
     */
    public void sendPenWidth(int width, int height) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(12);
        // Same id 561 as sendColor, but with two ints and length 12, so the two frames differ only
        // in length and argument count.
        pw.writeInt(561);
        pw.writeInt(width);
        pw.writeInt(height);
        connection.send(pw.toByteArray());
    }

    /** T:548 a laser point on the shown picture (2 down, 1 move, 4 up; x, y), widget.FocusAreaView. */
    public void sendTouch(int first, int second, int third) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(16);
        // Id 548 with three ints, length 16.
        pw.writeInt(548);
        pw.writeInt(first);
        pw.writeInt(second);
        pw.writeInt(third);
        connection.send(pw.toByteArray());
    }

    /** T:586 the focus pinch (previous, current finger distance), widget.FocusAreaView. */
    public void sendFocusZoom(int first, int second) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(12);
        // Id 586 with the two distances, length 12.
        pw.writeInt(586);
        pw.writeInt(first);
        pw.writeInt(second);
        connection.send(pw.toByteArray());
    }

    public void sendPoint(int first, int second, int third) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(16);
        // Id 226 with three ints. An incoming 226 is read as value plus three ints into a
        // PicMarkMessage.
        pw.writeInt(226);
        pw.writeInt(first);
        pw.writeInt(second);
        pw.writeInt(third);
        connection.send(pw.toByteArray());
    }

    /**
     * 开始/继续录制: 556, id inferred (the PC's 556 answer is MicHolder).
     */
    public void startRecord() {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(4);
        // Id 556 with no arguments. An incoming 556 is read as one int into a MicHolder.
        pw.writeInt(556);
        connection.send(pw.toByteArray());
    }

    public void sendCommand585(int first, int second, int third) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(16);
        // Id 585 with three ints, length 16.
        pw.writeInt(585);
        pw.writeInt(first);
        pw.writeInt(second);
        pw.writeInt(third);
        connection.send(pw.toByteArray());
    }

    public void sendFileBatch(int first, int second) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(12);
        // Id 582 with two ints, length 12.
        pw.writeInt(582);
        pw.writeInt(first);
        pw.writeInt(second);
        connection.send(pw.toByteArray());
    }

    /**
     * 暂停录制: 558, id inferred.
     */
    public void pauseRecord() {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(4);
        // Id 558 with no arguments. An incoming 558 becomes a ChannelHolder.
        pw.writeInt(558);
        connection.send(pw.toByteArray());
    }

    /**
     * 发送文字消息
     */
    public void sendMessage(String message) {
        if (connection == null || !connection.isConnected())
            return;
        // Null and empty messages are not sent, as in sendText.
        if (message == null) {
            return;
        }
        byte[] strdata = null;
        int size = 0;
        try {
            strdata = message.getBytes("utf-8");
            size = strdata.length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (size <= 0) {
            return;
        }
        // Frame for 100: a zero int, then the size and the UTF-8 bytes, so the length is 12 +
        // size. "ok" gives 14. An incoming 100 is read as one int into a ValueHolder.
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(12 + size);
        pw.writeInt(100);
        pw.writeInt(0);
        pw.writeInt(size);
        pw.writeBytes(strdata, size);
        connection.send(pw.toByteArray());
    }

    private void dispatch(Object obj) {
        for (ResultCallback listener : listeners) {
            // Null entries are skipped because the list accepts nulls from addListener. Listeners
            // run one after another on the thread that called onEvent, in the order they were
            // added.
            if (listener != null) {
                listener.onResult(obj);
            }
        }
    }

    /**
     * Touch pad mouse event, T:200: flags (Windows MOUSEEVENTF_*), dx or wheel delta, dy, 0.
     */
    public void sendCommand(int i, int j, int show, byte flag) {
        if(connection==null||!connection.isConnected())return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        // Length 17 is the id and three ints (16) plus the one flag byte, which is written last.
        pw.writeInt(17);
        pw.writeInt(200);
        pw.writeInt(i);
        pw.writeInt(j);
        pw.writeInt(show);
        pw.writeByte(flag);
        connection.send(pw.toByteArray());
    }

    public void sendConfigE(int i, int j, int show) {
        if(connection==null||!connection.isConnected())return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(16);
        // Id 220 with three ints. An incoming 220 carries four ints and becomes a
        // PptTouchPointerAction.
        pw.writeInt(220);
        pw.writeInt(i);
        pw.writeInt(j);
        pw.writeInt(show);
        connection.send(pw.toByteArray());
    }

    public void sendLogin() {
        if(connection==null||!connection.isConnected())return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(4);
        // Id 204 with no arguments. The incoming 204 frame has the longer slide layout decoded in
        // onEvent.
        pw.writeInt(204);
        connection.send(pw.toByteArray());
    }

    public void sendData(int channel, String xml, long startTime) {
        if (connection == null || !connection.isConnected()) return;
        if (xml == null) return;
        // Also requires a positive channel. An encoding failure or empty XML returns below without
        // sending.
        if (channel <= 0) return;
        byte[] bytesXml;
        int xmlSize = 0;
        try {
            bytesXml = xml.getBytes("utf-8");
            xmlSize = bytesXml.length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        if (xmlSize <= 0) return;
        // The length 8 + 12 + xmlSize is the id, channel and size ints (12), plus the 8-byte
        // startTime, plus the XML. A 100-byte XML gives 120.
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(8 + 12 + xmlSize);//xml长度=xmlSize字节
        pw.writeInt(500);
        pw.writeInt(channel);
        pw.writeInt(xmlSize);
        pw.writeBytes(bytesXml, xmlSize);
        pw.writeLong(startTime);
        connection.send(pw.toByteArray());
    }

    /**
     * Returns true only when the frame was handed to the connection. It returns false with no
     * connection, no data, or a pending cancel for this mediaType.
     */
    public boolean sendChunk(int mediaType, byte[] datas, int len, long startTime, int mediaInfo) {
        if (connection == null || !connection.isConnected()) return false;
        if (datas == null || len <= 0) return false;
        // remove both tests and clears the mark, so one cancel skips exactly one chunk; later
        // calls with the same id send again.
        if (cancelledUploads.remove(mediaType)) return false;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        // 24 + len is the id, mediaType and len ints (12), the 8-byte startTime and the 4-byte
        // mediaInfo, plus the data. 1000 bytes gives 1024.
        pw.writeInt(24 + len);
        pw.writeInt(502);
        pw.writeInt(mediaType);
        pw.writeInt(len);
        pw.writeBytes(datas, len);
        pw.writeLong(startTime);
        pw.writeInt(mediaInfo);
        connection.send(pw.toByteArray());
        return true;
    }

    /**
     * Upload ids marked by cancelSend and consumed by sendChunk. A concurrent key set lets marking
     * and consuming run on different threads without extra locking.
     */
    private final Set<Integer> cancelledUploads = ConcurrentHashMap.newKeySet();

    /**
     * Stops the uploads of the file at this path that wait for the PC or are being sent (state 0
     * or 1): their next chunk is not sent, so they end as failed. No message to the PC is known
     * for this.
     */
    public void cancelSend(String path) {
        // Matches each upload by exact path and a state below 2, and marks its id. sendChunk
        // compares these ids against its mediaType argument.
        for (SendFileInfo info : activity.getUploadFiles()) {
            if (path.equals(info.filePath) && info.state < 2) {
                cancelledUploads.add(info.id);
            }
        }
    }

    /**
     * Time of the previous H.264 send. It starts at 0, so the first log line shows milliseconds
     * since the epoch.
     */
    private long lastSendTime;

    public void sendH264Data(byte[] datas, int len) {
        if (connection == null || !connection.isConnected()) return;
        if (datas == null || len <= 0) return;
        // Frame for 522: the length 8 + len covers the id, the len int and the data.
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(8 + len);
        pw.writeInt(522);
        pw.writeInt(len);
        pw.writeBytes(datas, len);

        // The gap is logged before sending, and lastSendTime is set after send returns, so it
        // measures from the end of one send to the start of the next.
        Log.d("sendH264Data", String.valueOf(System.currentTimeMillis() - lastSendTime));

        connection.send(pw.toByteArray());

        lastSendTime = System.currentTimeMillis();
    }

    /**
     * Uses id 214 like distributeFile, but with two ints after the name, 1 and then size, giving a
     * length of 16 plus the name's bytes. A null name sends length 16 and a zero name size.
     */
    public void sendNamed(String name, int size) {
        if (connection == null || !connection.isConnected()) return;
        int sizeName = 0;
        byte[] dataName = null;
        if (name != null) {
            try {
                dataName = name.getBytes("utf-8");
                sizeName = dataName.length;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(8 + sizeName + 4 + 4);
        pw.writeInt(214);
        pw.writeInt(sizeName);
        pw.writeBytes(dataName, sizeName);
        pw.writeInt(1);
        pw.writeInt(size);
        connection.send(pw.toByteArray());
    }

    /** T:562 the focus moved by (dx, dy), widget.FocusAreaView. */
    public void sendFocusMove(int x, int y) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(12);
        // Id 562 with dx and dy, length 12.
        pw.writeInt(562);
        pw.writeInt(x);
        pw.writeInt(y);
        connection.send(pw.toByteArray());
    }

    /**
     * The camera's orientation (Camera2Activity): 0 portrait, 1 landscape; id inferred as for
     * sendRecordStop.
     */
    public void sendOrientation(int mode) {
        if (connection == null || !connection.isConnected())
            return;
        PacketWriter pw = new PacketWriter();
        pw.writeInt(10);
        pw.writeInt(8);
        // Uses the C constant as the id, followed by the mode as one int; the length is 8.
        pw.writeInt(NetPorts.MOBILE_RECTABLE_SCALE_C);
        pw.writeInt(mode);
        connection.send(pw.toByteArray());
    }
}
