package unnamed;

public class OtpListenerHolder implements ResponseListener {

    public RequestExecutor executor;

    @Override
    public void onResult(ResultPoint result) {
        RequestExecutor e = executor;
        if (e != null) {
            e.addListener(result);
        }
    }

    public void setExecutor(final RequestExecutor executor) {
        this.executor = executor;
    }
}
