/*
 * A lazily created, process-wide DrawableManager that owns one ResourceCompatUtil.
 */
package unnamed;

/** The one shared manager; callers lock it while they load through resourceManager. */
public class DrawableManager {
    public static DrawableManager instance;
    public ResourceCompatUtil resourceManager = new ResourceCompatUtil();

    /**
     * Synchronized, so callers racing on the first call all share one instance.
     */
    public static synchronized DrawableManager get() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }
}
