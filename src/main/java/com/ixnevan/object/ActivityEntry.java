/*
 * Serializable record of an Activity class to launch, with its title, subtitle and request code,
 * plus optional string extras and free label and description fields. Only the title can be changed
 * after construction through a setter; the public fields are assigned directly by callers.
 */
package com.ixnevan.object;

import android.app.Activity;

import java.io.Serializable;
import java.util.HashMap;

public final class ActivityEntry implements Serializable {
    private Class<? extends Activity> activityClass;
    private String subtitle;
    private String title;
    private int requestCode;
    /**
     * Stays null when the four-argument constructor is used.
     */
    public HashMap<String, String> extras;
    /**
     * Neither constructor sets label or description, so both stay null until assigned.
     */
    public String label;
    public String description;

    public ActivityEntry(Class<? extends Activity> activityClass, String title, String subtitle, int requestCode) {
        this.activityClass = activityClass;
        this.title = title;
        this.subtitle = subtitle;
        this.requestCode = requestCode;
    }

    /**
     * Chains to the four-argument constructor first, then stores the extras map as given.
     */
    public ActivityEntry(Class<? extends Activity> activityClass, String title, String subtitle, int requestCode, HashMap<String, String> extras) {
        this(activityClass, title, subtitle, requestCode);
        this.extras = extras;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    public final Class<? extends Activity> getActivityClass() {
        return this.activityClass;
    }
}
