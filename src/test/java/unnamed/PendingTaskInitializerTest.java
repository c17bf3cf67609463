package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PendingTaskInitializerTest {
    @Test
    public void runsPendingTasksOnceInOrder() {
        List<String> ran = new ArrayList<>();
        PendingTaskInitializer.pendingTasks = new ArrayList<>();
        PendingTaskInitializer.pendingTasks.add(() -> ran.add("first"));
        PendingTaskInitializer.pendingTasks.add(() -> ran.add("second"));
        PendingTaskInitializer.runPendingTasks();
        PendingTaskInitializer.runPendingTasks();
        assertEquals(List.of("first", "second"), ran);
        assertNull(PendingTaskInitializer.pendingTasks);
    }
}
