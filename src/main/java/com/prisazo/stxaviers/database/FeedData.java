/*
 * Holds the SQLite schema for the app's local tables as string constants. Shared column type
 * declarations come first, then one nested class per table giving its table name, its column-name
 * constants and a COLUMNS array. Each COLUMNS row pairs a column name with one of those type
 * declarations, in the order listed. Many classes add second names (KEY_*, STUD_*, STAFF_* and
 * similar) that resolve to the same string, so either spelling refers to the same column. Several
 * tables reuse the plain names standard and division, and some borrow constants from sibling
 * classes.
 */
package com.prisazo.stxaviers.database;

import android.provider.BaseColumns;

public class FeedData {

    /**
     * Each constant here is a SQLite column type declaration, including any constraint keywords,
     * and is referenced from the COLUMNS arrays below.
     */
    static final String TYPE_TEXT = "TEXT";
    /**
     * UNIQUE makes a second row with the same value a constraint conflict. FavouriteColumns uses
     * it for favourite_url and MessagecentreColumns for message_id.
     */
    static final String TYPE_TEXT_UNIQUE = "TEXT UNIQUE";
    static final String TYPE_BIGINT = "BIGINT";
    static final String TYPE_INT = "INT";
    /**
     * INTEGER(1) gets integer affinity in SQLite, which ignores the number in parentheses, so
     * stored values are not limited to one digit. StaffProfile and StudentProfile use it for their
     * login and active flags.
     */
    static final String TYPE_BOOLEAN = "INTEGER(1)";
    /**
     * INTEGER PRIMARY KEY makes the column an alias of the rowid, and AUTOINCREMENT stops SQLite
     * from reusing the id of a deleted row. TeachersColumns uses it for _ID.
     */
    static final String TYPE_PRIMARY_KEY = "INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE";
    /**
     * Holds the same text as TYPE_PRIMARY_KEY. FavouriteColumns, AssignmentColumns,
     * AllStandardDetails and StandardAttendanceStatus use this name for their auto-numbered key.
     */
    static final String EVENT_IMAGE_PRIMARY_KEY = "INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE";
    /**
     * Rows are keyed by a string such as a roll number or uid, while SQLite still keeps its own
     * hidden rowid for the table.
     */
    static final String TYPE_STRING_PRIMARY_KEY = "TEXT PRIMARY KEY UNIQUE";
    static final String TYPE_INT_UNIQUE = "INT UNIQUE";
    /**
     * DATETIME is not a SQLite storage class; it gets numeric affinity, so text that does not look
     * like a number is still stored as text.
     */
    static final String TYPE_DATE_TIME = "DATETIME";

    /**
     * BaseColumns supplies _ID as "_id", and this table lists it as its auto-numbered key.
     */
    public static class FavouriteColumns implements BaseColumns {

        public static final String TABLE_NAME = "favouriteInfo";
        public static final String FAVOURITE_URL = "favourite_url";
        public static final String FAVOURITE_IMAGENAME = "favourite_imagename";
        public static final String IS_FAVORITE = "is_favorite";
        /**
         * IS_FAVOURITE is a second spelling that resolves to is_favorite, the column actually
         * listed in COLUMNS.
         */
        public static final String IS_FAVOURITE = IS_FAVORITE;
        public static final String FAVOURITE_ALBUMNAME = "favourite_albumname";

        /**
         * Two columns borrow their names from other tables: StaffProfile.STAFFNAME and
         * SubjectsColumns.SUBJECTNAME, which resolve to staffname and subjectname. Because
         * favourite_url is TEXT UNIQUE, saving the same URL twice is a constraint conflict.
         */
        public static final String[][] COLUMNS = {
                {_ID, FeedData.EVENT_IMAGE_PRIMARY_KEY},
                {FAVOURITE_URL, FeedData.TYPE_TEXT_UNIQUE},
                {FAVOURITE_IMAGENAME, FeedData.TYPE_TEXT},
                {StaffProfile.STAFFNAME, FeedData.TYPE_TEXT},
                {SubjectsColumns.SUBJECTNAME, FeedData.TYPE_TEXT},
                {FAVOURITE_ALBUMNAME, FeedData.TYPE_TEXT},
                {IS_FAVORITE, FeedData.TYPE_INT}
        };
    }

    /**
     * Keyed by assignmentid rather than _ID. With the auto-numbered type, SQLite assigns that
     * value when an insert leaves it out.
     */
    public static class AssignmentColumns implements BaseColumns {

        public static final String TABLE_NAME = "assignmentInfo";
        /**
         * Points at the studentassignment table of StudentAssignmentDetails, so both names resolve
         * to the same table string.
         */
        public static final String TABLE_NAME_STUDENT = StudentAssignmentDetails.TABLE_NAME;
        public static final String ASSIGNMENTID = "assignmentid";
        /**
         * ASSIGNMENT_ID is bound to ASSIGNMENTID, so editing the base constant renames the column
         * under both names. The same holds for each alias pair in this class.
         */
        public static final String ASSIGNMENT_ID = ASSIGNMENTID;
        public static final String TEACHER = "teacher";
        public static final String STANDARD = "standard";
        public static final String KEY_STANDARD = STANDARD;
        public static final String DIVISION = "division";
        public static final String KEY_DIVISION = DIVISION;
        public static final String SUBJECT = "subject";
        public static final String SUBJECTNAME = "subjectname";
        public static final String SUBJECT_NAME = SUBJECTNAME;
        public static final String STAFFNAME = "staffname";
        public static final String STAFF_NAME = STAFFNAME;
        /**
         * Start and end dates are declared TEXT, so SQLite compares them as strings. Ordering by
         * them follows the calendar only when the stored format sorts that way, such as
         * year-month-day.
         */
        public static final String START_DATE = "startdate";
        public static final String END_DATE = "enddate";
        public static final String ASSIGNMENT_NAME = "assignmentname";
        public static final String DETAILS = "details";
        /**
         * Image and document attachments each occupy one TEXT column, holding a single value per
         * assignment row.
         */
        public static final String ATTACHEDIMAGEFILES = "attachedimagefiles";
        public static final String ATTACHED_IMAGE_FILES = ATTACHEDIMAGEFILES;
        public static final String ATTACHEDDOCFILES = "attacheddocfiles";
        public static final String ATTACHED_DOC_FILES = ATTACHEDDOCFILES;
        public static final String STATUS = "status";
        public static final String NOTIFYSMS = "notifysms";
        public static final String NOTIFY_SMS = NOTIFYSMS;
        /**
         * STATUS and NOTIFYSMS are the only INT columns; apart from the key, every other column is
         * TEXT, the dates included.
         */
        public static final String[][] COLUMNS = {
                {ASSIGNMENTID, FeedData.EVENT_IMAGE_PRIMARY_KEY},
                {TEACHER, FeedData.TYPE_TEXT},
                {STANDARD, FeedData.TYPE_TEXT},
                {DIVISION, FeedData.TYPE_TEXT},
                {SUBJECT, FeedData.TYPE_TEXT},
                {SUBJECTNAME, FeedData.TYPE_TEXT},
                {STAFFNAME, FeedData.TYPE_TEXT},
                {START_DATE, FeedData.TYPE_TEXT},
                {END_DATE, FeedData.TYPE_TEXT},
                {ASSIGNMENT_NAME, FeedData.TYPE_TEXT},

                {DETAILS, FeedData.TYPE_TEXT},
                {ATTACHEDIMAGEFILES, FeedData.TYPE_TEXT},
                {ATTACHEDDOCFILES, FeedData.TYPE_TEXT},
                {STATUS, FeedData.TYPE_INT},
                {NOTIFYSMS, FeedData.TYPE_INT}
        };

    }

    /**
     * No primary key or _ID is declared, so SQLite tells rows apart only by its hidden rowid, and
     * repeated standard and division pairs are allowed.
     */
    public static class StudentAssignmentDetails implements BaseColumns{
        public static final String TABLE_NAME = "studentassignment";
        public static final String ASSIGNMENTS = "assignments";
        public static final String KEY_ASSIGNMENTS = ASSIGNMENTS;
        /**
         * ASSIGNMENT_CLASS and ASSIGNMENT_SECTION resolve to standard and division, the same
         * column strings used by AssignmentColumns, ExamDetails, ResultDetails, TimeTable,
         * Attendance, CircularDetails and FeedBackDetails.
         */
        public static final String ASSIGNMENT_CLASS = "standard";
        public static final String KEY_STANDARD = ASSIGNMENT_CLASS;
        public static final String ASSIGNMENT_SECTION = "division";
        public static final String KEY_DIVISION = ASSIGNMENT_SECTION;
        /**
         * The trailing comma in the initializer is legal Java and adds no empty row, so COLUMNS
         * has exactly three entries.
         */
        public static final String[][] COLUMNS = {
                {ASSIGNMENTS, FeedData.TYPE_TEXT},
                {ASSIGNMENT_CLASS, FeedData.TYPE_TEXT},
                {ASSIGNMENT_SECTION, FeedData.TYPE_TEXT},
        };
    }

    /**
     * Same shape as StudentAssignmentDetails, with exams in place of assignments and no declared
     * key.
     */
    public static class ExamDetails implements BaseColumns{
        public static final String TABLE_NAME = "examInfo";
        public static final String EXAMS = "exams";
        public static final String KEY_EXAMS = EXAMS;
        public static final String EXAM_CLASS = "standard";
        public static final String KEY_STANDARD = EXAM_CLASS;
        public static final String EXAM_SECTION = "division";
        public static final String KEY_DIVISION = EXAM_SECTION;
        public static final String[][] COLUMNS = {
                {EXAMS, FeedData.TYPE_TEXT},
                {EXAM_CLASS, FeedData.TYPE_TEXT},
                {EXAM_SECTION, FeedData.TYPE_TEXT},
        };
    }

    /**
     * Unlike the exam and assignment tables, rows here are keyed by uid, so inserting a second row
     * with an existing uid is a primary key conflict.
     */
    public static class ResultDetails implements BaseColumns{
        public static final String TABLE_NAME = "resultInfo";
        public static final String RESULTS = "results";
        public static final String KEY_RESULTS = RESULTS;
        public static final String RESULT_CLASS = "standard";
        public static final String KEY_STANDARD = RESULT_CLASS;
        public static final String RESULT_SECTION = "division";
        public static final String KEY_DIVISION = RESULT_SECTION;
        public static final String UID = "uid";
        public static final String KEY_UID = UID;
        /**
         * COLUMNS lists results before uid, so the column order differs from the order of the
         * constants above.
         */
        public static final String[][] COLUMNS = {
                {RESULTS, FeedData.TYPE_TEXT},
                {UID, FeedData.TYPE_STRING_PRIMARY_KEY},
                {RESULT_CLASS, FeedData.TYPE_TEXT},
                {RESULT_SECTION, FeedData.TYPE_TEXT},
        };
    }
    /**
     * No key is declared, so nothing in the schema stops two rows from sharing the same standard,
     * division and week start date.
     */
    public static class TimeTable implements BaseColumns{
        public static final String TABLE_NAME = "timetable";
        public static final String TIMETABLE_CLASS = "standard";
        public static final String KEY_STANDARD = TIMETABLE_CLASS;
        public static final String TIMETABLE_SECTION = "division";
        /**
         * DIVISION here is bound to TIMETABLE_SECTION and therefore names the division column.
         */
        public static final String DIVISION = TIMETABLE_SECTION;
        /**
         * The week start date is TEXT, so a lookup by it matches only the exact stored string.
         */
        public static final String TIMETABLE_WEEKSTARTDATE = "weekstartdate";
        public static final String WEEK_START_DATE = TIMETABLE_WEEKSTARTDATE;
        public static final String TIMETABLE_MONDAY = "monday";
        public static final String MONDAY = TIMETABLE_MONDAY;
        public static final String TIMETABLE_TUESDAY = "tuesday";
        public static final String TUESDAY = TIMETABLE_TUESDAY;
        public static final String TIMETABLE_WEDNSADY = "wednsday";
        /**
         * WEDNESDAY and THURSDAY carry the strings of TIMETABLE_WEDNSADY and TIMETABLE_THUESDAY,
         * wednsday and thursady. Queries must use these exact column strings, which the aliases
         * provide.
         */
        public static final String WEDNESDAY = TIMETABLE_WEDNSADY;
        public static final String TIMETABLE_THUESDAY = "thursady";
        public static final String THURSDAY = TIMETABLE_THUESDAY;
        public static final String TIMETABLE_FRIDAY = "friday";
        public static final String FRIDAY = TIMETABLE_FRIDAY;
        public static final String TIMETABLE_SATURDAY = "saturday";
        public static final String SATURDAY = TIMETABLE_SATURDAY;
        /**
         * One TEXT column per day from monday to saturday; the table has no sunday column.
         */
        public static final String[][] COLUMNS = {
                {TIMETABLE_CLASS, FeedData.TYPE_TEXT},
                {TIMETABLE_SECTION, FeedData.TYPE_TEXT},
                {TIMETABLE_WEEKSTARTDATE, FeedData.TYPE_TEXT},
                {TIMETABLE_MONDAY, FeedData.TYPE_TEXT},
                {TIMETABLE_TUESDAY, FeedData.TYPE_TEXT},
                {TIMETABLE_WEDNSADY, FeedData.TYPE_TEXT},
                {TIMETABLE_THUESDAY, FeedData.TYPE_TEXT},
                {TIMETABLE_FRIDAY, FeedData.TYPE_TEXT},
                {TIMETABLE_SATURDAY, FeedData.TYPE_TEXT},
        };
    }

    /**
     * Keyed by roll number as text, so each roll number has at most one row whatever its standard
     * and division.
     */
    public static class Attendance implements BaseColumns{
        public static final String TABLE_NAME = "attendance";
        public static final String ATTENDANCE_LIST = "attendancelist";
        public static final String KEY_ATTENDANCE_LIST = ATTENDANCE_LIST;
        public static final String ATTENDANCE_ROLLNO = "rollno";
        public static final String KEY_ROLL_NO = ATTENDANCE_ROLLNO;
        public static final String ATTENDANCE_CLASS = "standard";
        public static final String KEY_STANDARD = ATTENDANCE_CLASS;
        public static final String ATTENDANCE_SECTION = "division";
        public static final String DIVISION = ATTENDANCE_SECTION;
        /**
         * Total, present and percentage are TEXT, so arithmetic on them needs a conversion first.
         * For example, 18 present of 20 total comes back as the strings "18" and "20", not as
         * numbers.
         */
        public static final String ATTENDANCE_TOTAL = "total";
        public static final String KEY_TOTAL = ATTENDANCE_TOTAL;
        public static final String ATTENDANCE_PRESENT = "present";
        public static final String KEY_PRESENT = ATTENDANCE_PRESENT;
        public static final String ATTENDANCE_PERCENTAGE = "percentage";
        public static final String KEY_PERCENTAGE = ATTENDANCE_PERCENTAGE;
        /**
         * Resolves to attendancelist, the same column as ATTENDANCE_LIST, and adds no column of
         * its own.
         */
        public static final String ATTENDANCE_Monthwise = "attendancelist";

        public static final String[][] COLUMNS = {
                {ATTENDANCE_ROLLNO, FeedData.TYPE_STRING_PRIMARY_KEY},
                {ATTENDANCE_CLASS, FeedData.TYPE_TEXT},
                {ATTENDANCE_SECTION, FeedData.TYPE_TEXT},
                {ATTENDANCE_TOTAL, FeedData.TYPE_TEXT},
                {ATTENDANCE_PRESENT, FeedData.TYPE_TEXT},
                {ATTENDANCE_PERCENTAGE, FeedData.TYPE_TEXT},
                {ATTENDANCE_LIST, FeedData.TYPE_TEXT},
        };
    }
    /**
     * Rows pair a roll number with a month and a status. With no key, several rows for the same
     * roll number and month can coexist.
     */
    public static class MonthwiseAttendance implements BaseColumns{
        public static final String TABLE_NAME = "monthwiseattendance";
        public static final String MONTH = "month";
        public static final String KEY_MONTH = MONTH;
        /**
         * The roll number column here is monthwiserollno, not rollno, so matching against
         * Attendance must compare these two differently named columns.
         */
        public static final String MONTHWISE_ROLLNO = "monthwiserollno";
        public static final String KEY_ROLL_NO = MONTHWISE_ROLLNO;
        public static final String ATTENDANCE_MONTHWISESTATUS = "attendancestatus";
        public static final String KEY_ATTENDANCE_STATUS = ATTENDANCE_MONTHWISESTATUS;
        public static final String[][] COLUMNS = {
                {MONTHWISE_ROLLNO, FeedData.TYPE_TEXT},
                {MONTH, FeedData.TYPE_TEXT},
                {ATTENDANCE_MONTHWISESTATUS, FeedData.TYPE_TEXT},
        };
    }


    /**
     * One row per roll number through the text primary key, with paid and due amounts stored as
     * TEXT.
     */
    public static class FeeDetails implements BaseColumns{
        public static final String TABLE_NAME = "feedetails";
        public static final String FEE_ROLLNO = "feerollno";
        public static final String FEE_DUE = "feedue";
        public static final String FEE_PAID = "feepaid";

        /**
         * COLUMNS lists paid before due, the reverse of the order the constants are declared in.
         */
        public static final String[][] COLUMNS = {
                {FEE_ROLLNO, FeedData.TYPE_STRING_PRIMARY_KEY},
                {FEE_PAID, FeedData.TYPE_TEXT},
                {FEE_DUE, FeedData.TYPE_TEXT}
        };
    }

    /**
     * SQLite matches table names without regard to letter case, so allstandarDetails can be
     * reached under any casing.
     */
    public static class AllStandardDetails implements BaseColumns{
        public static final String TABLE_NAME = "allstandarDetails";
        public static final String STANDARDID = "standardid";
        public static final String STANDARD_ID = STANDARDID;
        public static final String STANDARDNAME = "standardname";
        public static final String STANDARD_NAME = STANDARDNAME;
        public static final String STANDARDSECTION= "standardsection" ;
        public static final String STANDARD_SECTIONNAME = STANDARDSECTION;
        public static final String STANDARDCOLOUR= "standardcolour";
        public static final String STANDARD_COLOUR = STANDARDCOLOUR;
        /**
         * STUDENTCOUNT and STANDARD_COUNT both resolve to standardcount.
         */
        public static final String STUDENTCOUNT= "standardcount";
        public static final String STANDARD_COUNT = STUDENTCOUNT;
        public static final String STUDENTPRESENTCOUNT= "studentpresentcount";
        public static final String STANDARD_PRESENT_STUDENT_COUNT = STUDENTPRESENTCOUNT;
        public static final String UPCOMINGASIGNAMENTS= "upcomingassignemts";
        public static final String STANDARD_UPCOMINGASSIGNMENTS = UPCOMINGASIGNAMENTS;
        public static final String STAFFTYPE= "stafftype";
        public static final String STAFF_TYPE = STAFFTYPE;
        /**
         * The counts, the upcoming assignments and stafftype are INT here. StaffProfile declares
         * stafftype as TEXT under the same column name, so a value copied between the two tables
         * takes each table's affinity.
         */
        public static final String[][] COLUMNS = {
                {_ID, FeedData.EVENT_IMAGE_PRIMARY_KEY},

                {STANDARDNAME, FeedData.TYPE_TEXT},
                {STANDARDID, FeedData.TYPE_TEXT},
                {STANDARDSECTION, FeedData.TYPE_TEXT},
                {STANDARDCOLOUR, FeedData.TYPE_TEXT},
                {STUDENTCOUNT, FeedData.TYPE_INT},
                {STUDENTPRESENTCOUNT, FeedData.TYPE_INT},
                {UPCOMINGASIGNAMENTS, FeedData.TYPE_INT},
                {STAFFTYPE, FeedData.TYPE_INT},
        };
    }

    /**
     * Each auto-numbered _id row records attendance for one standard, division and staff id. The
     * column strings are spelled attendace..., and the KEY_ aliases resolve to those exact
     * strings.
     */
    public static class StandardAttendanceStatus implements BaseColumns{
        public static final String TABLE_NAME = "standardattendance";
        public static final String ATTENDANCESTANDARDID = "attendacestandardid";
        public static final String KEY_STANDARD_ID = ATTENDANCESTANDARDID;
        public static final String ATTENDANCESTANDARDNAME = "attendacestandardname";
        public static final String KEY_STANDARD_NAME = ATTENDANCESTANDARDNAME;
        public static final String ATTENDANCESTANDARDDIVISIONNAME= "attendacestandarddivisionname" ;
        public static final String KEY_STANDARD_DIVISION = ATTENDANCESTANDARDDIVISIONNAME;
        public static final String ATTENDANCESTAFFID= "attendacestaffid";
        public static final String KEY_STAFF_ID = ATTENDANCESTAFFID;
        public static final String ATTENDANCESTATUS= "attendacestatus";
        public static final String KEY_ATTENDANCE_STAUS = ATTENDANCESTATUS;
        public static final String ATTENDANCEDATE= "attendacedate";
        public static final String KEY_DATE = ATTENDANCEDATE;
        /**
         * status and period are INT, unlike attendacestatus, which is TEXT.
         */
        public static final String STATUS= "status";
        public static final String KEY_STAUS = STATUS;
        public static final String ATTENDANCEPERIOD= "period";
        public static final String KEY_PERIOD = ATTENDANCEPERIOD;
        public static final String[][] COLUMNS = {
                {_ID, FeedData.EVENT_IMAGE_PRIMARY_KEY},

                {ATTENDANCESTANDARDID, FeedData.TYPE_TEXT},
                {ATTENDANCESTANDARDNAME, FeedData.TYPE_TEXT},
                {ATTENDANCESTANDARDDIVISIONNAME, FeedData.TYPE_TEXT},
                {ATTENDANCESTAFFID, FeedData.TYPE_TEXT},
                {ATTENDANCESTATUS, FeedData.TYPE_TEXT},
                {ATTENDANCEDATE, FeedData.TYPE_TEXT},
                {STATUS, FeedData.TYPE_INT},
                {ATTENDANCEPERIOD, FeedData.TYPE_INT},
        };
    }



    /**
     * Keyed by rollnum as text, so a roll number can appear only once in this table, across all
     * standards.
     */
    public static class AllStudentDetails implements BaseColumns{
        public static final String TABLE_NAME = "allstudentDetails";
        public static final String STANDARDNAME = "studentstandardname";
        public static final String KEY_STANDARD_NAME = STANDARDNAME;
        public static final String STANDARDDIVISION = "studentstandarddivision";
        public static final String KEY_STANDARD_DIVISION = STANDARDDIVISION;
        public static final String ROLLNUM = "rollnum";
        public static final String KEY_ROLLNO = ROLLNUM;
        public static final String SERIALNUM = "serialnum";
        public static final String KEY_SERIAL = SERIALNUM;
        public static final String STUDENTNAME = "name";
        public static final String KEY_NAME = STUDENTNAME;
        public static final String PHONENUM= "phonenum" ;
        public static final String KEY_PHONE_NO = PHONENUM;
        /**
         * EMERGENCYNUM and EMERGENCYEMAIL have no KEY_ alias, and the email column string is mail.
         */
        public static final String EMERGENCYNUM= "emergencynum";
        public static final String EMERGENCYEMAIL= "mail";
        public static final String ATTENDANCESTATUS= "attendancestaus";
        public static final String KEY_ATTENDANCE_STAUS = ATTENDANCESTATUS;
       /**
        * studentstaus is INT, while attendancestaus in the same table is TEXT.
        */
       public static final String STUDENTSTATUS= "studentstaus";
       public static final String KEY_STAUS = STUDENTSTATUS;
        public static final String[][] COLUMNS = {

                {ROLLNUM, FeedData.TYPE_STRING_PRIMARY_KEY},
                {SERIALNUM, FeedData.TYPE_INT},
                {STANDARDNAME, FeedData.TYPE_TEXT},
                {STANDARDDIVISION, FeedData.TYPE_TEXT},
                {STUDENTNAME, FeedData.TYPE_TEXT},
                {PHONENUM, FeedData.TYPE_TEXT},
                {EMERGENCYNUM, FeedData.TYPE_TEXT},
                {EMERGENCYEMAIL, FeedData.TYPE_TEXT},
                {STUDENTSTATUS, FeedData.TYPE_INT},
                {ATTENDANCESTATUS, FeedData.TYPE_TEXT},

        };
    }


    /**
     * Keyed by circularuid as text, so each uid holds a single circularlist value along with its
     * standard and division.
     */
    public static class CircularDetails implements BaseColumns {

        public static final String TABLE_NAME = "circular";
        public static final String CIRCULARLIST = "circularlist";
        public static final String KEY_CIRCULAR = CIRCULARLIST;
        public static final String CIRCULARUID = "circularuid";
        public static final String KEY_UID = CIRCULARUID;
        public static final String CIRCULAR_CLASS = "standard";
        public static final String KEY_STANDARD = CIRCULAR_CLASS;
        public static final String CIRCULAR_SECTION = "division";
        public static final String KEY_DIVISION = CIRCULAR_SECTION;

        public static final String[][] COLUMNS = {
                {CIRCULARUID, FeedData.TYPE_STRING_PRIMARY_KEY},
                {CIRCULARLIST, FeedData.TYPE_TEXT},
                {CIRCULAR_CLASS, FeedData.TYPE_TEXT},
                {CIRCULAR_SECTION, FeedData.TYPE_TEXT},

        };
    }

    /**
     * Keyed by uid. ResultDetails and DashBoardItemsColumns use the same column string uid, each
     * within its own table.
     */
    public static class FeedBackDetails implements BaseColumns {

        public static final String TABLE_NAME = "feedBackInfo";
        public static final String UID = "uid";
        public static final String KEY_UID = UID;
        public static final String FEEDBACK = "feedback";
        public static final String KEY_FEEDBACK = FEEDBACK;
        public static final String FEEDBACK_CLASS = "standard";
        public static final String KEY_STANDARD = FEEDBACK_CLASS;
        public static final String FEEDBACK_SECTION = "division";
        public static final String KEY_DIVISION = FEEDBACK_SECTION;
        public static final String[][] COLUMNS = {
                {FEEDBACK, FeedData.TYPE_TEXT},
                {UID, FeedData.TYPE_STRING_PRIMARY_KEY},
                {FEEDBACK_CLASS, FeedData.TYPE_TEXT},
                {FEEDBACK_SECTION, FeedData.TYPE_TEXT},
        };
    }

    /**
     * Keyed by subjectid. SECTIONNAME is the camel-case sectionName, which SQLite treats as an
     * identifier without regard to case.
     */
    public static class SubjectsColumns implements BaseColumns {

        public static final String TABLE_NAME = "subjects";
        public static final String SUBJECTID = "subjectid";
        public static final String SUBJECTS_ID = SUBJECTID;
        public static final String SUBJECTNAME = "subjectname";
        public static final String SUBJECT_NAME = SUBJECTNAME;
        public static final String SECTIONNAME = "sectionName";
        /**
         * KEY_STANDARD_DIVISION resolves to sectionName here, but to other columns in
         * AllStudentDetails and StandardAttendanceStatus, so the constant must come from the right
         * class.
         */
        public static final String KEY_STANDARD_DIVISION = SECTIONNAME;
        public static final String STANDARDNAME = "standardname";
        public static final String KEY_STANDARD_NAME = STANDARDNAME;

        public static final String[][] COLUMNS = {
                {SUBJECTID, FeedData.TYPE_STRING_PRIMARY_KEY},
                {STANDARDNAME, FeedData.TYPE_TEXT},
                {SECTIONNAME, FeedData.TYPE_TEXT},
                {SUBJECTNAME, FeedData.TYPE_TEXT},
        };

    }

    /**
     * _ID uses TYPE_PRIMARY_KEY, so SQLite numbers the rows, and staffid is plain TEXT with no
     * uniqueness constraint.
     */
    public static class TeachersColumns implements BaseColumns {
        public static final String TABLE_NAME = "staff";
        public static final String STAFFNAME = "staffname";
        public static final String STAFF_NAME = STAFFNAME;
        public static final String STAFFID = "staffid";
        public static final String STAFF_ID = STAFFID;

        public static final String[][] COLUMNS = {
                {_ID, FeedData.TYPE_PRIMARY_KEY},
                {STAFFNAME, FeedData.TYPE_TEXT},
                {STAFFID, FeedData.TYPE_TEXT}
        };
    }

    /**
     * ACADEMICTYPE, STAFF_ID and TABLE_NAME_STAFF come from MessagecentreColumnsstaff and name
     * that table and its columns; none of them is in this table's COLUMNS.
     */
    public static class MessagecentreColumns implements BaseColumns {

        public static final String TABLE_NAME = "messageInfo";
        public static final String ACADEMICTYPE = MessagecentreColumnsstaff.AcademicType;
        public static final String STAFF_ID = MessagecentreColumnsstaff.StaffID;
        public static final String TABLE_NAME_STAFF = MessagecentreColumnsstaff.TABLE_NAME;
        /**
         * UID resolves to student_id, so UID and STUDENT_ID refer to the same column.
         */
        public static final String UID = "student_id";
        public static final String STUDENT_ID = UID;
        public static final String MESSAGE_DESCRIPTION = "message_description";
        public static final String MESSAGE_DATE = "message_date";
        public static final String MESSAGE_ID = "message_id";
        public static final String MESSAGE_CLASS = "message_class";
        public static final String CLASS_OF_MESSAGE = MESSAGE_CLASS;
        public static final String MESSAGE_SECTION = "message_section";
        public static final String CLASS_SECTION = MESSAGE_SECTION;
        /**
         * message_id is TEXT UNIQUE rather than a primary key, so SQLite keys rows by its hidden
         * rowid, and a duplicate message id is a uniqueness conflict.
         */
        public static final String[][] COLUMNS = {
                {MESSAGE_ID, FeedData.TYPE_TEXT_UNIQUE},
                {UID, FeedData.TYPE_TEXT},
                {MESSAGE_DESCRIPTION, FeedData.TYPE_TEXT},
                {MESSAGE_DATE, FeedData.TYPE_TEXT},
                {MESSAGE_CLASS, FeedData.TYPE_TEXT},
                {MESSAGE_SECTION, FeedData.TYPE_TEXT},
        };
    }

    /**
     * Keyed by message_id as text. The message_id, message_description and message_date strings
     * match those in MessagecentreColumns, but they belong to a separate table.
     */
    public static class MessagecentreColumnsstaff implements BaseColumns {

        public static final String TABLE_NAME = "messageInfoStaff";
        public static final String AcademicType = "Academictype";
        public static final String MESSAGE_ID = "message_id";
        public static final String StaffID="staffID";
        public static final String MESSAGE_DESCRIPTION = "message_description";
        public static final String MESSAGE_DATE = "message_date";
        public static final String[][] COLUMNS = {
                {MESSAGE_ID, FeedData.TYPE_STRING_PRIMARY_KEY},
                {MESSAGE_DESCRIPTION, FeedData.TYPE_TEXT},
                {MESSAGE_DATE, FeedData.TYPE_TEXT},
                {AcademicType, FeedData.TYPE_TEXT},
                {StaffID, FeedData.TYPE_TEXT},
        };
    }

    /**
     * staffid is the text primary key, so each staff id has one row, with a single TEXT value in
     * messages.
     */
    public static class ComposeMessagecentreColumns implements BaseColumns {

        public static final String TABLE_NAME = "composemessageInfo";
        public static final String MESSAGE_FROM = "staffid";
        public static final String STAFF_ID = MESSAGE_FROM;

        public static final String MESSAGES = "messages";
        public static final String[][] COLUMNS = {
                {MESSAGE_FROM, FeedData.TYPE_STRING_PRIMARY_KEY},
                {MESSAGES, FeedData.TYPE_TEXT},
        };
    }

    /**
     * Keyed by uid, with a single dashboradItem TEXT value per uid.
     */
    public static class DashBoardItemsColumns implements BaseColumns {

        public static final String TABLE_NAME = "dashboardItems";
        public static final String UID = "uid";
        public static final String DASHBOARD_UID = UID;
        public static final String DASHBOARDITEM = "dashboradItem";
        public static final String DASHBOARD_USERITEM = DASHBOARDITEM;
        public static final String[][] COLUMNS = {
                {UID, FeedData.TYPE_STRING_PRIMARY_KEY},
                {DASHBOARDITEM, FeedData.TYPE_TEXT},

        };
    }

    /**
     * Keyed by staffid as text. The login and active flags use INTEGER(1) and the two dates use
     * DATETIME, giving them integer and numeric affinity respectively.
     */
    public static class StaffProfile implements BaseColumns {
        public static final String TABLE_NAME = "StaffProfile";
        public static final String STAFFID = "staffid";
        public static final String STAFF_ID = STAFFID;
        public static final String STAFFNAME = "staffname";
        public static final String STAFF_NAME = STAFFNAME;
        /**
         * STAFFRFID resolves to astaffrfid, which begins with an a, and STAFF_RFI refers to the
         * same column.
         */
        public static final String STAFFRFID = "astaffrfid";
        public static final String STAFF_RFI = STAFFRFID;
        public static final String STAFFDOB = "staffdob";
        public static final String STAFF_DOB = STAFFDOB;
        public static final String STAFFSEX = "staffsex";
        public static final String STAFF_SEX = STAFFSEX;
        public static final String STAFFQUALIFICATION = "staffqualification";
        public static final String STAFF_QUALIFICATION = STAFFQUALIFICATION;
        public static final String STAFFEXP = "staffwexperience";
        public static final String STAFF_EXPERIENCE = STAFFEXP;
        public static final String STAFFDES = "staffdes";
        public static final String STAFF_DESIGNATION = STAFFDES;
        public static final String STAFFPHONR = "staffphone";
        public static final String STAFF_PHONE = STAFFPHONR;
        public static final String STAFFADRESS = "staffadrress";
        public static final String STAFF_ADDRESS = STAFFADRESS;
        /**
         * stafftype is TEXT here but INT in AllStandardDetails.
         */
        public static final String STAFFTYPE = "stafftype";
        public static final String STAFF_TYPE = STAFFTYPE;
        /**
         * STAFFPHOTO has no second alias.
         */
        public static final String STAFFPHOTO = "staffphoto";
        public static final String STAFFISLOGIN = "stafflogin";
        public static final String STAFF_ISLOGIN = STAFFISLOGIN;
        public static final String STAFFISACTIVE = "staffisactive";
        public static final String STAFF_ISACTIVE = STAFFISACTIVE;
        public static final String CREATEDDATE = "createddate";
        public static final String STAFF_CREATEDDATE = CREATEDDATE;
        public static final String MODIFIEDDATE= "modifieddate";
        public static final String STAFF_UPDATEDDATE = MODIFIEDDATE;

        public static final String[][] COLUMNS = {
                {STAFFID, FeedData.TYPE_STRING_PRIMARY_KEY},
                {STAFFNAME, FeedData.TYPE_TEXT},
                {STAFFRFID, FeedData.TYPE_TEXT},
                {STAFFDOB, FeedData.TYPE_TEXT},
                {STAFFSEX, FeedData.TYPE_TEXT},
                {STAFFQUALIFICATION, FeedData.TYPE_TEXT},
                {STAFFEXP, FeedData.TYPE_TEXT},
                {STAFFDES, FeedData.TYPE_TEXT},
                {STAFFPHONR, FeedData.TYPE_TEXT},
                {STAFFADRESS, FeedData.TYPE_TEXT},
                {STAFFTYPE, FeedData.TYPE_TEXT},
                {STAFFPHOTO, FeedData.TYPE_TEXT},
                {STAFFISLOGIN, FeedData.TYPE_BOOLEAN},
                {STAFFISACTIVE, FeedData.TYPE_BOOLEAN},
                {CREATEDDATE, FeedData.TYPE_DATE_TIME},
                {MODIFIEDDATE, FeedData.TYPE_DATE_TIME}
        };
    }

    /**
     * Keyed by studentuid as text. islogin and active use INTEGER(1), the created and modified
     * dates use DATETIME, and every other column is TEXT.
     */
    public static class StudentProfile implements BaseColumns {
        public static final String TABLE_NAME = "StudentProfile";
        public static final String STUDENTUID = "studentuid";
        public static final String STUD_UID = STUDENTUID;
        public static final String LOGINTYPE = "logintype";
        public static final String STUD_LOGINTYPE = LOGINTYPE;
        public static final String ISLOGIN = "islogin";
        public static final String STUD_ISLOGIN = ISLOGIN;
        public static final String ISACTIVE= "active";
        public static final String STUD_ISACTIVE = ISACTIVE;
        public static final String STUDENTDIVISION= "stddivision";
        public static final String STUD_DIVISION = STUDENTDIVISION;
        public static final String STUDENTSTANDARD = "stdstandard";
        public static final String STUD_STANDARD = STUDENTSTANDARD;
        public static final String ROLLNUMBER = "stdrollnumber";
        public static final String STUD_ROLL_NUMBER = ROLLNUMBER;
        public static final String STUDENTREGNUMBER = "stdregno";
        public static final String STUD_REGNO = STUDENTREGNUMBER;
        public static final String STUDENTNAME = "stdname";
        public static final String STUD_NAME = STUDENTNAME;
        public static final String STUDENTSEX= "stdsex";
        public static final String STUD_SEX = STUDENTSEX;
        public static final String STUDENTDOB= "stddob";
        public static final String STUD_DOB = STUDENTDOB;
        public static final String STUDENTCITY = "stdcity";
        public static final String STUD_CITY = STUDENTCITY;
        public static final String STUDENTPINCODE = "stdpincode";
        public static final String STUD_PINCODE = STUDENTPINCODE;
        public static final String STUDENTREGION = "stdregion";
        /**
         * STUD_RELIGION resolves to stdregion, so code reading either constant reaches that one
         * column.
         */
        public static final String STUD_RELIGION = STUDENTREGION;
        /**
         * STUDENTCASTE has no second alias.
         */
        public static final String STUDENTCASTE = "stdcaste";
        public static final String STUDENTCATEGORY = "stdcategory";
        public static final String STUD_CATEGORY = STUDENTCATEGORY;
        public static final String STUDENTFATHERNAME = "stdfathername";
        public static final String STUD_FATHER_NAME = STUDENTFATHERNAME;
        public static final String STUDENTFATHERPHONE = "stdfatherphone";
        public static final String STUD_FATHER_NUM = STUDENTFATHERPHONE;
        public static final String STUDENTMOTHERNAME = "stdmothername";
        public static final String STUD_MOTHER_NAME = STUDENTMOTHERNAME;
        public static final String STUDENTMOTHERPHONE = "stdphone";
        /**
         * STUDENTMOTHERPHONE and STUD_MOTHER_NUM resolve to stdphone, while the father's number is
         * stored in stdfatherphone.
         */
        public static final String STUD_MOTHER_NUM = STUDENTMOTHERPHONE;
        public static final String STUDENTADMLANG = "stdadmlang";
        public static final String STUD_ADMISSION_LANG = STUDENTADMLANG;
        public static final String STUDENTFIRSTLANG = "stdfirstlang";
        public static final String STUD_FIRST_LANG = STUDENTFIRSTLANG;
        public static final String STUDENTELECTIVE = "stdelective";
        public static final String STUD_ELECTIVE = STUDENTELECTIVE;
        public static final String STUDENTPHOTOID = "stdphotoid";
        public static final String STUD_PHOTOID = STUDENTPHOTOID;
        public static final String STUDENTSTATUS = "stdstatus";
        public static final String STUD_STATUS = STUDENTSTATUS;

        public static final String CREATEDDATE = "createddate";
        public static final String STUD_CREATEDDATE = CREATEDDATE;
        public static final String MODIFIEDDATE= "modifieddate";
        public static final String STUD_UPDATEDDATE = MODIFIEDDATE;

        /**
         * The first row makes studentuid the key, so a second profile with the same uid is a
         * primary key conflict.
         */
        public static final String[][] COLUMNS = {
                {STUDENTUID, FeedData.TYPE_STRING_PRIMARY_KEY},
                {LOGINTYPE, FeedData.TYPE_TEXT},
                {ISLOGIN,FeedData.TYPE_BOOLEAN},
                {ISACTIVE,FeedData.TYPE_BOOLEAN},
                {STUDENTDIVISION, FeedData.TYPE_TEXT},
                {STUDENTSTANDARD, FeedData.TYPE_TEXT},
                {ROLLNUMBER, FeedData.TYPE_TEXT},
                {STUDENTREGNUMBER, FeedData.TYPE_TEXT},
                {STUDENTNAME, FeedData.TYPE_TEXT},
                {STUDENTSEX,FeedData.TYPE_TEXT},
                {STUDENTDOB,FeedData.TYPE_TEXT},
                {STUDENTCITY, FeedData.TYPE_TEXT},
                {STUDENTPINCODE, FeedData.TYPE_TEXT},
                {STUDENTREGION,FeedData.TYPE_TEXT},
                {STUDENTCASTE,FeedData.TYPE_TEXT},
                {STUDENTCATEGORY,FeedData.TYPE_TEXT},
                {STUDENTFATHERNAME,FeedData.TYPE_TEXT},
                {STUDENTFATHERPHONE,FeedData.TYPE_TEXT},
                {STUDENTMOTHERNAME,FeedData.TYPE_TEXT},
                {STUDENTMOTHERPHONE,FeedData.TYPE_TEXT},
                {STUDENTADMLANG,FeedData.TYPE_TEXT},
                {STUDENTFIRSTLANG,FeedData.TYPE_TEXT},
                {STUDENTELECTIVE,FeedData.TYPE_TEXT},
                {STUDENTPHOTOID,FeedData.TYPE_TEXT},
                {STUDENTSTATUS,FeedData.TYPE_TEXT},
                {CREATEDDATE, FeedData.TYPE_DATE_TIME},
                {MODIFIEDDATE, FeedData.TYPE_DATE_TIME}
        };
    }
}
