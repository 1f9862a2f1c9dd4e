/*
 * Holds one constant base web address ending in a "#/" fragment.
 */
package com.daldebex.xiaozhuanbang;

public class XZBDevEnvConfig {

    public static final String baseUrl = "https://sdk.webhost.example/#/";

}
