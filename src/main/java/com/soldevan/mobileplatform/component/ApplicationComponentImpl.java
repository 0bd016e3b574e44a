/*
 * Builds the app's object graph by hand in the shape of a Dagger component: Builder takes an
 * AppModule, build yields the root component, createActivityComponent yields an activity
 * component, and that yields fragment components. Most inject overloads pass their target to a
 * private helper that builds what it needs, usually a fresh view model, and hands it to the
 * target's members-injector class. Every dependency comes from the one AppModule through
 * TcpConnectionFactory or NettyConnectionFactory. Calls must run in that order: build the root,
 * then create an activity component, then inject or create a fragment component.
 */
package com.soldevan.mobileplatform.component;

import android.app.Application;

import com.soldevan.mobileplatform.di.module.ActivityModule;
import com.soldevan.mobileplatform.di.module.AppModule;
import com.soldevan.mobileplatform.di.module.FragmentModule;
import com.soldevan.mobileplatform.di.module.NettyConnectionFactory;
import com.soldevan.mobileplatform.di.module.TcpConnectionFactory;
import com.soldevan.mobileplatform.ui.about.AboutActivity;
import com.soldevan.mobileplatform.ui.about.InstructionsActivity;
import com.soldevan.mobileplatform.ui.ai.AIAssistantActivity;
import com.soldevan.mobileplatform.ui.ai.AiInjector;
import com.soldevan.mobileplatform.ui.ai.viewmodel.AiViewModel;
import com.soldevan.mobileplatform.ui.answer.ResponderActivity;
import com.soldevan.mobileplatform.ui.answer.ResponderActivityInjector;
import com.soldevan.mobileplatform.ui.answer.viewmodel.ResponderViewModel;
import com.soldevan.mobileplatform.ui.dice.DiceActivity;
import com.soldevan.mobileplatform.ui.dice.DiceInjector;
import com.soldevan.mobileplatform.ui.dice.viewmodel.DiceViewModel;
import com.soldevan.mobileplatform.ui.livecomment.LiveCommentActivity;
import com.soldevan.mobileplatform.ui.livecomment.LiveCommentMembersInjector;
import com.soldevan.mobileplatform.ui.livecomment.viewmodel.LiveCommentViewModel;
import com.soldevan.mobileplatform.ui.main.MainActivity;
import com.soldevan.mobileplatform.ui.main.MainActivityMembersInjector;
import com.soldevan.mobileplatform.ui.main.SecondFragment;
import com.soldevan.mobileplatform.ui.main.SecondFragmentMembersInjector;
import com.soldevan.mobileplatform.ui.main.viewmodel.MainViewModel;
import com.soldevan.mobileplatform.ui.more.SettingActivity;
import com.soldevan.mobileplatform.ui.poll.ClassListActivity;
import com.soldevan.mobileplatform.ui.poll.ClassListActivityMembersInjector;
import com.soldevan.mobileplatform.ui.poll.DismissClassActivity;
import com.soldevan.mobileplatform.ui.poll.DismissClassActivityMembersInjector;
import com.soldevan.mobileplatform.ui.poll.PollActivity;
import com.soldevan.mobileplatform.ui.poll.PollActivityMembersInjector;
import com.soldevan.mobileplatform.ui.poll.PollChoiceActivity;
import com.soldevan.mobileplatform.ui.poll.PollChoiceActivityMembersInjector;
import com.soldevan.mobileplatform.ui.poll.PollScoreActivity;
import com.soldevan.mobileplatform.ui.poll.PollScoreActivityMembersInjector;
import com.soldevan.mobileplatform.ui.poll.PollStopActivity;
import com.soldevan.mobileplatform.ui.poll.PollStopActivityMembersInjector;
import com.soldevan.mobileplatform.ui.poll.viewmodel.ClassListViewModel;
import com.soldevan.mobileplatform.ui.poll.viewmodel.DismissClassViewModel;
import com.soldevan.mobileplatform.ui.poll.viewmodel.PollChoiceViewModel;
import com.soldevan.mobileplatform.ui.poll.viewmodel.PollScoreViewModel;
import com.soldevan.mobileplatform.ui.poll.viewmodel.PollStopViewModel;
import com.soldevan.mobileplatform.ui.poll.viewmodel.PollViewModel;
import com.soldevan.mobileplatform.ui.ppt.PptActivity;
import com.soldevan.mobileplatform.ui.ppt.PptActivityMembersInjector;
import com.soldevan.mobileplatform.ui.ppt.PptPreviewActivity;
import com.soldevan.mobileplatform.ui.ppt.PptPreviewMembersInjector;
import com.soldevan.mobileplatform.ui.ppt.viewmodel.PptPreviewViewModel;
import com.soldevan.mobileplatform.ui.ppt.viewmodel.PptViewModel;
import com.soldevan.mobileplatform.ui.random.RandomActivity;
import com.soldevan.mobileplatform.ui.random.RandomActivityMembersInjector;
import com.soldevan.mobileplatform.ui.random.viewmodel.RandomViewModel;
import com.soldevan.mobileplatform.ui.scan.ScanActivity;
import com.soldevan.mobileplatform.ui.screenshare.PcScreenShareActivity;
import com.soldevan.mobileplatform.ui.screenshare.PcScreenShareMembersInjector;
import com.soldevan.mobileplatform.ui.screenshare.PhoneScreenShareActivity;
import com.soldevan.mobileplatform.ui.screenshare.PhoneScreenShareMembersInjector;
import com.soldevan.mobileplatform.ui.screenshare.ScreenShareActivity;
import com.soldevan.mobileplatform.ui.screenshare.ScreenShareMembersInjector;
import com.soldevan.mobileplatform.ui.screenshare.viewmodel.ScreenShareModel;
import com.soldevan.mobileplatform.ui.spotlight.SpotlightActivity;
import com.soldevan.mobileplatform.ui.spotlight.SpotlightActivityMembersInjector;
import com.soldevan.mobileplatform.ui.spotlight.viewmodel.SpotlightViewModel;
import com.soldevan.mobileplatform.ui.timer.CountdownFragment;
import com.soldevan.mobileplatform.ui.timer.CountdownFragmentInjector;
import com.soldevan.mobileplatform.ui.timer.TimerActivity;
import com.soldevan.mobileplatform.ui.timer.TimerActivityInjector;
import com.soldevan.mobileplatform.ui.timer.TimerFragment;
import com.soldevan.mobileplatform.ui.timer.TimerFragmentInjector;
import com.soldevan.mobileplatform.ui.timer.viewmodel.TimerViewModel;
import com.soldevan.mobileplatform.ui.touchpad.TouchPadActivity;
import com.soldevan.mobileplatform.ui.touchpad.TouchPadActivity_MembersInjector;
import com.soldevan.mobileplatform.ui.uploadfile.UploadFileActivity;
import com.soldevan.mobileplatform.ui.uploadfile.UploadFileActivity_MembersInjector;
import com.soldevan.mobileplatform.ui.uploadfile.UploadListActivity;
import com.soldevan.mobileplatform.ui.uploadfile.UploadListActivity_MembersInjector;
import com.soldevan.mobileplatform.ui.uploadfile.UploadPicOperateActivity;
import com.soldevan.mobileplatform.ui.uploadfile.UploadPicOperateActivity_MembersInjector;
import com.soldevan.mobileplatform.ui.uploadfile.viewmodel.UploadFileViewModel;
import com.soldevan.mobileplatform.ui.whiteboard.ActivityViewModelInjector;
import com.soldevan.mobileplatform.ui.whiteboard.WhiteBoardActivity;
import com.soldevan.mobileplatform.ui.whiteboard.viewmodel.WhiteBoardViewModel;

import dagger.internal.Preconditions;

public final class ApplicationComponentImpl implements ApplicationComponent {
	/**
	 * Assigned once from the builder in initialize and read by every connection and view model
	 * factory below; the builder guarantees it is non-null, so nothing downstream checks it.
	 */
	private AppModule appModule;

	/**
	 * Private so that instances only come from Builder.build, which has already verified the
	 * module.
	 */
	private ApplicationComponentImpl(Builder builder) {
		initialize(builder);
	}

	/**
	 * Static entry point; a new Builder starts with no module, so appModule must be called on it
	 * before build.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Copies the builder's reference, so calling appModule on the builder again after build does
	 * not change an already built component.
	 */
	private void initialize(final Builder builder) {
		this.appModule = builder.appModule;
	}

	@Override
	public void injectApplication(Application application) {
	}

	/**
	 * Every call builds a new ActivityComponentImpl with no caching, so each caller gets its own
	 * component; the inner class reads appModule from this outer instance.
	 */
	@Override
	public ActivityComponent createActivityComponent(ActivityModule activityModule) {
		return new ActivityComponentImpl(activityModule);
	}

	/**
	 * Typical use is builder().appModule(module).build(); skipping appModule makes build throw,
	 * and a null module is rejected at the setter.
	 */
	public static final class Builder {
		private AppModule appModule;

		private Builder() {
		}

		/**
		 * Fails fast with IllegalStateException naming AppModule when the setter was never called,
		 * so a half-configured component cannot be created.
		 */
		public ApplicationComponent build() {
			if (appModule == null) {
				throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
			}
			return new ApplicationComponentImpl(this);
		}

		/**
		 * Preconditions.checkNotNull throws NullPointerException on null, so the null check in
		 * build only catches the case where this method was never called. Returns the builder for
		 * chaining; a second call replaces the first module.
		 */
		public Builder appModule(AppModule appModule) {
			Preconditions.checkNotNull(appModule);
			this.appModule = appModule;
			return this;
		}
	}

	/**
	 * Non-static inner class with no fields of its own; it reaches the enclosing component's
	 * appModule for every dependency it builds.
	 */
	private final class ActivityComponentImpl implements ActivityComponent {
		private ActivityComponentImpl(ActivityModule activityModule) {
		}

		/**
		 * Each call returns a fresh FragmentComponentImpl; being nested in this activity
		 * component, it calls the same private inject helpers and so draws on the same appModule.
		 */
		@Override
		public FragmentComponent createFragmentComponent(FragmentModule fragmentModule) {
			return new FragmentComponentImpl(fragmentModule);
		}

		@Override
		public void inject(AboutActivity aboutActivity) {

		}

		@Override
		public void inject(InstructionsActivity activity) {

		}

		/**
		 * The public overloads only delegate to the private inject helpers below, which do the
		 * work and return the same instance; the return value is discarded here.
		 */
		@Override
		public void inject(WhiteBoardActivity whiteBoardActivity) {
			injectWhiteBoardActivity(whiteBoardActivity);
		}

		@Override
		public void inject(UploadListActivity uploadFileListActivity) {
			injectUploadListActivity(uploadFileListActivity);
		}

		@Override
		public void inject(AIAssistantActivity aiAssistantActivity) {
			injectAIAssistantActivity(aiAssistantActivity);
		}

		@Override
		public void inject(ScreenShareActivity screenShareActivity) {
			injectScreenShareActivity(screenShareActivity);
		}

		@Override
		public void inject(PcScreenShareActivity pcScreenShareActivity) {
			injectPcScreenShareActivity(pcScreenShareActivity);
		}

		@Override
		public void inject(PhoneScreenShareActivity phoneScreenShareActivity) {
			injectPhoneScreenShareActivity(phoneScreenShareActivity);
		}

		@Override
		public void inject(MainActivity mainActivity) {
			injectMainActivity(mainActivity);
		}
		@Override
		public void inject(ScanActivity scanActivity) {
		}
		@Override
		public void inject(SettingActivity settingActivity) {
		}

		@Override
		public void inject(DiceActivity diceActivity) {
			injectDiceActivity(diceActivity);
		}

		@Override
		public void inject(LiveCommentActivity liveCommentActivity) {
			injectLiveCommentActivity(liveCommentActivity);
		}

		@Override
		public void inject(RandomActivity randomActivity) {
			injectRandomActivity(randomActivity);
		}

		@Override
		public void inject(UploadFileActivity uploadFileActivity) {
			injectUploadFileActivity(uploadFileActivity);
		}

		@Override
		public void inject(UploadPicOperateActivity uploadPicOperateActivity) {
			injectUploadPicOperateActivity(uploadPicOperateActivity);
		}

		@Override
		public void inject(TouchPadActivity touchPadActivity) {
			injectTouchPadActivity(touchPadActivity);
		}

		@Override
		public void inject(PptActivity pptActivity) {
			injectPptActivity(pptActivity);
		}

		@Override
		public void inject(PptPreviewActivity pptPreviewActivity) {
			injectPptPreviewActivity(pptPreviewActivity);
		}

		@Override
		public void inject(SpotlightActivity spotlightActivity) {
			injectSpotlightActivity(spotlightActivity);
		}

		@Override
		public void inject(ClassListActivity classListActivity) {
			injectClassListActivity(classListActivity);
		}

		@Override
		public void inject(DismissClassActivity dismissClassActivity) {
			injectDismissClassActivity(dismissClassActivity);
		}

		@Override
		public void inject(PollActivity pollActivity) {
			injectPollActivity(pollActivity);
		}

		@Override
		public void inject(PollChoiceActivity pollChoiceActivity) {
			injectPollChoiceActivity(pollChoiceActivity);
		}

		@Override
		public void inject(PollScoreActivity pollScoreActivity) {
			injectPollScoreActivity(pollScoreActivity);
		}

		@Override
		public void inject(PollStopActivity pollStopActivity) {
			injectPollStopActivity(pollStopActivity);
		}

		@Override
		public void inject(TimerActivity timerActivity) {
			injectTimerActivity(timerActivity);
		}

		@Override
		public void inject(ResponderActivity responderActivity) {
			injectResponderActivity(responderActivity);
		}


		/**
		 * Nested inside ActivityComponentImpl rather than the outer class, so its methods can
		 * reach the private fragment helpers declared alongside the activity helpers.
		 */
		private final class FragmentComponentImpl implements FragmentComponent {
			private FragmentComponentImpl(FragmentModule fragmentModule) {
			}

			@Override
			public void inject(CountdownFragment countdownFragment) {
				injectCountdownFragment(countdownFragment);
			}

			@Override
			public void inject(SecondFragment secondFragment) {
				injectSecondFragment(secondFragment);
			}

			@Override
			public void inject(TimerFragment timerFragment) {
				injectTimerFragment(timerFragment);
			}
		}

		/**
		 * The three upload screens each get their own UploadFileViewModel, because
		 * createUploadFileViewModel constructs a new one per call; they never share a view model
		 * instance.
		 */
		private UploadListActivity injectUploadListActivity(UploadListActivity uploadFileListActivity) {
			UploadListActivity_MembersInjector.injectViewModel(uploadFileListActivity,createUploadFileViewModel());
			return uploadFileListActivity;
		}

		private UploadPicOperateActivity injectUploadPicOperateActivity(UploadPicOperateActivity uploadPicOperateActivity) {
			UploadPicOperateActivity_MembersInjector.injectViewModel(uploadPicOperateActivity,createUploadFileViewModel());
			return uploadPicOperateActivity;
		}

		private UploadFileActivity injectUploadFileActivity(UploadFileActivity uploadFileActivity) {
			UploadFileActivity_MembersInjector.injectViewModel(uploadFileActivity,createUploadFileViewModel());
			return uploadFileActivity;
		}

		/**
		 * MainActivity and SecondFragment both call createMainViewModel, so each receives a
		 * separate MainViewModel rather than one shared object.
		 */
		private MainActivity injectMainActivity(MainActivity mainActivity) {
			MainActivityMembersInjector.injectViewModel(mainActivity, createMainViewModel());
			return mainActivity;
		}
		/**
		 * Unlike the other screens, the touch pad receives a TCP connection directly rather than a
		 * view model, via TcpConnectionFactory.provideTcpConnection on the shared module.
		 */
		private TouchPadActivity injectTouchPadActivity(TouchPadActivity touchPadActivity) {
			TouchPadActivity_MembersInjector.injectTcpConnection(touchPadActivity, TcpConnectionFactory.provideTcpConnection(appModule));
			return touchPadActivity;
		}

		/**
		 * Two injections: the connection field first, then the view model. addListener is called
		 * once for the activity field and again inside createDiceViewModel, so the activity and
		 * its view model each hold the result of a separate call.
		 */
		private DiceActivity injectDiceActivity(DiceActivity diceActivity) {
			DiceInjector.injectNettyConnection(diceActivity,NettyConnectionFactory.addListener(appModule));
			DiceInjector.injectViewModel(diceActivity,createDiceViewModel());
			return diceActivity;
		}

		private LiveCommentActivity injectLiveCommentActivity(LiveCommentActivity liveCommentActivity) {
			LiveCommentMembersInjector.injectViewModel(liveCommentActivity,createLiveCommentViewModel());
			return liveCommentActivity;
		}

		private RandomActivity injectRandomActivity(RandomActivity randomActivity) {
			RandomActivityMembersInjector.inject(randomActivity,createRandomViewModel());
			return randomActivity;
		}

		private SpotlightActivity injectSpotlightActivity(SpotlightActivity spotlightActivity) {
			SpotlightActivityMembersInjector.injectViewModel(spotlightActivity,createSpotlightViewModel());
			return spotlightActivity;
		}

		private AIAssistantActivity injectAIAssistantActivity(AIAssistantActivity aiAssistantActivity) {
			AiInjector.injectViewModel(aiAssistantActivity,createAiViewModel());
			return aiAssistantActivity;
		}

		/**
		 * The three screen-share activities each get a separate ScreenShareModel built on a TCP
		 * connection; their injectors expose a method named inject instead of injectViewModel.
		 */
		private ScreenShareActivity injectScreenShareActivity(ScreenShareActivity screenShareActivity) {
			ScreenShareMembersInjector.inject(screenShareActivity,createScreenShareModel());
			return screenShareActivity;
		}

		private PhoneScreenShareActivity injectPhoneScreenShareActivity(PhoneScreenShareActivity screenShareActivity) {
			PhoneScreenShareMembersInjector.inject(screenShareActivity,createScreenShareModel());
			return screenShareActivity;
		}

		private PcScreenShareActivity injectPcScreenShareActivity(PcScreenShareActivity pcScreenShareActivity) {
			PcScreenShareMembersInjector.inject(pcScreenShareActivity,createScreenShareModel());
			return pcScreenShareActivity;
		}

		/**
		 * PptActivity gets a PptViewModel built through NettyConnectionFactory, while
		 * PptPreviewActivity below gets a PptPreviewViewModel built through TcpConnectionFactory.
		 */
		private PptActivity injectPptActivity(PptActivity pptActivity) {
			PptActivityMembersInjector.injectViewModel(pptActivity,createPptViewModel());
			return pptActivity;
		}

		private PptPreviewActivity injectPptPreviewActivity(PptPreviewActivity pptPreviewActivity) {
			PptPreviewMembersInjector.injectViewModel(pptPreviewActivity,createPptPreviewViewModel());
			return pptPreviewActivity;
		}

		/**
		 * CountdownFragment, TimerFragment and TimerActivity each call createTimerViewModel, so
		 * TimerActivity and both timer fragments hold three distinct TimerViewModel instances.
		 */
		private CountdownFragment injectCountdownFragment(CountdownFragment countdownFragment) {
			CountdownFragmentInjector.injectViewModel(countdownFragment,createTimerViewModel());
			return countdownFragment;
		}

		private WhiteBoardActivity injectWhiteBoardActivity(WhiteBoardActivity whiteBoardActivity) {
			ActivityViewModelInjector.injectViewModel(whiteBoardActivity,createWhiteBoardViewModel());
			return whiteBoardActivity;
		}

		private SecondFragment injectSecondFragment(SecondFragment secondFragment) {
			SecondFragmentMembersInjector.injectViewModel(secondFragment,createMainViewModel());
			return secondFragment;
		}

		/**
		 * The class-list, dismiss-class and poll screens each get a view model of their own type,
		 * each built from a separate NettyConnectionFactory.addListener call.
		 */
		private ClassListActivity injectClassListActivity(ClassListActivity classListActivity) {
			ClassListActivityMembersInjector.injectViewModel(classListActivity,createClassListViewModel());
			return classListActivity;
		}

		private DismissClassActivity injectDismissClassActivity(DismissClassActivity dismissClassActivity) {
			DismissClassActivityMembersInjector.injectViewModel(dismissClassActivity,createDismissClassViewModel());
			return dismissClassActivity;
		}

		private PollActivity injectPollActivity(PollActivity pollActivity) {
			PollActivityMembersInjector.injectViewModel(pollActivity,createPollViewModel());
			return pollActivity;
		}

		private PollChoiceActivity injectPollChoiceActivity(PollChoiceActivity pollChoiceActivity) {
			PollChoiceActivityMembersInjector.injectViewModel(pollChoiceActivity,createPollChoiceViewModel());
			return pollChoiceActivity;
		}

		private PollScoreActivity injectPollScoreActivity(PollScoreActivity pollScoreActivity) {
			PollScoreActivityMembersInjector.injectViewModel(pollScoreActivity,createPollScoreViewModel());
			return pollScoreActivity;
		}

		private PollStopActivity injectPollStopActivity(PollStopActivity pollStopActivity) {
			PollStopActivityMembersInjector.injectViewModel(pollStopActivity,createPollStopViewModel());
			return pollStopActivity;
		}

		private TimerFragment injectTimerFragment(TimerFragment timerFragment) {
			TimerFragmentInjector.injectViewModel(timerFragment,createTimerViewModel());
			return timerFragment;
		}

		private TimerActivity injectTimerActivity(TimerActivity timerActivity) {
			TimerActivityInjector.injectViewModel(timerActivity,createTimerViewModel());
			return timerActivity;
		}

		private ResponderActivity injectResponderActivity(ResponderActivity responderActivity) {
			ResponderActivityInjector.injectViewModel(responderActivity,createResponderViewModel());
			return responderActivity;
		}

		/**
		 * The only view model built from both factories: it takes one argument from each, the TCP
		 * connection first and the addListener result second, matching its constructor's parameter
		 * order.
		 */
		private MainViewModel createMainViewModel() {
			return new MainViewModel(TcpConnectionFactory.provideTcpConnection(appModule),NettyConnectionFactory.addListener(appModule));
		}

		/**
		 * Each create method below builds a new object on every call and takes its connection from
		 * the shared appModule; nothing is cached, so a screen injected twice gets a second view
		 * model.
		 */
		private DiceViewModel createDiceViewModel() {
			return new DiceViewModel(NettyConnectionFactory.addListener(appModule));
		}

		private LiveCommentViewModel createLiveCommentViewModel() {
			return new LiveCommentViewModel(NettyConnectionFactory.addListener(appModule));
		}

		/**
		 * Shared by the three upload screens; like the PPT preview and screen-share models it
		 * draws on TcpConnectionFactory, while most other view models here use
		 * NettyConnectionFactory.
		 */
		private UploadFileViewModel createUploadFileViewModel() {
			return new UploadFileViewModel(TcpConnectionFactory.provideTcpConnection(appModule));
		}

		private WhiteBoardViewModel createWhiteBoardViewModel() {
			return new WhiteBoardViewModel(NettyConnectionFactory.addListener(appModule));
		}

		private PptPreviewViewModel createPptPreviewViewModel() {
			return new PptPreviewViewModel(TcpConnectionFactory.provideTcpConnection(appModule));
		}

		private SpotlightViewModel createSpotlightViewModel() {
			return new SpotlightViewModel(NettyConnectionFactory.addListener(appModule));
		}

		private AiViewModel createAiViewModel() {
			return new AiViewModel(NettyConnectionFactory.addListener(appModule));
		}

		private PptViewModel createPptViewModel() {
			return new PptViewModel(NettyConnectionFactory.addListener(appModule));
		}

		private ScreenShareModel createScreenShareModel() {
			return new ScreenShareModel(TcpConnectionFactory.provideTcpConnection(appModule));
		}

		private ClassListViewModel createClassListViewModel() {
			return new ClassListViewModel(NettyConnectionFactory.addListener(appModule));
		}

		private DismissClassViewModel createDismissClassViewModel() {
			return new DismissClassViewModel(NettyConnectionFactory.addListener(appModule));
		}

		private PollViewModel createPollViewModel() {
			return new PollViewModel(NettyConnectionFactory.addListener(appModule));
		}

		private PollChoiceViewModel createPollChoiceViewModel() {
			return new PollChoiceViewModel(NettyConnectionFactory.addListener(appModule));
		}

		private PollScoreViewModel createPollScoreViewModel() {
			return new PollScoreViewModel(NettyConnectionFactory.addListener(appModule));
		}

		private PollStopViewModel createPollStopViewModel() {
			return new PollStopViewModel(NettyConnectionFactory.addListener(appModule));
		}

		private TimerViewModel createTimerViewModel() {
			return new TimerViewModel(NettyConnectionFactory.addListener(appModule));
		}

		private RandomViewModel createRandomViewModel() {
			return new RandomViewModel(NettyConnectionFactory.addListener(appModule));
		}

		/**
		 * To add a screen, pair a create method here with a private inject helper above, a public
		 * overload in ActivityComponentImpl, and a matching overload in ActivityComponent.
		 */
		private ResponderViewModel createResponderViewModel() {
			return new ResponderViewModel(NettyConnectionFactory.addListener(appModule));
		}
	}
}
