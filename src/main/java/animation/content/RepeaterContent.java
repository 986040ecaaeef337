/*
 * Draws and outlines a repeated group of shape contents. The contents listed before this one are
 * pulled into a single group, which is then copied a number of times, each copy placed by the
 * transform for its index plus an offset. Copies, offset and transform are keyframe animations
 * registered with the layer host, and a change to any of them invalidates the drawable.
 * absorbContents must run before getPath, drawRepeated, setContents or computeBounds, because
 * those dereference the group it builds.
 */
package animation.content;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import animation.keyframe.AnimatableValue;
import animation.keyframe.BaseKeyframeAnimation;
import animation.keyframe.TransformAnimation;
import misc.MiscUtils;
import model.animatable.AnimatableTransform;
import model.content.RepeaterData;
import model.keypath.KeyPath;
import model.layer.LayerHost;
import value.ValueCallback;

public final class RepeaterContent
		implements
		Content,
		BoundsProvider,
		KeyPathResolver,
		BaseKeyframeAnimation.AnimationUpdateListener,
		PathProvider {
	/**
	 * Scratch matrix and path reused on every call; getPath returns repeatPath itself, so a
	 * caller's path is overwritten by the next call.
	 */
	public final Matrix repeatMatrix = new Matrix();
	public final Path repeatPath = new Path();
	public final com.airbnb.lottie.LottieDrawable lottieDrawable;
	public final LayerHost callbacks;
	public final String contentName;
	public final TransformAnimation transformAnimation;
	public final AnimatableValue offsetAnimation;
	public final AnimatableValue copiesAnimation;
	public final boolean hidden;
	/**
	 * Null until absorbContents runs, and set only once.
	 */
	public ContentGroup repeaterGroup;

	@Override
	public final Path getPath() {
		Path path = this.repeaterGroup.getPath();
		this.repeatPath.reset();
		float copies = (float) this.copiesAnimation.getValue();
		float offset = (float) this.offsetAnimation.getValue();
		// The copy count is truncated, so 3.8 copies gives indices 2, 1, 0; with an offset of 0.5
		// these are placed at repeats 2.5, 1.5 and 0.5.
		for (int i = (int) copies - 1; i >= 0; --i) {
			this.repeatMatrix.set(this.transformAnimation.getMatrixForRepeat(i + offset));
			this.repeatPath.addPath(path, this.repeatMatrix);
		}
		return this.repeatPath;
	}

	@Override
	public final void absorbContents(ListIterator<AnimatableContent> contentsIterator) {
		ContentGroup group;
		// Later calls are ignored once the group exists.
		if (this.repeaterGroup != null)
			return;
		// Skip back to this content; everything before it is grouped and repeated.
		while (contentsIterator.hasPrevious() && (contentsIterator.previous() != this))
			;
		ArrayList list = new ArrayList();
		// Each earlier item is removed from the caller's list as it is collected, leaving this
		// repeater in their place; the reverse puts the collected items back in their original
		// order.
		while (contentsIterator.hasPrevious()) {
			list.add(contentsIterator.previous());
			contentsIterator.remove();
		}
		Collections.reverse(list);
		group = new ContentGroup(this.lottieDrawable, this.callbacks, "Repeater", this.hidden, list,
				null);
		this.repeaterGroup = group;
	}

	public RepeaterContent(com.airbnb.lottie.LottieDrawable lottieDrawable, LayerHost layerHost,
			RepeaterData repeaterData) {
		this.lottieDrawable = lottieDrawable;
		this.callbacks = layerHost;
		this.contentName = repeaterData.name;
		this.hidden = repeaterData.hidden;
		BaseKeyframeAnimation<Float, Float> copiesValue = repeaterData.copies.createAnimation();
		this.copiesAnimation = (AnimatableValue) copiesValue;
		layerHost.addAnimation(copiesValue);
		copiesValue.addUpdateListener(this);
		BaseKeyframeAnimation<Float, Float> offsetValue = repeaterData.offset.createAnimation();
		this.offsetAnimation = (AnimatableValue) offsetValue;
		layerHost.addAnimation(offsetValue);
		offsetValue.addUpdateListener(this);
		AnimatableTransform transform = repeaterData.transform;
		Objects.requireNonNull(transform);
		this.transformAnimation = new TransformAnimation(transform);
		this.transformAnimation.addAnimationsToLayer(layerHost);
		this.transformAnimation.registerListener(this);
	}

	@Override
	public final void drawRepeated(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
		float copyCount = (float) this.copiesAnimation.getValue();
		float begin = (float) this.offsetAnimation.getValue();
		float startOpacity = this.transformAnimation.startOpacity.getValue().floatValue() / 100.0F;
		float endOpacity = this.transformAnimation.endOpacity.getValue().floatValue() / 100.0F;
		// Copies are drawn from the highest index down, so index 0 is painted last.
		for (int index = (int) copyCount - 1; index >= 0; --index) {
			// Each copy starts from the parent matrix, and the repeat transform is applied before
			// it by preConcat.
			repeatMatrix.set(parentMatrix);
			repeatMatrix.preConcat(this.transformAnimation.getMatrixForRepeat(index + begin));
			PointF point = MiscUtils.tempPoint;
			// Opacity is interpolated linearly from the first copy to the last.
			float alpha = ((endOpacity - startOpacity) * (index / copyCount)) + startOpacity;
			// With start opacity 100, end opacity 50 and 3 copies, index 2 gets alpha 1 - 0.5 *
			// 2/3, about 0.67, and index 0 gets 1.0; this scales parentAlpha, so 255 becomes about
			// 170 for index 2.
			this.repeaterGroup.draw(canvas, repeatMatrix, (int) (alpha * parentAlpha));
		}
	}

	@Override
	public final void resolveKeyPath(
			KeyPath keyPath,
			int depth,
			List<KeyPath> accumulator,
			KeyPath currentPartialKeyPath) {
		MiscUtils.resolveKeyPathElement(keyPath, depth, accumulator, currentPartialKeyPath, this);
	}

	@Override
	public final <T> void setValueCallback(T value, ValueCallback<T> callback) {
		// Transform properties are checked first; only when the transform does not claim the key
		// are LottieProperty.ᐧ and ᴵ tried, for copies and offset. Other keys are ignored.
		if (this.transformAnimation.applyValueCallback(value, callback))
			return;
		if (value == com.airbnb.lottie.LottieProperty.ᐧ)
			this.copiesAnimation.setCallback((ValueCallback<Float>) callback);
		else if (value == com.airbnb.lottie.LottieProperty.ᴵ)
			this.offsetAnimation.setCallback((ValueCallback<Float>) callback);
	}

	@Override
	public final String getName() {
		return this.contentName;
	}

	@Override
	public final void notifyChanged() {
		// Reached on any change to copies, offset or the transform, since the constructor
		// registered this object as a listener on each.
		this.lottieDrawable.invalidateSelf();
	}

	@Override
	public final void setContents(List<AnimatableContent> a, List<AnimatableContent> b) {
		this.repeaterGroup.setChildContents(a, b);
	}

	/**
	 * Bounds come from the group with the parent matrix alone; no per-copy repeat matrix is
	 * passed.
	 */
	@Override
	public final void computeBounds(RectF bounds, final Matrix parentMatrix, boolean applyParents) {
		this.repeaterGroup.getChildBounds(bounds, parentMatrix, applyParents);
	}
}
