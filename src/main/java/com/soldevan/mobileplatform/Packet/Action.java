/*
 * Turns an incoming function byte plus payload into a typed Action, and is also the base from
 * which outgoing actions build their bytes. parse first switches on func. For 0x90, 0xFF and the
 * outer 0x35 it then reads one to three leading payload bytes to choose a subclass, and most
 * subclasses receive the raw payload to decode themselves. Any combination without a matching case
 * leaves the result null, so callers must check it before use. For outgoing actions the
 * constructor sets type and opcode to one byte, toBytes serialises them, and intToBytes and
 * encodeInt build big-endian four-byte integers.
 */
package com.soldevan.mobileplatform.Packet;

import android.util.Log;

import com.soldevan.mobileplatform.Packet.response.BooleanResponse;
import com.soldevan.mobileplatform.Packet.response.BytesPayloadRequest;
import com.soldevan.mobileplatform.Packet.response.IntPayloadRequest;
import com.soldevan.mobileplatform.Packet.response.InvertedBooleanResponse;
import com.soldevan.mobileplatform.Packet.response.SplitStringResponse;
import com.soldevan.mobileplatform.Packet.response.StringListResponse;
import com.soldevan.mobileplatform.Packet.response.StringPayloadRequest;
import com.soldevan.mobileplatform.control.ControlAck;
import com.soldevan.mobileplatform.control.ControlAdjust;
import com.soldevan.mobileplatform.control.ControlCommand;
import com.soldevan.mobileplatform.Packet.response.control.ControlCommandReply;
import com.soldevan.mobileplatform.control.ControlLimit;
import com.soldevan.mobileplatform.control.ControlLock;
import com.soldevan.mobileplatform.control.ControlMode;
import com.soldevan.mobileplatform.control.ControlReply;
import com.soldevan.mobileplatform.control.ControlReset;
import com.soldevan.mobileplatform.control.ControlResult;
import com.soldevan.mobileplatform.control.ControlSetting;
import com.soldevan.mobileplatform.Packet.response.control.ControlSettingRequest;
import com.soldevan.mobileplatform.control.ControlStatus;
import com.soldevan.mobileplatform.control.ControlSwitch;
import com.soldevan.mobileplatform.control.ControlSync;
import com.soldevan.mobileplatform.control.ControlTimer;
import com.soldevan.mobileplatform.control.ControlToggle;
import com.soldevan.mobileplatform.frame.FrameBody;
import com.soldevan.mobileplatform.frame.FrameParser;
import com.soldevan.mobileplatform.frame.FrameRequest;
import com.soldevan.mobileplatform.heartbeat.HeartbeatPing;
import com.soldevan.mobileplatform.login.LoginChallenge;
import com.soldevan.mobileplatform.login.LoginRequest;
import com.soldevan.mobileplatform.login.LoginResponse;
import com.soldevan.mobileplatform.login.LoginResult;
import com.soldevan.mobileplatform.logout.LogoutAck;
import com.soldevan.mobileplatform.logout.LogoutNotice;
import com.soldevan.mobileplatform.logout.LogoutRequest;
import com.soldevan.mobileplatform.Packet.response.payload.RawBlockRequest;
import com.soldevan.mobileplatform.Packet.response.payload.RawChunkRequest;
import com.soldevan.mobileplatform.Packet.response.payload.RawFrameRequest;
import com.soldevan.mobileplatform.Packet.response.payload.RawSegmentRequest;
import com.soldevan.mobileplatform.register.RegisterPayload;
import com.soldevan.mobileplatform.register.RegisterRequest;
import com.soldevan.mobileplatform.register.RegisterResponse;
import com.soldevan.mobileplatform.protocol.reply.AckReply;
import com.soldevan.mobileplatform.protocol.reply.FlagReply;
import com.soldevan.mobileplatform.protocol.reply.NumericReply;
import com.soldevan.mobileplatform.protocol.reply.PairReply;
import com.soldevan.mobileplatform.protocol.reply.ResultReply;
import com.soldevan.mobileplatform.protocol.reply.StatusReply;
import com.soldevan.mobileplatform.session.SessionData;
import com.soldevan.mobileplatform.session.SessionIdPayload;
import com.soldevan.mobileplatform.session.SessionIntList;
import com.soldevan.mobileplatform.session.SessionReply;
import com.soldevan.mobileplatform.session.SessionRequest;
import com.soldevan.mobileplatform.status.StatusAck;
import com.soldevan.mobileplatform.status.StatusCheck;
import com.soldevan.mobileplatform.status.StatusEcho;
import com.soldevan.mobileplatform.status.StatusHeader;
import com.soldevan.mobileplatform.status.StatusNotice;
import com.soldevan.mobileplatform.status.StatusQuery;
import com.soldevan.mobileplatform.Packet.response.status.StatusReport;
import com.soldevan.mobileplatform.status.StatusSync;
import com.soldevan.mobileplatform.update.UpdateCheck;
import com.soldevan.mobileplatform.update.UpdatePackage;
import com.soldevan.mobileplatform.utils.HexUtils;

import java.util.Arrays;

/**
 * Base for every decoded or outgoing packet. The one-value subclasses override toBytes to send the
 * type byte followed by their own field.
 */
public class Action {
    /**
     * Both fields start as the constructor argument. The base toBytes sends opcode, while the
     * shown subclasses put type first in their bytes.
     */
    public byte type;
    public byte opcode;

    /**
     * Subclasses pass their fixed code here, for example 0x30, and it becomes both type and
     * opcode.
     */
    public Action(byte type) {
        this.type = type;
        this.opcode = type;
    }

    /**
     * The bytes sent for this action; a bare action is its opcode alone.
     */
    public byte[] toBytes() {
        return new byte[]{opcode};
    }

    /**
     * Delegates to intToBytes, so both give the same big-endian layout.
     */
    public static byte[] encodeInt(int value) {
        return intToBytes(value);
    }

    // 工厂方法：解析 func + [type][data]
    public static Action parse(byte func, byte[] payload) {
        // Stays null unless a case below assigns it, and null is what the method returns for an
        // unknown func or an unknown sub-code.
        Action action = null;
        // Logs every payload under tag hd before dispatch. Arrays.toString prints "null" for a
        // null array, so the log line itself does not fail; the indexing below does.
        Log.d("hd","bytes: "+ Arrays.toString(payload));
        // Java compares the signed byte here, so codes above 0x7F are written as (byte) casts;
        // 0x90 matches the byte value -112.
        switch (func) {
            case (byte) 0x90:
                // payload[0] is read with no length check, so an empty payload throws
                // ArrayIndexOutOfBoundsException here, and the same holds at the start of the 0xFF
                // branch.
                switch (payload[0]) {
                    case 0:
                        // Sub-code 0 with a second byte of 0x03 takes the same StringListResponse
                        // path as sub-code 3, and any other second byte gives a BooleanResponse.
                        // This reads payload[1], so sub-code 0 needs at least two bytes.
                        if (payload[1] == 0x03) {
                            action = new StringListResponse(func, payload);
                        } else {
                            action = new BooleanResponse(func, payload);
                        }
                        break;
                    case 2:
                        action = new NumericReply(payload);
                        break;
                    case 3:
                        action = new StringListResponse(func, payload);
                        break;
                }
                break;
            case (byte) 0x91:
                // Every 0x91 payload maps to this one type, whatever its contents.
                action = new InvertedBooleanResponse(func, payload);
                break;
            case (byte) 0xFF:// -01
                // Here payload[0] selects a group. For groups 0x30 to 0x37, payload[1] picks the
                // class, and for 0x37 payload[2] does too, so those payloads need two or three
                // leading bytes.
                switch (payload[0]) {
                    case 0x01:
                        action = new AckReply(payload);
                        break;
                    case 0x26:
                        action = new StatusReply(payload);
                        break;
                    case 0x27:
                        action = new FlagReply(payload);
                        break;
                    case 0x2F:
                        action = new ResultReply(payload);
                        break;
                    case 0x30://48
                        // Four login sub-codes are handled here. 0xFF needs its cast because
                        // payload[1] holds it as -1.
                        switch (payload[1]) {
                            case 0x01:
                                action = new LoginChallenge(payload);
                                break;
                            case 0x03:
                                action = new LoginResult(payload);
                                break;
                            case (byte) 0xFF:
                                action = new LoginRequest(payload);
                                break;
                            case (byte) 0x02:
                                action = new LoginResponse(payload);
                                break;
                        }
                        break; // 0x30
                    case 0x31://49
                        // Eight status sub-codes, each mapped to its own class; any other second
                        // byte leaves the result null.
                        switch (payload[1]) {
                            case (byte) 0xFF:
                                action = new StatusQuery(payload);
                                break;
                            case (byte) 0x01:
                                action = new StatusEcho(payload);
                                break;
                            case (byte) 0x20:
                                action = new StatusSync(payload);
                                break;
                            case (byte) 0x03:
                                action = new StatusCheck(payload);
                                break;
                            case (byte) 0x10:
                                action = new StatusAck(payload);
                                break;
                            case (byte) 0x02:
                                action = new StatusNotice(payload);
                                break;
                            case (byte) 0x0B:
                                action = new StatusReport(payload);
                                break;
                            case (byte) 0x21:
                                action = new StatusHeader(payload);
                                break;
                        }
                        break; // 0x31
                    case 0x32://50
                        // The if-chain compares against (byte) 0xFF because the int 255 never
                        // equals a signed byte, which would make SessionData unreachable. For
                        // sub-code 0x10 the third byte is also passed as its own argument, as in
                        // register group 0x35.
                        if (payload[1] == 0x01) action = new SessionRequest(payload);
                        else if (payload[1] == (byte) 0xFF) action = new SessionData(payload);
                        else if (payload[1] == 0x02) action = new SessionReply(payload);
                        else if (payload[1] == 0x10) action = new SessionIdPayload(payload[2], payload);
                        break; // 0x32
                    case 0x33://51
                        // Only sub-codes 0x01 and 0xFF are handled; any other second byte yields
                        // null.
                        if (payload[1] == 0x01) {
                            action = new UpdatePackage(payload);
                        } else if (payload[1] == (byte) 0xFF) {
                            action = new UpdateCheck(payload);
                        }
                        break;
                    case 0x34://52
                        // Logout has three sub-codes: 0xFF, 0x01 and 0x10.
                        switch (payload[1]) {
                            case (byte) 0xFF:
                                action = new LogoutRequest(payload);
                                break;
                            case 0x01:
                                action = new LogoutAck(payload);
                                break;
                            case 0x10:
                                action = new LogoutNotice(payload);
                                break;
                        }
                        break;

                    case 0x35:  //53
                        switch (payload[1]) {
                            case (byte) 0xFF:
                                action = new RegisterRequest(payload);
                                break;
                            case 0x01:
                                action = new RegisterResponse(payload);
                                break;
                            case 0x10:
                                // payload[2] is handed over separately from the whole payload,
                                // matching the session 0x10 case.
                                action = new RegisterPayload(payload[2], payload);
                                break;

                        }
                        break;
                    case 0x36://54
                        // Four sub-codes map one-to-one to raw request classes. The 0X prefix is
                        // the same hex literal as 0x.
                        if (payload[1] == (byte) 0xFF) {
                            action = new RawBlockRequest(payload);
                        } else if (payload[1] == 0X01) {
                            action = new RawSegmentRequest(payload);
                        } else if (payload[1] == 0X02) {
                            action = new RawChunkRequest(payload);
                        } else if (payload[1] == 0X03) {
                            action = new RawFrameRequest(payload);
                        }
                        break;
                    case 0x37://55
                        // Group 0x37 works on two levels: payload[1] picks a family and payload[2]
                        // the class within it. Family 0xF0 is the exception and never reads
                        // payload[2].
                        switch (payload[1]) {
                            case (byte) 0xff: {
                                if (payload[2] == (byte) 0xFF) {
                                    action = new ControlCommand(payload);
                                } else if (payload[2] == 0x00) {
                                    action = new ControlCommandReply(payload);
                                }
                                break;
                            }
                            case 0x00: {
                                // Family 0x00 covers third bytes 0xFF and 0x00 to 0x05, each with
                                // a distinct class.
                                if (payload[2] == (byte) 0xFF) {
                                    action = new ControlSettingRequest(payload);
                                } else if (payload[2] == 0x00) {
                                    action = new ControlSetting(payload);
                                } else if (payload[2] == 0x01) {
                                    action = new ControlReply(payload);
                                } else if (payload[2] == 0x02) {
                                    action = new ControlSwitch(payload);
                                } else if (payload[2] == 0x03) {
                                    action = new ControlReset(payload);
                                } else if (payload[2] == 0x04) {
                                    action = new ControlAck(payload);
                                } else if (payload[2] == 0x05) {
                                    action = new ControlLock(payload);
                                }
                                break;
                            }
                            case 0x01: {
                                // Third bytes 0x00, 0x03 and 0x04 all produce ControlTimer, and
                                // the payload handed over still contains that byte.
                                if (payload[2] == 0x00) {
                                    action = new ControlTimer(payload);
                                } else if (payload[2] == 0x01) {
                                    action = new ControlMode(payload);
                                } else if (payload[2] == 0x02) {
                                    action = new ControlLimit(payload);
                                } else if (payload[2] == 0x03) {
                                    action = new ControlTimer(payload);
                                } else if (payload[2] == 0x04) {
                                    action = new ControlTimer(payload);
                                } else if (payload[2] == 0x05) {
                                    action = new ControlStatus(payload);
                                }
                                break;
                            }
                            case (byte) 0xFE: {
                                if (payload[2] == 0x05) {
                                    action = new ControlToggle(payload);
                                } else if (payload[2] == 0x01 || payload[2] == 0x02) {
                                    action = new ControlAdjust(payload);
                                }
                                break;
                            }
                            case (byte) 0xF0: {
                                // Any third byte is accepted for family 0xF0.
                                action = new ControlResult(payload);
                                break;
                            }
                        }
                        break;
                    case 0x38://56
                        // Any heartbeat payload is accepted, because payload[1] is not inspected
                        // here.
                        action = new HeartbeatPing(payload);
                        break;
                }
                break; // byte:0xff
            // Outside 0xFF, func alone or func plus payload[0] selects the class. The values 0x32
            // to 0x37 here are different messages from the same values used as group bytes under
            // 0xFF.
            case 0x00:
                action = new PairReply(payload);
                break;
            case 0x02:
                action = new FrameBody(payload);
                break;
            case 0x04:
                action = new FrameParser(payload);
                break;
            case 0x06:
                action = new FrameRequest(payload);
                break;
            case 0x32://50
                // SessionIntList also receives func, unlike the payload-only constructors above.
                action = new SessionIntList(func, payload);
                break;
            case 0x34://52
                // The payload goes through HexUtils.roundTripHex first, so StringPayloadRequest
                // gets that method's result rather than the raw array.
                action = new StringPayloadRequest(func, HexUtils.roundTripHex(payload));
                break;
            case 0x35://53
                // Only sub-codes 0x00 and 0x01 are handled. Reading payload[0] means an empty
                // payload throws.
                switch (payload[0]) {
                    case 0x00:
                        // Only the second byte is forwarded and later bytes are dropped, so this
                        // sub-code needs at least two bytes.
                        action = new IntPayloadRequest(payload[1]);
                        break;
                    case 0x01:
                        action = new BytesPayloadRequest(payload);
                        break;
                }
                break;
            case 0x36://54
                // The first byte goes as its own argument and the array goes through
                // HexUtils.roundTripHexSkip1. payload[0] is evaluated first, so an empty payload
                // throws before the helper runs.
                action = new SplitStringResponse(func, payload[0],HexUtils.roundTripHexSkip1(payload));
                break;
            case 0x37://55
                action = new ControlSync(payload);
                break;
            // Unknown func codes leave action null.
            default:
                break;
        }

        return action;
    }

    /**
     * Big-endian, most significant byte first. For example, 0x01020304 gives {1, 2, 3, 4}, 258
     * gives {0, 0, 1, 2}, and -1 gives four bytes of 0xFF (each -1 as a Java byte), since & 0xFF
     * keeps only the low eight bits after each shift.
     */
    public static byte[] intToBytes(int value) {
        return new byte[]{
                (byte) ((value >> 24) & 0xFF),
                (byte) ((value >> 16) & 0xFF),
                (byte) ((value >> 8) & 0xFF),
                (byte) (value & 0xFF)
        };
    }

}
