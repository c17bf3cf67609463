package unnamed;

public interface ActionResultCallback {
    void onResult(ActionResult actionResult);
}
