package calrenor.io.rainbowhs.Model;

/* The signed-in staff user (the same object is stored as adminObj) */
public class TeacherObj extends AdminObj {
    private String profilePic;

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }
}
