package calrenor.io.rainbowhs.Model;

/* The signed-in staff user (stored as adminObj and, with TeacherObj, as teacherObj) */
public class AdminObj {
    private String userId;
    private String roleId;
    private String branchId;

    public String getUserId() {
        return userId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getBranchId() {
        return branchId;
    }
}
