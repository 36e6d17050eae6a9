package com.qq.e.o.game.interfaces;

/** The game's own callbacks from the game center. */
public interface HXADInterfaceGame {
    void gameListClose();
}
