/*
 * Keeps one pool of RenderTargets per thread id so GL objects are reused across draws. A caller
 * obtains a target of an exact size, marks it with RenderTarget.addPass while it is in use, and
 * releases it with removePass. obtain reuses only targets that no pass holds.
 */
package app.gl.target;

import android.opengl.GLES20;
import android.util.LongSparseArray;

import java.util.ArrayList;

import app.util2.TagLogger;

import app.filter.ShaderProgram;

public final class RenderTargetPool {

	public static LongSparseArray<RenderTargetPool> poolsByThread = new LongSparseArray<>();
	public TagLogger logger = new TagLogger(RenderTargetPool.class.getSimpleName());

	public ArrayList targets = new ArrayList();

	public RenderTargetPool() {
	}

	/**
	 * Looks the pool up by thread id and creates it on first use; the method is synchronized, so
	 * two threads cannot both insert.
	 */
	public static synchronized RenderTargetPool forCurrentThread() {
		Thread currentThread = Thread.currentThread();
		long threadId = currentThread.getId();
		RenderTargetPool renderTargetPool = poolsByThread.get(threadId);
		if (renderTargetPool == null) {
			synchronized (RenderTargetPool.class) {
				renderTargetPool = poolsByThread.get(threadId);
				if (renderTargetPool == null) {
					renderTargetPool = new RenderTargetPool();
					poolsByThread.put(threadId, renderTargetPool);
				}
			}
		}

		return renderTargetPool;
	}

	// Reuses a free target of the requested size, or creates a new one.
	public final synchronized RenderTarget obtain(int width, int height) {
		RenderTarget target = null;

		for (Object element : targets) {
			RenderTarget candidate = (RenderTarget) element;
			// obtain does not mark the target itself, so two calls to obtain(100, 100) without an
			// addPass in between return the same target.
			if (!candidate.attachedPasses.isEmpty()) {
				continue;
			}

			if (candidate.width == width && candidate.height == height) {
				int framebufferId = candidate.framebufferId;
				boolean valid = false;
				if (framebufferId != 0 && GLES20.glIsFramebuffer(framebufferId)) {
					valid = true;
				}

				// A target whose framebuffer GL no longer recognizes is skipped but stays in the
				// list.
				if (!valid) {
					logger.warn("framebuffer is invalid:" + candidate.framebufferId);
					continue;
				}

				target = candidate;
				break;
			}
		}

		if (target == null) {
			target = new RenderTarget(width, height);
			targets.add(target);
		}

		return target;
	}

	/**
	 * Removing the pass from every target frees any target that only this pass held.
	 */
	public final synchronized void removePass(ShaderProgram pass) {
		for (Object element : targets) {
			RenderTarget target = (RenderTarget) element;
			target.attachedPasses.remove(pass);
		}

	}
}
