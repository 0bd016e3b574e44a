package com.soldevan.mobileplatform.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.soldevan.mobileplatform.Packet.Action;
import com.soldevan.mobileplatform.Packet.ActionViewModel;
import com.soldevan.mobileplatform.activity.MobileTeaching;
import com.soldevan.mobileplatform.model.ResultCallback;
import com.soldevan.mobileplatform.net.TeachingClient;

/**
 * A screen's view model: hears the PC while its screen lives and hands results to the screen.
 */
public class BaseViewModel implements ActionViewModel, ResultCallback {
    private IView iView;

    public IView getIView() {
        return iView;
    }

    public void setIView(IView iView) {
        this.iView = iView;
    }

    /**
     * Hears the actions of the PC until the owner is destroyed.
     */
    public void bindIView(LifecycleOwner owner, IView view) {
        setIView(view);
        MobileTeaching app = MobileTeaching.getInstance();
        app.addListener(this);
        // Removal on ON_DESTROY keeps the application's listener list from holding this model and
        // its view after the screen is gone.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                app.removeListener(this);
            }
        });
    }

    /**
     * Hears the results of the TCP link until the owner is destroyed.
     */
    public void bindWithLifecycle(LifecycleOwner owner, IView view) {
        setIView(view);
        TeachingClient client = TeachingClient.getInstance();
        client.addListener(this);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Only destroy removes it; a model bound to an owner that never reaches ON_DESTROY
                // stays registered.
                client.removeListener(this);
            }
        });
    }

    public void handleAction(Action action) {
    }

    @Override
    public void onAction(Action action) {
        // Subclasses override handleAction; onAction only forwards to it.
        handleAction(action);
    }

    @Override
    public void onResult(Object result) {
    }
}
