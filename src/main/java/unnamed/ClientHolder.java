package unnamed;

/**
 * Keeps a reference to the client it was made for.
 */
public final class ClientHolder<O extends ApiSpec.Options> {
    public final GoogleApi<O> client;

    public ClientHolder(GoogleApi<O> client) {
        this.client = client;
    }
}
