/*
 * Root contract: creates per-activity components and offers an application-level injection hook.
 */
package com.soldevan.mobileplatform.component;

import android.app.Application;

import com.soldevan.mobileplatform.di.module.ActivityModule;

public interface ApplicationComponent {
	ActivityComponent createActivityComponent(ActivityModule activityModule);

	void injectApplication(Application application);
}
