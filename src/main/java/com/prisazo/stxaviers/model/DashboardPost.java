/*
 * Carries eight string values, uid through result_id, set once in the constructor; only standard,
 * division, message_id and assignment_id have getters.
 */
package com.prisazo.stxaviers.model;

public class DashboardPost {

    /**
     * There are no setters, so the constructor's values stay for the object's life. Outside the
     * package, uid and the circular, exam and result ids can't be read.
     */
    String uid, standard, division, message_id, assignment_id, circular_id, exam_id, result_id;

    public DashboardPost(String uid, String standard, String division, String message_id, String assignment_id, String circular_id, String exam_id, String result_id) {
        this.uid = uid;
        this.standard = standard;
        this.division = division;
        this.message_id = message_id;
        this.assignment_id = assignment_id;
        this.circular_id = circular_id;
        this.exam_id = exam_id;
        this.result_id = result_id;
    }

    public String getStandard() {
        return standard;
    }

    public String getDivision() {
        return division;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getAssignment_id() {
        return assignment_id;
    }
}
