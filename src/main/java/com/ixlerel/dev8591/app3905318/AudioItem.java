/*
 * Parcelable with no fields: writeToParcel writes nothing, and CREATOR builds a fresh empty
 * instance through the private constructor.
 */
package com.ixlerel.dev8591.app3905318;

import android.os.Parcel;
import android.os.Parcelable;

public final class AudioItem implements Parcelable {

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {

    }

    private AudioItem() {

    }

    public static final Creator<AudioItem> CREATOR = new Creator<AudioItem>() {

        @Override public AudioItem createFromParcel(Parcel source) {

            return new AudioItem();
        }

        @Override public AudioItem[] newArray(int size) {
            return new AudioItem[size];
        }

    };

}
