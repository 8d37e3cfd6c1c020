/*
 * Maps a click on one of the seat view's three buttons to selectSeat: "all" gives -1, the
 * five-seat button 5 and the nine-seat button 9; other views are ignored.
 */
package com.ixnevan.customviews.v2;

import android.view.View;

final class SeatClickListener implements View.OnClickListener
{
  final LobbyFilterSeatView seatView;

  SeatClickListener(LobbyFilterSeatView view)
  {
    this.seatView = view;
  }

  @Override
  public final void onClick(View view)
  {
    if (view == this.seatView.allButton)
      this.seatView.selectSeat(-1);
    else if (view == this.seatView.seat5Button)
      this.seatView.selectSeat(5);
    else if (view == this.seatView.seat9Button)
      this.seatView.selectSeat(9);
  }
}
