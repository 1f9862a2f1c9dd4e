package com.xzb.permission;

import java.util.List;

/**
 * Stand-in for the outside permission library's callback (see XXPermissions): the answer to one
 * request.
 */
public abstract class OnPermissionCallback {

    /**
     * @param all whether every permission asked for was granted
     */
    public abstract void onGranted(List<String> permissions, boolean all);

    /**
     * @param never whether the user chose not to be asked again
     */
    public void onDenied(List<String> permissions, boolean never) {
    }
}
