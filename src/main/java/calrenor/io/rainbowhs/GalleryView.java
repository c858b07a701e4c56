/*
 * Activity whose only code passes "Gallery" to the PlainActivity constructor.
 */
package calrenor.io.rainbowhs;

public class GalleryView extends PlainActivity {
    public GalleryView() {
        super("Gallery");
    }
}
