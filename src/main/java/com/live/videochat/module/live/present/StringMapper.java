/*
 * Maps any input to BeautyLoader's filter materials and ignores the input value.
 */
package com.live.videochat.module.live.present;

import beauty.BeautyLoader;

import io.reactivex.functions.Function;

public final class StringMapper implements Function {
    @Override
    public final Object apply(Object param) throws Exception {
        return BeautyLoader.loadFilterMaterials();
    }
}
