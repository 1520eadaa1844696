/*
 * Holds the fields of an assignment request body. They are filled once through one of three
 * constructors and then read through getters; there are no setters, so values are fixed after
 * construction. The first constructor omits the id and documents, the second adds them, and the
 * third also takes the staff and subject display names. Any field a constructor does not assign
 * keeps its Java default: null for strings and 0 for ints.
 */
package com.prisazo.stxaviers.model;

/**
 * POST Method Model Class to Add Assignment
 */

public class AddAssignmentPost {

    String standard;
    int assignmentid;
    String division;
    String assignment_name;
    String staff;
    String staffName;
    String subject;
    String subjectName;
    String details;
    String start_date;
    String end_date;
    String path;
    String imageName;
    String documentName;
    String documents;
    int status;
    int notifySMS;


    /**
     * Used when no id exists yet, so assignmentid stays 0 and documents, staffName and subjectName
     * stay null. The assignment_standard argument is stored in standard.
     */
    public AddAssignmentPost(String assignment_standard, String division, String assignment_name, String staff, String subject, String details, String start_date, String end_date, String path, int status, int notifySMS) {
        this.standard = assignment_standard;
        this.division = division;
        this.assignment_name = assignment_name;
        this.staff = staff;
        this.subject = subject;
        this.details = details;
        this.start_date = start_date;
        this.end_date = end_date;
        this.path = path;
        this.status = status;
        this.notifySMS = notifySMS;
    }


    /**
     * Adds the id and documents to the first form, but staffName and subjectName are still left
     * null.
     */
    public AddAssignmentPost(int assignmentid, String assignment_standard, String division, String assignment_name, String staff, String subject, String details, String start_date, String end_date, String path, String documents, int status, int notifySMS) {
        this.assignmentid = assignmentid;
        this.division = division;
        this.standard = assignment_standard;
        this.assignment_name = assignment_name;
        this.staff = staff;
        this.subject = subject;
        this.details = details;
        this.start_date = start_date;
        this.notifySMS = notifySMS;
        this.end_date = end_date;
        // Prints the end date to standard output each time this constructor runs; this does not
        // change the stored value.
        System.out.println("event end date in model....."+end_date);
        this.path = path;
        this.status = status;
        this.documents = documents;
    }


    /**
     * Fullest form. staffName and subjectName sit between subject and details, and all of these
     * are Strings, so a call that swaps their order still compiles but stores the values in the
     * wrong fields.
     */
    public AddAssignmentPost(int assignmentid, String assignment_standard, String division, String assignment_name, String staff,
                             String subject, String staffName, String subjectName, String details, String start_date, String end_date, String path,
                             String documents, int status, int notifySMS) {
        this.assignmentid = assignmentid;
        this.standard = assignment_standard;
        this.division = division;
        this.assignment_name = assignment_name;
        this.staff = staff;
        this.subject = subject;
        this.details = details;
        this.start_date = start_date;
        this.notifySMS = notifySMS;
        this.subjectName = subjectName;
        this.staffName = staffName;
        this.end_date = end_date;
        System.out.println("event end date in model....."+end_date);
        this.path = path;
        this.status = status;
        this.documents = documents;
    }


    /**
     * Returns 0 for objects built with the first constructor, which never sets the id.
     */
    public int getassignmentId() {
        return assignmentid;
    }

    public String getStanadard() {
        return standard;
    }

    public String getDivision() {
        return division;
    }

    public String getDocuments() {
        return documents;
    }

    /**
     * Returns the path field, which holds whatever path string the constructor received.
     */
    public String getImages() {
        return path;
    }

    public String getAssignmentName() {
        return assignment_name;
    }

    public String getStaff() {
        return staff;
    }


    /**
     * Null unless the object came from the third constructor; the same holds for getSubjectName.
     */
    public String getStaffName() {
        return staffName;
    }


    public String getSubjectName() {
        return subjectName;
    }


    public String getSubject() {
        return subject;
    }

    public String getDetails() {
        return details;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returned exactly as given, since the class does no range check on this flag or on status.
     */
    public int getNotifySMS() {
        return notifySMS;
    }
}
