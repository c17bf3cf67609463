package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

public final class Utils {

    public static void assertMainThread() {
        if (!isMainThread()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] HEX_BUFFER = new char[64];

    public static String toHexString(byte[] bytes) {
        // Locking the shared buffer stops concurrent callers from interleaving their writes into
        // it.
        synchronized (HEX_BUFFER) {
            return encodeHex(bytes, bytes.length * 2 <= HEX_BUFFER.length ? HEX_BUFFER : new char[bytes.length * 2]);
        }
    }

    public static String encodeHex(byte[] bytes, char[] hexChars) {
        // Byte j fills hexChars[2j] and hexChars[2j+1], high nibble first, so 0xAF gives "af".
        // hexChars needs at least twice bytes.length entries, or this throws
        // ArrayIndexOutOfBoundsException.
        for (int j = 0, v; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars, 0, bytes.length * 2);
    }

    public static boolean isPositive(int value) {
        // Integer.MIN_VALUE is accepted as well.
        return value > 0 || value == Integer.MIN_VALUE;
    }

    public static boolean areBothPositive(int first, int second) {
        return isPositive(first) && isPositive(second);
    }

    public static <T> Queue<T> createQueue(int initialSize) {
        return new ArrayDeque<T>(initialSize);
    }

    /**
     * Returns the in memory size in bytes of a bitmap with the given dimensions and config.
     *
     * @param width The width in pixels of the bitmap.
     * @param height The height in pixels of the bitmap.
     * @param config The {@link android.graphics.Bitmap.Config} that will be used to store individual pixels.
     */
    public static int getBitmapSize(int width, int height, Bitmap.Config config) {
        // For example, 100 x 50 in ARGB_8888 is 100 * 50 * 4 = 20000 bytes. The result is int
        // arithmetic, so a product past Integer.MAX_VALUE wraps.
        return width * height * getBytesPerPixel(config);
    }

    public static int getBytesPerPixel(Bitmap.Config config) {
        // A null config is counted as ARGB_8888, at 4 bytes per pixel.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }

        int bytesPerPixel;
        switch (config) {
            case ALPHA_8:
                bytesPerPixel = 1;
                break;
            case RGB_565:
            case ARGB_4444:
                bytesPerPixel = 2;
                break;
            case ARGB_8888:
            // Configs not listed here also count as 4 bytes.
            default:
                bytesPerPixel = 4;
        }
        return bytesPerPixel;
    }

    /**
     * Returns the in memory size of the given {@link android.graphics.Bitmap} in bytes.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static int getBitmapByteCount(Bitmap bitmap) {
        // getAllocationByteCount exists only from KitKat. It can exceed height * rowBytes when a
        // bitmap reuses a larger allocation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                return bitmap.getAllocationByteCount();
            } catch (NullPointerException e) {
                // Fall through.
            }
        }
        // Used on older releases or after a NullPointerException above, so a null bitmap still
        // throws here.
        return bitmap.getHeight() * bitmap.getRowBytes();
    }

    public static <T> List<T> copyToList(Collection<T> source) {
        List<T> list = new ArrayList<T>(source.size());
        for (T item : source) {
            list.add(item);
        }

        return list;
    }

    /**
     * Returns false on a thread without a Looper, because myLooper() is null there.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isNotMainThread() {
        return !isMainThread();
    }
}
