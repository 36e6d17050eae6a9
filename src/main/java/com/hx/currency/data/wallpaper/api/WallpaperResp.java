/*
 * A BaseResp subclass holding a list of Resource entries in rl. getRl hands back the stored list
 * itself, which stays null until setRl is called.
 */
package com.hx.currency.data.wallpaper.api;

import com.hx.currency.data.BaseResp;
import com.hx.currency.data.wallpaper.model.Resource;

import java.util.List;

public class WallpaperResp extends BaseResp {

    private List<Resource> rl;

    public List<Resource> getRl() {
        return rl;
    }

    public void setRl(List<Resource> rl) {
        this.rl = rl;
    }

    @Override
    public String toString() {
        return "WallpaperResp{" +
                "rl=" + rl +
                '}';
    }
}
