/*
 * Runs one download on a worker thread: opens the owner's URL into its shared inputStream, copies
 * it into the target file with the owner's copyStream, and moves the owner's state from start to
 * in_progress and then to complete or error, which the tracker thread polls.
 */
package com.ixnevan.utils.io.download;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;

/**
 * Used by {@link FileDownloader#download(File)} in a separate thread.
 * 
 * <p>
 * PACKAGE only contract.
 * 
 * 
 */
final class FileDownloadWriter implements Runnable {
	private final FileDownloader owner;
	private final File targetFile;

	FileDownloadWriter(FileDownloader downloader, File target) {
		owner = downloader;
		targetFile = target;
	}

	@Override
	public void run() {
		{
			try {
				// A stream already set, or a failure to open the URL, marks the owner as error
				// before the target file is opened.
				if (owner.inputStream != null) {
					throw new Exception("File Downloading already created");
				}
				owner.inputStream = new DataInputStream(new URL(owner.url).openStream());

			} catch (final Exception e) {
				owner.markError();
				return;
			}
		}

		OutputStream os = null;
		try {
			os = new FileOutputStream(targetFile);

			if (!owner.getState().equals(DownloadState.cancelled)) {
				owner.setState(DownloadState.start);
				owner.setState(DownloadState.in_progress);
			}
			owner.copyStream(owner.inputStream, os);

		} catch (final FileNotFoundException ex) {
			owner.setState(DownloadState.error);
		} catch (final IOException ex) {
			owner.setState(DownloadState.error);
		}
		// copyStream may already have set error on a short read, so complete is set only if
		// in_progress is still the state.
		if (owner.getState().equals(DownloadState.in_progress)) {
			owner.setState(DownloadState.complete);
		}

		if (owner.inputStream != null) {
			try {
				owner.inputStream.close();
			} catch (final IOException e1) {
				e1.printStackTrace();
			}
		}
		if (os != null) {
			try {
				os.close();

			} catch (final IOException e) {
				e.printStackTrace();
			}
		}
		return;
	}
}
