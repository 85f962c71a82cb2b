package com.ixrinor.gaktauapa.listener;

/** Told how an ad call ended; load() comes only off an interstitial's turn. */
public interface OnListener {
    void succeed();

    void failed();

    /**
     * Empty by default, so Banner's listeners need not override it.
     */
    default void load() {
    }
}
