package unnamed;

import java.util.concurrent.Future;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Client-facing wrapper of PendingResult<PhotoResult>
 */
public final class PendingPhoto {
  public final PendingResult<PhotoResult> pendingResult;

  /**
   * Creates a PendingPhoto from a PendingResult.
   * @param pendingResult the wrapped PendingResult
   */
  public PendingPhoto(PendingResult<PhotoResult> pendingResult) {
    // Rejects a null argument with an exception that names the parameter.
    Intrinsics.checkParameterIsNotNull(pendingResult, "pendingResult");
    this.pendingResult = pendingResult;
  }

  /**
   * Resizes the photo by a size transformer function.
   * The size transformer takes in an image size and returns the resized size.
   *
   * @param sizeTransformer transform function that takes a size and returns a resized size
   * @return pending result containing the resized photo
   */
  public PendingResult<PhotoCapture> resize(
      Function1<? super PreviewResolution, PreviewResolution> sizeTransformer) {
    Intrinsics.checkParameterIsNotNull(sizeTransformer, "sizeTransformer");
    // The resize runs as a step after the wrapped result through andThen, and it yields a
    // PhotoCapture result.
    return pendingResult.andThen(new ResizeOperation(sizeTransformer));
  }

  /**
   * Factory for producing new PendingPhoto objects.
   */
  public static final class Factory {
    public Factory() {}

    /**
     * The marker argument is ignored. Companion passes null here.
     */
    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Creates a new PendingPhoto from a PhotoResult future and logger.
     */
    public PendingPhoto create(Future<PhotoResult> photoFuture, Logger logger) {
      Intrinsics.checkParameterIsNotNull(photoFuture, "photoFuture");
      Intrinsics.checkParameterIsNotNull(logger, "logger");
      // The future is adapted through PendingResult.Companion.fromFuture, which logs with the
      // given logger.
      return new PendingPhoto(PendingResult.Companion.fromFuture(photoFuture, logger));
    }
  }

  /**
   * Factory instance for producing new PendingPhoto objects.
   */
  public static final Factory Companion = new Factory(null);
}
