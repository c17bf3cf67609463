package unnamed;

public final class OrientationKt {
    // Rounds to the nearest multiple of 90 degrees, wrapped into [0, 360)
    public static final int normalizeRotation(int $receiver) {
        int roundUp = $receiver % 90 > 45 ? 1 : 0;
        return ($receiver / 90 + roundUp) * 90 % 360;
    }
}
