package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

public class DispatchTaskTest {

    @Test(timeout = 5000)
    public void aDispatchWithListenersHandlesTheTaskAndReportsItDone() {
        AnalyticsExecutor executor = new AnalyticsExecutor();
        executor.listeners.add(new Object());
        Task task = new Task(null, null);
        new DispatchTask(executor, task).run();
        assertEquals(Collections.singletonList(task), executor.done);
    }
}
