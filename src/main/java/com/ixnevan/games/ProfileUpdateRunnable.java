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
				.b(this.parent.parent.seat.player.h);
		this.parent.parent.activity.a(seatNumber,
				1);
	}
}
