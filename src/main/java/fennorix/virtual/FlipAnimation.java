/*
 * Turns a view around the Y axis from fromValue to toValue about a given pivot. On every frame a
 * per-frame scale from ScaleMode is also applied. The android.graphics.Camera is created in
 * initialize, so applyTransformation relies on the framework calling initialize first.
 */
package fennorix.virtual;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class FlipAnimation extends Animation {

	public final float fromValue;
	public final float toValue;
	public final ScaleMode direction;
	public Camera camera;
	public final float scaleOffset;
	public final float pivotX;
	public final float pivotY;

	public FlipAnimation(float fromValue, float toValue, float pivotX, float pivotY, ScaleMode direction) {
		this.fromValue = fromValue;
		this.toValue = toValue;
		this.pivotX = pivotX;
		this.pivotY = pivotY;
		this.scaleOffset = 0.5F;

		// A null mode falls back to SCALE_CYCLE, so direction is never null when each frame reads
		// it.
		this.direction = direction == null ? ScaleMode.SCALE_CYCLE : direction;
	}

	@Override
	public final void applyTransformation(float interpolatedTime, Transformation transformation) {
		float angle = com.google.android.gms.internal.firebase_ml.a2_2.a(this.toValue, this.fromValue, interpolatedTime, this.fromValue);

		Camera camera = this.camera;
		Matrix matrix = transformation.getMatrix();

		// save and restore keep the rotation from building up in the shared Camera between frames.
		// Only the matrix taken out by getMatrix holds this frame's angle.
		camera.save();

		camera.rotateY(angle);
		camera.getMatrix(matrix);

		camera.restore();

		// Moving the pivot to the origin before rotating and moving it back afterwards makes the Y
		// rotation turn about (pivotX, pivotY) instead of the top-left corner.
		matrix.preTranslate(-this.pivotX, -this.pivotY);
		matrix.postTranslate(this.pivotX, this.pivotY);

		matrix.preScale(
				this.direction.getScale(this.scaleOffset, interpolatedTime),
				this.direction.getScale(this.scaleOffset, interpolatedTime),
				this.pivotX,
				this.pivotY
		);
	}

	@Override
	public final void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);

		this.camera = new Camera();
	}

}
