/*
 * A surface driven by show and hide, with separate calls to make and drop its content view.
 */
package unnamed;

/** A surface that shows a content view over the current activity. */
public interface ContentSurface {
    void show();

    void hide();

    void createContentView(String appKey);

    void destroyContentView();

    boolean isContentViewReady();
}
