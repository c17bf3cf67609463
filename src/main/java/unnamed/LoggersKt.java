/*
 * Factory functions for Logger instances: a wrapped file logger, a no-op logger, an empty logger
 * and a composite over several loggers.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoggersKt {

	public static final Logger fromContext(Context context) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		// Targets log.txt inside the app-specific external directory named logs.
		File logFile = new File(context.getExternalFilesDir("logs"), "log.txt");
		return fromFile(logFile);
	}

	public static final Logger fromFile(File file) {
		Intrinsics.checkParameterIsNotNull(file, "file"); return new LoggerWrapper(new FileLogger(file));
	}

	public static final Logger createNoOpLogger() { return new NoOpLogger(); }

	public static final Logger createComposite(Logger... loggers) {
		Intrinsics.checkParameterIsNotNull(loggers, "loggers");
		// ArraysKt.asList wraps the vararg array as a list view rather than copying it.
		return new CompositeLogger(ArraysKt.asList(loggers));
	}

	public static final Logger createEmptyLogger() { return new EmptyLogger(); }
}
