/*
 * Parcelable creator that rebuilds a CircleProgressBar.SavedState through its Parcel constructor
 * and gives the framework typed arrays of the requested size.
 */
package com.soldevan.mobileplatform.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds the saved progress of a CircleProgressBar.
 */
final class SavedStateCreator implements Parcelable.Creator<CircleProgressBar.SavedState> {
    @Override
    public CircleProgressBar.SavedState createFromParcel(Parcel source) {
        return new CircleProgressBar.SavedState(source);
    }

    @Override
    public CircleProgressBar.SavedState[] newArray(int size) {
        return new CircleProgressBar.SavedState[size];
    }
}
