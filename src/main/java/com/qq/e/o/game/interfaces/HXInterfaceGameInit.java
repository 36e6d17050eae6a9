package com.qq.e.o.game.interfaces;

public interface HXInterfaceGameInit {
    /** gameList: the JSON of the game list. */
    void initSuccess(String gameList);

    void initFail();
}
