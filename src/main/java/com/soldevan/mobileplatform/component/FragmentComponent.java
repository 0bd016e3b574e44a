/*
 * Fragment-level injection contract, obtained from ActivityComponent.createFragmentComponent,
 * covering three fragments chosen by argument type.
 */
package com.soldevan.mobileplatform.component;

import com.soldevan.mobileplatform.ui.main.SecondFragment;
import com.soldevan.mobileplatform.ui.timer.CountdownFragment;
import com.soldevan.mobileplatform.ui.timer.TimerFragment;

public interface FragmentComponent {
	void inject(SecondFragment secondFragment);
	void inject(CountdownFragment countdownFragment);
	void inject(TimerFragment timerFragment);
}
