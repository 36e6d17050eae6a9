package com.hx.currency;

import android.content.Context;

import com.hx.currency.data.BaseResp;
import com.hx.currency.data.HXCurrencyHttpUtil;
import com.hx.currency.data.TerminalInfo;
import com.hx.currency.data.beauty.api.HairEditReq;
import com.hx.currency.data.beauty.api.HairEditResp;
import com.hx.currency.data.beauty.api.HairStyleEditReq;
import com.hx.currency.data.beauty.api.HairStyleEditResp;
import com.hx.currency.data.beauty.api.HumanSegmentReq;
import com.hx.currency.data.beauty.api.HumanSegmentResp;
import com.hx.currency.data.beauty.api.ImageEnhanceReq;
import com.hx.currency.data.beauty.api.ImageEnhanceResp;
import com.hx.currency.data.huawei.api.HwOrderAndCallbackReq;
import com.hx.currency.data.huawei.api.HwUnsubscribeAndRefundReq;
import com.hx.currency.data.idphoto.api.IdPhotoApiReq;
import com.hx.currency.data.idphoto.api.IdPhotoApiResp;
import com.hx.currency.data.task.api.XSAuditDetailsReq;
import com.hx.currency.data.task.api.XSAuditDetailsResp;
import com.hx.currency.data.task.api.XSAuditRecordReq;
import com.hx.currency.data.task.api.XSAuditRecordResp;
import com.hx.currency.data.task.api.XSCashRecordReq;
import com.hx.currency.data.task.api.XSCashRecordResp;
import com.hx.currency.data.task.api.XSMessageCountReq;
import com.hx.currency.data.task.api.XSMessageCountResp;
import com.hx.currency.data.task.api.XSMessageReq;
import com.hx.currency.data.task.api.XSMessageResp;
import com.hx.currency.data.task.api.XSOrderRecordReq;
import com.hx.currency.data.task.api.XSOrderRecordResp;
import com.hx.currency.data.task.api.XSPublishRecordReq;
import com.hx.currency.data.task.api.XSPublishRecordResp;
import com.hx.currency.data.task.api.XSTaskDetailsReq;
import com.hx.currency.data.task.api.XSTaskDetailsResp;
import com.hx.currency.data.task.api.XSTaskListReq;
import com.hx.currency.data.task.api.XSTaskListResp;
import com.hx.currency.data.task.api.XSTaskTypeReq;
import com.hx.currency.data.task.api.XSTaskTypeResp;
import com.qq.e.o.data.HttpUtil;
import com.qq.e.o.utils.JsonUtil;
import java.util.List;

/**
 * Client facade for the task, beauty, ID-photo and order endpoints. Every call follows one
 * pattern: build a request stamped with terminal info, app code, current magic data and user id,
 * send it, and on success save the mda from the reply before handing the raw JSON string to the
 * caller.
 */
public class HXCurrencySDK {

    /**
     * Passed to initTerminalInfo at the start of every request, so every public method depends on
     * it.
     */
    private Context context;

    /**
     * Attached to every request right after initTerminalInfo(context) runs.
     */
    private TerminalInfo terminalInfo;

    /**
     * Fetches audit details for one id. The listener may be null: the request is still sent and
     * magic data is still updated, but the result is dropped.
     */
    public void getXsAuditDetails(int id, final HttpUtil.HttpUtilCallback listener) {
        // Runs before terminalInfo is read on the next lines, so each request carries the terminal
        // info as it stands at call time.
        initTerminalInfo(context);
        XSAuditDetailsReq req = new XSAuditDetailsReq();
        req.setTerminalInfo(terminalInfo);
        // These four setters are common to every request in this class. getMagicData is read now,
        // so a call made before an earlier reply arrives sends the older value.
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setId(id);
        // Failures go straight to the listener and never touch magic data, so a failed call leaves
        // the stored value as it was.
        HXCurrencyHttpUtil.sendXSAuditDetailsReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                // The reply is parsed only to pull out mda. The listener still receives the
                // unparsed string, so callers must parse it themselves.
                BaseResp resp = JsonUtil.parseObject(result, XSAuditDetailsResp.class);
                // If parsing yields null, magic data is left unchanged, but the listener is still
                // told the call succeeded. A parsed reply with no mda passes its getMda() value to
                // setMagicData as is.
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                // The listener runs after setMagicData, so a follow-up request started from inside
                // onSuccess already sends the new value.
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Paged audit record query. ts and page are passed through unchecked; the success and failure
     * handling matches getXsAuditDetails.
     */
    public void getXsAuditRecord(String ts, int page, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        XSAuditRecordReq req = new XSAuditRecordReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setTs(ts);
        req.setPage(page);
        HXCurrencyHttpUtil.sendXSAuditRecordReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, XSAuditRecordResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Paged cash record query filtered by gw. Callback handling matches getXsAuditDetails.
     */
    public void getXsCashRecord(int gw, int page, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        XSCashRecordReq req = new XSCashRecordReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setGw(gw);
        req.setPage(page);
        HXCurrencyHttpUtil.sendXSCashRecordReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, XSCashRecordResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Takes no arguments beyond the listener. The request carries only the common fields.
     */
    public void getXsMessageCount(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        XSMessageCountReq req = new XSMessageCountReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendXSMessageCountReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, XSMessageCountResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Paged message list. The page value is sent as given, with no bounds check here.
     */
    public void getXsMessageList(int page, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        XSMessageReq req = new XSMessageReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setPage(page);
        HXCurrencyHttpUtil.sendXSMessageReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, XSMessageResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Paged order record query. It takes the same shape of arguments as getXsAuditRecord but
     * targets a different endpoint and reply type.
     */
    public void getXsOrderRecord(String ts, int page, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        XSOrderRecordReq req = new XSOrderRecordReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setTs(ts);
        req.setPage(page);
        HXCurrencyHttpUtil.sendXSOrderRecordReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, XSOrderRecordResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Paged publish record query filtered by bss.
     */
    public void getXsPublishRecord(String bss, int page, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        XSPublishRecordReq req = new XSPublishRecordReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setBss(bss);
        req.setPage(page);
        HXCurrencyHttpUtil.sendXSPublishRecordReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, XSPublishRecordResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Task details for one id. The handling matches getXsAuditDetails.
     */
    public void getXsTaskDetails(int id, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        XSTaskDetailsReq req = new XSTaskDetailsReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setId(id);
        HXCurrencyHttpUtil.sendXSTaskDetailsReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, XSTaskDetailsResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Task list query. btl goes to the request as the same reference, neither copied nor
     * null-checked here. The setter order has no effect on what is sent.
     */
    public void getXsTaskList(String ss, List<String> btl, int sr, int page, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        XSTaskListReq req = new XSTaskListReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setBtl(btl);
        req.setSs(ss);
        req.setSr(sr);
        req.setPage(page);
        HXCurrencyHttpUtil.sendXSTaskListReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, XSTaskListResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Like getXsMessageCount, this sends only the common fields.
     */
    public void getXsTaskType(final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        XSTaskTypeReq req = new XSTaskTypeReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        HXCurrencyHttpUtil.sendXSTaskTypeReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, XSTaskTypeResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Hair edit request. ib, ht and dr are passed through unchanged.
     */
    public void hairEdit(String ib, String ht, boolean dr, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        HairEditReq req = new HairEditReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIb(ib);
        req.setHt(ht);
        req.setDr(dr);
        HXCurrencyHttpUtil.sendHairEditReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, HairEditResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Hair style edit. Both lists are handed to the request as given, so later changes by the
     * caller before sending may show up in the request.
     */
    public void hairStyleEdit(List<String> ibl, List<String> iul, int ht, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        HairStyleEditReq req = new HairStyleEditReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIbl(ibl);
        req.setIul(iul);
        req.setHt(ht);
        HXCurrencyHttpUtil.sendHairStyleEditReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, HairStyleEditResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Human segmentation of ib. Callback handling matches the other methods.
     */
    public void humanSegment(String ib, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        HumanSegmentReq req = new HumanSegmentReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIb(ib);
        HXCurrencyHttpUtil.sendHumanSegmentReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, HumanSegmentResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Sends cstr, casr and ho together in one request. The reply is parsed as plain BaseResp,
     * since only mda is read from it here.
     */
    public void hwOrderAndCallback(String cstr, String casr, String ho, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        HwOrderAndCallbackReq req = new HwOrderAndCallbackReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setCstr(cstr);
        req.setCasr(casr);
        req.setHo(ho);
        HXCurrencyHttpUtil.sendHwOrderAndCallbackReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                // No specific reply type is used for this endpoint. BaseResp is enough to get mda.
                BaseResp resp = JsonUtil.parseObject(result, BaseResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Sends order number on in one request. Like hwOrderAndCallback, the reply is read only for
     * its mda.
     */
    public void hwUnsubscribeAndRefund(String on, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        HwUnsubscribeAndRefundReq req = new HwUnsubscribeAndRefundReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setOn(on);
        HXCurrencyHttpUtil.sendHwUnsubscribeAndRefundReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                // Parsed as BaseResp for the same reason as in hwOrderAndCallback.
                BaseResp resp = JsonUtil.parseObject(result, BaseResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * ID photo request taking type and dt. The raw reply goes to the listener unparsed.
     */
    public void idPhotoApi(int type, String dt, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        IdPhotoApiReq req = new IdPhotoApiReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setType(type);
        req.setDt(dt);
        HXCurrencyHttpUtil.sendIdPhotoApiReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                BaseResp resp = JsonUtil.parseObject(result, IdPhotoApiResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

    /**
     * Image enhancement request. rb is passed through unchanged, and the callback handling matches
     * the other methods.
     */
    public void imageEnhance(List<String> ibl, List<String> iul, String rb, final HttpUtil.HttpUtilCallback listener) {
        initTerminalInfo(context);
        ImageEnhanceReq req = new ImageEnhanceReq();
        req.setTerminalInfo(terminalInfo);
        req.setAc(getAppCode());
        req.setMda(getMagicData());
        req.setUid(getUserId());
        req.setIul(ibl);
        req.setIul(iul);
        req.setRb(rb);
        HXCurrencyHttpUtil.sendImageEnhanceReq(req, new HttpUtil.HttpUtilCallback() {
            @Override
            public void onFailed(int statusCode, Throwable error) {
                if (null != listener) {
                    listener.onFailed(statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                // As everywhere else, a null parse result skips the magic-data update but still
                // reports success.
                BaseResp resp = JsonUtil.parseObject(result, ImageEnhanceResp.class);
                if (null != resp) {
                    setMagicData(resp.getMda());
                }
                if (null != listener) {
                    listener.onSuccess(statusCode, result);
                }
            }
        });
    }

}
