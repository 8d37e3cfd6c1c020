/*
 * After a successful profile request, removes the seat's player and puts a type-1 seat holder back
 * at the freed seat number.
 */
package com.ixnevan.games;

final class ProfileUpdateRunnable
	implements Runnable
	{
	final ProfileUpdateServerCallback parent;

	ProfileUpdateRunnable(ProfileUpdateServerCallback parent)
	{
		this.parent = parent;
	}

	public final void run()
	{
		int seatNumber = this.parent.parent.activity
				.removeSeat(this.parent.parent.seat.player.name);
		this.parent.parent.activity.addSeatHolder(seatNumber,
				1);
	}
}
