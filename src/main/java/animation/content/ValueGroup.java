/*
 * Holds the start, end and offset animations of a trim path and relays their changes. The
 * constructor builds each animation from the trim data, registers all three with the layer host
 * and listens to each. notifyChanged then calls every listener added through addListener, in the
 * order they were added.
 */
package animation.content;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import animation.keyframe.AnimatableValue;
import animation.keyframe.BaseKeyframeAnimation;
import model.content.TrimPathData;
import model.layer.LayerHost;

public final class ValueGroup implements AnimatableContent,
		BaseKeyframeAnimation.AnimationUpdateListener {
	public final ArrayList listeners = new ArrayList<>();

	public final AnimatableValue startAnimation;
	public final AnimatableValue endAnimation;
	public final AnimatableValue offsetAnimation;
	public final boolean hidden;
	/**
	 * Taken from the trim data's type field.
	 */
	public final int mergeMode;

	public ValueGroup(LayerHost layerHost, TrimPathData trimPathData) {
		Objects.requireNonNull(trimPathData);
		this.hidden = trimPathData.hidden;
		this.mergeMode = trimPathData.type;
		BaseKeyframeAnimation<Float, Float> startValue = trimPathData.start.createAnimation();
		this.startAnimation = (AnimatableValue) startValue;
		BaseKeyframeAnimation<Float, Float> pathValue = trimPathData.end.createAnimation();
		this.endAnimation = (AnimatableValue) pathValue;
		BaseKeyframeAnimation<Float, Float> dashValue = trimPathData.offset.createAnimation();
		this.offsetAnimation = (AnimatableValue) dashValue;
		layerHost.addAnimation(startValue);
		layerHost.addAnimation(pathValue);
		layerHost.addAnimation(dashValue);
		startValue.addUpdateListener(this);
		pathValue.addUpdateListener(this);
		dashValue.addUpdateListener(this);
	}

	@Override
	public final void notifyChanged() {
		// The size is read again on each pass, so a listener added during notification is also
		// called in the same pass.
		for (int i = 0; i < this.listeners.size(); ++i)
			((BaseKeyframeAnimation.AnimationUpdateListener) this.listeners.get(i)).notifyChanged();
	}

	@Override
	public final void setContents(List<AnimatableContent> a, List<AnimatableContent> b) {
	}

	public final void addListener(BaseKeyframeAnimation.AnimationUpdateListener animationUpdateListener) {
		this.listeners.add(animationUpdateListener);
	}
}
