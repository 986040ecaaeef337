/*
 * Runs a set of shader filters as one pass wired into a graph. targets maps each group input
 * channel to the root filters that read it. Each filter's extras map names its downstream filters
 * and the channel each one reads. draw feeds the group's inputs to the roots, then renders stage
 * by stage into pooled targets, passing results downstream. When no enabled filter remains
 * downstream, the current stage draws straight to the caller's target. init, setOwner, setSize and
 * destroy reach every filter in the graph.
 */
package app.filter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.util2.TagLogger;

import app.gl.target.Bindable;
import app.gl.target.RenderTarget;
import app.gl.target.RenderTargetPool;
import app.gl.target.Texture;

public class FilterGroup extends ShaderProgram {
    public TagLogger logger2;
    /**
     * Maps each group input channel to the root filters that receive that channel's texture on
     * every draw. addFilter always uses channel 0.
     */
    public HashMap<Integer, List<ShaderProgram>> targets;

    public FilterGroup() {
        logger2 = new TagLogger(this.getClass().getSimpleName());
        targets = new HashMap();
    }

    @Override
    public boolean isEnable() {
        return this.enabled && this.anyEnabled(this.getAllFilters());
    }

    @Override
    public String toString() {
        return "group-" + this.label;
    }

    @Override
    public void draw(Bindable target) {
        if (!this.linked) {
            this.init();
        }
        if (target != null && target instanceof RenderTarget) {
            ((RenderTarget) target).addPass(this);
        }
        // Every reachable filter starts as pending, and its input textures are cleared before this
        // frame's inputs are handed out.
        Set<ShaderProgram> dirty2 = getAllFilters();
        for (ShaderProgram deps : dirty2) {
            deps.textures.clear();
        }
        for (Integer i : targets.keySet()) {
            List<ShaderProgram> deps = targets.get(i);
            Texture texture = textures.get(i);
            for (ShaderProgram deps2 : deps)
                deps2.setTexture(i, texture);
        }
        Set<ShaderProgram> leafFilters = new HashSet<>();
        Iterator<List<ShaderProgram>> iterator = targets.values().iterator();
        while (iterator.hasNext()) {
            List<ShaderProgram> leafList = iterator.next();
            for (ShaderProgram leaf : leafList) {
                if (leaf.hasTexture())
                    leafFilters.add(leaf);
            }
        }
        // Each pass removes the ready stage from the pending set, draws it, and builds the next
        // stage from pending filters that now have input. For addFilterChain(A, B, C) with all
        // three enabled, A and B each draw into a pooled target and feed the next filter; at C
        // nothing enabled is pending, so C draws to target. If C were disabled, B would draw to
        // target and C would be skipped.
        while (true) {
            dirty2.removeAll(leafFilters);
            if (leafFilters.isEmpty() && !dirty2.isEmpty()) {
                // The remaining filters never get an input (dependency cycle).
                Objects.requireNonNull(logger2);
                break;
            }
            // Decides whether this stage is the final one. With no enabled filter left pending,
            // the stage's output goes straight to the caller's target.
            boolean hasAnyEnabled = anyEnabled(dirty2);
            for (ShaderProgram sp : leafFilters) {
                Texture currentTexture = null;
                if (!hasAnyEnabled) {
                    sp.draw(target);
                } else {
                    if (sp.isEnable()) {
                        // Intermediate output goes to a pooled target at the filter's own size.
                        // The group is listed on that target only while sp draws into it.
                        RenderTarget texture = this.owner.obtain(sp.width, sp.height);
                        currentTexture = texture;
                        texture.addPass(this);
                        sp.draw(texture);
                        texture.attachedPasses.remove(this);
                    } else {
                        // A disabled filter passes its channel 0 input on to its successors as the
                        // same texture.
                        this.owner.removePass(sp);
                        currentTexture = sp.textures.get(0);
                    }
                    // Each downstream filter receives this stage's output on the channel recorded
                    // for it in extras.
                    Set<ShaderProgram> deps3 = (Set<ShaderProgram>) sp.extras.keySet();
                    for (ShaderProgram sp2 : deps3) {
                        int key = (Integer) sp.extras.get(sp2);
                        sp2.setTexture(key, currentTexture);
                    }
                }
            }
            if (hasAnyEnabled) {
                leafFilters.clear();
                for (ShaderProgram sp : dirty2) {
                    if (sp.hasTexture())
                        leafFilters.add(sp);
                }
            } else
                break;
        }
        this.owner.removePass(this);

    }

    /**
     * Binds the group and every reachable filter to the calling thread's render-target pool, then
     * initialises them. draw calls this on first use.
     */
    public void init() {
        this.owner = RenderTargetPool.forCurrentThread();
        for (ShaderProgram filter : this.getAllFilters()) {
            filter.setOwner(this.owner);
            filter.init();
        }
        this.linked = true;
    }

    public final void setOwner(RenderTargetPool owner) {
        this.owner = owner;
        for (ShaderProgram filter : this.getAllFilters()) {
            filter.setOwner(owner);
        }
    }

    public final void setSize(int width, int height) {
        super.setSize(width, height);
        for (ShaderProgram filter : this.getAllFilters()) {
            filter.setSize(width, height);
        }
    }

    public final void setTexture(int channel, Texture texture) {
        textures.put(channel, texture);
        if (texture instanceof RenderTarget) {
            ((RenderTarget) texture).addPass(this);
        }
    }

    public void destroy() {
        super.destroy();
        for (ShaderProgram filter : this.getAllFilters()) {
            filter.destroy();
        }
    }

    /**
     * Registers filter as a root that reads channel 0, creating the list on first use. Adding a
     * filter twice adds a second entry.
     */
    public final void addFilter(ShaderProgram filter) {
        List nameInGroup = targets.get(0);
        if (nameInGroup == null) {
            nameInGroup = new ArrayList<>();
            targets.put(0, nameInGroup);
        }
        nameInGroup.add(filter);
    }

    /**
     * Breadth-first walk from the roots along extras keys. Removing already-seen filters from each
     * new frontier ends the walk on cycles and returns each filter once.
     */
    public final Set<ShaderProgram> getAllFilters() {
        Set<ShaderProgram> result = new HashSet<>();
        Set<ShaderProgram> walk = new HashSet<>();
        for (List<ShaderProgram> leafList : targets.values()) {
            walk.addAll(leafList);
        }
        Set<ShaderProgram> parent = new HashSet<>();
        while (!walk.isEmpty()) {
            result.addAll(walk);
            parent.clear();
            for (ShaderProgram sp : walk) {
                parent.addAll(sp.extras.keySet());
            }
            walk.clear();
            walk.addAll(parent);
            walk.removeAll(result);
        }
        return result;
    }

    /**
     * Returns true as soon as one filter is enabled. An empty set gives false.
     */
    public final boolean anyEnabled(Set<ShaderProgram> filters) {
        Iterator iterator = filters.iterator();
        boolean any = false;
        while (true) {
            if (iterator.hasNext()) {
                ShaderProgram filter = (ShaderProgram) iterator.next();
                if (filter.isEnable()) {
                    any = true;
                    break;
                }
            } else {
                return any;
            }
        }
        return any;
    }

    /**
     * Links each filter to the next on channel 0 and registers only the head as a root. For
     * example, (A, B, C) gives A.extras {B: 0} and B.extras {C: 0}, and adds A to targets[0]. An
     * empty call does nothing.
     */
    public final void addFilterChain(ShaderProgram... chain) {
        if (chain.length != 0) {
            ShaderProgram prev = chain[0];
            for (int i = 1; i < chain.length; prev = chain[i++]) {
                prev.extras.put(chain[i], Integer.valueOf(0));
            }
            this.addFilter(chain[0]);
        }
    }
}
