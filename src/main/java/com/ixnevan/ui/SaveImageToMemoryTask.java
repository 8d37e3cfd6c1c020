/*
 * In the background it writes the first bitmap as a quality-90 JPEG to a new cache file and
 * returns the path, or null on any exception. On the main thread, null shows dialog -5, state 1
 * crops the file as avatarUri, and other states pass the path to onAvatarSaved. setState has to
 * come before execute.
 */
package com.ixnevan.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.ixnevan.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a bitmap to a file in the background. State 0: the final (cropped) avatar, which is then
 * uploaded; state 1: an image picked without a file, which is then cropped.
 */
final class SaveImageToMemoryTask extends AsyncTask<Bitmap, Void, String> {
	final BaseLobby lobby;
	/**
	 * Stays 0 unless setState changes it, so the file then goes to onAvatarSaved.
	 */
	private int state = 0;
	private int resultCode;

	private SaveImageToMemoryTask(BaseLobby lobby) {
		this.lobby = lobby;
	}

	SaveImageToMemoryTask(BaseLobby lobby, byte ignored) {
		this(lobby);
	}

	final void setState(int state) {
		this.state = state;
	}

	final void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	@Override
	protected final String doInBackground(Bitmap... bitmaps) {
		FileOutputStream out = null;
		try {
			// The millisecond timestamp in the name keeps a save from overwriting an earlier file.
			File file = new File(lobby.getCacheDir(), "avatar" + System.currentTimeMillis() + ".jpg");
			out = new FileOutputStream(file);
			bitmaps[0].compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			return file.getAbsolutePath();
		} catch (Exception e) {
			Logger.error("BaseActivity", "Error@saveImageToMemory:" + e.getMessage(), e);
			return null;
		} finally {
			// Closing in finally releases the stream even when compress or flush throws; close
			// errors are ignored.
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	protected final void onPostExecute(String path) {
		if (path == null) {
			lobby.showDialogById(-5);
		} else if (state == 1) {
			lobby.avatarUri = Uri.fromFile(new File(path));
			lobby.cropImage(lobby.avatarUri);
		} else {
			lobby.onAvatarSaved(path);
		}
	}
}
