/*
 * Keeps one framebuffer pool per thread, keyed by thread id, because GL objects are tied to the
 * context current on a thread. obtain returns a stored framebuffer of the exact size whose
 * consumers set is empty and which GL still recognizes; otherwise it creates and stores a new one.
 * removeConsumer frees a filter's claim on every framebuffer. release deletes all the framebuffers
 * and drops this thread's pool, so the next getInstance on that thread builds a fresh one.
 */
package gpu.filter.framebuffer;

import app.filter.gpu.ImageFilter;
import app.log.TagLogger;

import android.opengl.GLES20;
import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

public class FramebufferPool {
    public static LongSparseArray<FramebufferPool> pools = new LongSparseArray<>();

    public static synchronized FramebufferPool getInstance() {
        FramebufferPool pool;
        long tid = Thread.currentThread().getId();

        // The pool is created lazily the first time a thread asks for it.
        pool = pools.get(tid);
        if (null != pool) return pool;

        synchronized (FramebufferPool.class) {
            pool = pools.get(tid);
            if (null != pool) return pool;
            pool = new FramebufferPool();
            pools.put(tid, pool);
            return pool;
        }
    }

    public TagLogger logger;
    public List<Framebuffer> framebuffers;

    public FramebufferPool() {
        logger = new TagLogger(FramebufferPool.class.getSimpleName());
        framebuffers = new ArrayList<>();
    }

    public synchronized Framebuffer obtain(int width, int height) {
        for (Framebuffer framebuffer : framebuffers) {
            // obtain adds no consumer itself, so the returned framebuffer remains free for the
            // next obtain until something is added to its consumers.
            if (framebuffer.consumers.isEmpty()
                    && framebuffer.width == width
                    && framebuffer.height == height)
            {
                boolean framebufferValid = framebuffer.framebufferId != 0 && GLES20.glIsFramebuffer(framebuffer.framebufferId);
                if (!framebufferValid) {
                    this.logger.log("framebuffer is invalid:" + framebuffer.framebufferId);
                    // An invalid framebuffer is skipped but stays in the list.
                    continue;
                }

                return framebuffer;
            }
        }

        // no free framebuffer found, create a new one
        Framebuffer framebuffer = new Framebuffer(width, height);
        framebuffers.add(framebuffer);
        return framebuffer;
    }

    public synchronized void removeConsumer(ImageFilter consumer) {
        for (Framebuffer framebuffer : framebuffers) {
            framebuffer.consumers.remove(consumer);
        }
    }

    public synchronized void release() {
        String tag = this.logger.tag;
        for (Framebuffer framebuffer : framebuffers) {
            framebuffer.release();
        }
        framebuffers.clear();

        synchronized (FramebufferPool.class) {
            // The entry is removed using the current thread's id, so release must run on the
            // thread that owns this pool.
            pools.remove(Thread.currentThread().getId());
        }
    }

}
