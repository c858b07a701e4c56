/*
 * One subject inside a CourseClass: its id, name and group, an elective group id and a content
 * type, all kept as read-only strings.
 */
package calrenor.io.rainbowhs.Model;

public class StudentSub {
    private String subjectId;
    private String subjectName;
    private String subjectGroup;
    private String electiveGroupId;
    private String contentType;

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectGroup() {
        return subjectGroup;
    }

    public String getElectiveGroupId() {
        return electiveGroupId;
    }

    public String getContentType() {
        return contentType;
    }
}
