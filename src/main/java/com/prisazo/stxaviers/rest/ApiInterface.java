/*
 * Declares the server endpoints as a Retrofit service. Each method names an HTTP verb, a path
 * relative to the base URL of the Retrofit instance that creates the service, and the response
 * model that Gson builds from the JSON reply. POST methods send their @Body object as JSON, and
 * the action query parameter selects the operation within function.php, insertDatabase.php or
 * stafffunction.php. Calling a method only creates a Call, which sends nothing until the caller
 * runs execute or enqueue, as NetworkChangeReceiver does for attendance uploads.
 */
package com.prisazo.stxaviers.rest;

import com.prisazo.stxaviers.model.AddAssignmentPost;
import com.prisazo.stxaviers.model.AddAssignmentResponse;
import com.prisazo.stxaviers.model.AddAttendancePost;
import com.prisazo.stxaviers.model.AddAttendanceResponse;
import com.prisazo.stxaviers.model.AddAttendanceStatus;
import com.prisazo.stxaviers.model.AddAttendanceStatusPost;
import com.prisazo.stxaviers.model.AdminDetails;
import com.prisazo.stxaviers.model.AdminPost;
import com.prisazo.stxaviers.model.AdminStudentFullProfile;
import com.prisazo.stxaviers.model.Admin_full_viewPost;
import com.prisazo.stxaviers.model.AllClassAttendanceResponse;
import com.prisazo.stxaviers.model.AllMessages;
import com.prisazo.stxaviers.model.AllStudentInfoResponse;
import com.prisazo.stxaviers.model.AllStudentPost;
import com.prisazo.stxaviers.model.AllSubjectResponse;
import com.prisazo.stxaviers.model.AssignmentDetails;
import com.prisazo.stxaviers.model.AssignmentPost;
import com.prisazo.stxaviers.model.AttendanceDetails;
import com.prisazo.stxaviers.model.AttendancePost;
import com.prisazo.stxaviers.model.AttendanceResponse;
import com.prisazo.stxaviers.model.AttendanceofAllMonthPost;
import com.prisazo.stxaviers.model.ChangePasswordPost;
import com.prisazo.stxaviers.model.ChangePasswordResponse;
import com.prisazo.stxaviers.model.CircularPost;
import com.prisazo.stxaviers.model.CircularResponse;
import com.prisazo.stxaviers.model.CollegeAttendanceViewResponse;
import com.prisazo.stxaviers.model.ComposeMessageResponse;
import com.prisazo.stxaviers.model.DashboardPost;
import com.prisazo.stxaviers.model.DashboardResponse;
import com.prisazo.stxaviers.model.ExamPost;
import com.prisazo.stxaviers.model.ExamResponse;
import com.prisazo.stxaviers.model.FeePost;
import com.prisazo.stxaviers.model.FeeResponse;
import com.prisazo.stxaviers.model.FeedBackPost;
import com.prisazo.stxaviers.model.FeedbackDetailResponse;
import com.prisazo.stxaviers.model.FeedbackResponse;
import com.prisazo.stxaviers.model.GalleryResponse;
import com.prisazo.stxaviers.model.LoginDetails;
import com.prisazo.stxaviers.model.LoginOTPPost;
import com.prisazo.stxaviers.model.LoginOTPResponse;
import com.prisazo.stxaviers.model.LoginPost;
import com.prisazo.stxaviers.model.LoginUserDetailsPost;
import com.prisazo.stxaviers.model.LoginUserDetailsResponse;
import com.prisazo.stxaviers.model.MessageCenterCategories;
import com.prisazo.stxaviers.model.MessageCenterPost;
import com.prisazo.stxaviers.model.MessageCenterStaffPost;
import com.prisazo.stxaviers.model.MessageComposePost;
import com.prisazo.stxaviers.model.MessageResponse;
import com.prisazo.stxaviers.model.RefreshDashboardPost;
import com.prisazo.stxaviers.model.RegisterDevicePost;
import com.prisazo.stxaviers.model.RegisterDeviceResponse;
import com.prisazo.stxaviers.model.ResetPasswordMessagePost;
import com.prisazo.stxaviers.model.Resetpasswordmessage;
import com.prisazo.stxaviers.model.ResultPost;
import com.prisazo.stxaviers.model.ResultResponse;
import com.prisazo.stxaviers.model.SingleMessagePost;
import com.prisazo.stxaviers.model.SingleMessageResponse;
import com.prisazo.stxaviers.model.StaffLoginResponse;
import com.prisazo.stxaviers.model.StaffPost;
import com.prisazo.stxaviers.model.StaffResponse;
import com.prisazo.stxaviers.model.SubjectPost;
import com.prisazo.stxaviers.model.SubjectResponse;
import com.prisazo.stxaviers.model.TimeTablePost;
import com.prisazo.stxaviers.model.TimeTableResponse;
import com.prisazo.stxaviers.model.UIDPost;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/*get method and Post method is predefined for retrofit */

public interface ApiInterface {
    /**
     * Shares action=login with loginStaff; the same request body type is parsed into LoginDetails
     * here and into StaffLoginResponse there.
     */
    @POST("function.php?action=login")
    Call<LoginDetails> login(@Body LoginPost loginPost);

    @POST("function.php?action=verifyLogin")
    Call<LoginOTPResponse> loginRequestOTP(@Body LoginOTPPost loginOTPPost);


    /**
     * Shares action=verifyOTP with getLoginUserDetailsBasedOnUID. Both read
     * LoginUserDetailsResponse but send different body types, so the server receives whatever
     * fields each model serializes.
     */
    @POST("function.php?action=verifyOTP")
    Call<LoginUserDetailsResponse> getLoginUserDetails(@Body LoginUserDetailsPost loginUserDetailsPost);


    @POST("function.php?action=student")
    Call<AdminDetails> admin(@Body AdminPost adminPost);

    @POST("function.php?action=viewstudent")
    Call<AdminStudentFullProfile> adminStudentFullProfile(@Body Admin_full_viewPost adminFullViewPost);

    /**
     * forgotPassword and forgotBoth take the same body and response types and differ only in the
     * action value.
     */
    @POST("function.php?action=forgotPassword")
    Call<Resetpasswordmessage> forgotPassword(@Body ResetPasswordMessagePost resetPasswordMessagePost);

    @POST("function.php?action=forgotBoth")
    Call<Resetpasswordmessage> forgotBoth(@Body ResetPasswordMessagePost resetPasswordMessagePost);

    @POST("function.php?action=dashboard")
    Call<DashboardResponse> dashboard(@Body DashboardPost dashboardPost);

    @POST("function.php?action=login")
    Call<StaffLoginResponse> loginStaff(@Body LoginPost loginPost);


    /**
     * RefreshInfo replies with the same LoginUserDetailsResponse model as verifyOTP, so one model
     * class parses both replies.
     */
    @POST("function.php?action=RefreshInfo")
    Call<LoginUserDetailsResponse> refreshUserDashboard(@Body RefreshDashboardPost refreshDashboardPost);

    @POST("function.php?action=timetable")
    Call<TimeTableResponse> timetable(@Body TimeTablePost timeTablePost);

    @POST("function.php?action=fees")
    Call<FeeResponse> getFees(@Body FeePost feePost);

    @POST("function.php?action=circular")
    Call<CircularResponse> getCircular(@Body CircularPost circularPost);

    @POST("function.php?action=result")
    Call<ResultResponse> getResult(@Body ResultPost resultPost);

    @POST("function.php?action=allExam")
    Call<ExamResponse> getExam(@Body ExamPost examPost);

    /**
     * This is the school monthwise view; the college variant below uses a separate action and
     * response model with the same AttendancePost body.
     */
    @POST("function.php?action=monthwiseAttendance")
    Call<AttendanceDetails> viewAttendance(@Body AttendancePost attendancePost);

    /**
     * Uploads one attendance record. NetworkChangeReceiver treats a reply whose message is "1" as
     * stored and then marks the local row online.
     */
    @POST("insertDatabase.php?action=addAttendance")
    Call<AddAttendanceResponse> addAttendanceResponse(@Body AddAttendancePost addAttendancePost);


    /**
     * The status actions live under function.php, unlike the addAttendance uploads under
     * insertDatabase.php, and both the school and college variants read AddAttendanceStatus.
     */
    @POST("function.php?action=addAttendanceStatus")
    Call<AddAttendanceStatus> addAttendanceStatus(@Body AddAttendanceStatusPost addAttendanceStatusPost);

    /**
     * The college upload takes the same AddAttendancePost type as the school call, filled by the
     * constructor that also takes a period.
     */
    @POST("insertDatabase.php?action=addAttendanceCollege")
    Call<AddAttendanceResponse> addAttendanceResponseCollege(@Body AddAttendancePost addAttendancePost);

    @POST("function.php?action=monthwiseAttendanceCollege")
    Call<CollegeAttendanceViewResponse> viewAttendanceCollege(@Body AttendancePost attendancePost);

    @POST("function.php?action=addAttendanceStatusCollege")
    Call<AddAttendanceStatus> addAttendanceCollegeStatus(@Body AddAttendanceStatusPost addAttendanceStatusPost);

    /**
     * A GET with no body, so the categories are selected only by the action parameter.
     */
    @GET("function.php?action=messageCenter")
    Call<MessageCenterCategories> getMessageCategories();

    @POST("function.php?action=message")
    Call<MessageResponse> message(@Body MessageCenterPost messageCenterPost);

    @POST("function.php?action=receiveMessage")
    Call<SingleMessageResponse> singleMessage(@Body SingleMessagePost singleMessagePost);

    /**
     * Writes go to insertDatabase.php, as do the message, assignment, password and feedback
     * actions below.
     */
    @POST("insertDatabase.php?action=registerDevice")
    Call<RegisterDeviceResponse> registerDevice(@Body RegisterDevicePost registerDevicePost);

    /**
     * The action value here is allstaff-1 as written; allStaffResponse below posts a StaffPost to
     * action allStaff and gets the same StaffResponse model.
     */
    @GET("stafffunction.php?action=allstaff-1")
    Call<StaffResponse> getStaffDetails();


    @POST("function.php?action=staffMessage")
    Call<MessageResponse> staffMessage(@Body MessageCenterStaffPost messageCenterStaffPost);

    /**
     * getSubject posts to stafffunction.php with action allsubject, while allSubject posts the
     * same SubjectPost to function.php with action allSubject and reads a different response
     * model.
     */
    @POST("stafffunction.php?action=allsubject")
    Call<SubjectResponse> getSubject(@Body SubjectPost subjectPost);

    @POST("insertDatabase.php?action=addMessage")
    Call<ComposeMessageResponse> sendComposedMessage(@Body MessageComposePost messageComposePost);

    @POST("insertDatabase.php?action=addAssignment")
    Call<AddAssignmentResponse> addAssignmentResponse(@Body AddAssignmentPost addAssignmentPost);


    @POST("function.php?action=assignment")
    Call<AssignmentDetails> assignment(@Body AssignmentPost assignmentPost);

    @POST("insertDatabase.php?action=changePassword")
    Call<ChangePasswordResponse> changePassword(@Body ChangePasswordPost changePasswordPost);

    /**
     * Fetches all messages without a body, unlike message and staffMessage, which each post a
     * request body.
     */
    @GET("function.php?action=getMessage")
    Call<AllMessages> getAllMessage();

    /**
     * Has no action parameter. Against getClientGallery's base URL this resolves at the host root,
     * and against getClient's base URL it resolves under api-2/.
     */
    @GET("gallery-images.php")
    Call<GalleryResponse> getAllAlbum();

    @POST("function.php?action=allSubject")
    Call<AllSubjectResponse> allSubject(@Body SubjectPost subjectPost);

    /**
     * Posts a StaffPost, the same body type that allStaffResponse uses.
     */
    @POST("function.php?action=allClassAttendance")
    Call<AllClassAttendanceResponse> allClassAttendance(@Body StaffPost staffPost);

    @POST("function.php?action=studentAttendance")
    Call<AttendanceResponse> getAllMonthwiseAttendance(@Body AttendanceofAllMonthPost attendanceofAllMonthPost);

    /**
     * refreshPageInfo replies with the LoginDetails model used by login, so a refresh is parsed
     * like a login reply.
     */
    @POST("function.php?action=refreshPageInfo")
    Call<LoginDetails> refreshProfile(@Body LoginPost loginPost);

    @POST("function.php?action=verifyOTP")
    Call<LoginUserDetailsResponse> getLoginUserDetailsBasedOnUID(@Body LoginPost loginPost);

    /**
     * Feedback is written through insertDatabase.php and read back through getFeedBack, which
     * posts a UIDPost to function.php.
     */
    @POST("insertDatabase.php?action=addFeedback")
    Call<FeedbackResponse> sendFeedback(@Body FeedBackPost feedBackPost);

    @POST("function.php?action=feedback")
    Call<FeedbackDetailResponse> getFeedBack(@Body UIDPost post);

    /**
     * The student endpoints differ by action: student returns AdminDetails, viewstudent returns a
     * full profile, and allStudentInfo returns this AllStudentInfoResponse.
     */
    @POST("function.php?action=allStudentInfo")
    Call<AllStudentInfoResponse> AllStudentDetails(@Body AllStudentPost post);

    @POST("function.php?action=allStaff")
    Call<StaffResponse> allStaffResponse(@Body StaffPost staffPost);
}
