package com.soldevan.mobileplatform.utils;

import android.content.Context;
import android.text.TextUtils;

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

/**
 * Maps recognised speech text to an action and keeps the result in static fields that callers read
 * after a match.
 */
public class SpeechCommandMatcher {

    /**
     * These fields are shared globally; a second call replaces the first result, so read them
     * right after matching.
     */
    public static Class<?> targetActivity = null;//跳转界面
    public static int pageCommand = 0;//命令字
    public static boolean pageAction = false;
    public static String matchedLabel = "";//匹配到的提示文字
    public static int pageNumber = 0;
    public static boolean interactiveMode = false;
    public static boolean numberedPage = false;
    private static String turnPagePhrase = "turn to page";
    private static String[] numberWords = {"one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten"};
    private static int lastSpokenNumber = 0;

    // 依次匹配语音文本中的指令关键词，命中后记录提示文字及对应的界面或命令
    public static boolean matchCommand(Context context, String speechText) {
        // Only these four flags are reset; pageCommand, pageNumber and matchedLabel keep their old
        // values until a branch overwrites them.
        targetActivity = null;
        interactiveMode = false;
        pageAction = false;
        numberedPage = false;

        // Checks run in order and the first hit wins, so a phrase holding an earlier keyword never
        // reaches the later branches.
        if (speechText.contains(context.getResources().getString(2131820639))) {
            matchedLabel = context.getResources().getString(2131820639);
            // These first five branches set only the label; callers see no target, page action or
            // page number.
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820640))) {
            matchedLabel = context.getResources().getString(2131820640);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820638))) {
            matchedLabel = context.getResources().getString(2131820638);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820636))) {
            matchedLabel = context.getResources().getString(2131820636);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820637))) {
            matchedLabel = context.getResources().getString(2131820637);
            return true;

        } else if (speechText.contains(context.getResources().getString(2131820650))
                || speechText.contains(context.getResources().getString(2131820688))
                || speechText.contains(context.getResources().getString(2131820689))) {
            targetActivity = Camera2Activity.class;
            matchedLabel = context.getResources().getString(2131820605);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820651))
                || speechText.contains(context.getResources().getString(2131820642))
                || speechText.contains(context.getResources().getString(2131820643))) {
            targetActivity = Camera2Activity.class;
            matchedLabel = context.getResources().getString(2131820600);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820654))
                || speechText.contains(context.getResources().getString(2131820695))
                || speechText.contains(context.getResources().getString(2131820694))) {
            targetActivity = Camera2Activity.class;
            matchedLabel = context.getResources().getString(2131820622);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820678))
                || speechText.contains(context.getResources().getString(2131820680))) {
            targetActivity = UploadFileActivity.class;
            matchedLabel = context.getResources().getString(2131820598);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820679))
                || speechText.contains(context.getResources().getString(2131820681))) {
            // Interactive with no activity target, unlike the other interactive branches, which
            // name a screen.
            targetActivity = null;
            matchedLabel = context.getResources().getString(2131820616);
            interactiveMode = true;
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820648))
                || speechText.contains(context.getResources().getString(2131820691))
                || speechText.contains(context.getResources().getString(2131820655))) {
            // pageAction results put the command code in pageCommand; the codes used are 0 to 8.
            pageAction = true;
            pageCommand = 1;
            matchedLabel = context.getResources().getString(2131820603);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820664))) {
            pageAction = true;
            pageCommand = 2;
            matchedLabel = context.getResources().getString(2131820603);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820610))
                || speechText.contains(context.getResources().getString(2131820666))) {
            targetActivity = ResponderActivity.class;
            matchedLabel = context.getResources().getString(2131820588);
            interactiveMode = true;
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820670))
                || speechText.contains(context.getResources().getString(2131820667))
                || speechText.equals(context.getResources().getString(2131820669))) {
            targetActivity = RandomActivity.class;
            matchedLabel = context.getResources().getString(2131820611);
            interactiveMode = true;
            return true;
        } else if (speechText.equals(context.getResources().getString(2131820644))
                || speechText.equals(context.getResources().getString(2131820652))) {
            targetActivity = LiveCommentActivity.class;
            matchedLabel = context.getResources().getString(2131820601);
            interactiveMode = true;
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820660))
                || speechText.contains(context.getResources().getString(2131820653))
                || speechText.contains(context.getResources().getString(2131820696))) {
            targetActivity = PollActivity.class;
            matchedLabel = context.getResources().getString(2131820607);
            interactiveMode = true;
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820687))
                || speechText.contains(context.getResources().getString(2131820645))
                || speechText.contains(context.getResources().getString(2131820635))) {
            targetActivity = SpotlightActivity.class;
            matchedLabel = context.getResources().getString(2131820619);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820629))
                || speechText.contains(context.getResources().getString(2131820628))
                || speechText.contains(context.getResources().getString(2131820690))) {
            targetActivity = TimerActivity.class;
            matchedLabel = context.getResources().getString(2131820620);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820632))
                || speechText.contains(context.getResources().getString(2131820674))
                || speechText.equals(context.getResources().getString(2131820668))) {
            targetActivity = DiceActivity.class;
            matchedLabel = context.getResources().getString(2131820596);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820685))
                || speechText.contains(context.getResources().getString(2131820656))
                || speechText.contains(context.getResources().getString(2131820682))) {
            targetActivity = PcScreenShareActivity.class;
            matchedLabel = context.getResources().getString(2131820617);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820684))
                || speechText.contains(context.getResources().getString(2131820658))
                || speechText.contains(context.getResources().getString(2131820683))) {
            targetActivity = PhoneScreenShareActivity.class;
            matchedLabel = context.getResources().getString(2131820618);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820686))
                || speechText.contains(context.getResources().getString(2131820662))
                || speechText.contains(context.getResources().getString(2131820661))) {
            targetActivity = PptPreviewActivity.class;
            matchedLabel = context.getResources().getString(2131820608);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820586))
                || speechText.contains(context.getResources().getString(2131820647))) {
            pageAction = true;
            pageCommand = 3;
            matchedLabel = context.getResources().getString(2131820587);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820631))) {
            pageAction = true;
            pageCommand = 4;
            matchedLabel = context.getResources().getString(2131820595);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820633))
                || speechText.contains(context.getResources().getString(2131820627))) {
            pageAction = true;
            pageCommand = 5;
            matchedLabel = context.getResources().getString(2131820593);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820693))
                || speechText.contains(context.getResources().getString(2131820665))) {
            pageCommand = 6;
            pageAction = true;
            matchedLabel = context.getResources().getString(2131820621);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820672))
                || speechText.contains(context.getResources().getString(2131820649))
                || speechText.contains(context.getResources().getString(2131820673))) {
            pageCommand = 7;
            pageAction = true;
            matchedLabel = context.getResources().getString(2131820613);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820675))) {
            pageCommand = 8;
            pageAction = true;
            matchedLabel = context.getResources().getString(2131820614);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820624))) {
            // numberedPage results put the page in pageNumber, from 1 to 13 in this list.
            numberedPage = true;
            pageNumber = 1;
            matchedLabel = context.getResources().getString(2131820590);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820623))) {
            numberedPage = true;
            pageNumber = 2;
            matchedLabel = context.getResources().getString(2131820589);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820676))
                || speechText.contains(context.getResources().getString(2131820677))) {
            numberedPage = true;
            pageNumber = 3;
            matchedLabel = context.getResources().getString(2131820615);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820626))) {
            numberedPage = true;
            pageNumber = 4;
            matchedLabel = context.getResources().getString(2131820592);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820625))) {
            numberedPage = true;
            pageNumber = 5;
            matchedLabel = context.getResources().getString(2131820591);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820634))) {
            numberedPage = true;
            pageNumber = 6;
            matchedLabel = context.getResources().getString(2131820597);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820646))) {
            numberedPage = true;
            pageNumber = 7;
            matchedLabel = context.getResources().getString(2131820602);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820630))) {
            numberedPage = true;
            pageNumber = 8;
            matchedLabel = context.getResources().getString(2131820594);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820659))) {
            numberedPage = true;
            pageNumber = 9;
            matchedLabel = context.getResources().getString(2131820606);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820671))) {
            numberedPage = true;
            pageNumber = 10;
            matchedLabel = context.getResources().getString(2131820612);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820663))) {
            numberedPage = true;
            pageNumber = 11;
            matchedLabel = context.getResources().getString(2131820609);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820657))) {
            numberedPage = true;
            pageNumber = 12;
            matchedLabel = context.getResources().getString(2131820604);
            return true;
        } else if (speechText.contains(context.getResources().getString(2131820641))) {
            numberedPage = true;
            pageNumber = 13;
            matchedLabel = context.getResources().getString(2131820599);
            return true;
        }
        else if (speechText.contains(turnPagePhrase)) {
            // Only the part left after removing the phrase is tested, so "turn to page three"
            // leaves "three".
            String number = speechText.replace(turnPagePhrase, "").trim();
            if (isNumberWord(number)) {
                // Command 0 is the spoken-page turn; the page is read through getLastSpokenNumber.
                pageCommand = 0;
                pageAction = true;
                matchedLabel = "Turning page for you...";
                targetActivity = null;
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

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

    /**
     * Only an exact, lower-case English word from one to ten counts; digits such as "3" are
     * rejected.
     */
    private static boolean isNumberWord(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            for (int i = 0; i < SpeechCommandMatcher.numberWords.length; ++i) {
                if (str.equals(SpeechCommandMatcher.numberWords[i])) {
                    // Side effect: records the 1-based page; for example "four" at index 3 stores
                    // 4.
                    SpeechCommandMatcher.lastSpokenNumber = i + 1;
                    return true;
                }
            }
            return false;
        }
    }

    public static int getLastSpokenNumber() {
        return SpeechCommandMatcher.lastSpokenNumber;
    }
}
