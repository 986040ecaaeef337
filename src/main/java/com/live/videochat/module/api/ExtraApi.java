package com.live.videochat.module.api;

import OooOO0.OooO0O0.OooOOOo_2;

import OooOOo0.Oooo0;

import OooOo0.Oooo0o0.OooO0o0_2;
import OooOo0.Oooo0o0.OooOo00_2;
import OooOo0.Oooo0o0.OooOo0O_2;
import OooOo0.Oooo0o0.OooOo0_2;

/**
 * Built by ApiRepository.getExtraApi, whose client has shorter limits and no proto converter.
 */
public interface ExtraApi {
    /**
     * 文件下载
     */
    @OooO0o0_2
    @OooOo00_2
    OooOOOo_2<Oooo0> downloadFile(@OooOo0O_2 String url, @OooOo0_2 String fileName);
}
