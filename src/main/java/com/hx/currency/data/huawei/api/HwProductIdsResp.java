/*
 * Response bean extending BaseResp that adds a single list of strings, pil, with a getter, a
 * setter and toString.
 */
package com.hx.currency.data.huawei.api;

import com.hx.currency.data.BaseResp;

import java.util.List;

public class HwProductIdsResp extends BaseResp {

    /**
     * The setter stores the list reference as given and the getter hands the same reference back,
     * so later changes to the list are seen by every holder. It is null until set.
     */
    private List<String> pil;

    public HwProductIdsResp() {
    }

    public List<String> getPil() {
        return pil;
    }

    public void setPil(List<String> pil) {
        this.pil = pil;
    }

    @Override
    public String toString() {
        return "HwProductIdsResp{" +
                "pil=" + pil +
                '}';
    }

}
