package com.soldevan.mobileplatform.ui.ai;

import com.soldevan.mobileplatform.ui.ai.viewmodel.AiViewModel;

/**
 * Sets the injected field directly, so it is only non-null after injection has run.
 */
public final class AiInjector {

    /**
     * Must run before the activity reads viewModel, which is null until then.
     */
    public static void injectViewModel(AIAssistantActivity instance, AiViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
