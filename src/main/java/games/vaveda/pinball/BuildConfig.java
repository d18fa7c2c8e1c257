package games.vaveda.pinball;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "games.vaveda.pinball";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 321;
  public static final String VERSION_NAME = "1.12.1";
}
