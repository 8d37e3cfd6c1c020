/*
 * Writes the captured bitmap as a JPEG into a folder under external storage on its own thread,
 * then reports back on the UI thread. Success shows a preview toast; an exception or an
 * out-of-memory error shows an error toast.
 */
package com.ixnevan.games;

import android.graphics.Bitmap;
import android.os.Environment;

import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;

final class ScreenshotSaveThread extends Thread {
	final String fileName;
	final String folderName;
	final ScreenshotClickListener owner;
	final Bitmap bitmap;

	ScreenshotSaveThread(ScreenshotClickListener owner, String folderName, String fileName,
			Bitmap bitmap) {
		this.owner = owner;
		this.folderName = folderName;
		this.fileName = fileName;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		try {
			Logger.debug("GameActivity", "MKDIR: "
					+ Environment.getExternalStorageDirectory().getAbsolutePath()
					+ File.separator + folderName);
			this.owner.activity.getApplicationContext();
			String assetName = fileName;
			String newDirectory = folderName;
			File tempFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
					+ File.separator + newDirectory);
			if (!tempFile.exists()) {
				// mkdir makes only one directory level, and its result is not checked; the
				// exists() call that follows decides the path.
				tempFile.mkdir();
			}
			if (!tempFile.exists()) {
				tempFile = null;
			}
			else {
				tempFile = new File(tempFile.getAbsolutePath() + File.separator + assetName);
			}
			// An older file with the same name is deleted, so the new image starts from an empty
			// file.
			if (tempFile.exists()) {
				tempFile.delete();
			}
			tempFile.createNewFile();
			FileOutputStream fos = new FileOutputStream(tempFile);
			try {
				// Quality 100 is the highest JPEG quality; the stream is closed in finally even if
				// compress throws.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			}
			finally {
				fos.close();
			}

			this.owner.activity.runOnUiThread(new ScreenshotToastRunnable(this));

			Logger.debug("GameActivity",
					"Screenshot path: "
							+ this.owner.activity.getString(R.string.game_save_screenshot, folderName));
		}
		catch (Exception e) {
			e.printStackTrace();
			this.owner.activity.runOnUiThread(new ScreenshotSaveErrorRunnable(this));
		}
		catch (OutOfMemoryError oom) {
			oom.printStackTrace();
			this.owner.activity.runOnUiThread(new ScreenshotMemoryErrorRunnable(this));
		}
	}
}
