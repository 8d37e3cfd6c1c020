/*
 * Runs for CaiResponseHandler's three-argument onError: shows the message as a notice and disables
 * the dealer button, the same steps as ShowCaiInfo.
 */
package com.ixnevan.games.songbac;

final class ShowCaiError implements Runnable {

    final CaiResponseHandler handler;
    final String message;

    ShowCaiError(CaiResponseHandler handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        handler.activity.showWeakConnectNotice(message);
        handler.activity.actionControls.setDealerButtonEnabled(false);
    }
}
