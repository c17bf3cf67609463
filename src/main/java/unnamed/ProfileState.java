/*
 * Closed set of profile loading states built as a class hierarchy: five final subclasses, each
 * with one shared INSTANCE, so code can compare states by identity. The constructor taking a
 * DefaultConstructorMarker only selects an overload, and every subclass passes null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ProfileState implements Sentinel {

    public ProfileState() {
    }

    public ProfileState(DefaultConstructorMarker $constructor_marker) {
        this();
    }


    /**
     * Each state's constructor is public, so extra instances can be made; identity checks hold
     * only when callers use INSTANCE.
     */
    public static final class Idle extends ProfileState {
        public static final Idle INSTANCE = new Idle();


        public Idle() {
            super((DefaultConstructorMarker) null);
        }
    }


    public static final class Loading extends ProfileState {
        public static final Loading INSTANCE = new Loading();


        public Loading() {
            super((DefaultConstructorMarker) null);
        }
    }


    public static final class Success extends ProfileState {
        public static final Success INSTANCE = new Success();


        public Success() {
            super((DefaultConstructorMarker) null);
        }
    }


    public static final class Failure extends ProfileState {
        public static final Failure INSTANCE = new Failure();


        public Failure() {
            super((DefaultConstructorMarker) null);
        }
    }


    public static final class Cancelled extends ProfileState {
        public static final Cancelled INSTANCE = new Cancelled();


        public Cancelled() {
            super((DefaultConstructorMarker) null);
        }
    }
}
