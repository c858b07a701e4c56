/*
 * Holds one test's details as a read-only record: only getters are declared, and every field is a
 * String, including counts and marks. Because it is Serializable and all its fields are Strings,
 * an instance can be put whole into an Intent extra.
 */
package calrenor.io.rainbowhs.Model;

import java.io.Serializable;

/* One test, handed to AdminTestInfo as the Serializable extra "testDetails" */
public class AdminTestObj implements Serializable {
    private String testId;
    private String testName;
    private String testCategory;
    private String testType;
    private String testStatus;
    private String testStartDate;
    /**
     * Counts and marks are stored as text, so any arithmetic on them needs parsing first.
     */
    private String numQuestions;
    private String duration;
    private String correctMarks;
    private String wrongMarks;
    private String sectionName;
    private String branchId;
    private String assignedBranchId;
    private String createdDate;

    public String getTestId() {
        return testId;
    }

    public String getTestName() {
        return testName;
    }

    public String getTestCategory() {
        return testCategory;
    }

    public String getTestType() {
        return testType;
    }

    public String getTestStatus() {
        return testStatus;
    }

    public String getTestStartDate() {
        return testStartDate;
    }

    public String getNumQuestions() {
        return numQuestions;
    }

    public String getDuration() {
        return duration;
    }

    public String getCorrectMarks() {
        return correctMarks;
    }

    public String getWrongMarks() {
        return wrongMarks;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getAssignedBranchId() {
        return assignedBranchId;
    }

    /**
     * Test overrides this to return testCreatedDate, so on a Test instance this field is never
     * read.
     */
    public String getCreatedDate() {
        return createdDate;
    }
}
