/*
 * Declares the activity-level injection contract: one inject overload per screen, each taking the
 * activity whose fields are to be filled, plus a factory for the fragment-level component.
 * Instances come from ApplicationComponent.createActivityComponent, so an application component
 * must exist first. Which members each screen actually receives is decided by the implementation,
 * not here.
 */
package com.soldevan.mobileplatform.component;

import com.soldevan.mobileplatform.di.module.FragmentModule;
import com.soldevan.mobileplatform.ui.about.AboutActivity;
import com.soldevan.mobileplatform.ui.about.InstructionsActivity;
import com.soldevan.mobileplatform.ui.ai.AIAssistantActivity;
import com.soldevan.mobileplatform.ui.answer.ResponderActivity;
import com.soldevan.mobileplatform.ui.dice.DiceActivity;
import com.soldevan.mobileplatform.ui.livecomment.LiveCommentActivity;
import com.soldevan.mobileplatform.ui.main.MainActivity;
import com.soldevan.mobileplatform.ui.more.SettingActivity;
import com.soldevan.mobileplatform.ui.poll.ClassListActivity;
import com.soldevan.mobileplatform.ui.poll.DismissClassActivity;
import com.soldevan.mobileplatform.ui.poll.PollActivity;
import com.soldevan.mobileplatform.ui.poll.PollChoiceActivity;
import com.soldevan.mobileplatform.ui.poll.PollScoreActivity;
import com.soldevan.mobileplatform.ui.poll.PollStopActivity;
import com.soldevan.mobileplatform.ui.ppt.PptActivity;
import com.soldevan.mobileplatform.ui.ppt.PptPreviewActivity;
import com.soldevan.mobileplatform.ui.random.RandomActivity;
import com.soldevan.mobileplatform.ui.scan.ScanActivity;
import com.soldevan.mobileplatform.ui.screenshare.PcScreenShareActivity;
import com.soldevan.mobileplatform.ui.screenshare.PhoneScreenShareActivity;
import com.soldevan.mobileplatform.ui.screenshare.ScreenShareActivity;
import com.soldevan.mobileplatform.ui.spotlight.SpotlightActivity;
import com.soldevan.mobileplatform.ui.timer.TimerActivity;
import com.soldevan.mobileplatform.ui.touchpad.TouchPadActivity;
import com.soldevan.mobileplatform.ui.uploadfile.UploadFileActivity;
import com.soldevan.mobileplatform.ui.uploadfile.UploadListActivity;
import com.soldevan.mobileplatform.ui.uploadfile.UploadPicOperateActivity;
import com.soldevan.mobileplatform.ui.whiteboard.WhiteBoardActivity;

/**
 * Java picks the overload by the static type of the argument, so a caller must pass a variable
 * typed as the concrete activity class; passing it typed as a plain Activity or a shared base type
 * would match none of these methods and would not compile.
 */
public interface ActivityComponent {
	/**
	 * Adding a screen means adding an overload here and a matching override in every
	 * implementation, because the interface declares no default methods.
	 */
	void inject(AboutActivity aboutActivity);
	void inject(InstructionsActivity instructionsActivity);
	void inject(WhiteBoardActivity whiteBoardActivity);

	void inject(MainActivity mainActivity);
	void inject(ScanActivity scanActivity);
	void inject(DiceActivity diceActivity);
	void inject(LiveCommentActivity liveCommentActivity);
	void inject(SpotlightActivity spotlightActivity);
	void inject(AIAssistantActivity aiAssistantActivity);
	void inject(ScreenShareActivity screenShareActivity);
	void inject(UploadFileActivity uploadFileActivity);
	void inject(UploadPicOperateActivity uploadPicOperateActivity);
	void inject(UploadListActivity uploadListActivity);
	void inject(TouchPadActivity touchPadActivity);
	void inject(PcScreenShareActivity pcScreenShareActivity);
	void inject(PhoneScreenShareActivity phoneScreenShareActivity);
	void inject(PptActivity pptActivity);
	void inject(PptPreviewActivity pptPreviewActivity);
	void inject(PollActivity pollActivity);
	void inject(PollChoiceActivity pollChoiceActivity);
	void inject(PollScoreActivity pollScoreActivity);
	void inject(PollStopActivity pollStopActivity);
	void inject(TimerActivity timerActivity);
	void inject(RandomActivity randomActivity);
	void inject(ResponderActivity responderActivity);
	void inject(SettingActivity settingActivity);
	void inject(ClassListActivity classListActivity);
	void inject(DismissClassActivity dismissClassActivity);

	/**
	 * The returned component belongs to this activity component and serves the three fragment
	 * types listed in FragmentComponent, so call it only after the owning activity component has
	 * been created.
	 */
	FragmentComponent createFragmentComponent(FragmentModule fragmentModule);
}
