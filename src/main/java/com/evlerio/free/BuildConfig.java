package com.evlerio.free;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.evlerio.free.client4";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "client4";
    public static final int VERSION_CODE = 575191104;
    public static final String VERSION_NAME = "1.0.2";

    public static final String FOLDER_NAME = "DkFreeClient4";
    public static final String PRIVACY_URL = "https://www.reader-app.example/c/free/mj4/privacy";
    public static final String SERVICE_AGREEMENT_URL = "https://www.reader-app.example/c/free/mj4/permit";
}
