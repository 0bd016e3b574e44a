package com.soldevan.mobileplatform.Packet;

// Action 的 ViewModel 接口
public interface ActionViewModel {
    /**
     * Receives each decoded Action.
     */
    void onAction(Action action);
}
