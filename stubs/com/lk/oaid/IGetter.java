package com.lk.oaid;

/**
 * Stand-in for the outside OAID helper's callback (see OAIDHelper).
 */
public interface IGetter {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(ErrorCode errorcode, Exception error);
}
