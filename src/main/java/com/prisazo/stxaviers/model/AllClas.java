/*
 * Describes one class division with its identifying strings and three counts, which Gson reads
 * from the keys named in @SerializedName. AllClassAttendanceResponse carries a list of these
 * objects. Instances can also be built through the full constructor, or by chaining the with*
 * methods, each of which sets one field and returns the same object. The counts are primitive
 * longs, so a missing key leaves 0 instead of null.
 */
package com.prisazo.stxaviers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllClas {
    @SerializedName("standard_id")
    @Expose
    private String standardId;
    @SerializedName("standard_name")
    @Expose
    private String standardName;
    @SerializedName("standard_division_name")
    @Expose
    private String standardDivisionName;
    @SerializedName("standard_colour")
    @Expose
    private String standardColour;
    /**
     * A key missing from the JSON leaves 0 here, which cannot be told apart from a real count of
     * zero.
     */
    @SerializedName("student_count")
    @Expose
    private long studentCount;
    /**
     * The counts are stored independently and never checked against each other. With studentCount
     * 40 and presentCount 36, a caller subtracting them gets 4, and no code here guarantees
     * presentCount is at most studentCount.
     */
    @SerializedName("present_count")
    @Expose
    private long presentCount;
    @SerializedName("assignment_count")
    @Expose
    private long assignmentCount;

    /**
     * No args constructor for use in serialization
     * 
     */
    public AllClas() {
    }

    /**
     * Arguments map to fields by position. Swapping two String arguments, such as name and
     * division, still compiles but stores each value in the wrong field.
     */
    public AllClas(String standardId, String standardName, String standardDivisionName, String standardColour, long studentCount, long presentCount, long assignmentCount) {
        super();
        this.standardId = standardId;
        this.standardName = standardName;
        this.standardDivisionName = standardDivisionName;
        this.standardColour = standardColour;
        this.studentCount = studentCount;
        this.presentCount = presentCount;
        this.assignmentCount = assignmentCount;
    }

    public String getStandardId() {
        return standardId;
    }

    /**
     * Boxes the primitive field into a Long, so the result is never null; a missing key reads as
     * 0L.
     */
    public Long getAssignmentCount() {
        return assignmentCount;
    }
    public void setAssignmentCount(long assignmentCount) {
        this.assignmentCount = assignmentCount;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    /**
     * Changes this object and returns it rather than a copy. new
     * AllClas().withStandardId("5").withStudentCount(40) therefore yields one instance holding
     * both values, and every other reference to it sees the change.
     */
    public AllClas withStandardId(String standardId) {
        this.standardId = standardId;
        return this;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public AllClas withStandardName(String standardName) {
        this.standardName = standardName;
        return this;
    }

    public String getStandardDivisionName() {
        return standardDivisionName;
    }

    public void setStandardDivisionName(String standardDivisionName) {
        this.standardDivisionName = standardDivisionName;
    }

    public AllClas withStandardDivisionName(String standardDivisionName) {
        this.standardDivisionName = standardDivisionName;
        return this;
    }

    public String getStandardColour() {
        return standardColour;
    }

    public void setStandardColour(String standardColour) {
        this.standardColour = standardColour;
    }

    public AllClas withStandardColour(String standardColour) {
        this.standardColour = standardColour;
        return this;
    }

    public long getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(long studentCount) {
        this.studentCount = studentCount;
    }

    public AllClas withStudentCount(long studentCount) {
        this.studentCount = studentCount;
        return this;
    }

    public long getPresentCount() {
        return presentCount;
    }

    public void setPresentCount(long presentCount) {
        this.presentCount = presentCount;
    }

    public AllClas withPresentCount(long presentCount) {
        this.presentCount = presentCount;
        return this;
    }

}
