/*
 * Builds a serializable snapshot of a user's level and hand statistics from a cached JSON object.
 * The "level" part and the "achievement" part are read in separate try blocks. A failure in one
 * part leaves the other part's fields as parsed. Fields read before the failure keep their values
 * and the rest stay at their defaults.
 */
package com.ixnevan.us.profile;

import java.io.Serializable;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 		 - Cấu trúc dữ liệu xử lý thành tích của user
 *
 */
public final class AchievementData implements Serializable {
	public String userName = "";
	public int level = 1;
	public int levelProgress = 0;
	public int winHands = 0;
	public int drawHands = 0;
	public int loseHands = 0;
	public int totalHands = 0;
	public String winLoseMoney = "";
	public String maxWinMoney = "";
	
	public AchievementData(JSONObject achievementCached, String userName) {
		this.userName = userName;
		try {
			JSONObject levelJson = achievementCached.getJSONObject("level");
			level = levelJson.getInt("level");
			// Percent of the way to the next level: exp 250 with max_exp 1000 gives 25. A max_exp
			// of 0 throws, the exception is swallowed, and progress stays 0 while the level
			// already read is kept.
			levelProgress = (int) ((levelJson.getLong("exp") * 100L) / levelJson.getLong("max_exp"));
		} catch (JSONException ex) {
		} catch (Exception ex) {
		}
		try {
			JSONObject achievementJson = achievementCached.getJSONObject("achievement");
			winHands = achievementJson.getInt("win_hands");
			drawHands = achievementJson.getInt("draw_hands");
			totalHands = achievementJson.getInt("total_hands");
			// Losses are derived: 10 total, 4 won and 1 drawn give 5.
			loseHands = totalHands - winHands - drawHands;	
			
			DecimalFormat fmt = new DecimalFormat("###,###");
			maxWinMoney = fmt.format(achievementJson.getLong("max_win_hand_money")) + "$";
			winLoseMoney = fmt.format(achievementJson.getLong("win_lose_money")) + "$";
		} catch (JSONException ex) {
		} catch (Exception e) {
		}
	}
}
