package com.zt.encode;

public final class R {
    private R() {
    }
}
