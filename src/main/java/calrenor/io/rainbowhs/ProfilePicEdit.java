/*
 * Toolbar-only screen titled for editing the profile picture.
 */
package calrenor.io.rainbowhs;

public class ProfilePicEdit extends PlainActivity {
    public ProfilePicEdit() {
        super("Edit Profile Picture");
    }
}
