package com.ixnevan.utils.io.download;

/**
 * Used by {@link FileDownloader#download(File)} in a separate thread.
 * 
 * <p>
 * PACKAGE only contract.
 * 
 */
final class DownloadTracker implements Runnable {
	private final FileDownloader owner;

	DownloadTracker(FileDownloader downloader) {
		owner = downloader;
	}

	@Override
	public void run() {
		// Polls once per second until the owner reaches error, complete or cancelled.
		while (!owner.isFinished()) {
			if (owner.listener == null) {
				// no listener has been set, nothing to report
			} else if (owner.getState().equals(DownloadState.error)) {
				owner.listener.onError();
			} else if (owner.getState().equals(DownloadState.in_progress)) {
				owner.getProgress();
				owner.getTotalBytes();
				owner.listener.onProgress();
			}

			try {
				Thread.sleep(1000);
			} catch (final InterruptedException e) {
				e.printStackTrace();
			}
		}
		// After the loop, one final onError or onComplete is sent, and a cancelled download sends
		// nothing.
		if (owner.listener == null) {
			// no listener has been set, nothing to report
		} else if (owner.getState().equals(DownloadState.error)) {
			owner.listener.onError();
		} else if (owner.getState().equals(DownloadState.complete)) {
			owner.listener.onComplete();
		} else if (owner.getState().equals(DownloadState.cancelled)) {
			// nothing is reported for a cancelled download
		}
		// The listener is cleared, so it gets nothing further and must be set again for another
		// download.
		owner.listener = null;
	}
}
