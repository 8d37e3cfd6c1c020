/*
 * Animates a view by rotating it about the Y axis while moving it along the camera's Z axis, using
 * an android.graphics.Camera to build a 3D matrix for each frame. The angle moves linearly from
 * fromDegrees to toDegrees, and the Z offset runs from depth down to zero, or from zero up to
 * depth when reverse is set.
 */
package com.ixnevan.customviews.game.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * An animation that rotates the view on the Y axis between two specified angles.
 */
public final class FlipAnimation extends Animation {
	private final float fromDegrees;
	private final float toDegrees;
	private final float depth;
	private final float pivotX;
	private final float pivotY;
	private final boolean reverse;
	private Camera camera = new Camera();

	public FlipAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, 
							float depth, boolean reverse) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.pivotX = pivotX;
		this.pivotY = pivotY;
		this.depth = depth;
		this.reverse = reverse;
	}

	@Override
	public final void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}

	@Override
	protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
		// Linear interpolation between the two angles; for example, 0 to 90 degrees at
		// interpolatedTime 0.5 gives 45.
		float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);
		float centerX = pivotX;
		float centerY = pivotY;
		Camera camera = this.camera;
		Matrix matrix = transformation.getMatrix();

		// Saving and restoring keeps each frame's translate and rotate from piling onto the shared
		// camera state.
		camera.save();
		if (reverse) {
			camera.translate(0, 0, depth*interpolatedTime);
		} else {
			camera.translate(0, 0, depth*(1-interpolatedTime));
		}
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();

		// Moving the pivot to the origin before the rotation and back after it makes the view turn
		// around (pivotX, pivotY) rather than its top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
