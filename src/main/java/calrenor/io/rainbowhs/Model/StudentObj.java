/*
 * Describes the signed-in student. StudentBottomFragFeatured rebuilds it with Gson from the JSON
 * saved under studentObj, so the field names must match that JSON's keys. It carries branch,
 * course, class and section ids alongside the names.
 */
package calrenor.io.rainbowhs.Model;

public class StudentObj {
    private String studentId;
    private String studentName;
    private String branchId;
    private String courseId;
    private String classId;
    private String className;
    private String classCourseSectionId;

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getClassCourseSectionId() {
        return classCourseSectionId;
    }
}
