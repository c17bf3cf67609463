/*
 * Closed set of seven data-free states, StateA through StateG, each kept as a singleton in its
 * INSTANCE field. All of them share one abstract ControlParameter implementation, so callers can
 * tell them apart by type.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ControlState implements ControlParameter {

    public ControlState() {}

    /**
     * Takes a Kotlin DefaultConstructorMarker, which is ignored; each state passes null here, and
     * the call simply delegates to the no-arg constructor.
     */
    public ControlState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class StateE extends ControlState {
        /**
         * Shared instance. The constructor is still public, so an identity check only matches
         * objects taken from INSTANCE, not ones built with new.
         */
        public static final ControlState.StateE INSTANCE = new ControlState.StateE();

        public StateE() {
            super(null);
        }
    }

    public static final class StateF extends ControlState {
        public static final ControlState.StateF INSTANCE = new ControlState.StateF();

        public StateF() {
            super(null);
        }
    }

    public static final class StateG extends ControlState {
        public static final ControlState.StateG INSTANCE = new ControlState.StateG();

        public StateG() {
            super(null);
        }
    }

    public static final class StateA extends ControlState {
        public static final ControlState.StateA INSTANCE = new ControlState.StateA();

        public StateA() {
            super(null);
        }
    }

    public static final class StateB extends ControlState {
        public static final ControlState.StateB INSTANCE = new ControlState.StateB();

        public StateB() {
            super(null);
        }
    }

    public static final class StateC extends ControlState {
        public static final ControlState.StateC INSTANCE = new ControlState.StateC();

        public StateC() {
            super(null);
        }
    }

    public static final class StateD extends ControlState {
        public static final ControlState.StateD INSTANCE = new ControlState.StateD();

        public StateD() {
            super(null);
        }
    }
}
