/*
 * The viewer's own seat data in the first-join card-table snapshot, read from a nine-slot array:
 * money, owner flag, level, seat count, name, rank, optional cards, avatar id and dataJson.
 */
package com.ixnevan.games.data;

import com.ixnevan.object.Tile;

import org.json.JSONArray;

public final class UserTableData extends BaseGameData {
	public boolean isOwner = false;
	public int level = 0;
	public int rank = 0;
	
	public int avatarId = 0;

	public UserTableData (JSONArray data) {
		super();

		try {
            this.money = data.getLong(0);
            this.isOwner = data.getBoolean(1);
            this.level = data.getInt(2);
            this.seatCount = data.getInt(3);
            this.name = data.getString(4);
            this.rank = data.getInt(5);
			if (!data.isNull(6)) {
				this.cards = Tile.parseAll(data.getJSONArray(6));
			}
			this.avatarId = data.getInt(7);
			this.dataJson = data.getString(8);

		} catch (Exception e) {
			// A failure keeps the fields read so far; dataJson stays at the inherited empty object
			// unless index 8 was reached.
			e.printStackTrace();
		}
	}
}
