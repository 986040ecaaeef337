/*
 * Groups the BeautyInfo entries with the sticker material categories from the VCProto protocol.
 * Both lists stay null until their setters are called.
 */
package com.live.videochat.model;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

public class MaterialResourceInfo {
    private List<BeautyInfo> beautyInfoData;
    private List<VCProto.MaterialCategory> stickerData; //贴图数据

    public List<BeautyInfo> getBeautyInfoData() {
        return beautyInfoData;
    }

    public List<VCProto.MaterialCategory> getStickerData() {
        return stickerData;
    }

    public void setBeautyInfoData(List<BeautyInfo> beautyInfoData) {
        this.beautyInfoData = beautyInfoData;
    }

    public void setStickerData(List<VCProto.MaterialCategory> stickerData) {
        this.stickerData = stickerData;
    }
}
