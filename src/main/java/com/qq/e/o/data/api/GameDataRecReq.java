package com.qq.e.o.data.api;

/** Game report request (msg 101008). */
public class GameDataRecReq {
}
