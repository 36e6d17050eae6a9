package com.qq.e.o.utils;

import com.alibaba.fastjson.JSON;
import com.qq.e.o.d.a.AdConfigResp;

import java.lang.reflect.Array;
import java.util.List;

/**
 * JSON through fastjson. The parsers return null when the text is not the expected JSON.
 */
public class JsonUtil {

    public static String toJSON(Object obj) {
        return JSON.toJSONString(obj);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            ILog.p(e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] parseArray(String json, Class<T> clazz) {
        try {
            List<T> list = JSON.parseArray(json, clazz);
            return list == null ? null : list.toArray((T[]) Array.newInstance(clazz, list.size()));
        } catch (Exception e) {
            ILog.p(e);
            return null;
        }
    }

    public static AdConfigResp parseConfigResp(String json) {
        return parseObject(json, AdConfigResp.class);
    }
}
