/*
 * Maps the integer codes 0 and 1 to the two material kinds through a SparseArray lookup filled
 * once when the enum is loaded.
 */
package com.live.videochat.model;

import android.util.SparseArray;

public enum MaterialType {
    STICKER(0),//贴图
    EMOJI(1);//表情

    private final int value;
    private static SparseArray<MaterialType> map = new SparseArray<MaterialType>();

    private MaterialType(int value) {
        this.value = value;
    }

    static {
        MaterialType[] materialtypes = MaterialType.values();
        for (MaterialType materialType : materialtypes) {
            map.put(materialType.getValue(), materialType);
        }
    }

    /**
     * Overloads the enum's valueOf(String). Codes with no constant return null, so valueOf(2)
     * gives null.
     */
    public static MaterialType valueOf(int value){
        return map.get(value);
    }

    public int getValue(){
        return value;
    }
}
