/*
 * Stands between a caller and the system camera. It picks a new output file, asks a camera app to
 * write the picture there, and on return hands that file's Uri back. The Uri is kept in the saved
 * instance state because the activity may be recreated while the camera is in front. The result is
 * built from that stored Uri, not from the camera's reply.
 */
package com.ixnevan.utils.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

/**
 * Takes a photo for the avatar with the device camera and returns its file: the result carries
 * the picture's Uri as data and as the extra EXTRA_OUTPUT.
 */
public class CameraCaptureActivity extends Activity {
	public static final String EXTRA_OUTPUT = "com.jdoe.camera.CameraActivity.EXTRA_OUTPUT";
	private static final String STATE_OUTPUT = "output";
	private Uri output;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// A restored instance has already launched the camera, so it only takes back the Uri
			// and waits for onActivityResult.
			output = savedInstanceState.getParcelable(STATE_OUTPUT);
			return;
		}
		File dir = getExternalFilesDir(null);
		if (dir == null) {
			dir = getFilesDir();
		}
		output = Uri.fromFile(new File(dir, "img" + System.currentTimeMillis() + ".jpg"));
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		// With no camera app to handle the intent, the caller gets RESULT_CANCELED at once.
		if (intent.resolveActivity(getPackageManager()) == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable(STATE_OUTPUT, output);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			Intent result = new Intent();
			result.setData(output);
			result.putExtra(EXTRA_OUTPUT, output);
			setResult(RESULT_OK, result);
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
