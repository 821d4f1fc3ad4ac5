/*
 * Records where an ad request comes from, entrance and source, as two strings that can cross
 * activity and process boundaries as a Parcelable. SceneAdRequest creates an empty one when none
 * is given, so both fields may be null.
 */
package com.xm.ark.base.common.ad;

import android.os.Parcel;
import android.os.Parcelable;

/** Where an ad request comes from: the activity's entrance and source. */
public class SceneAdPath implements Parcelable {

    private String activityEntrance;
    private String activitySource;

    public SceneAdPath() {
    }

    public SceneAdPath(String activityEntrance, String activitySource) {
        this.activityEntrance = activityEntrance;
        this.activitySource = activitySource;
    }

    /**
     * Reads in the same order writeToParcel writes, entrance then source; changing one order
     * without the other swaps the fields.
     */
    protected SceneAdPath(Parcel in) {
        activityEntrance = in.readString();
        activitySource = in.readString();
    }

    public String getActivityEntrance() {
        return activityEntrance;
    }

    public String getActivitySource() {
        return activitySource;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activityEntrance);
        dest.writeString(activitySource);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SceneAdPath> CREATOR = new Creator<SceneAdPath>() {
        @Override
        public SceneAdPath createFromParcel(Parcel in) {
            return new SceneAdPath(in);
        }

        @Override
        public SceneAdPath[] newArray(int size) {
            return new SceneAdPath[size];
        }
    };

    @Override
    public String toString() {
        // Joins with one space, e.g. ("home", "tab") gives "home tab"; unset fields print as null.
        return activityEntrance + " " + activitySource;
    }
}
