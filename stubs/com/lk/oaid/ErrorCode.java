package com.lk.oaid;

/**
 * Stand-in for the outside OAID helper's error codes (see OAIDHelper).
 */
public enum ErrorCode {
    NOT_SUPPORTED
}
