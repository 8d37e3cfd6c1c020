/*
 * Adds avatar URL, nickname and note strings, all empty by default, to FriendData.
 */
package com.ixnevan.games.data;

public final class ProfileData extends FriendData {
    public String avatarUrl = "";
    public String nickname = "";
    public String note = "";
}
