/*
 * Shared state for one download: download starts a FileDownloadWriter thread that copies the URL
 * into a file and a DownloadTracker thread that polls getState once a second and calls the
 * listener. The package-private url, inputStream and listener fields are read and written by those
 * two threads. The state moves from initial through in_progress to one of the states that
 * isFinished checks.
 */
package com.ixnevan.utils.io.download;

import android.webkit.URLUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a URL into a file on a worker thread while a second thread reports
 * progress and the final state to a {@link DownloadListener}.
 */
public final class FileDownloader {

	private DownloadState state;
	private long downloadedBytes;
	private long totalBytes;
	private final Object lock;
	private String fileName;
	private String savedPath;
	private String description;

	String url;
	InputStream inputStream;
	DownloadListener listener;

	public FileDownloader(String target, String taskDescription) throws IOException {
		state = DownloadState.initial;
		lock = new Object();
		// Stays -1 until copyStream starts, so getProgress reports 0.0 before any bytes are
		// counted.
		downloadedBytes = -1;

		url = target;
		description = taskDescription;
		fileName = URLUtil.guessFileName(url, null, null);
		// Opens a connection just to read the content length, which is -1 when the server sends
		// none; copyStream then skips its length check.
		totalBytes = new URL(url).openConnection().getContentLength();
	}

	void setState(DownloadState newState) {
		synchronized (lock) {
			state = newState;
		}
	}

	public final double getProgress() {
		if (downloadedBytes <= 0 || totalBytes <= 0) {
			return 0.0;
		}
		// For example, 512 of 2048 bytes gives 0.25.
		return (double)downloadedBytes / (double)totalBytes;
	}

	public final void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	public final void download(File saveToFile) throws IOException {
		if (saveToFile == null) {
			throw new IOException("File cannot be null");
		}

		if (!saveToFile.exists()) {
			saveToFile.createNewFile();
		}

		// A file that exists but is not writable is rejected before any thread starts.
		if (!saveToFile.canWrite()) {
			throw new IOException("Cannot write to provided file");
		}

		savedPath = saveToFile.getAbsolutePath();

		final FileDownloadWriter fileDownloadWriter = new FileDownloadWriter(this, saveToFile);
		final Thread fileDownloadThread = 
				new Thread(fileDownloadWriter, "Downloading File: " + description);

		final DownloadTracker downloadTracker = new DownloadTracker(this);
		final Thread downloadTrackerThread = new Thread(downloadTracker, "DownloadTrackerThread for " + description);

		fileDownloadThread.start();
		downloadTrackerThread.start();
	}

	protected final void copyStream(InputStream dataStream, OutputStream streamToWriteInto) throws IOException {
		final byte buf[] = new byte[8*1024]; // Math.pow(2, 13)

		int len = 0;
		downloadedBytes = 0;

		// The first pass writes zero bytes; each later pass writes what the previous read
		// returned, so the final -1 is never written.
		do {
			streamToWriteInto.write(buf, 0, len);
			downloadedBytes += len;
			len = dataStream.read(buf);

		} while ((len != -1) && !state.equals(DownloadState.cancelled));

		if (!state.equals(DownloadState.cancelled)) {
			// A stream that ends early, say 800 of 1000 bytes, turns the download into error, so
			// the writer never marks it complete.
			if (totalBytes >= 0 && downloadedBytes != totalBytes) {
				setState(DownloadState.error);
			}
		}
	}

	public final boolean isFinished() {
		return (state == DownloadState.cancelled || state == DownloadState.error || state == DownloadState.complete);
	}

	public final void cancel() {
		state = DownloadState.cancelled;
	}

	public final DownloadState getState() {
		return state;
	}

	protected final void markError() {
		setState(DownloadState.error);
	}

	public final String getFileName() {
		return fileName;
	}
	public final String getSavedPath() {
		return savedPath;
	}
	public final long getTotalBytes() {
		return totalBytes;
	}
}
