// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A change of the running camera's parameters; what it leaves unset stays as it is.
 */
public final class ParameterUpdate {
    final Function1<Iterable<? extends String>, String> torchMode;

    ParameterUpdate(Builder builder) {
        torchMode = builder.torchMode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        Function1<Iterable<? extends String>, String> torchMode;

        public Builder setTorchMode(Function1<Iterable<? extends String>, String> torchMode) {
            this.torchMode = torchMode;
            return this;
        }

        public ParameterUpdate build() {
            return new ParameterUpdate(this);
        }
    }
}
