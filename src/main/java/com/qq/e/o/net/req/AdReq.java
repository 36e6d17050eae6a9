package com.qq.e.o.net.req;

/** Ad request (msg 101003). */
public class AdReq {
}
