package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The one manager shared by all clients: hands out client ids and queues the tasks clients dispatch.
 */
public final class ApiManager {
    private static ApiManager instance;

    public final Context context;
    public final List<ApiTask<?, ?>> queue = new ArrayList<>();
    private final AtomicInteger nextId = new AtomicInteger();

    private ApiManager(Context context) {
        this.context = context;
    }

    public static synchronized ApiManager getInstance(Context context) {
        if (instance == null) {
            instance = new ApiManager(context.getApplicationContext());
        }
        return instance;
    }

    public int nextInstanceId() {
        return nextId.getAndIncrement();
    }

    public void dispatch(GoogleApi<?> client, int mode, ApiTask<?, ?> task) {
        synchronized (queue) {
            queue.add(task);
        }
    }
}
