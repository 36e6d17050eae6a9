package com.qq.e.o.data.api;

/** Game report request (msg 101009). */
public class GameAdDataRecReq {
}
