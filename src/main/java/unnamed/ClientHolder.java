package unnamed;

/**
 * Keeps a reference to the client it was made for.
 */
public final class ClientHolder<O extends ApiSpec.Options> {
    public final ApiClient2<O> client;

    public ClientHolder(ApiClient2<O> client) {
        this.client = client;
    }
}
