package unnamed;

/**
 * Names the API a client was built for.
 */
public final class ClientKey<O extends ApiSpec.Options> {
    public final ApiSpec<O> api;

    private ClientKey(ApiSpec<O> api) {
        this.api = api;
    }

    public static <O extends ApiSpec.Options> ClientKey<O> of(ApiSpec<O> api) {
        return new ClientKey<>(api);
    }
}
