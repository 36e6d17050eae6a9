package com.qq.e.o.game.data;

/** One game of the game list. */
public class Hxms {
}
