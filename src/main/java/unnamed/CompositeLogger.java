/*
 * Forwards each log message to every logger in the given list, in list order. The list reference
 * is stored as passed, not copied. flush hands this composite to Logger.DefaultImpls.flush.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composite logger that writes calls to an arbitrary number of other loggers.
 */
public final class CompositeLogger implements Logger
{
    public CompositeLogger(List<? extends Logger> loggers)
    {
        Intrinsics.checkParameterIsNotNull(loggers, "loggers");
        this.loggers = (List)loggers;
    }

    @Override public void log(String message)
    {
        Intrinsics.checkParameterIsNotNull(message, "message");

        for (Logger logger : loggers)
            logger.log(message);
    }

    @Override public void flush()
    {
        Logger.DefaultImpls.flush(this);
    }

    public final List<Logger> loggers;
}
