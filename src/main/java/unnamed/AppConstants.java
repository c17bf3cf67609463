package unnamed;

/**
 * Process-wide values the screens share: input caches and ids cleared when a screen opens, and
 * the switches that pick which menus show.
 */
public class AppConstants {

    public static String userId = "";
    public static String inputCache = "";
    public static String inputCacheExtra = "";
    public static String inputCode = "";
    public static String inputCodeConfirm = "";
    public static String pendingNumber = "";
    public static String pendingNote = "";
    public static String loginId = "";
    public static String token = "";

    public static Boolean showExtendedMenu = Boolean.TRUE;
    public static Boolean featureEnabled = Boolean.TRUE;
    public static Boolean kycVerified = Boolean.FALSE;
}
