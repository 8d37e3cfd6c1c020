/*
 * Shows the stored message as a notice through the parent listener's activity.
 * RequestResponseListener queues this task on the UI thread.
 */
package com.ixnevan.games.songbai;

final class ShowErrorTask implements Runnable
{
  final String message;
  final RequestResponseListener parent;
  
  ShowErrorTask(RequestResponseListener paramRequestResponseListener, String paramString)
  {
    this.parent = paramRequestResponseListener;
    this.message = paramString;
  }
  
  @Override
  public void run()
  {
    this.parent.activity.showNotice(this.message);
  }
}
