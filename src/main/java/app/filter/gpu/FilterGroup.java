/*
 * Runs a set of ImageFilter objects as a directed graph that acts as one filter. Chain heads sit
 * in filterChains, keyed by the index of the group input they read, and each filter's nextFilters
 * map links it to its successors with the input slot to feed. draw clears every member's inputs
 * and hands the group's inputs to the heads. It then draws, layer by layer, every filter whose
 * index-0 input is set, passing each result downstream until no enabled filter is left, and that
 * final layer draws straight into the caller's output. init, destroy, setRenderer and
 * setOutputSize2 fan out to every filter reachable through getAllFilters.
 */
package app.filter.gpu;

import gpu.filter.framebuffer.Bindable;
import gpu.filter.framebuffer.Framebuffer;
import gpu.filter.framebuffer.FramebufferPool;
import gpu.filter.framebuffer.GlTarget;
import app.log.TagLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterGroup extends ImageFilter {
    public TagLogger tracer2 = new TagLogger(getClass().getSimpleName());
    // first filters of each chain, keyed by the input texture index they read
    public Map<Integer,List<ImageFilter>> filterChains = new HashMap<>();

    public FilterGroup() {

    }
    public boolean isEnable() {
        // The group counts as enabled only if its own flag is set and at least one reachable
        // filter is enabled, so an empty group is disabled.
        return enabled && hasEnabledFilter(getAllFilters());
    }
   

    public String toString() {
        return new StringBuilder("group-").append(label).toString();
    }

    public void addFilter(ImageFilter filter) {
        // Every filter added here is a head at index 0, so it reads the group's first input
        // texture.
        List<ImageFilter> firstLayer = filterChains.get(0);
        if (firstLayer == null) {
            firstLayer = new ArrayList<>();
            filterChains.put(0, firstLayer);
        }
        firstLayer.add(filter);
    }

    public void init() {
        // The shared pool instance replaces any renderer passed earlier to setRenderer, and each
        // member gets it before its own init.
        renderer = FramebufferPool.getInstance();
        for (ImageFilter filter: getAllFilters()) {
            filter.setRenderer(renderer);
            filter.init();

        }

        initialized = true;
    }

    public void destroy() {
        super.destroy();
//        to call internal filter's destroy
        for (ImageFilter filter: getAllFilters()) {
            filter.destroy();
        }
    }

    /**
     * Returns a new set on each call, so callers may change it. Filters already collected are not
     * walked again, so a cycle in the links ends the loop.
     */
    public Set<ImageFilter> getAllFilters() {
        Set<ImageFilter> ret = new HashSet<>();
        Set<ImageFilter> cur = new HashSet<>();
        Set<ImageFilter> next = new HashSet<>();

        // Breadth-first walk: cur is the frontier, starting from all chain heads, and subtracting
        // what ret already holds keeps each filter from being visited twice.
        for (List<ImageFilter> g: filterChains.values()) {
            cur.addAll(g);
        }

        while (!cur.isEmpty()) {
            ret.addAll(cur);
            next.clear();
            for (ImageFilter f: cur) {
                next.addAll(f.nextFilters.keySet());
            }

            cur.clear();
            cur.addAll(next);
            cur.removeAll(ret);
        }

        return ret;
    }

    public void addFilterChain(ImageFilter... filters) {
        if(filters == null || filters.length == 0)
            return ;

        // Links each filter to the next one at input slot 0, so (A, B, C) becomes A→B→C and only A
        // is registered as a head; a single filter just becomes a head.
        ImageFilter preFilter = filters[0];
        for (int i=1; i<filters.length; i++) {
            ImageFilter filter = filters[i];
            preFilter.nextFilters.put(filter, 0);
            preFilter = filter;
        }

        addFilter(filters[0]);
    }



    public void draw(Bindable outputTexture) {
        if (!initialized) init();

        // Registers the group as a consumer of the output framebuffer, paired with the
        // renderer.removeConsumer(this) call at the end of draw.
        if (outputTexture!= null && outputTexture instanceof Framebuffer) {
            ((Framebuffer)outputTexture).consumers.add(this);
        }

        /**
         * clean input textures of every internal filter.
         */
        Set<ImageFilter> allFilters = getAllFilters();
        // Clearing first means a filter becomes ready only after this draw feeds it, so inputs
        // left over from an earlier frame cannot start it early.
        for (ImageFilter filter : allFilters) {
            filter.texturesByIndex.clear();
        }

        /**
         * init input textures of first filter in every chain
         */
        for (int index: filterChains.keySet()) {
            List<ImageFilter> filterChain = filterChains.get(index);
            GlTarget input = this.texturesByIndex.get(index);
            for (ImageFilter filter : filterChain) {
                filter.setInputTexture(index, input);
            }
        }

        /**
         * start to filter
         */
        GlTarget targetTexture = null;

        // impedings is the same set object as allFilters, not a copy, so removing drawn filters
        // here also shrinks allFilters, and the readiness scan at the bottom of the loop then sees
        // only undrawn filters.
        Set<ImageFilter> impedings = allFilters;
        Set<ImageFilter> nextLayer = new HashSet<>();
        for (List<ImageFilter> filterChain: filterChains.values()) {
            for (ImageFilter filter : filterChain) {
                if (filter.hasInputTexture()) {
                    nextLayer.add(filter);
                }
            }
        }

        // Example with A→B, both enabled: the first pass has nextLayer={A} and impedings={B},
        // which is enabled, so A draws into a pooled framebuffer that B receives. The second pass
        // has nextLayer={B} and impedings empty, so B draws into outputTexture and the loop ends.
        while (true) {

            impedings.removeAll(nextLayer);
            // no filter is ready although some are still waiting for input
            if (nextLayer.isEmpty() && !allFilters.isEmpty()) {
                int logLevel = tracer2.logLevel;
                break;
            }

//            最后一个filter不能从renderer中obtain, if it's the last filter
            boolean b_enabledFilter = hasEnabledFilter(impedings);
            // When no undrawn filter is enabled, this layer is the last one, and its filters draw
            // into outputTexture instead of a pooled framebuffer.
            boolean lastLayer = !b_enabledFilter;

            for (ImageFilter filter: nextLayer) {

                if (lastLayer) {
                    filter.draw(outputTexture);
                    continue;
                }

                if (filter.isEnable()) {
                    // Each enabled filter gets a framebuffer at its own output size, and the group
                    // holds it as a consumer only for the duration of the draw call.
                    Framebuffer framebuffer = renderer.obtain(filter.outputWidth, filter.outputHeight);
                    targetTexture = framebuffer;
                    framebuffer.consumers.add(this);
                    filter.draw(framebuffer);
                    framebuffer.consumers.remove(this);
                }
                else{
                    renderer.removeConsumer(filter);
                    // A disabled filter is bypassed: its own index-0 input is forwarded unchanged
                    // to its successors.
                    targetTexture = filter.texturesByIndex.get(0);
                }

                for (ImageFilter nf: filter.nextFilters.keySet()) {
                    // The value in nextFilters is the successor's input slot, so each successor
                    // receives this result at the index it was linked with.
                    nf.setInputTexture(filter.nextFilters.get(nf), targetTexture);
                }

            }

            if(!b_enabledFilter)
                break;

            nextLayer.clear();
            // Only filters not yet drawn remain in allFilters, so the next layer consists of the
            // filters this pass just fed.
            for (ImageFilter filter : allFilters) {
                if (filter.hasInputTexture()) {
                    nextLayer.add(filter);
                }
            }

        }

        renderer.removeConsumer(this);
    }

    public void setRenderer(FramebufferPool renderer) {
        this.renderer = renderer;
        for (ImageFilter filter:getAllFilters()) {
            filter.setRenderer(renderer);
        }

    }
    public void setOutputSize2(int outputWidth, int outputHeight) {
//        初始化我们自己的
        TagLogger logger = tracer;
        toString();
        int logLevel = logger.logLevel;
        // Every member gets the group's size, so the framebuffers that draw obtains for inner
        // filters all have that size.
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
//        更改内部filter的
        for (ImageFilter filter:getAllFilters()) {
            filter.setOutputSize2(outputWidth, outputHeight);
        }

    }

    public void setInputTexture(int index, GlTarget texture) {
        // Inputs stored here are what draw hands to the chain heads registered under the same
        // index.
        texturesByIndex.put(index, texture);
        if (texture instanceof Framebuffer) {
            ((Framebuffer)texture).consumers.add(this);
        }
    }

    public final boolean hasEnabledFilter(Set<ImageFilter> filters){
        // Returns at the first enabled filter; for a nested FilterGroup, isEnable in turn checks
        // that group's own members.
        for (ImageFilter filter : filters) {
            if (filter.isEnable())
                return true;
        }
        return false;
    }
}
