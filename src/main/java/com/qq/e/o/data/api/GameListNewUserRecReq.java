package com.qq.e.o.data.api;

/** Game report request (msg 101006). */
public class GameListNewUserRecReq {
}
