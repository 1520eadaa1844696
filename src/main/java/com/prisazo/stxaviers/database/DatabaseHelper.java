/*
 * Keeps the app's local SQLite store for school data: student and staff profiles, class and
 * student lists, attendance, timetables, exams, results, circulars, feedback, messages, assignment
 * drafts, fees, dashboard items and gallery favourites. The schema is built once in onCreate,
 * mostly by createTable from the column arrays declared in FeedData. Insert and update methods
 * write through the database returned by DatabaseManager.getInstance().openDatabase(), while
 * select and delete methods use this helper's own getReadableDatabase or getWritableDatabase. Many
 * tables have an insert and an update keyed on the same columns; an update returning 0 means no
 * row matched that key. Select methods hand back open Cursors that the caller must close, and
 * getInstance shares one helper per process.
 */
package com.prisazo.stxaviers.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prisazo.stxaviers.model.AddAssignmentPost;
import com.prisazo.stxaviers.model.AddAttendancePost;
import com.prisazo.stxaviers.model.AllClas;
import com.prisazo.stxaviers.model.AllStudent;
import com.prisazo.stxaviers.model.Attendance;
import com.prisazo.stxaviers.model.GalleryFavorite;
import com.prisazo.stxaviers.model.Message;
import com.prisazo.stxaviers.model.Staff;
import com.prisazo.stxaviers.model.Student;
import com.prisazo.stxaviers.model.TimeTablePeriod;
import com.prisazo.stxaviers.utils.Constant;
import com.google.gson.Gson;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * File name of the database in the app's database directory; renaming it makes
     * SQLiteOpenHelper open a new, empty file and run onCreate again.
     */
    private static final String DATABASE_NAME = "stxaviers.db";

    /**
     * SQLiteOpenHelper compares this with the version stored in the file; raising it is what makes
     * onUpgrade run on existing installs.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Lazily created by getInstance and guarded by that method's class-level lock.
     */
    private static DatabaseHelper sInstance;

    private static final long MILLISECS_PER_DAY = 24 * 60 * 60 * 1000L;

    private static final String ALTER_TABLE = "ALTER TABLE ";
    private static final String ADD = " ADD ";

    /**
     * Nothing is opened here: SQLiteOpenHelper creates or opens the file, and runs onCreate if it
     * is new, on the first getReadableDatabase or getWritableDatabase call.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs once, when the database file does not yet exist, inside the transaction
     * SQLiteOpenHelper opens for it; if any statement throws, the whole creation is rolled back
     * and retried on the next open.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each createTable call turns a FeedData column array into a CREATE TABLE statement; a
        // null or empty array throws IllegalArgumentException and aborts the whole creation.
        db.execSQL(createTable(FeedData.FavouriteColumns.TABLE_NAME, FeedData.FavouriteColumns.COLUMNS));
        db.execSQL(createTable(FeedData.AssignmentColumns.TABLE_NAME, FeedData.AssignmentColumns.COLUMNS));
        db.execSQL(createTable(FeedData.SubjectsColumns.TABLE_NAME, FeedData.SubjectsColumns.COLUMNS));
        db.execSQL(createTable(FeedData.TeachersColumns.TABLE_NAME, FeedData.TeachersColumns.COLUMNS));
        db.execSQL(createTable(FeedData.AllStandardDetails.TABLE_NAME, FeedData.AllStandardDetails.COLUMNS));
        db.execSQL(createTable(FeedData.AllStudentDetails.TABLE_NAME, FeedData.AllStudentDetails.COLUMNS));
        db.execSQL(createTable(FeedData.StandardAttendanceStatus.TABLE_NAME, FeedData.StandardAttendanceStatus.COLUMNS));
        db.execSQL(createTable(FeedData.StudentProfile.TABLE_NAME, FeedData.StudentProfile.COLUMNS));
        db.execSQL(createTable(FeedData.StaffProfile.TABLE_NAME, FeedData.StaffProfile.COLUMNS));
        db.execSQL(createTable(FeedData.MessagecentreColumns.TABLE_NAME, FeedData.MessagecentreColumns.COLUMNS));
        db.execSQL(createTable(FeedData.Attendance.TABLE_NAME, FeedData.Attendance.COLUMNS));
        db.execSQL(createTable(FeedData.FeeDetails.TABLE_NAME, FeedData.FeeDetails.COLUMNS));
        // Written out by hand so the table carries a composite PRIMARY KEY over standard, division
        // and week start date; a second insert for the same three values fails, so a changed week
        // must go through updateTimeTable.
        String CREATE_TABLE_TIME_TABLE = "CREATE TABLE " + FeedData.TimeTable.TABLE_NAME + " ("
                + FeedData.TimeTable.KEY_STANDARD + " TEXT,"
                + FeedData.TimeTable.DIVISION + " TEXT,"
                + FeedData.TimeTable.WEEK_START_DATE + " TEXT,"
                + FeedData.TimeTable.MONDAY + " TEXT,"
                + FeedData.TimeTable.TUESDAY + " TEXT,"
                + FeedData.TimeTable.WEDNESDAY + " TEXT,"
                + FeedData.TimeTable.THURSDAY + " TEXT,"
                + FeedData.TimeTable.FRIDAY + " TEXT,"
                + FeedData.TimeTable.SATURDAY + " TEXT,"
                + "PRIMARY KEY (" + FeedData.TimeTable.KEY_STANDARD + "," + FeedData.TimeTable.DIVISION + "," + FeedData.TimeTable.WEEK_START_DATE + ")"
                + ")";
        db.execSQL(CREATE_TABLE_TIME_TABLE);
        // One row per roll number and month, enforced by the composite key;
        // insertMonthWiseAtendance for an existing pair fails and updateMonthwiseAttendance must
        // be used instead.
        String CREATE_MONTH_WISE = "CREATE TABLE " + FeedData.MonthwiseAttendance.TABLE_NAME + " ("
                + FeedData.MonthwiseAttendance.KEY_ROLL_NO + " TEXT,"
                + FeedData.MonthwiseAttendance.KEY_MONTH + " TEXT,"
                + FeedData.MonthwiseAttendance.KEY_ATTENDANCE_STATUS + " TEXT,"
                + "PRIMARY KEY (" + FeedData.MonthwiseAttendance.KEY_ROLL_NO + "," + FeedData.MonthwiseAttendance.KEY_MONTH + ")"
                + ")";
        db.execSQL(CREATE_MONTH_WISE);
        // Keyed on standard and division only, so each class holds a single exams value;
        // insertexamdetails for a class that already has a row fails.
        String CREATE_TABLE_EXAMS = "CREATE TABLE " + FeedData.ExamDetails.TABLE_NAME + " ("
                + FeedData.ExamDetails.KEY_EXAMS + " TEXT,"
                + FeedData.ExamDetails.KEY_STANDARD + " TEXT,"
                + FeedData.ExamDetails.KEY_DIVISION + " TEXT,"
                + "PRIMARY KEY (" + FeedData.ExamDetails.KEY_STANDARD + "," + FeedData.ExamDetails.KEY_DIVISION + ")"
                + ")";
        db.execSQL(CREATE_TABLE_EXAMS);

        db.execSQL(createTable(FeedData.ResultDetails.TABLE_NAME, FeedData.ResultDetails.COLUMNS));

        // Same shape as the exams table: one assignments value per standard and division pair,
        // replaced through updatestudentassignment.
        String CREATE_TABLE_STUDENT_ASSIGNMENTS = "CREATE TABLE " + FeedData.StudentAssignmentDetails.TABLE_NAME + " ("
                + FeedData.StudentAssignmentDetails.KEY_ASSIGNMENTS + " TEXT,"
                + FeedData.StudentAssignmentDetails.KEY_STANDARD + " TEXT,"
                + FeedData.StudentAssignmentDetails.KEY_DIVISION + " TEXT,"
                + "PRIMARY KEY (" + FeedData.StudentAssignmentDetails.KEY_STANDARD + "," + FeedData.StudentAssignmentDetails.KEY_DIVISION + ")"
                + ")";
        db.execSQL(CREATE_TABLE_STUDENT_ASSIGNMENTS);
        db.execSQL(createTable(FeedData.CircularDetails.TABLE_NAME, FeedData.CircularDetails.COLUMNS));
        db.execSQL(createTable(FeedData.DashBoardItemsColumns.TABLE_NAME, FeedData.DashBoardItemsColumns.COLUMNS));
        db.execSQL(createTable(FeedData.ComposeMessagecentreColumns.TABLE_NAME, FeedData.ComposeMessagecentreColumns.COLUMNS));
        db.execSQL(createTable(FeedData.FeedBackDetails.TABLE_NAME, FeedData.FeedBackDetails.COLUMNS));
        db.execSQL(createTable(FeedData.MessagecentreColumnsstaff.TABLE_NAME, FeedData.MessagecentreColumnsstaff.COLUMNS));
    }

    /**
     * SQLiteOpenHelper calls this only when DATABASE_VERSION is raised above the version stored in
     * the file; since onCreate does not rerun on existing installs, any later schema change has to
     * be applied here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


    }

    /**
     * Stores a composed message text against a staff id and returns the new row id; any exception
     * while opening or inserting is printed and turned into -1.
     */
    public long insertComposeMessage(String messagePost, String messageFrom) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.ComposeMessagecentreColumns.MESSAGES, messagePost);
            values.put(FeedData.ComposeMessagecentreColumns.STAFF_ID, messageFrom);

            // SQLiteDatabase.insert itself returns -1 instead of throwing on a constraint failure,
            // so -1 from this method covers both that case and a caught exception.
            newRowId = db.insert(
                    FeedData.ComposeMessagecentreColumns.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Rewrites the message of every compose row belonging to messageFrom and returns how many rows
     * changed; 0 means that staff id has no row yet.
     */
    public long updateComposeMessage(String messagePost, String messageFrom) {
        long newRowId;
        try {
            // The result starts at 0 so that a failure inside the inner try (opening the database
            // or running the update) is printed and returns 0, while only a failure while filling
            // the values reaches the outer catch and returns -1.
            newRowId = 0;
            ContentValues values = new ContentValues();
            values.put(FeedData.ComposeMessagecentreColumns.MESSAGES, messagePost);
            values.put(FeedData.ComposeMessagecentreColumns.STAFF_ID, messageFrom);
            try {
                SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                // The staff id is bound as a selection argument; String.valueOf on a null id
                // yields the text "null", so it matches a stored "null" string and never a SQL
                // NULL.
                newRowId = db.update(FeedData.ComposeMessagecentreColumns.TABLE_NAME,
                        values,
                        FeedData.ComposeMessagecentreColumns.STAFF_ID + "=?", new String[]{String.valueOf(messageFrom)});
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Adds one gallery favourite row from the model's URL, image name, album name and favourite
     * flag, returning the row id or -1; a null favourite throws NullPointerException and is caught
     * as -1.
     */
    public long insertfavourite(GalleryFavorite favourite) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.FavouriteColumns.FAVOURITE_URL, favourite.getUrl());
            values.put(FeedData.FavouriteColumns.FAVOURITE_IMAGENAME, favourite.getImagename());
            values.put(FeedData.FavouriteColumns.FAVOURITE_ALBUMNAME, favourite.getAlbumname());
            values.put(FeedData.FavouriteColumns.IS_FAVOURITE, favourite.getIsFavorite());

            newRowId = db.insert(
                    FeedData.FavouriteColumns.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * The cursor always has exactly one row holding the highest assignment id, aliased back to the
     * id column's own name so callers can read it by that name; on an empty table the value is
     * NULL.
     */
    public Cursor maxAssignmentID() {
        String selectQuery = "SELECT MAX("
                + FeedData.AssignmentColumns.ASSIGNMENT_ID
                + ") AS "
                + FeedData.AssignmentColumns.ASSIGNMENT_ID
                + " FROM "
                + FeedData.AssignmentColumns.TABLE_NAME;
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery, null);
    }

    /**
     * Returns the student profile rows whose UID equals uid; an empty cursor means no profile is
     * stored for it.
     */
    public Cursor checkStudentProfile(String uid) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.StudentProfile.TABLE_NAME
                + Constant.WHERE
                + FeedData.StudentProfile.STUD_UID + "=?";
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery, new String[]{String.valueOf(uid)});
    }

    /**
     * Overwrites the staff profile row whose STAFF_ID equals the staff's id with every field of
     * the model plus the two flags, returning the number of rows changed, 0 when none matched, or
     * -1 on any exception.
     */
    public long updateStaffProfile(Staff staff, Boolean isLogin, Boolean isActive) {

        long newRowId = 0;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();

            values.put(FeedData.StaffProfile.STAFF_ID, staff.getStaffid());
            values.put(FeedData.StaffProfile.STAFF_NAME, staff.getStaffName());
            values.put(FeedData.StaffProfile.STAFF_RFI, staff.getStaffRfid());
            values.put(FeedData.StaffProfile.STAFF_DOB, staff.getStaffDateOfBirth());
            values.put(FeedData.StaffProfile.STAFF_SEX, staff.getStaffSex());
            values.put(FeedData.StaffProfile.STAFF_QUALIFICATION, staff.getStaffQualification());
            values.put(FeedData.StaffProfile.STAFF_EXPERIENCE, staff.getStaffExperince());
            values.put(FeedData.StaffProfile.STAFF_DESIGNATION, staff.getStaffDesignation());
            values.put(FeedData.StaffProfile.STAFF_PHONE, staff.getStaffPhone());
            values.put(FeedData.StaffProfile.STAFF_ADDRESS, staff.getStaffAddress());
            values.put(FeedData.StaffProfile.STAFF_TYPE, staff.getStaffType());
            values.put(FeedData.StaffProfile.STAFFPHOTO, staff.getStaffProfilePath());
            // ContentValues stores a Boolean as 1 or 0 in SQLite, and a null Boolean as NULL.
            values.put(FeedData.StaffProfile.STAFF_ISLOGIN, isLogin);
            values.put(FeedData.StaffProfile.STAFF_ISACTIVE, isActive);
            values.put(FeedData.StaffProfile.STAFF_CREATEDDATE, staff.getCreated());
            values.put(FeedData.StaffProfile.STAFF_UPDATEDDATE, staff.getLastUpdated());

            newRowId = db.update(
                    FeedData.StaffProfile.TABLE_NAME, values, FeedData.StaffProfile.STAFF_ID + "=?", new String[]{String.valueOf(staff.getStaffid())});
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
            System.out.println("error while inserting...." + e.getMessage());
        }
        return newRowId;

    }

    /**
     * Adds one row for a student in the given standard and division and returns its row id; any
     * exception, including those from the conversions below, is printed and returned as -1.
     */
    public long insertAllStudentDetails(AllStudent allstudent, String standard, String division) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.AllStudentDetails.KEY_STANDARD_NAME, standard);
            values.put(FeedData.AllStudentDetails.KEY_STANDARD_DIVISION, division);
            // A null roll number throws NullPointerException here, before anything is written.
            values.put(FeedData.AllStudentDetails.KEY_SERIAL, allstudent.getStudentRollNumber().toString());
            // The roll-number column receives the student UID while the serial column above
            // receives the roll number; updateAllStudentDetails, updateAttendanceStatusAllStudent
            // and the ordered selectAllStudent all work on this UID-filled column.
            values.put(FeedData.AllStudentDetails.KEY_ROLLNO, allstudent.getStudentUid());
            values.put(FeedData.AllStudentDetails.KEY_NAME, allstudent.getStudentFirstName());
            values.put(FeedData.AllStudentDetails.KEY_PHONE_NO, String.valueOf(allstudent.getStudentFatherPhone()));
            // The status string must parse as an int; for example "1" stores 1, while "active" or
            // null throws NumberFormatException and the method returns -1.
            values.put(FeedData.AllStudentDetails.KEY_STAUS, Integer.parseInt(allstudent.getStudentStatus()));
            values.put(FeedData.AllStudentDetails.KEY_ATTENDANCE_STAUS, String.valueOf(allstudent.getStudentAttendance()));

            newRowId = db.insert(
                    FeedData.AllStudentDetails.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
            System.out.println("error while inserting...." + e.getMessage());
        }
        return newRowId;

    }

    /**
     * Stores one dashboard-items value for a user and returns the row id or -1.
     */
    public long insertDashBoardItem(String uid, String DashBoardItems) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.DashBoardItemsColumns.DASHBOARD_UID, uid);
            values.put(FeedData.DashBoardItemsColumns.DASHBOARD_USERITEM, DashBoardItems);

            newRowId = db.insert(
                    FeedData.DashBoardItemsColumns.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Replaces the dashboard-items value of every row for uid; the uid column itself is left as it
     * is, and the result is the changed-row count with the same 0 and -1 rules as the other update
     * methods.
     */
    public long updateDashBoardItem(String uid, String DashBoardItems) {
        long newRowId;
        try {
            newRowId = 0;
            ContentValues values = new ContentValues();
            values.put(FeedData.DashBoardItemsColumns.DASHBOARD_USERITEM, DashBoardItems);

            try {
                SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                newRowId = db.update(FeedData.DashBoardItemsColumns.TABLE_NAME,
                        values,
                        FeedData.DashBoardItemsColumns.DASHBOARD_UID + "=?", new String[]{String.valueOf(uid)});
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Removes the dashboard rows for uid and returns how many were deleted; unlike the insert and
     * update methods, exceptions are not caught here.
     */
    public int deleteDashBoardItem(String uid) {
        SQLiteDatabase db = getWritableDatabase();
        String selection = FeedData.DashBoardItemsColumns.DASHBOARD_UID + "=?";
        int deletedRows = db.delete(FeedData.DashBoardItemsColumns.TABLE_NAME, selection, new String[]{String.valueOf(uid)});
        return deletedRows;
    }

    /**
     * A null where clause makes SQLiteDatabase.delete remove every row, and the count of removed
     * rows is returned.
     */
    public int deleteAllDashBoardItem() {
        SQLiteDatabase db = getWritableDatabase();
        int deletedRows = db.delete(FeedData.DashBoardItemsColumns.TABLE_NAME, null, null);
        return deletedRows;
    }

    /**
     * Cursor over the dashboard rows stored for uid, empty when the user has none.
     */
    public Cursor selectDashItem(String uid) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.DashBoardItemsColumns.TABLE_NAME
                + Constant.WHERE
                + FeedData.DashBoardItemsColumns.DASHBOARD_UID + "=?";
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery, new String[]{String.valueOf(uid)});
    }

    /**
     * Stores a class's assignments value under standard and division; because those two form the
     * primary key, a second insert for the same class returns -1.
     */
    public long insertstudentassignment(String assignmentPost, String standard, String division) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.StudentAssignmentDetails.KEY_ASSIGNMENTS, assignmentPost);
            values.put(FeedData.StudentAssignmentDetails.KEY_STANDARD, standard);
            values.put(FeedData.StudentAssignmentDetails.KEY_DIVISION, division);

            newRowId = db.insert(
                    FeedData.StudentAssignmentDetails.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Rewrites the assignments value for the row matching both standard and division; writing
     * standard and division again leaves the key unchanged because they are also the match values.
     */
    public long updatestudentassignment(String assignmentPost, String standard, String division) {
        long newRowId;
        try {
            newRowId = 0;
            ContentValues values = new ContentValues();
            values.put(FeedData.StudentAssignmentDetails.KEY_ASSIGNMENTS, assignmentPost);
            values.put(FeedData.StudentAssignmentDetails.KEY_STANDARD, standard);
            values.put(FeedData.StudentAssignmentDetails.KEY_DIVISION, division);

            try {
                SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                newRowId = db.update(FeedData.StudentAssignmentDetails.TABLE_NAME,
                        values,
                        FeedData.StudentAssignmentDetails.KEY_STANDARD + "=?" +
                                Constant.AND + FeedData.StudentAssignmentDetails.KEY_DIVISION + "=?",
                        new String[]{String.valueOf(standard), String.valueOf(division)});
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Stores the exams value for a class; a duplicate standard and division pair violates the
     * primary key and returns -1.
     */
    public long insertexamdetails(String examPost, String standard, String division) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.ExamDetails.KEY_EXAMS, examPost);
            values.put(FeedData.ExamDetails.KEY_STANDARD, standard);
            values.put(FeedData.ExamDetails.KEY_DIVISION, division);

            newRowId = db.insert(
                    FeedData.ExamDetails.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Stores one results value with its class and uid; this table comes from createTable, so
     * whether a repeated uid is rejected depends on the FeedData column definitions.
     */
    public long insertresultdetails(String resultPost, String standard, String division, String uid) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.ResultDetails.KEY_RESULTS, resultPost);
            values.put(FeedData.ResultDetails.KEY_STANDARD, standard);
            values.put(FeedData.ResultDetails.KEY_DIVISION, division);
            values.put(FeedData.ResultDetails.KEY_UID, uid);

            newRowId = db.insert(
                    FeedData.ResultDetails.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Replaces the exams value of the row keyed by standard and division and returns the
     * changed-row count.
     */
    public long updateexamdetails(String examPost, String standard, String division) {
        long newRowId;
        try {
            newRowId = 0;
            ContentValues values = new ContentValues();
            values.put(FeedData.ExamDetails.KEY_EXAMS, examPost);
            values.put(FeedData.ExamDetails.KEY_STANDARD, standard);
            values.put(FeedData.ExamDetails.KEY_DIVISION, division);

            try {
                SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                newRowId = db.update(FeedData.ExamDetails.TABLE_NAME,
                        values,
                        FeedData.ExamDetails.KEY_STANDARD + "=?" +
                                Constant.AND + FeedData.ExamDetails.KEY_DIVISION + "=?",
                        new String[]{String.valueOf(standard), String.valueOf(division)});
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Cursor over the exams rows for one standard and division, which by the table's key holds at
     * most one row.
     */
    public Cursor selectExams(String standard, String section) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.ExamDetails.TABLE_NAME
                + Constant.WHERE
                + FeedData.ExamDetails.KEY_STANDARD + "=?"
                + Constant.AND
                + FeedData.ExamDetails.KEY_DIVISION + "=?";
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery, new String[]{String.valueOf(standard), String.valueOf(section)});
    }

    /**
     * Matches on uid alone, so the standard and division stored for that uid are overwritten with
     * the passed values as well.
     */
    public long updateresultdetails(String resultPost, String standard, String division, String uid) {
        long newRowId;
        try {
            newRowId = 0;
            ContentValues values = new ContentValues();
            values.put(FeedData.ResultDetails.KEY_RESULTS, resultPost);
            values.put(FeedData.ResultDetails.KEY_STANDARD, standard);
            values.put(FeedData.ResultDetails.KEY_DIVISION, division);
            values.put(FeedData.ResultDetails.KEY_UID, uid);

            try {
                SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                newRowId = db.update(FeedData.ResultDetails.TABLE_NAME,
                        values,
                        FeedData.ResultDetails.KEY_UID + "=?", new String[]{String.valueOf(uid)});
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Returns at most one message for the class: rows are ordered by message date and then by
     * message id, both descending, so for equal dates the higher id wins. The ordering compares
     * the stored values, so dates sort in time order only when stored in a sortable form.
     */
    public Cursor selectLastMessages(String standard, String section) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.MessagecentreColumns.TABLE_NAME
                + Constant.WHERE
                + FeedData.MessagecentreColumns.CLASS_OF_MESSAGE + "=?"
                + Constant.AND
                + FeedData.MessagecentreColumns.CLASS_SECTION + "=? order by "
                + FeedData.MessagecentreColumns.MESSAGE_DATE + " desc,"
                + FeedData.MessagecentreColumns.MESSAGE_ID + " DESC LIMIT 1";

        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery, new String[]{String.valueOf(standard), String.valueOf(section)});
    }

    /**
     * Cursor over the results rows stored for uid.
     */
    public Cursor selectResults(String uid) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.ResultDetails.TABLE_NAME
                + Constant.WHERE
                + FeedData.ResultDetails.KEY_UID + "=?";
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery, new String[]{String.valueOf(uid)});
    }

    /**
     * Adds a week's timetable for a class, turning each day's period list into JSON with Gson; the
     * three key columns must not already exist together or the insert returns -1.
     */
    public long insertTimeTable(String standard, String division, String startDate, HashMap<String, List<TimeTablePeriod>> periodItemList) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            Gson gson = new Gson();
            values.put(FeedData.TimeTable.KEY_STANDARD, standard);
            values.put(FeedData.TimeTable.DIVISION, division);
            values.put(FeedData.TimeTable.WEEK_START_DATE, startDate);
            // The day is looked up with a Constant key; a day missing from the map gives null,
            // which Gson writes as the text "null" rather than leaving the column empty.
            values.put(FeedData.TimeTable.MONDAY, gson.toJson(periodItemList.get(Constant.MONDAY)));
            values.put(FeedData.TimeTable.TUESDAY, gson.toJson(periodItemList.get(Constant.TUESDAY)));
            values.put(FeedData.TimeTable.WEDNESDAY, gson.toJson(periodItemList.get(Constant.WEDNESDAY)));
            values.put(FeedData.TimeTable.THURSDAY, gson.toJson(periodItemList.get(Constant.THURSDAY)));
            values.put(FeedData.TimeTable.FRIDAY, gson.toJson(periodItemList.get(Constant.FRIDAY)));
            values.put(FeedData.TimeTable.SATURDAY, gson.toJson(periodItemList.get(Constant.SATURDAY)));

            newRowId = db.insert(
                    FeedData.TimeTable.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
            System.out.println("error while inserting...." + e.getMessage());
        }
        return newRowId;
    }

    /**
     * Replaces only the six day columns of the row whose week start date, standard and division
     * all match, returning the changed-row count; the key columns are not rewritten.
     */
    public long updateTimeTable(String standard, String division, String startDate, HashMap<String, List<TimeTablePeriod>> periodItemList) {
        long newRowId;
        try {
            newRowId = 0;
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            Gson gson = new Gson();
            values.put(FeedData.TimeTable.MONDAY, gson.toJson(periodItemList.get(Constant.MONDAY)));
            values.put(FeedData.TimeTable.TUESDAY, gson.toJson(periodItemList.get(Constant.TUESDAY)));
            values.put(FeedData.TimeTable.WEDNESDAY, gson.toJson(periodItemList.get(Constant.WEDNESDAY)));
            values.put(FeedData.TimeTable.THURSDAY, gson.toJson(periodItemList.get(Constant.THURSDAY)));
            values.put(FeedData.TimeTable.FRIDAY, gson.toJson(periodItemList.get(Constant.FRIDAY)));
            values.put(FeedData.TimeTable.SATURDAY, gson.toJson(periodItemList.get(Constant.SATURDAY)));
            try {
                SQLiteDatabase dbupdate = DatabaseManager.getInstance().openDatabase();
                newRowId = dbupdate.update(FeedData.TimeTable.TABLE_NAME,
                        values,
                        FeedData.TimeTable.WEEK_START_DATE + "=?" +
                                Constant.AND + FeedData.TimeTable.KEY_STANDARD + "=?" +
                                Constant.AND + FeedData.TimeTable.DIVISION + "=?",
                        new String[]{String.valueOf(startDate), String.valueOf(standard), String.valueOf(division)});
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Cursor over the timetable row for one week start date, standard and division; by the table's
     * composite key it holds zero or one row.
     */
    public Cursor selectAllOfflineTimetable(String startDate, String standard, String division) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.TimeTable.TABLE_NAME
                + Constant.WHERE

                + FeedData.TimeTable.WEEK_START_DATE + "=?" +
                Constant.AND + FeedData.TimeTable.KEY_STANDARD + "=?" +
                Constant.AND + FeedData.TimeTable.DIVISION + "=?";
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery,
                new String[]{String.valueOf(startDate), String.valueOf(standard), String.valueOf(division)});
    }

    /**
     * Stores one attendance summary for a roll number: the totals and percentage as passed, and
     * the attendance list serialised to JSON by Gson, where a null list is stored as the text
     * "null".
     */
    public long insertAtendance(String standard, String division, String rollNo, String total, String present,
                                String Percentage, List<Attendance> attendance) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            Gson gson = new Gson();
            values.put(FeedData.Attendance.KEY_STANDARD, standard);
            values.put(FeedData.Attendance.DIVISION, division);
            values.put(FeedData.Attendance.KEY_ROLL_NO, rollNo);
            values.put(FeedData.Attendance.KEY_TOTAL, total);
            values.put(FeedData.Attendance.KEY_PRESENT, present);
            values.put(FeedData.Attendance.KEY_PERCENTAGE, Percentage);
            values.put(FeedData.Attendance.KEY_ATTENDANCE_LIST, gson.toJson(attendance));

            newRowId = db.insert(
                    FeedData.Attendance.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
            System.out.println("error while inserting...." + e.getMessage());
        }
        return newRowId;
    }

    /**
     * Rewrites the summary and JSON list for a roll number and returns the changed-row count.
     */
    public long updateAttendance(String standard, String division, String rollNo, String total, String present,
                                 String percentage, List<Attendance> attendance) {
        long newRowId;
        try {
            newRowId = 0;
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            Gson gson = new Gson();
            values.put(FeedData.Attendance.KEY_STANDARD, standard);
            values.put(FeedData.Attendance.DIVISION, division);
            values.put(FeedData.Attendance.KEY_TOTAL, total);
            values.put(FeedData.Attendance.KEY_PRESENT, present);
            values.put(FeedData.Attendance.KEY_PERCENTAGE, percentage);
            values.put(FeedData.Attendance.KEY_ATTENDANCE_LIST, gson.toJson(attendance));
            try {
                SQLiteDatabase dbupdate = DatabaseManager.getInstance().openDatabase();
                // Only the roll number is matched, so standard and division in that row are
                // replaced by the values passed in.
                newRowId = dbupdate.update(FeedData.Attendance.TABLE_NAME, values,
                        FeedData.Attendance.KEY_ROLL_NO + "=?", new String[]{String.valueOf(rollNo)});
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Cursor over the attendance summary rows for one roll number.
     */
    public Cursor selectAllOfflineAttendance(String rollNo) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.Attendance.TABLE_NAME
                + Constant.WHERE

                + FeedData.Attendance.KEY_ROLL_NO + "=?";
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery, new String[]{String.valueOf(rollNo)});
    }

    /**
     * Adds a month's attendance status for a roll number; the roll number and month pair is the
     * primary key, so repeating it returns -1.
     */
    public long insertMonthWiseAtendance(String monthWiseRollNo, String month, String attendanceStatus) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.MonthwiseAttendance.KEY_ROLL_NO, monthWiseRollNo);
            values.put(FeedData.MonthwiseAttendance.KEY_MONTH, month);
            values.put(FeedData.MonthwiseAttendance.KEY_ATTENDANCE_STATUS, attendanceStatus);

            newRowId = db.insert(
                    FeedData.MonthwiseAttendance.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
            System.out.println("error while inserting...." + e.getMessage());
        }
        return newRowId;
    }

    /**
     * Cursor over the feedback rows stored for uid.
     */
    public Cursor selectFeedbackDetails(String uid) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.FeedBackDetails.TABLE_NAME
                + Constant.WHERE
                + FeedData.FeedBackDetails.KEY_UID + "=?";
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery, new String[]{String.valueOf(uid)});
    }

    /**
     * Rewrites the status of the row matching both roll number and month and returns the
     * changed-row count; 0 means that month has not been stored yet.
     */
    public long updateMonthwiseAttendance(String monthWiseRollNo, String month, String attendanceStatus) {
        long newRowId;
        try {
            newRowId = 0;
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.MonthwiseAttendance.KEY_ROLL_NO, monthWiseRollNo);
            values.put(FeedData.MonthwiseAttendance.KEY_MONTH, month);
            values.put(FeedData.MonthwiseAttendance.KEY_ATTENDANCE_STATUS, attendanceStatus);
            try {
                SQLiteDatabase updatedb = DatabaseManager.getInstance().openDatabase();
                newRowId = updatedb.update(FeedData.MonthwiseAttendance.TABLE_NAME,
                        values,
                        FeedData.MonthwiseAttendance.KEY_ROLL_NO + "=?" +
                                Constant.AND + FeedData.MonthwiseAttendance.KEY_MONTH + "=?",
                        new String[]{String.valueOf(monthWiseRollNo), String.valueOf(month)});
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Stores one feedback value with its class and uid, returning the row id or -1.
     */
    public long insertFeedback(String feedbackPost, String standard, String division, String uid) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.FeedBackDetails.KEY_FEEDBACK, feedbackPost);
            values.put(FeedData.FeedBackDetails.KEY_STANDARD, standard);
            values.put(FeedData.FeedBackDetails.KEY_DIVISION, division);
            values.put(FeedData.FeedBackDetails.KEY_UID, uid);

            newRowId = db.insert(
                    FeedData.FeedBackDetails.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Matches on uid alone and overwrites the feedback, standard and division of every row for
     * that uid.
     */
    public long updateFeedbackDetails(String feedbackPost, String standard, String division, String uid) {
        long newRowId;
        try {
            newRowId = 0;
            ContentValues values = new ContentValues();
            values.put(FeedData.FeedBackDetails.KEY_FEEDBACK, feedbackPost);
            values.put(FeedData.FeedBackDetails.KEY_STANDARD, standard);
            values.put(FeedData.FeedBackDetails.KEY_DIVISION, division);
            values.put(FeedData.FeedBackDetails.KEY_UID, uid);

            try {
                SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                newRowId = db.update(FeedData.FeedBackDetails.TABLE_NAME,
                        values,
                        FeedData.FeedBackDetails.KEY_UID + "=?", new String[]{String.valueOf(uid)});
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Cursor over the monthly attendance row for one roll number and month, at most one row by the
     * composite key.
     */
    public Cursor selectAllOfflineMonthWise(String rollNo, String month) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.MonthwiseAttendance.TABLE_NAME
                + Constant.WHERE
                + FeedData.MonthwiseAttendance.KEY_ROLL_NO + "=?"
                + Constant.AND
                + FeedData.MonthwiseAttendance.KEY_MONTH + "=?";
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery, new String[]{String.valueOf(rollNo), String.valueOf(month)});
    }

    /**
     * Stores the due and paid fee values for a roll number as given, returning the row id or -1.
     */
    public long insertFee(String RollNO, String feeDue, String feePaid) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.FeeDetails.FEE_ROLLNO, RollNO);
            values.put(FeedData.FeeDetails.FEE_DUE, feeDue);
            values.put(FeedData.FeeDetails.FEE_PAID, feePaid);

            newRowId = db.insert(
                    FeedData.FeeDetails.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
            System.out.println("error while inserting...." + e.getMessage());
        }
        return newRowId;
    }

    /**
     * Rewrites due and paid for every fee row with that roll number and returns the changed-row
     * count.
     */
    public long updateFee(String RollNO, String feeDue, String feePaid) {
        long newRowId;
        try {
            newRowId = 0;
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.FeeDetails.FEE_ROLLNO, RollNO);
            values.put(FeedData.FeeDetails.FEE_DUE, feeDue);
            values.put(FeedData.FeeDetails.FEE_PAID, feePaid);
            try {
                SQLiteDatabase updatedb = DatabaseManager.getInstance().openDatabase();
                newRowId = updatedb.update(FeedData.FeeDetails.TABLE_NAME,
                        values,
                        FeedData.FeeDetails.FEE_ROLLNO + "=?", new String[]{String.valueOf(RollNO)});
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Cursor over the fee rows for one roll number; if building or running the query throws, the
     * exception is dropped and null is returned, so callers must handle a null cursor.
     */
    public Cursor selectFee(String rollNo) {
        Cursor c = null;
        try {
            String selectQuery = Constant.SELECT_ALL
                    + FeedData.FeeDetails.TABLE_NAME
                    + Constant.WHERE
                    + FeedData.FeeDetails.FEE_ROLLNO + "=?";
            SQLiteDatabase db = getReadableDatabase();
            c = db.rawQuery(selectQuery, new String[]{String.valueOf(rollNo)});
        } catch (Exception e) {
            e.getMessage();
        }

        return c;
    }

    /**
     * Stores a circular value with its uid, standard and division, returning the row id or -1.
     */
    public long insertCircularDetails(String circularPost, String standard, String division, String uid) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.CircularDetails.KEY_CIRCULAR, circularPost);
            values.put(FeedData.CircularDetails.KEY_UID, uid);
            values.put(FeedData.CircularDetails.KEY_STANDARD, standard);
            values.put(FeedData.CircularDetails.KEY_DIVISION, division);

            newRowId = db.insert(
                    FeedData.CircularDetails.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Matches on uid alone and overwrites circular, standard and division for every row of that
     * uid.
     */
    public long updateCircular(String CircularPost, String standard, String division, String uid) {
        long newRowId;
        try {
            newRowId = 0;
            ContentValues values = new ContentValues();
            values.put(FeedData.CircularDetails.KEY_CIRCULAR, CircularPost);
            values.put(FeedData.CircularDetails.KEY_STANDARD, standard);
            values.put(FeedData.CircularDetails.KEY_UID, uid);
            values.put(FeedData.CircularDetails.KEY_DIVISION, division);

            try {
                SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                newRowId = db.update(FeedData.CircularDetails.TABLE_NAME,
                        values,
                        FeedData.CircularDetails.KEY_UID + "=?", new String[]{String.valueOf(uid)});
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Cursor over the circular rows stored for uid.
     */
    public Cursor selectCircular(String uid) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.CircularDetails.TABLE_NAME
                + Constant.WHERE
                + FeedData.CircularDetails.KEY_UID + "=?";
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery, new String[]{String.valueOf(uid)});
    }

    /**
     * Cursor with only the date column of the newest message for the student id, ordered by date
     * and then id, both descending; it is empty when the student has no messages.
     */
    public Cursor selectRecentMessagesDate(String uid) {
        String selectQuery = "SELECT "
                + FeedData.MessagecentreColumns.MESSAGE_DATE
                + " FROM "
                + FeedData.MessagecentreColumns.TABLE_NAME
                + Constant.WHERE
                + FeedData.MessagecentreColumns.STUDENT_ID + "=?"
                + " order by "
                + FeedData.MessagecentreColumns.MESSAGE_DATE + " desc,"
                + FeedData.MessagecentreColumns.MESSAGE_ID + " desc LIMIT 1";

        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery, new String[]{String.valueOf(uid)});
    }

    /**
     * Adds a class summary row without a staff type; rows written this way are not matched by
     * selectAllStandard, which filters on that column.
     */
    public long insertAllStandardDetails(AllClas allStandards) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.AllStandardDetails.STANDARD_ID, allStandards.getStandardId());
            values.put(FeedData.AllStandardDetails.STANDARD_NAME, allStandards.getStandardName());
            values.put(FeedData.AllStandardDetails.STANDARD_SECTIONNAME, allStandards.getStandardDivisionName());
            values.put(FeedData.AllStandardDetails.STANDARD_COLOUR, allStandards.getStandardColour());
            values.put(FeedData.AllStandardDetails.STANDARD_COUNT, allStandards.getStudentCount());
            values.put(FeedData.AllStandardDetails.STANDARD_PRESENT_STUDENT_COUNT, allStandards.getPresentCount());
            values.put(FeedData.AllStandardDetails.STANDARD_UPCOMINGASSIGNMENTS, allStandards.getAssignmentCount());

            newRowId = db.insert(
                    FeedData.AllStandardDetails.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;

    }

    /**
     * Matches on standard name and section name, so the standard id and the counts may change
     * while the row keeps its name pair; the staff-type column is not touched.
     */
    public long updateAllStandardDetails(AllClas allStandards) {
        long newRowId;
        try {
            newRowId = 0;
            ContentValues values = new ContentValues();
            values.put(FeedData.AllStandardDetails.STANDARD_ID, allStandards.getStandardId());
            values.put(FeedData.AllStandardDetails.STANDARD_NAME, allStandards.getStandardName());
            values.put(FeedData.AllStandardDetails.STANDARD_SECTIONNAME, allStandards.getStandardDivisionName());
            values.put(FeedData.AllStandardDetails.STANDARD_COLOUR, allStandards.getStandardColour());
            values.put(FeedData.AllStandardDetails.STANDARD_COUNT, allStandards.getStudentCount());
            values.put(FeedData.AllStandardDetails.STANDARD_PRESENT_STUDENT_COUNT, allStandards.getPresentCount());
            values.put(FeedData.AllStandardDetails.STANDARD_UPCOMINGASSIGNMENTS, allStandards.getAssignmentCount());
            try {
                SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                newRowId = db.update(FeedData.AllStandardDetails.TABLE_NAME,
                        values,
                        FeedData.AllStandardDetails.STANDARD_NAME + "=?"
                                + Constant.AND + FeedData.AllStandardDetails.STANDARD_SECTIONNAME + "=?",
                        new String[]{String.valueOf(allStandards.getStandardName()), String.valueOf(allStandards.getStandardDivisionName())});
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Adds one attendance-status row for a class built from the post and the given standard id and
     * sync status, returning the row id or -1.
     */
    public long insertAttendanceStatus(AddAttendancePost addAttendancePost, String standardId, int status) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.StandardAttendanceStatus.KEY_STANDARD_ID, standardId);
            values.put(FeedData.StandardAttendanceStatus.KEY_STANDARD_NAME, addAttendancePost.getStanadard());
            values.put(FeedData.StandardAttendanceStatus.KEY_STANDARD_DIVISION, addAttendancePost.getAttendanceDivision());
            values.put(FeedData.StandardAttendanceStatus.KEY_STAFF_ID, addAttendancePost.staffID());
            values.put(FeedData.StandardAttendanceStatus.KEY_DATE, addAttendancePost.getDate());
            values.put(FeedData.StandardAttendanceStatus.KEY_ATTENDANCE_STAUS, addAttendancePost.getAttendanceStatus());
            values.put(FeedData.StandardAttendanceStatus.KEY_PERIOD, addAttendancePost.getPeriod());
            values.put(FeedData.StandardAttendanceStatus.KEY_STAUS, status);
            newRowId = db.insert(
                    FeedData.StandardAttendanceStatus.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;

    }

    /**
     * Matches on date, standard name and division but not period, so every period row stored for
     * that class and day receives the same values, period included.
     */
    public long updateAttendanceStatus(AddAttendancePost addAttendancePost, String standardId, int status) {
        long newRowId;
        try {
            newRowId = 0;
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.StandardAttendanceStatus.KEY_STANDARD_ID, standardId);
            values.put(FeedData.StandardAttendanceStatus.KEY_STANDARD_NAME, addAttendancePost.getStanadard());
            values.put(FeedData.StandardAttendanceStatus.KEY_STANDARD_DIVISION, addAttendancePost.getAttendanceDivision());
            values.put(FeedData.StandardAttendanceStatus.KEY_STAFF_ID, addAttendancePost.staffID());
            values.put(FeedData.StandardAttendanceStatus.KEY_DATE, addAttendancePost.getDate());
            values.put(FeedData.StandardAttendanceStatus.KEY_ATTENDANCE_STAUS, addAttendancePost.getAttendanceStatus());
            values.put(FeedData.StandardAttendanceStatus.KEY_PERIOD, addAttendancePost.getPeriod());
            values.put(FeedData.StandardAttendanceStatus.KEY_STAUS, status);
            try {
                SQLiteDatabase dbupdate = DatabaseManager.getInstance().openDatabase();
                newRowId = dbupdate.update(FeedData.StandardAttendanceStatus.TABLE_NAME,
                        values,
                        FeedData.StandardAttendanceStatus.KEY_DATE + "=?" +
                                Constant.AND + FeedData.StandardAttendanceStatus.KEY_STANDARD_NAME + "=?" +
                                Constant.AND + FeedData.StandardAttendanceStatus.KEY_STANDARD_DIVISION + "=?",
                        new String[]{String.valueOf(addAttendancePost.getDate()), String.valueOf(addAttendancePost.getStanadard()),
                                String.valueOf(addAttendancePost.getAttendanceDivision())});
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Like updateAttendanceStatus but also matches the period, so only that one period's row for
     * the class and day is rewritten.
     */
    public long updatePeriodViceAttendanceStatus(AddAttendancePost addAttendancePost, String standardId, int status) {
        long newRowId;
        try {
            newRowId = 0;
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.StandardAttendanceStatus.KEY_STANDARD_ID, standardId);
            values.put(FeedData.StandardAttendanceStatus.KEY_STANDARD_NAME, addAttendancePost.getStanadard());
            values.put(FeedData.StandardAttendanceStatus.KEY_STANDARD_DIVISION, addAttendancePost.getAttendanceDivision());
            values.put(FeedData.StandardAttendanceStatus.KEY_STAFF_ID, addAttendancePost.staffID());
            values.put(FeedData.StandardAttendanceStatus.KEY_DATE, addAttendancePost.getDate());
            values.put(FeedData.StandardAttendanceStatus.KEY_ATTENDANCE_STAUS, addAttendancePost.getAttendanceStatus());
            values.put(FeedData.StandardAttendanceStatus.KEY_PERIOD, addAttendancePost.getPeriod());
            values.put(FeedData.StandardAttendanceStatus.KEY_STAUS, status);
            try {
                SQLiteDatabase dbupdate = DatabaseManager.getInstance().openDatabase();
                newRowId = dbupdate.update(FeedData.StandardAttendanceStatus.TABLE_NAME,
                        values,
                        FeedData.StandardAttendanceStatus.KEY_DATE + "=?" +
                                Constant.AND + FeedData.StandardAttendanceStatus.KEY_STANDARD_NAME + "=?" +
                                Constant.AND + FeedData.StandardAttendanceStatus.KEY_STANDARD_DIVISION + "=?" +
                                Constant.AND + FeedData.StandardAttendanceStatus.KEY_PERIOD + "=?",
                        new String[]{String.valueOf(addAttendancePost.getDate()), String.valueOf(addAttendancePost.getStanadard()),
                                String.valueOf(addAttendancePost.getAttendanceDivision()), String.valueOf(addAttendancePost.getPeriod())});
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Changes only the status column, and only on rows for the given date and class that are still
     * marked offline; the return value counts those rows.
     */
    public long updateStatusAttendanceStatus(String date, String standardName, String section, int status) {
        long newRowId;
        try {
            newRowId = 0;
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.StandardAttendanceStatus.KEY_STAUS, status);
            try {
                SQLiteDatabase dbupdate = DatabaseManager.getInstance().openDatabase();
                // Constant.OFFLINE is placed straight into the SQL text rather than bound, so this
                // compares the column with that literal value.
                newRowId = dbupdate.update(FeedData.StandardAttendanceStatus.TABLE_NAME,
                        values,
                        FeedData.StandardAttendanceStatus.KEY_DATE + "=?" +
                                Constant.AND + FeedData.StandardAttendanceStatus.KEY_STANDARD_NAME + "=?" +
                                Constant.AND + FeedData.StandardAttendanceStatus.KEY_STANDARD_DIVISION + "=?" +
                                Constant.AND + FeedData.StandardAttendanceStatus.KEY_STAUS + "=" + Constant.OFFLINE,
                        new String[]{String.valueOf(date), String.valueOf(standardName), String.valueOf(section)});
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Cursor over every attendance-status row still marked offline, across all dates and classes.
     */
    public Cursor selectAllOfflineAttendanceStatus() {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.StandardAttendanceStatus.TABLE_NAME
                + Constant.WHERE
                + FeedData.StandardAttendanceStatus.KEY_STAUS + "=" + Constant.OFFLINE;
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery, null);
    }

    /**
     * Cursor over all attendance-status rows for one date and class, of any status and any period.
     */
    public Cursor selectAllOfflineAttendanceStatus(String date, String standardName, String section) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.StandardAttendanceStatus.TABLE_NAME
                + Constant.WHERE
                + FeedData.StandardAttendanceStatus.KEY_DATE + "=?"
                + Constant.AND
                + FeedData.StandardAttendanceStatus.KEY_STANDARD_NAME + "=?"
                + Constant.AND
                + FeedData.StandardAttendanceStatus.KEY_STANDARD_DIVISION + "=?";
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery,
                new String[]{String.valueOf(date), String.valueOf(standardName), String.valueOf(section)});
    }

    /**
     * Same filter plus the period; the int period is joined into the SQL text, which cannot break
     * the quoting since it is a number.
     */
    public Cursor selectAllOfflineCollegeAttendanceStatus(String date, String standardName, String section, int period) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.StandardAttendanceStatus.TABLE_NAME
                + Constant.WHERE
                + FeedData.StandardAttendanceStatus.KEY_DATE + "=?"
                + Constant.AND
                + FeedData.StandardAttendanceStatus.KEY_STANDARD_NAME + "=?"
                + Constant.AND
                + FeedData.StandardAttendanceStatus.KEY_STANDARD_DIVISION + "=?"
                + Constant.AND
                + FeedData.StandardAttendanceStatus.KEY_PERIOD + "=" + period;
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery,
                new String[]{String.valueOf(date), String.valueOf(standardName), String.valueOf(section)});
    }

    /**
     * Cursor over the class rows whose staff-type column equals the given integer, which is joined
     * into the SQL text; only the two-argument insert and update write that column.
     */
    public Cursor selectAllStandard(int Stafftype) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.AllStandardDetails.TABLE_NAME
                + Constant.WHERE
                + FeedData.AllStandardDetails.STAFF_TYPE + "=" + Stafftype;
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery, null);
    }

    /**
     * Cursor over every stored student row, across all classes, in no stated order.
     */
    public Cursor selectAllStudent() {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.AllStudentDetails.TABLE_NAME;
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery, null);
    }

    /**
     * Cursor over the students of one standard and division, sorted ascending by the roll-number
     * column, which holds the UID written by insertAllStudentDetails.
     */
    public Cursor selectAllStudent(String standardName, String section) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.AllStudentDetails.TABLE_NAME
                + Constant.WHERE
                + FeedData.AllStudentDetails.KEY_STANDARD_NAME + "=?"
                + Constant.AND
                + FeedData.AllStudentDetails.KEY_STANDARD_DIVISION + "=?"
                + " order by " + FeedData.AllStudentDetails.KEY_ROLLNO + " asc";
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery, new String[]{String.valueOf(standardName), String.valueOf(section)});
    }

    /**
     * Saves an assignment draft from the post's fields and returns its row id or -1; no assignment
     * id is written, so any id comes from the table itself, which maxAssignmentID can then read
     * back.
     */
    public long addAssignmentTodraft(AddAssignmentPost item) {
        long newRowId;
        try {

            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.AssignmentColumns.DIVISION, item.getDivision());
            values.put(FeedData.AssignmentColumns.ASSIGNMENT_NAME, item.getAssignmentName());
            values.put(FeedData.AssignmentColumns.TEACHER, item.getStaff());
            values.put(FeedData.AssignmentColumns.SUBJECT, item.getSubject());
            values.put(FeedData.AssignmentColumns.STANDARD, item.getStanadard());
            values.put(FeedData.AssignmentColumns.SUBJECT_NAME, item.getSubjectName());
            values.put(FeedData.AssignmentColumns.STAFF_NAME, item.getStaffName());
            values.put(FeedData.AssignmentColumns.START_DATE, item.getStart_date());
            values.put(FeedData.AssignmentColumns.END_DATE, item.getEnd_date());
            values.put(FeedData.AssignmentColumns.ATTACHED_IMAGE_FILES, item.getImages());
            values.put(FeedData.AssignmentColumns.ATTACHED_DOC_FILES, item.getDocuments());
            values.put(FeedData.AssignmentColumns.DETAILS, item.getDetails());
            values.put(FeedData.AssignmentColumns.STATUS, item.getStatus());
            values.put(FeedData.AssignmentColumns.NOTIFY_SMS, item.getNotifySMS());

            newRowId = db.insert(
                    FeedData.AssignmentColumns.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Rewrites every draft field of the row whose assignment id equals the post's id and returns
     * the changed-row count; an id with no row gives 0.
     */
    public long updateAssignmentTodraft(AddAssignmentPost item) {
        long newRowId;
        try {
            newRowId = 0;
            ContentValues values = new ContentValues();
            values.put(FeedData.AssignmentColumns.DIVISION, item.getDivision());
            values.put(FeedData.AssignmentColumns.ASSIGNMENT_NAME, item.getAssignmentName());
            values.put(FeedData.AssignmentColumns.TEACHER, item.getStaff());
            values.put(FeedData.AssignmentColumns.SUBJECT, item.getSubject());
            values.put(FeedData.AssignmentColumns.STANDARD, item.getStanadard());
            values.put(FeedData.AssignmentColumns.SUBJECT_NAME, item.getSubjectName());
            values.put(FeedData.AssignmentColumns.STAFF_NAME, item.getStaffName());
            values.put(FeedData.AssignmentColumns.START_DATE, item.getStart_date());
            values.put(FeedData.AssignmentColumns.END_DATE, item.getEnd_date());
            values.put(FeedData.AssignmentColumns.ATTACHED_IMAGE_FILES, item.getImages());
            values.put(FeedData.AssignmentColumns.ATTACHED_DOC_FILES, item.getDocuments());
            values.put(FeedData.AssignmentColumns.DETAILS, item.getDetails());
            values.put(FeedData.AssignmentColumns.STATUS, item.getStatus());
            values.put(FeedData.AssignmentColumns.NOTIFY_SMS, item.getNotifySMS());
            try {
                SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                newRowId = db.update(FeedData.AssignmentColumns.TABLE_NAME,
                        values, FeedData.AssignmentColumns.ASSIGNMENT_ID + "=?", new String[]{String.valueOf(item.getassignmentId())});
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;

    }

    /**
     * Sets only the attendance-status column for the student row matched on the roll-number
     * column, which holds the student UID.
     */
    public long updateAttendanceStatusAllStudent(String rollNo, String attendanceStatus) {
        long newRowId;

        try {
            newRowId = 0;
            ContentValues values = new ContentValues();
            values.put(FeedData.AllStudentDetails.KEY_ATTENDANCE_STAUS, attendanceStatus);
            try {
                SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                newRowId = db.update(FeedData.AllStudentDetails.TABLE_NAME,
                        values,
                        FeedData.AllStudentDetails.KEY_ROLLNO + "=?", new String[]{String.valueOf(rollNo)});
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Rewrites every column of the student row whose roll-number column equals the student's UID;
     * the roll-number toString and status parse can throw before the update runs, which returns
     * -1.
     */
    public long updateAllStudentDetails(AllStudent allstudent, String standard, String division) {
        long newRowId;
        try {
            newRowId = 0;
            ContentValues values = new ContentValues();
            values.put(FeedData.AllStudentDetails.KEY_STANDARD_NAME, standard);
            values.put(FeedData.AllStudentDetails.KEY_STANDARD_DIVISION, division);
            values.put(FeedData.AllStudentDetails.KEY_SERIAL, allstudent.getStudentRollNumber().toString());
            values.put(FeedData.AllStudentDetails.KEY_ROLLNO, allstudent.getStudentUid());
            values.put(FeedData.AllStudentDetails.KEY_NAME, allstudent.getStudentFirstName());
            values.put(FeedData.AllStudentDetails.KEY_PHONE_NO, String.valueOf(allstudent.getStudentFatherPhone()));
            values.put(FeedData.AllStudentDetails.KEY_STAUS, Integer.parseInt(allstudent.getStudentStatus()));
            values.put(FeedData.AllStudentDetails.KEY_ATTENDANCE_STAUS, String.valueOf(allstudent.getStudentAttendance()));

            try {
                SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                newRowId = db.update(FeedData.AllStudentDetails.TABLE_NAME,
                        values,
                        FeedData.AllStudentDetails.KEY_ROLLNO + "=?", new String[]{String.valueOf(allstudent.getStudentUid())});
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Adds a subject row for a class and section, returning the row id or -1.
     */
    public long addSubjects(String subjectId, String subjectName, String className, String section) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.SubjectsColumns.SUBJECTS_ID, subjectId);
            values.put(FeedData.SubjectsColumns.SUBJECT_NAME, subjectName);
            values.put(FeedData.SubjectsColumns.KEY_STANDARD_NAME, className);
            values.put(FeedData.SubjectsColumns.KEY_STANDARD_DIVISION, section);

            newRowId = db.insert(
                    FeedData.SubjectsColumns.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Adds a teacher row with id and name, returning the row id or -1.
     */
    public long addStaff(String staffId, String staffName) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.TeachersColumns.STAFF_NAME, staffName);
            values.put(FeedData.TeachersColumns.STAFF_ID, staffId);

            newRowId = db.insert(
                    FeedData.TeachersColumns.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Adds a student profile row with every model field and the login and active flags, returning
     * the row id or -1; the flags are stored as 1 or 0.
     */
    public long insertStudentProfile(Student student, Boolean isLogin, Boolean isActive) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();

            values.put(FeedData.StudentProfile.STUD_LOGINTYPE, student.getType());
            values.put(FeedData.StudentProfile.STUD_ISLOGIN, isLogin);
            values.put(FeedData.StudentProfile.STUD_ISACTIVE, isActive);
            values.put(FeedData.StudentProfile.STUD_UID, student.getUID());
            values.put(FeedData.StudentProfile.STUD_DIVISION, student.getStudentDivision());
            values.put(FeedData.StudentProfile.STUD_STANDARD, student.getStudentStandard());
            values.put(FeedData.StudentProfile.STUD_ROLL_NUMBER, student.getStudentRollNo());
            values.put(FeedData.StudentProfile.STUD_REGNO, student.getStudentRegNo());
            values.put(FeedData.StudentProfile.STUD_NAME, student.getStudentName());
            values.put(FeedData.StudentProfile.STUD_SEX, student.getStudentSex());
            values.put(FeedData.StudentProfile.STUD_DOB, student.getStudentDateOfBirth());
            values.put(FeedData.StudentProfile.STUD_CITY, student.getStudentCity());
            values.put(FeedData.StudentProfile.STUD_PINCODE, student.getStudentPincode());
            values.put(FeedData.StudentProfile.STUD_RELIGION, student.getStudentReligion());
            values.put(FeedData.StudentProfile.STUD_CATEGORY, student.getStudentCategory());
            values.put(FeedData.StudentProfile.STUD_FATHER_NAME, student.getStudentFatherName());
            values.put(FeedData.StudentProfile.STUD_FATHER_NUM, student.getStudentFatherPhone());
            values.put(FeedData.StudentProfile.STUD_MOTHER_NAME, student.getStudentMotherName());
            values.put(FeedData.StudentProfile.STUD_MOTHER_NUM, student.getStudentMotherPhone());
            values.put(FeedData.StudentProfile.STUD_ADMISSION_LANG, student.getStudentAdmissionLang());
            values.put(FeedData.StudentProfile.STUD_FIRST_LANG, student.getStudentFirstLang());
            values.put(FeedData.StudentProfile.STUD_ELECTIVE, student.getStudentElective1());
            values.put(FeedData.StudentProfile.STUD_PHOTOID, student.getStudentPhotoId());
            values.put(FeedData.StudentProfile.STUD_STATUS, student.getStudentState());
            values.put(FeedData.StudentProfile.STUD_CREATEDDATE, student.getCreatedAt());
            values.put(FeedData.StudentProfile.STUD_UPDATEDDATE, student.getUpdatedAt());

            newRowId = db.insert(
                    FeedData.StudentProfile.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
            System.out.println("error while inserting...." + e.getMessage());
        }
        return newRowId;
    }

    /**
     * Adds a staff profile row with the same fields updateStaffProfile writes, returning the row
     * id or -1.
     */
    public long insertStaffProfile(Staff staff, Boolean isLogin, Boolean isActive) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();

            values.put(FeedData.StaffProfile.STAFF_ID, staff.getStaffid());
            values.put(FeedData.StaffProfile.STAFF_NAME, staff.getStaffName());
            values.put(FeedData.StaffProfile.STAFF_RFI, staff.getStaffRfid());
            values.put(FeedData.StaffProfile.STAFF_DOB, staff.getStaffDateOfBirth());
            values.put(FeedData.StaffProfile.STAFF_SEX, staff.getStaffSex());
            values.put(FeedData.StaffProfile.STAFF_QUALIFICATION, staff.getStaffQualification());
            values.put(FeedData.StaffProfile.STAFF_EXPERIENCE, staff.getStaffExperince());
            values.put(FeedData.StaffProfile.STAFF_DESIGNATION, staff.getStaffDesignation());
            values.put(FeedData.StaffProfile.STAFF_PHONE, staff.getStaffPhone());
            values.put(FeedData.StaffProfile.STAFF_ADDRESS, staff.getStaffAddress());
            values.put(FeedData.StaffProfile.STAFF_TYPE, staff.getStaffType());
            values.put(FeedData.StaffProfile.STAFFPHOTO, staff.getStaffProfilePath());
            values.put(FeedData.StaffProfile.STAFF_ISLOGIN, isLogin);
            values.put(FeedData.StaffProfile.STAFF_ISACTIVE, isActive);
            values.put(FeedData.StaffProfile.STAFF_CREATEDDATE, staff.getCreated());
            values.put(FeedData.StaffProfile.STAFF_UPDATEDDATE, staff.getLastUpdated());

            newRowId = db.insert(
                    FeedData.StaffProfile.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
            System.out.println("error while inserting...." + e.getMessage());
        }
        return newRowId;
    }

    /**
     * Rewrites every field of the profile whose UID equals the student's UID and returns the
     * changed-row count; the UID column is written with the same value it is matched on.
     */
    public long updateStudentProfile(Student student, Boolean isLogin, Boolean isActive) {
        long newRowId;
        try {
            newRowId = 0;
            ContentValues values = new ContentValues();

            values.put(FeedData.StudentProfile.STUD_LOGINTYPE, student.getType());
            values.put(FeedData.StudentProfile.STUD_ISLOGIN, isLogin);
            values.put(FeedData.StudentProfile.STUD_ISACTIVE, isActive);
            values.put(FeedData.StudentProfile.STUD_UID, student.getUID());
            values.put(FeedData.StudentProfile.STUD_DIVISION, student.getStudentDivision());
            values.put(FeedData.StudentProfile.STUD_STANDARD, student.getStudentStandard());
            values.put(FeedData.StudentProfile.STUD_ROLL_NUMBER, student.getStudentRollNo());
            values.put(FeedData.StudentProfile.STUD_REGNO, student.getStudentRegNo());
            values.put(FeedData.StudentProfile.STUD_NAME, student.getStudentName());
            values.put(FeedData.StudentProfile.STUD_SEX, student.getStudentSex());
            values.put(FeedData.StudentProfile.STUD_DOB, student.getStudentDateOfBirth());
            values.put(FeedData.StudentProfile.STUD_CITY, student.getStudentCity());
            values.put(FeedData.StudentProfile.STUD_PINCODE, student.getStudentPincode());
            values.put(FeedData.StudentProfile.STUD_RELIGION, student.getStudentReligion());
            values.put(FeedData.StudentProfile.STUD_CATEGORY, student.getStudentCategory());
            values.put(FeedData.StudentProfile.STUD_FATHER_NAME, student.getStudentFatherName());
            values.put(FeedData.StudentProfile.STUD_FATHER_NUM, student.getStudentFatherPhone());
            values.put(FeedData.StudentProfile.STUD_MOTHER_NAME, student.getStudentMotherName());
            values.put(FeedData.StudentProfile.STUD_MOTHER_NUM, student.getStudentMotherPhone());
            values.put(FeedData.StudentProfile.STUD_ADMISSION_LANG, student.getStudentAdmissionLang());
            values.put(FeedData.StudentProfile.STUD_FIRST_LANG, student.getStudentFirstLang());
            values.put(FeedData.StudentProfile.STUD_ELECTIVE, student.getStudentElective1());
            values.put(FeedData.StudentProfile.STUD_PHOTOID, student.getStudentPhotoId());
            values.put(FeedData.StudentProfile.STUD_STATUS, student.getStudentState());
            values.put(FeedData.StudentProfile.STUD_CREATEDDATE, student.getCreatedAt());
            values.put(FeedData.StudentProfile.STUD_UPDATEDDATE, student.getUpdatedAt());

            try {
                SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                newRowId = db.update(FeedData.StudentProfile.TABLE_NAME,
                        values,
                        FeedData.StudentProfile.STUD_UID + "=?", new String[]{String.valueOf(student.getUID())});
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
            System.out.println("error while inserting...." + e.getMessage());
        }
        return newRowId;
    }

    /**
     * Same as the one-argument insertAllStandardDetails but also records the staff type, so the
     * row can later be found by selectAllStandard.
     */
    public long insertAllStandardDetails(AllClas allStandards, int Stafftype) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.AllStandardDetails.STANDARD_ID, allStandards.getStandardId());
            values.put(FeedData.AllStandardDetails.STANDARD_NAME, allStandards.getStandardName());
            values.put(FeedData.AllStandardDetails.STANDARD_SECTIONNAME, allStandards.getStandardDivisionName());
            values.put(FeedData.AllStandardDetails.STANDARD_COLOUR, allStandards.getStandardColour());
            values.put(FeedData.AllStandardDetails.STANDARD_COUNT, allStandards.getStudentCount());
            values.put(FeedData.AllStandardDetails.STANDARD_PRESENT_STUDENT_COUNT, allStandards.getPresentCount());
            values.put(FeedData.AllStandardDetails.STANDARD_UPCOMINGASSIGNMENTS,allStandards.getAssignmentCount());
            values.put(FeedData.AllStandardDetails.STAFF_TYPE, Stafftype);

            newRowId = db.insert(
                    FeedData.AllStandardDetails.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;

    }

    /**
     * Same match on standard name and section name as the one-argument update, but also rewrites
     * the staff type.
     */
    public long updateAllStandardDetails(AllClas allStandards, int Stafftype) {
        long newRowId;
        try {
            newRowId = 0;
            ContentValues values = new ContentValues();
            values.put(FeedData.AllStandardDetails.STANDARD_ID, allStandards.getStandardId());
            values.put(FeedData.AllStandardDetails.STANDARD_NAME, allStandards.getStandardName());
            values.put(FeedData.AllStandardDetails.STANDARD_SECTIONNAME, allStandards.getStandardDivisionName());
            values.put(FeedData.AllStandardDetails.STANDARD_COLOUR, allStandards.getStandardColour());
            values.put(FeedData.AllStandardDetails.STANDARD_COUNT, allStandards.getStudentCount());
            values.put(FeedData.AllStandardDetails.STANDARD_PRESENT_STUDENT_COUNT, allStandards.getPresentCount());
            values.put(FeedData.AllStandardDetails.STANDARD_UPCOMINGASSIGNMENTS, allStandards.getAssignmentCount());
            values.put(FeedData.AllStandardDetails.STAFF_TYPE, Stafftype);
            try {
                SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                newRowId = db.update(FeedData.AllStandardDetails.TABLE_NAME,
                        values,
                        FeedData.AllStandardDetails.STANDARD_NAME + "=?"
                                + Constant.AND + FeedData.AllStandardDetails.STANDARD_SECTIONNAME + "=?",
                        new String[]{String.valueOf(allStandards.getStandardName()), String.valueOf(allStandards.getStandardDivisionName())});
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Stores a received message against a class and a student id, keeping the message's own number
     * as its id column, and returns the row id or -1.
     */
    public long insertMessage(Message messageItem, String standard, String division, String uid) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.MessagecentreColumns.MESSAGE_ID, messageItem.getMessageNo());
            values.put(FeedData.MessagecentreColumns.MESSAGE_DESCRIPTION, messageItem.getMessageDetails());
            values.put(FeedData.MessagecentreColumns.MESSAGE_DATE, messageItem.getMessageDate());
            values.put(FeedData.MessagecentreColumns.CLASS_OF_MESSAGE, standard);
            values.put(FeedData.MessagecentreColumns.CLASS_SECTION, division);
            values.put(FeedData.MessagecentreColumns.STUDENT_ID, uid);

            newRowId = db.insert(
                    FeedData.MessagecentreColumns.TABLE_NAME,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Writes to the staff message table, storing the academic type and staff id instead of class
     * and student.
     */
    public long insertMessagestaff(Message messageItem, String staffID, String academicType) {
        long newRowId;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put(FeedData.MessagecentreColumns.MESSAGE_ID, messageItem.getMessageNo());
            values.put(FeedData.MessagecentreColumns.MESSAGE_DESCRIPTION, messageItem.getMessageDetails());
            values.put(FeedData.MessagecentreColumns.MESSAGE_DATE, messageItem.getMessageDate());
            values.put(FeedData.MessagecentreColumns.ACADEMICTYPE, academicType);
            values.put(FeedData.MessagecentreColumns.STAFF_ID, staffID);
            newRowId = db.insert(
                    FeedData.MessagecentreColumns.TABLE_NAME_STAFF,
                    null,
                    values);
        } catch (Exception e) {
            e.printStackTrace();
            newRowId = -1;
        }
        return newRowId;
    }

    /**
     * Cursor over the composed messages stored for one staff id.
     */
    public Cursor selectAllComposedMessages(String staffID) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.ComposeMessagecentreColumns.TABLE_NAME
                + Constant.WHERE
                + FeedData.ComposeMessagecentreColumns.STAFF_ID + "=?";
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery, new String[]{String.valueOf(staffID)});
    }

    /**
     * Cursor over every message in the class message table, unfiltered and unordered.
     */
    public Cursor selectMessages() {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.MessagecentreColumns.TABLE_NAME;
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery, null);
    }

    /**
     * Cursor over one student's messages, newest date first and higher id first among equal dates.
     */
    public Cursor selectMessages(String uid) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.MessagecentreColumns.TABLE_NAME
                + Constant.WHERE
                + FeedData.MessagecentreColumns.STUDENT_ID + "=?"
                + " order by " + FeedData.MessagecentreColumns.MESSAGE_DATE + " desc,"
                + FeedData.MessagecentreColumns.MESSAGE_ID + " desc";
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery, new String[]{String.valueOf(uid)});
    }

    /**
     * Cursor over the staff messages for a staff id ordered by date descending only, so the order
     * among equal dates is not fixed.
     */
    public Cursor selectMessagesstaff(String uid) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.MessagecentreColumns.TABLE_NAME_STAFF
                + Constant.WHERE
                + FeedData.MessagecentreColumns.STAFF_ID + "=?"
                + " order by " + FeedData.MessagecentreColumns.MESSAGE_DATE + " desc";
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery, new String[]{String.valueOf(uid)});
    }

    /**
     * Cursor with just the message-id column of every staff message row, which can be compared
     * with a fresh list before calling deleteMessageID.
     */
    public Cursor selectMessagesIds() {
        String selectQuery = Constant.SELECT
                + FeedData.MessagecentreColumns.MESSAGE_ID
                + Constant.FROM
                + FeedData.MessagecentreColumns.TABLE_NAME_STAFF;
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery, null);
    }

    /**
     * Deletes the staff message rows with that id and returns the count removed; exceptions are
     * not caught.
     */
    public int deleteMessageID(String messageID) {
        SQLiteDatabase db = getWritableDatabase();
        String selection = FeedData.MessagecentreColumns.MESSAGE_ID + "=?";
        int deletedRows = db.delete(FeedData.MessagecentreColumns.TABLE_NAME_STAFF, selection, new String[]{String.valueOf(messageID)});
        return deletedRows;
    }

    /**
     * Cursor over the student assignment table rows for one standard and division.
     */
    public Cursor selectAssignments(String standard, String section) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.AssignmentColumns.TABLE_NAME_STUDENT
                + Constant.WHERE
                + FeedData.AssignmentColumns.KEY_STANDARD + "=?"
                + Constant.AND
                + FeedData.AssignmentColumns.KEY_DIVISION + "=?";
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery, new String[]{String.valueOf(standard), String.valueOf(section)});
    }

    /**
     * Sets the favourite flag on every favourite row whose URL matches and returns the count;
     * unlike the other updates, a failure is printed and gives 0, never -1.
     */
    public long updateFavoriteInEvents(int favorite, String event_url) {
        int updatedRows = 0;
        ContentValues cv = new ContentValues();
        cv.put(FeedData.FavouriteColumns.IS_FAVOURITE, favorite);
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            updatedRows = db.update(FeedData.FavouriteColumns.TABLE_NAME,
                    cv,
                    FeedData.FavouriteColumns.FAVOURITE_URL + "=?", new String[]{String.valueOf(event_url)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updatedRows;
    }

    // Builds a CREATE TABLE statement from {name, type} column pairs.
    private String createTable(String tableName, String[][] columns) {
        // A null table name or a null or empty column array throws instead of returning text;
        // onCreate lets this propagate, which aborts table creation.
        if (tableName == null || columns == null || columns.length == 0) {
            throw new IllegalArgumentException("Invalid parameters for creating table " + tableName);
        } else {
            StringBuilder stringBuilder = new StringBuilder("CREATE TABLE ");
            stringBuilder.append(tableName);
            stringBuilder.append(" (");

            // Pairs are joined with ", " after the first. For example, the table "fav" with the
            // columns {"id","INTEGER PRIMARY KEY"} and {"url","TEXT"} yields "CREATE TABLE fav (id
            // INTEGER PRIMARY KEY, url TEXT);".
            for (int i = 0, n = columns.length; i < n; i++) {
                if (i > 0) {
                    stringBuilder.append(", ");
                }

                // Only the first two entries of each pair are read; extra entries are ignored, and
                // a pair with fewer than two throws ArrayIndexOutOfBoundsException.
                stringBuilder.append(columns[i][0]).append(' ').append(columns[i][1]);
            }
            stringBuilder.append(");");
            return stringBuilder.toString();
        }
    }

    /**
     * Cursor over every stored student profile.
     */
    public Cursor selectAllProfile() {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.StudentProfile.TABLE_NAME;
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery, null);
    }

    /**
     * Cursor over every stored staff profile.
     */
    public Cursor selectStaffProfile() {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.StaffProfile.TABLE_NAME;
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery, null);
    }

    /**
     * Cursor over every student profile except the one whose UID equals uid.
     */
    public Cursor selectAllStudentProfile(String uid) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.StudentProfile.TABLE_NAME
                + Constant.WHERE
                + FeedData.StudentProfile.STUD_UID + "!=?";
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery, new String[]{String.valueOf(uid)});
    }

    /**
     * Cursor over the staff profile rows whose staff id equals uid.
     */
    public Cursor selectStaffProfile(String uid) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.StaffProfile.TABLE_NAME
                + Constant.WHERE
                + FeedData.StaffProfile.STAFF_ID + "=?";
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery, new String[]{String.valueOf(uid)});
    }

    /**
     * Cursor over the student profile rows for uid.
     */
    public Cursor selectProfile(String uid) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.StudentProfile.TABLE_NAME
                + Constant.WHERE
                + FeedData.StudentProfile.STUD_UID + "=?";
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery, new String[]{String.valueOf(uid)});
    }

    /**
     * Cursor with the standard and division of every stored student profile, one row per profile,
     * duplicates included.
     */
    public Cursor selectStandDivision() {
        String selectQuery = Constant.SELECT
                + FeedData.StudentProfile.STUD_STANDARD + ","
                + FeedData.StudentProfile.STUD_DIVISION
                + Constant.FROM
                + FeedData.StudentProfile.TABLE_NAME;
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery, null);
    }

    /**
     * Deletes the profile rows for uid and returns the count; exceptions reach the caller.
     */
    public int deleteProfile(String uid) {
        SQLiteDatabase db = getWritableDatabase();
        String selection = FeedData.StudentProfile.STUD_UID + "=?";
        int deletedRows = db.delete(FeedData.StudentProfile.TABLE_NAME, selection, new String[]{String.valueOf(uid)});
        return deletedRows;
    }

    /**
     * An empty selection leaves SQLiteDatabase.delete without a WHERE clause, so every student
     * profile row is removed; any exception is dropped and 0 is returned.
     */
    public int deleteAllProfile() {
        int deletedRows = 0;
        try {
            SQLiteDatabase db = getWritableDatabase();
            String selection = "";
            deletedRows = db.delete(FeedData.StudentProfile.TABLE_NAME, selection, null);
        } catch (Exception e) {
        }
        return deletedRows;
    }

    /**
     * Removes every staff profile row in the same way, returning 0 if an exception is thrown.
     */
    public int deleteStaffProfile() {
        int deletedRows = 0;
        try {
            SQLiteDatabase db = getWritableDatabase();
            String selection = "";
            deletedRows = db.delete(FeedData.StaffProfile.TABLE_NAME, selection, null);
        } catch (Exception e) {
        }
        return deletedRows;
    }

    /**
     * Cursor with name, photo id and UID of every student profile other than uid.
     */
    public Cursor selectPhotoid(String uid) {
        String selectQuery = Constant.SELECT
                + FeedData.StudentProfile.STUD_NAME + ","
                + FeedData.StudentProfile.STUD_PHOTOID + ","
                + FeedData.StudentProfile.STUD_UID
                + Constant.FROM
                + FeedData.StudentProfile.TABLE_NAME
                + Constant.WHERE
                + FeedData.StudentProfile.STUD_UID + "!=?";
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery, new String[]{String.valueOf(uid)});
    }

    /**
     * Cursor over the class messages matching a message id, standard and section together.
     */
    public Cursor selectMessage(String messageID, String standard, String section) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.MessagecentreColumns.TABLE_NAME
                + Constant.WHERE
                + FeedData.MessagecentreColumns.MESSAGE_ID + "=?"
                + Constant.AND
                + FeedData.MessagecentreColumns.CLASS_OF_MESSAGE + "=?"
                + Constant.AND
                + FeedData.MessagecentreColumns.CLASS_SECTION + "=?";
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery,
                new String[]{String.valueOf(messageID), String.valueOf(standard), String.valueOf(section)});
    }

    /**
     * Finds students of one class whose name or roll-number column contains the typed text; the
     * class filter is ANDed with the parenthesised OR, so the OR cannot widen the result to other
     * classes.
     */
    public Cursor searchStudent(CharSequence msgCharSequence, String standard, String division) {
        String searchQuery =
                "(" + "name" + " LIKE ?"
                        + " OR "
                        + FeedData.AllStudentDetails.KEY_ROLLNO + " LIKE ?" + ")";

        String selectQuery = Constant.SELECT_ALL
                + FeedData.AllStudentDetails.TABLE_NAME
                + Constant.WHERE
                + FeedData.AllStudentDetails.KEY_STANDARD_NAME + "=?"
                + Constant.AND
                + FeedData.AllStudentDetails.KEY_STANDARD_DIVISION + "=?"
                + Constant.AND
                + searchQuery;

        // The text is wrapped as "%text%", so typing "ab" matches any value containing "ab"; a %
        // or _ typed by the user acts as a wildcard, and a null sequence becomes "%null%".
        String searchPattern = "%" + msgCharSequence + "%";
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery,
                new String[]{String.valueOf(standard), String.valueOf(division), searchPattern, searchPattern});
    }

    /**
     * Searches one class's messages for the text in either the description or the date column,
     * using the same contains-pattern as searchStudent.
     */
    public Cursor getMessages(CharSequence msgCharSequence, String standard, String section) {
        String searchQuery =
                "(" + FeedData.MessagecentreColumns.MESSAGE_DESCRIPTION + " LIKE ?"
                        + " OR "
                        + FeedData.MessagecentreColumns.MESSAGE_DATE + " LIKE ?" + ")";

        String selectQuery = Constant.SELECT_ALL
                + FeedData.MessagecentreColumns.TABLE_NAME
                + Constant.WHERE
                + FeedData.MessagecentreColumns.CLASS_OF_MESSAGE + "=?"
                + Constant.AND
                + FeedData.MessagecentreColumns.CLASS_SECTION + "=?"
                + Constant.AND
                + searchQuery;

        String searchPattern = "%" + msgCharSequence + "%";
        SQLiteDatabase db = getReadableDatabase();

        return db.rawQuery(selectQuery,
                new String[]{String.valueOf(standard), String.valueOf(section), searchPattern, searchPattern});
    }

    /**
     * Same text search over the staff message table, limited to one staff id.
     */
    public Cursor getMessagesstaff(CharSequence msgCharSequence, String staffID) {
        String searchQuery =
                "(" + FeedData.MessagecentreColumns.MESSAGE_DESCRIPTION + " LIKE ?"
                        + " OR "
                        + FeedData.MessagecentreColumns.MESSAGE_DATE + " LIKE ?" + ")";

        String selectQuery = Constant.SELECT_ALL
                + FeedData.MessagecentreColumns.TABLE_NAME_STAFF
                + Constant.WHERE
                + FeedData.MessagecentreColumns.STAFF_ID + "=?"
                + Constant.AND
                + searchQuery;

        String searchPattern = "%" + msgCharSequence + "%";
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery, new String[]{String.valueOf(staffID), searchPattern, searchPattern});
    }

    /**
     * Matches the text in either standard name or section name across every class row, with no
     * staff-type filter.
     */
    public Cursor searchStandard(CharSequence msgCharSequence) {
        String searchQuery =
                FeedData.AllStandardDetails.STANDARD_NAME + " LIKE ?"
                        + " OR "
                        + FeedData.AllStandardDetails.STANDARD_SECTIONNAME + " LIKE ?";

        String selectQuery = Constant.SELECT_ALL
                + FeedData.AllStandardDetails.TABLE_NAME
                + Constant.WHERE
                + searchQuery;

        String searchPattern = "%" + msgCharSequence + "%";
        SQLiteDatabase db = getReadableDatabase();

        return db.rawQuery(selectQuery, new String[]{searchPattern, searchPattern});
    }

    /**
     * Cursor over the class rows with the given standard id.
     */
    public Cursor selectStandard(String standardId) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.AllStandardDetails.TABLE_NAME
                + Constant.WHERE
                + FeedData.AllStandardDetails.STANDARD_ID + "=?";
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery, new String[]{String.valueOf(standardId)});
    }

    /**
     * Cursor over every stored teacher row.
     */
    public Cursor selectAllStaff() {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.TeachersColumns.TABLE_NAME;
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery, null);
    }

    /**
     * Cursor over the subjects stored for one class name and section.
     */
    public Cursor selectAllSubjects(String className, String section) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.SubjectsColumns.TABLE_NAME
                + Constant.WHERE
                + FeedData.SubjectsColumns.KEY_STANDARD_NAME + "=?"
                + Constant.AND
                + FeedData.SubjectsColumns.KEY_STANDARD_DIVISION + "=?";
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery, new String[]{String.valueOf(className), String.valueOf(section)});
    }

    /**
     * Cursor over the draft rows with that assignment id, bound as text.
     */
    public Cursor selectAssignmentDraft(String assignmentId) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.AssignmentColumns.TABLE_NAME
                + Constant.WHERE
                + FeedData.AssignmentColumns.ASSIGNMENT_ID + "=?";
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery, new String[]{String.valueOf(assignmentId)});
    }

    /**
     * Cursor over every section row stored under one standard name.
     */
    public Cursor selectAllSection(String standard) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.AllStandardDetails.TABLE_NAME
                + Constant.WHERE
                + FeedData.AllStandardDetails.STANDARD_NAME + "=?";
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery, new String[]{String.valueOf(standard)});
    }

    /**
     * Cursor over every assignment draft.
     */
    public Cursor selectAllAssignamentDrafts() {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.AssignmentColumns.TABLE_NAME;
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery, null);
    }

    /**
     * Cursor over the drafts for one standard and division.
     */
    public Cursor selectAllAssignamentDrafts(String standard, String section) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.AssignmentColumns.TABLE_NAME
                + Constant.WHERE
                + FeedData.AssignmentColumns.KEY_STANDARD + "=?"
                + Constant.AND
                + FeedData.AssignmentColumns.KEY_DIVISION + "=?";
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery, new String[]{String.valueOf(standard), String.valueOf(section)});
    }

    public Cursor deleteDraftAssignments() {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.AssignmentColumns.TABLE_NAME;
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(selectQuery, null);
    }

    /**
     * Cursor over the favourite rows whose flag equals 1; rows flagged 0 by updateFavoriteInEvents
     * stay stored but are excluded.
     */
    public Cursor selectAllFavourites() {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.FavouriteColumns.TABLE_NAME
                + Constant.WHERE
                + FeedData.FavouriteColumns.IS_FAVOURITE + "=1";
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery, null);
    }

    /**
     * Cursor over the favourite rows for one URL, whatever their flag, which can tell whether a
     * URL is already stored before inserting.
     */
    public Cursor selectFavourite(String favouriteUrl) {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.FavouriteColumns.TABLE_NAME
                + Constant.WHERE
                + FeedData.FavouriteColumns.FAVOURITE_URL + "=?";
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery, new String[]{String.valueOf(favouriteUrl)});
    }

    /**
     * Cursor over favourite rows flagged 1.
     */
    public Cursor selectFavorites() {
        String selectQuery = Constant.SELECT_ALL
                + FeedData.FavouriteColumns.TABLE_NAME
                + Constant.WHERE
                + FeedData.FavouriteColumns.IS_FAVOURITE + "=1";
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(selectQuery, null);
    }

    /**
     * Deletes the drafts with that assignment id and returns the count; exceptions are not caught.
     */
    public int deleteAssignmentID(String assignmentID) {
        SQLiteDatabase db = getWritableDatabase();
        String selection = FeedData.AssignmentColumns.ASSIGNMENT_ID + "=?";
        int deletedRows = db.delete(FeedData.AssignmentColumns.TABLE_NAME, selection, new String[]{String.valueOf(assignmentID)});


        return deletedRows;
    }

    /**
     * Runs one SQL statement and discards any exception, so a failing statement does not stop the
     * steps that follow it.
     */
    private void executeCatchedSQL(SQLiteDatabase db, String action) {
        try {
            db.execSQL(action);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth first: children go before their directory because File.delete fails on a
     * non-empty directory; the result of each delete is not checked.
     */
    private void deleteFileOrDir(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            for (File aChildren : children) {
                deleteFileOrDir(aChildren);
            }
        }
        file.delete();
    }

    /**
     * Synchronized so that two threads calling at once still get one helper; the application
     * context is kept so the helper does not hold on to an Activity or other short-lived context.
     */
    public static synchronized DatabaseHelper getInstance(Context c) {
        if (sInstance == null)
            sInstance = new DatabaseHelper(c.getApplicationContext());
        return sInstance;
    }

    /**
     * Returns the millisecond time of 00:00 UTC on the date's local calendar day, dropping the
     * time and the local offset. Date.getYear counts from 1900 and Date.UTC expects the same, and
     * months are 0-based in both; for example, the 5th day of the third month gives getMonth 2 and
     * getDate 5, which Date.UTC turns back into that same day at midnight UTC.
     */
    private static long getDateToLong(Date date) {
        return Date.UTC(date.getYear(), date.getMonth(), date.getDate(), 0, 0, 0);
    }

}
