package com.qq.e.o.web;

/** Own H5 ad request (msg 105002). */
public class AdH5Req {
}
