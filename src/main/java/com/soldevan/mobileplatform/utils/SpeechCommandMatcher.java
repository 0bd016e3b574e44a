/*
 * Matches recognized speech text against keyword strings from resources and records the outcome in
 * static fields, which callers read through the getters after matchCommand returns true. Checks
 * run in a fixed order and the first hit wins: greetings, then screens to open, class and paging
 * commands, slideshow controls, numbered slides 1 to 13, and last an English "turn to page" phrase
 * followed by a number word. Each call first clears the activity target and the three flags, but
 * pageCommand, pageNumber and matchedLabel keep their old values unless the matched branch sets
 * them, so the flags show which of those fields is current. All state is static, so one call's
 * result is overwritten by the next.
 */
package com.soldevan.mobileplatform.utils;

import android.content.Context;
import android.text.TextUtils;

import com.soldevan.mobileplatform.R;
import com.soldevan.mobileplatform.activity.Camera2Activity;
import com.soldevan.mobileplatform.ui.answer.ResponderActivity;
import com.soldevan.mobileplatform.ui.dice.DiceActivity;
import com.soldevan.mobileplatform.ui.livecomment.LiveCommentActivity;
import com.soldevan.mobileplatform.ui.poll.PollActivity;
import com.soldevan.mobileplatform.ui.ppt.PptPreviewActivity;
import com.soldevan.mobileplatform.ui.random.RandomActivity;
import com.soldevan.mobileplatform.ui.screenshare.PcScreenShareActivity;
import com.soldevan.mobileplatform.ui.screenshare.PhoneScreenShareActivity;
import com.soldevan.mobileplatform.ui.spotlight.SpotlightActivity;
import com.soldevan.mobileplatform.ui.timer.TimerActivity;
import com.soldevan.mobileplatform.ui.uploadfile.UploadFileActivity;

public class SpeechCommandMatcher {

    /**
     * Screen to open for the matched command, or null when a match opens no screen, as with
     * greetings, paging commands, class mode and slide numbers.
     */
    public static Class<?> targetActivity = null;//跳转界面
    /**
     * Command code: 1 to 8 from the keyword branches and 0 from the turn-to-page phrase. It is
     * meaningful only while pageAction is true, since other matches leave the old code in place.
     */
    public static int pageCommand = 0;//命令字
    /**
     * True when the match is a command carried in pageCommand, rather than a screen to open or a
     * slide number.
     */
    public static boolean pageAction = false;
    /**
     * Set by every successful branch; a failed match leaves the previous label.
     */
    public static String matchedLabel = "";//匹配到的提示文字
    /**
     * Slide 1 to 13 chosen by a numbered-slide keyword, valid only while numberedPage is true; the
     * turn-to-page phrase does not write it.
     */
    public static int pageNumber = 0;
    /**
     * True for class, responder, random, comment and poll matches.
     */
    public static boolean interactiveMode = false;
    public static boolean numberedPage = false;
    /**
     * The only keyword written as plain English text in code; every other keyword comes from
     * string resources, so it is matched the same way in every locale.
     */
    private static String turnPagePhrase = "turn to page";
    /**
     * Index plus one gives the number, so "three" maps to 3; only one to ten are recognized.
     */
    private static String[] numberWords = {"one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten"};
    /**
     * Number from the last successful turn-to-page match. matchCommand never clears it, so it
     * keeps an older value across other matches.
     */
    private static int lastSpokenNumber = 0;

    // 依次匹配语音文本中的指令关键词，命中后记录提示文字及对应的界面或命令
    public static boolean matchCommand(Context context, String speechText) {
        // Resetting here means a failed match returns false with every flag false and
        // targetActivity null.
        targetActivity = null;
        interactiveMode = false;
        pageAction = false;
        numberedPage = false;

        // Because branches are tested top to bottom, text holding keywords of two commands
        // triggers only the earlier one; moving a branch changes which command wins. Matching is
        // by contains and is case-sensitive.
        if (speechText.contains(context.getResources().getString(R.string.ai_phrase_hello))) {
            // Greetings set only matchedLabel; every flag stays false and targetActivity null.
            matchedLabel = context.getResources().getString(R.string.ai_phrase_hello);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_phrase_thanks))) {
            matchedLabel = context.getResources().getString(R.string.ai_phrase_thanks);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_phrase_morning))) {
            matchedLabel = context.getResources().getString(R.string.ai_phrase_morning);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_phrase_afternoon))) {
            matchedLabel = context.getResources().getString(R.string.ai_phrase_afternoon);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_phrase_evening))) {
            matchedLabel = context.getResources().getString(R.string.ai_phrase_evening);
            return true;

        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_photo_1))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_photo_2))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_photo_3))) {
            // Photo, video and scan keywords all open Camera2Activity and differ only in
            // matchedLabel, which is the only way to tell them apart.
            targetActivity = Camera2Activity.class;
            matchedLabel = context.getResources().getString(R.string.ai_reply_photo);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_video_1))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_video_2))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_video_3))) {
            targetActivity = Camera2Activity.class;
            matchedLabel = context.getResources().getString(R.string.ai_reply_video);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_scan_1))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_scan_2))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_scan_3))) {
            targetActivity = Camera2Activity.class;
            matchedLabel = context.getResources().getString(R.string.ai_reply_scan);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_upload_1))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_upload_2))) {
            // Upload keywords open UploadFileActivity without setting interactiveMode.
            targetActivity = UploadFileActivity.class;
            matchedLabel = context.getResources().getString(R.string.ai_reply_upload);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_class_1))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_class_2))) {
            // Class mode opens no screen but sets interactiveMode, so callers must check that flag
            // even when targetActivity is null.
            targetActivity = null;
            matchedLabel = context.getResources().getString(R.string.ai_reply_class);
            interactiveMode = true;
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_next_1))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_next_2))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_next_3))) {
            // Next-page keywords give pageCommand 1, and the previous-page keyword gives 2.
            pageAction = true;
            pageCommand = 1;
            matchedLabel = context.getResources().getString(R.string.ai_reply_next);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_previous_1))) {
            pageAction = true;
            pageCommand = 2;
            matchedLabel = context.getResources().getString(R.string.ai_reply_next);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_responder_1))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_responder_2))) {
            // Responder, random, comment and poll matches open their screens with interactiveMode
            // set; spotlight, timer, dice, screen sharing and slideshow preview open theirs
            // without it.
            targetActivity = ResponderActivity.class;
            matchedLabel = context.getResources().getString(R.string.ai_reply_responder);
            interactiveMode = true;
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_random_1))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_random_2))
                || speechText.equals(context.getResources().getString(R.string.ai_kw_random_3))) {
            // Also reached when the whole text equals the third random keyword. That test uses
            // equals, so any surrounding words prevent this match.
            targetActivity = RandomActivity.class;
            matchedLabel = context.getResources().getString(R.string.ai_reply_random);
            interactiveMode = true;
            return true;
        } else if (speechText.equals(context.getResources().getString(R.string.ai_kw_comment_1))
                || speechText.equals(context.getResources().getString(R.string.ai_kw_comment_2))) {
            // Both comment keywords are tested with equals, so they match only when spoken alone.
            targetActivity = LiveCommentActivity.class;
            matchedLabel = context.getResources().getString(R.string.ai_reply_comment);
            interactiveMode = true;
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_poll_1))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_poll_2))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_poll_3))) {
            targetActivity = PollActivity.class;
            matchedLabel = context.getResources().getString(R.string.ai_reply_poll);
            interactiveMode = true;
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_spotlight_1))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_spotlight_2))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_spotlight_3))) {
            targetActivity = SpotlightActivity.class;
            matchedLabel = context.getResources().getString(R.string.ai_reply_spotlight);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_timer_1))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_timer_2))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_timer_3))) {
            targetActivity = TimerActivity.class;
            matchedLabel = context.getResources().getString(R.string.ai_reply_timer);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_dice_1))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_dice_2))
                || speechText.equals(context.getResources().getString(R.string.ai_kw_dice_3))) {
            // The third dice keyword is likewise tested with equals on the whole text.
            targetActivity = DiceActivity.class;
            matchedLabel = context.getResources().getString(R.string.ai_reply_dice);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_pc_screen_1))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_pc_screen_2))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_pc_screen_3))) {
            targetActivity = PcScreenShareActivity.class;
            matchedLabel = context.getResources().getString(R.string.ai_reply_pc_screen);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_phone_screen_1))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_phone_screen_2))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_phone_screen_3))) {
            targetActivity = PhoneScreenShareActivity.class;
            matchedLabel = context.getResources().getString(R.string.ai_reply_phone_screen);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_ppt_1))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_ppt_2))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_ppt_3))) {
            targetActivity = PptPreviewActivity.class;
            matchedLabel = context.getResources().getString(R.string.ai_reply_ppt);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_show_start_1))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_show_start_2))) {
            // Slideshow controls take codes 3 to 8 in this order: show start, show end, blank,
            // unblank, pen and laser, each with pageAction set.
            pageAction = true;
            pageCommand = 3;
            matchedLabel = context.getResources().getString(R.string.ai_reply_show_start);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_show_end_1))) {
            pageAction = true;
            pageCommand = 4;
            matchedLabel = context.getResources().getString(R.string.ai_reply_show_end);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_blank_1))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_blank_2))) {
            pageAction = true;
            pageCommand = 5;
            matchedLabel = context.getResources().getString(R.string.ai_reply_blank);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_unblank_1))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_unblank_2))) {
            pageCommand = 6;
            pageAction = true;
            matchedLabel = context.getResources().getString(R.string.ai_reply_unblank);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_pen_1))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_pen_2))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_pen_3))) {
            pageCommand = 7;
            pageAction = true;
            matchedLabel = context.getResources().getString(R.string.ai_reply_pen);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_laser_1))) {
            pageCommand = 8;
            pageAction = true;
            matchedLabel = context.getResources().getString(R.string.ai_reply_laser);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_slide1_1))) {
            // Numbered slides set numberedPage and pageNumber instead of pageCommand; slide 3 is
            // the only one with two keywords.
            numberedPage = true;
            pageNumber = 1;
            matchedLabel = context.getResources().getString(R.string.ai_reply_slide1);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_slide2_1))) {
            numberedPage = true;
            pageNumber = 2;
            matchedLabel = context.getResources().getString(R.string.ai_reply_slide2);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_slide3_1))
                || speechText.contains(context.getResources().getString(R.string.ai_kw_slide3_2))) {
            numberedPage = true;
            pageNumber = 3;
            matchedLabel = context.getResources().getString(R.string.ai_reply_slide3);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_slide4_1))) {
            numberedPage = true;
            pageNumber = 4;
            matchedLabel = context.getResources().getString(R.string.ai_reply_slide4);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_slide5_1))) {
            numberedPage = true;
            pageNumber = 5;
            matchedLabel = context.getResources().getString(R.string.ai_reply_slide5);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_slide6_1))) {
            numberedPage = true;
            pageNumber = 6;
            matchedLabel = context.getResources().getString(R.string.ai_reply_slide6);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_slide7_1))) {
            numberedPage = true;
            pageNumber = 7;
            matchedLabel = context.getResources().getString(R.string.ai_reply_slide7);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_slide8_1))) {
            numberedPage = true;
            pageNumber = 8;
            matchedLabel = context.getResources().getString(R.string.ai_reply_slide8);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_slide9_1))) {
            numberedPage = true;
            pageNumber = 9;
            matchedLabel = context.getResources().getString(R.string.ai_reply_slide9);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_slide10_1))) {
            numberedPage = true;
            pageNumber = 10;
            matchedLabel = context.getResources().getString(R.string.ai_reply_slide10);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_slide11_1))) {
            numberedPage = true;
            pageNumber = 11;
            matchedLabel = context.getResources().getString(R.string.ai_reply_slide11);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_slide12_1))) {
            numberedPage = true;
            pageNumber = 12;
            matchedLabel = context.getResources().getString(R.string.ai_reply_slide12);
            return true;
        } else if (speechText.contains(context.getResources().getString(R.string.ai_kw_slide13_1))) {
            numberedPage = true;
            pageNumber = 13;
            matchedLabel = context.getResources().getString(R.string.ai_reply_slide13);
            return true;
        }
        else if (speechText.contains(turnPagePhrase)) {
            // The phrase is removed wherever it appears and the rest trimmed, so "turn to page
            // three" leaves "three". Any other leftover words make the number check fail.
            String number = speechText.replace(turnPagePhrase, "").trim();
            // isNumberWord also stores the number in lastSpokenNumber, which callers read through
            // getLastSpokenNumber because pageNumber is left unchanged.
            if (isNumberWord(number)) {
                // Code 0 marks a numbered turn, distinct from the keyword codes 1 to 8.
                pageCommand = 0;
                pageAction = true;
                // Unlike every other label, this one is fixed English text rather than a string
                // resource.
                matchedLabel = "Turning page for you...";
                targetActivity = null;
                return true;
            } else {
                // A failed number leaves the flags as reset at the top and lastSpokenNumber
                // unchanged.
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Each getter returns its static field as last written by matchCommand, or its initial value
     * if nothing has written it yet.
     */
    public static Class<?> getTargetActivity() {
        return targetActivity;
    }

    public static int getPageCommand() {
        return pageCommand;
    }

    public static String getMatchedLabel() {
        return matchedLabel;
    }

    public static int getPageNumber() {
        return pageNumber;
    }

    public static boolean isInteractiveMode() {
        return interactiveMode;
    }

    public static boolean isPageAction() {
        return pageAction;
    }

    public static boolean isNumberedPage() {
        return numberedPage;
    }

    private static boolean isNumberWord(String str) {
        // TextUtils.isEmpty is true for both null and empty text, so neither reaches the loop.
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            for (int i = 0; i < SpeechCommandMatcher.numberWords.length; ++i) {
                // Only an exact lowercase word counts, so "Three" or "3" return false.
                if (str.equals(SpeechCommandMatcher.numberWords[i])) {
                    SpeechCommandMatcher.lastSpokenNumber = i + 1;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Starts at 0 and changes only on a successful turn-to-page match.
     */
    public static int getLastSpokenNumber() {
        return SpeechCommandMatcher.lastSpokenNumber;
    }
}
