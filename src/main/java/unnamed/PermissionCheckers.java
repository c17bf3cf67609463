package unnamed;

import android.content.Context;

import java.io.File;

public final class PermissionCheckers {

	/**
	 * Logger writing to "log.txt" under the app's external "logs" directory.
	 */
	public static final Logger fromContext(Context context) {
		Preconditions.checkParameterNotNull(context, "context");
		// This is the log file itself. getExternalFilesDir can return null, and the File
		// constructor then yields the plain path "log.txt".
		File logDirectory = new File(context.getExternalFilesDir("logs"), "log.txt");
		return fromFile(logDirectory);
	}

	public static final Logger fromFile(File file) {
		Preconditions.checkParameterNotNull(file, "file"); return new LoggerWrapper(new FileLogger(file));
	}

	public static final Logger createNoOpLogger() { return new NoOpLogger(); }

	/**
	 * The array must be non-null. The composite receives the loggers as a list.
	 */
	public static final Logger createComposite(Logger... loggers) {
		Preconditions.checkParameterNotNull(loggers, "loggers");
		return new CompositeLogger(ArrayConversions.asList(loggers));
	}

	public static final Logger createEmptyLogger() { return new EmptyLogger(); }
}
