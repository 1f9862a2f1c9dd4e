package com.lk.oaid;

import android.content.Context;

/**
 * Stand-in for the outside OAID helper, which reads the phone maker's anonymous device id service
 * that this machine lacks: it reports an error, unless a test gave it an OAID to return.
 */
public class OAIDHelper {
    private static String sOaid;

    /**
     * For tests only: the OAID that the device's service would give.
     */
    public static void setOaid(String oaid) {
        sOaid = oaid;
    }

    public void getOaid(Context context, IGetter getter) {
        if (sOaid == null) {
            getter.onOAIDGetError(ErrorCode.NOT_SUPPORTED, new UnsupportedOperationException("no OAID service"));
        } else {
            getter.onOAIDGetComplete(sOaid);
        }
    }
}
