package app.common.core.intro;

/**
 * One intro page: the drawable it shows.
 */
public class IntroItem {

    public int image;

    public IntroItem(int image) {
        this.image = image;
    }
}
