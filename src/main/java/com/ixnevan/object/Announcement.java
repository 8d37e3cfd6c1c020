/*
 * Serializable announcement built from a JSON object with id, title, content and type, plus
 * optional image and url. type 1 marks a special announcement.
 */
package com.ixnevan.object;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixnevan.utils.Logger;

public final class Announcement implements Serializable {
    private String image = "";
    public String url = "";
    private int type = 0;
    private int id;
    private String title;
    private String content;

    public Announcement(JSONObject jsonObject) {
        // The getters throw on a missing or mistyped key. Parsing then stops at that key and the
        // error is logged. Fields after it keep their defaults: type 0, and image and url "".
        try {
            this.id = jsonObject.getInt("id");
            this.title = jsonObject.getString("title");
            this.content = jsonObject.getString("content");
            this.type = jsonObject.getInt("type");
            // isNull is true both for an absent key and for a JSON null. In either case image or
            // url stays "".
            if (!jsonObject.isNull("image")) {
                this.image = jsonObject.getString("image");
            }
            if (!jsonObject.isNull("url")) {
                this.url = jsonObject.getString("url");
            }
        } catch (JSONException e) {
            Logger.error("Announcement_ALEXK", "Error in Announcement");
        }
    }

    public final CharSequence getTitle() {
        return this.title;
    }

    public final void setContent(String str) {
        this.content = str;
    }

    public final String getContent() {
        return this.content;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * Only type 1 counts as special. For example, type 0 or 2 returns false.
     */
    public final boolean isSpecial() {
        return this.type == 1;
    }

    public final String getImage() {
        return this.image;
    }
}
