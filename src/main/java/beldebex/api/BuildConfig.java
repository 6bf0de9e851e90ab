package beldebex.api;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "beldebex.api";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "library";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.0";
  public static final boolean DEBUG_FLAG = false;
}
