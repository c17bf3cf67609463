// Stands in for the Fotoapparat camera library, which no registry serves.
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The camera parameters to apply when a camera opens: picture size, flash, light (torch) and focus
 * modes, exposure compensation and the preview frame listener. A parameter left unset keeps the
 * camera's own value.
 */
public final class CameraConfiguration {
    final PictureSizeSelector pictureSize;
    final Function1<Iterable<? extends String>, String> flashModes;
    final Function1<Iterable<? extends String>, String> torchModes;
    final Function1<Iterable<? extends String>, String> focusMode;
    final Function1<Iterable<? extends Integer>, Integer> exposure;
    final CameraEventListener eventListener;

    CameraConfiguration(CameraConfigurationBuilder builder) {
        pictureSize = builder.pictureSize;
        flashModes = builder.flashModes;
        torchModes = builder.torchModes;
        focusMode = builder.focusMode;
        exposure = builder.exposure;
        eventListener = builder.eventListener;
    }

    public static CameraConfigurationBuilder builder() {
        return new CameraConfigurationBuilder();
    }

    /** This configuration with the parameters the update sets replaced. */
    CameraConfiguration updated(ParameterUpdate update) {
        CameraConfigurationBuilder builder = new CameraConfigurationBuilder(this);
        if (update.torchMode != null) {
            builder.setTorchModes(update.torchMode);
        }
        return builder.build();
    }

    public static final class CameraConfigurationBuilder {
        PictureSizeSelector pictureSize;
        Function1<Iterable<? extends String>, String> flashModes;
        Function1<Iterable<? extends String>, String> torchModes;
        Function1<Iterable<? extends String>, String> focusMode;
        Function1<Iterable<? extends Integer>, Integer> exposure;
        CameraEventListener eventListener;

        CameraConfigurationBuilder() {
        }

        CameraConfigurationBuilder(CameraConfiguration configuration) {
            pictureSize = configuration.pictureSize;
            flashModes = configuration.flashModes;
            torchModes = configuration.torchModes;
            focusMode = configuration.focusMode;
            exposure = configuration.exposure;
            eventListener = configuration.eventListener;
        }

        public CameraConfigurationBuilder setPictureSize(PictureSizeSelector pictureSize) {
            this.pictureSize = pictureSize;
            return this;
        }

        public CameraConfigurationBuilder setFlashModes(Function1<Iterable<? extends String>, String> flashModes) {
            this.flashModes = flashModes;
            return this;
        }

        public CameraConfigurationBuilder setTorchModes(Function1<Iterable<? extends String>, String> torchModes) {
            this.torchModes = torchModes;
            return this;
        }

        public CameraConfigurationBuilder setFocusMode(Function1<Iterable<? extends String>, String> focusMode) {
            this.focusMode = focusMode;
            return this;
        }

        public CameraConfigurationBuilder setExposure(Function1<Iterable<? extends Integer>, Integer> exposure) {
            this.exposure = exposure;
            return this;
        }

        public CameraConfigurationBuilder setEventListener(CameraEventListener eventListener) {
            this.eventListener = eventListener;
            return this;
        }

        public CameraConfiguration build() {
            return new CameraConfiguration(this);
        }
    }
}
