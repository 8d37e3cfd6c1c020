/*
 * Maps a table type string to the GameData subclass that parses that type's ok array, choosing the
 * first-join or update constructor by firstJoin. Matching is exact and case-sensitive, and an
 * unknown type returns null, which the shown callers treat as nothing to apply.
 */
package com.ixnevan.games.data;

import com.ixnevan.games.songbac.poker3cards.customviews.RoomSeatInfo;

import org.json.JSONArray;

public final class TableDataFactory {
	/**
	 * tableId must be non-null since equals is called on it; both callers pass a type string here.
	 */
	public static final GameData create(JSONArray okData, boolean firstJoin, String tableId) {
		GameData result = null;
		if (tableId.equals("LIENG")) {
			// For this type, as for POKER, XITO, MAUBINH, LIENGMAU, LONGHO, XOCDIA, MAUBINH3 and
			// BACCARAT, the byte-tagged constructor is the first-join form.
			result = firstJoin ? new GameData(okData, (byte)0) : new GameData(okData);
		} else if (tableId.equals("POKER")) {
			result = firstJoin ? new PokerTableData(okData, (byte)0) : new PokerTableData(okData);
		} else if (tableId.equals("XITO")) {
			result = firstJoin ? new TableStateData(okData, (byte)0) : new TableStateData(okData);
		} else if (tableId.equals("PHOM")) {
			// PHOM and the other types that use the one-argument constructor on first join (the
			// five card-game keys, BAICAO, CHUONG, BACAY, BACAYGA and BIG2) take the byte-tagged
			// one for updates.
			result = firstJoin ? new PhomTableData(okData) : new PhomTableData(okData, (byte)0);
		} else if (tableId.equals("TIENLEN_BAC") || tableId.equals("TIENLEN_NAM") || 
			tableId.equals("TLMB_DEMLA") || tableId.equals("TLMN_DEMLA") || 
			tableId.equals("XAM")
		) {
			result = firstJoin ? new CardGameTableData(okData) : new CardGameTableData(okData, (byte) 0);
		} else if (tableId.equals("BAICAO")) {
			result = firstJoin ? new TableDataV2(okData) : new TableDataV2(okData, (byte)0);
		} else if (tableId.equals("CHUONG")) {
			result = firstJoin ? new ChuongTableData(okData) : new ChuongTableData(okData, (byte)0);
		} else if (tableId.equals("BACAY")) {
			result = firstJoin ? new TableCardsData(okData) : new TableCardsData(okData, (byte)0);
		} else if (tableId.equals("BACAYGA")) {
			result = firstJoin ? new BaiCaoTableData(okData) : new BaiCaoTableData(okData, (byte)0);
		} else if (tableId.equals("MAUBINH")) {
			result = firstJoin ? new MauBinhTableData(okData, (byte)0) : new MauBinhTableData(okData);
		} else if (tableId.equals("LIENGMAU")) {
			result = firstJoin ? new LiengTableData(okData, (byte)0) : new LiengTableData(okData);
		} else if (tableId.equals("BACAYGA")) {
			result = firstJoin ? new TableCardsData(okData) : new TableCardsData(okData, (byte)0);
		} else if (tableId.equals("BIG2")) {
			result = firstJoin ? new CardGameTableData(okData) : new CardGameTableData(okData, (byte)0);
		} else if (tableId.equals("LONGHO")) {
			result = firstJoin ? new SongBaiTableData(okData, (byte)0) : new SongBaiTableData(okData);
		} else if (tableId.equals("XOCDIA")) {
			result = firstJoin ? new TableResultData(okData, (byte)0) : new TableResultData(okData);
		} else if (tableId.equals("MAUBINH3")) {
			result = firstJoin ? new RoomSeatInfo(okData, (byte)0) : new RoomSeatInfo(okData);
		} else if (tableId.equals("BACCARAT")) {
			result = firstJoin ? new TableResultDataV2(okData, (byte)0) : new TableResultDataV2(okData);
		}
		return result;
	}
}
