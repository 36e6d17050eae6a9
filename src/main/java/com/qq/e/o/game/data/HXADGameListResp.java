package com.qq.e.o.game.data;

import java.util.List;

/** Game list answer (msg 101005): the games and the ad places of the list. */
public class HXADGameListResp {
    private List<Hxms> hxms;
    private List<Glas> glas;

    public List<Hxms> getHxms() {
        return hxms;
    }

    public void setHxms(List<Hxms> hxms) {
        this.hxms = hxms;
    }

    public List<Glas> getGlas() {
        return glas;
    }

    public void setGlas(List<Glas> glas) {
        this.glas = glas;
    }
}
