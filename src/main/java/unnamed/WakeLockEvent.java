package unnamed;

import java.util.List;

/**
 * A recorded wake-lock acquire or release, as the wake-lock statistics log it.
 */
public final class WakeLockEvent {
    public final int versionCode;
    public final long timeMillis;
    public final int eventType;
    public final String wakeLockName;
    public final int wakeLockType;
    public final List<String> callingPackages;
    public final String secondaryWakeLockName;
    public final long elapsedRealtime;
    public final int deviceState;
    public final String hostPackage;
    public final String tag;
    public final float beginPowerPercentage;
    public final long timeout;
    public final String codePackage;

    public WakeLockEvent(int versionCode, long timeMillis, int eventType, String wakeLockName, int wakeLockType,
            List<String> callingPackages, String secondaryWakeLockName, long elapsedRealtime, int deviceState,
            String hostPackage, String tag, float beginPowerPercentage, long timeout, String codePackage) {
        this.versionCode = versionCode;
        this.timeMillis = timeMillis;
        this.eventType = eventType;
        this.wakeLockName = wakeLockName;
        this.wakeLockType = wakeLockType;
        this.callingPackages = callingPackages;
        this.secondaryWakeLockName = secondaryWakeLockName;
        this.elapsedRealtime = elapsedRealtime;
        this.deviceState = deviceState;
        this.hostPackage = hostPackage;
        this.tag = tag;
        this.beginPowerPercentage = beginPowerPercentage;
        this.timeout = timeout;
        this.codePackage = codePackage;
    }
}
