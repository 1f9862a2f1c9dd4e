package uni.app.UNIBD9DE04;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "uni.app.UNIBD9DE04";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "0.0.7";
    public static final int VERSION_CODE = 100;
    public static final String OAK = "YOUR_OAK";
    public static final String UTSVersion = "42443944453034";
}
