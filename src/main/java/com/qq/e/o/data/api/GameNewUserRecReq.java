package com.qq.e.o.data.api;

/** Game report request (msg 101007). */
public class GameNewUserRecReq {
}
