/*
 * A BaseResp subclass holding a list of TGIncomeRecord entries in ml. getMl returns the stored
 * reference itself, which is null until setMl runs, and toString prints each element through its
 * own toString.
 */
package com.hx.currency.data.trygame.api;

import com.hx.currency.data.BaseResp;
import com.hx.currency.data.trygame.model.TGIncomeRecord;

import java.util.List;

public class TGIncomeRecordResp extends BaseResp {

    private List<TGIncomeRecord> ml;

    public List<TGIncomeRecord> getMl() {
        return ml;
    }

    public void setMl(List<TGIncomeRecord> ml) {
        this.ml = ml;
    }

    @Override
    public String toString() {
        return "TGIncomeRecordResp{" +
                "ml=" + ml +
                '}';
    }
}
