package com.soldevan.mobileplatform.base;

import com.soldevan.mobileplatform.Packet.Action;

/**
 * A screen as its view model sees it: results are handed back by a key and a value.
 */
public interface IView {
    void setLoading(boolean show);

    void onEvent(Action action);

    /**
     * action is the key of the result and value its payload, which may be of any type.
     */
    void showMessage(String action, Object value);

    void onActionDispatched(String action, Object value);

    void update(String action, Object value);

    void onEvent(String action, Object value);

    void showLoading(boolean show);
}
