package com.qq.e.o.simpl.impl.utils;

import android.content.Context;

import com.qq.e.o.s.i.u.TInfo2;
import com.qq.e.o.utils.DisplayUtil;

/** The terminal info of the own (H5) ad requests; each call gives a fresh one to fill in. */
public class TInfoUtil {

    public static TInfo2 getTInfo(Context context) {
        TInfo2 info = new TInfo2();
        info.setSw(DisplayUtil.getScreenWidth(context));
        info.setSh(DisplayUtil.getScreenHeight(context));
        return info;
    }
}
