/*
 * Creates named worker threads: each gets the name gcm-task# plus a running number starting at 1,
 * and runs at priority 4.
 */
package unnamed;

import com.google.android.gms.gcm.GcmTaskService;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class GcmThreadFactory implements ThreadFactory {

    public final AtomicInteger threadCount = new AtomicInteger(1);

    public GcmThreadFactory(GcmTaskService gcmTaskService) { }

    @Override
    public final Thread newThread(Runnable operation) {
        // getAndIncrement keeps numbers distinct across concurrent callers: the first thread is
        // gcm-task#1 and the next is gcm-task#2.
        int number = threadCount.getAndIncrement();
        StringBuilder builder = new StringBuilder(20);
        builder.append("gcm-task#").append(number); Thread thread = new Thread(operation, builder.toString()); thread.setPriority(4); return thread;
    }
}
