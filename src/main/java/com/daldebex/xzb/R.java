package com.daldebex.xzb;

/**
 * Module's R class.
 */
public final class R {
    private R() {}
}
