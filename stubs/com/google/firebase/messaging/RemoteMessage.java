/* Stand-in for Firebase Cloud Messaging's RemoteMessage (served only as an AAR): a pushed message's sender and data. */
package com.google.firebase.messaging;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public final class RemoteMessage implements Parcelable {
    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = data;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(from);
        dest.writeMap(data);
    }
}
