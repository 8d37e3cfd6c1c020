/*
 * Back button handler on the transfer type screen that calls onBackPressed, so it acts like the
 * system back key.
 */
package com.ixnevan.vip;

import android.view.View;

final class TransferBackListener implements View.OnClickListener
{

  TransferBackListener(VipTransferType viptransfertype)
  {
    activity = viptransfertype;
  }

  @Override
  public final void onClick(View view)
  {
    activity.onBackPressed();
  }

  final VipTransferType activity;
}
