// Stand-in for the school's PHP backend (api-2/function.php, insertDatabase.php, stafffunction.php, UploadImage.php, gallery-images.php and its file folders): JDK HttpServer + Gson over one in-memory Store.
// It answers on port 80 (http) and 443 (https, with a key made once by the JDK's keytool into target/school-tls.p12, which the app's JVM trusts).
package schoolserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.prisazo.stxaviers.model.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static schoolserver.Store.day;
import static schoolserver.Store.key;
import static schoolserver.Store.str;

public class SchoolServer {
    static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<Class<?>, Set<String>> KEYS = new HashMap<>();
    private static final String[] TILES = {"profile", "message", "assignment", "attendance", "timetable", "exam", "result", "circular", "fees", "gallery", "feedback"};
    private static final String[] DAYS = {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};
    private static HttpServer server;
    private static HttpsServer secure;
    private static Store store;
    private static int uploadCount;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
        System.out.println("School server listening on http://127.0.0.1:" + server.getAddress().getPort() + "/ and https://127.0.0.1:443/");
    }

    /** Once per JVM. Each Robolectric sandbox (e.g. a test in another graphics mode) has its own copy of this class: the listening server is kept JVM-wide and answers from the store of the sandbox whose test runs. */
    public static synchronized void startOnce() {
        server = (HttpServer) System.getProperties().get("schoolserver.http");
        secure = (HttpsServer) System.getProperties().get("schoolserver.https");
        if (server != null && System.getProperties().get("schoolserver.owner") == SchoolServer.class) return;
        try {
            if (server == null) {
                start(80);
            } else {
                for (HttpServer each : new HttpServer[] {server, secure}) {
                    each.removeContext("/");
                    each.createContext("/", SchoolServer::exchange);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.getProperties().put("schoolserver.http", server);
        System.getProperties().put("schoolserver.https", secure);
        System.getProperties().put("schoolserver.owner", SchoolServer.class);
    }

    public static synchronized void reset() {
        store = Store.load();
    }

    public static synchronized Store store() {
        if (store == null) reset();
        return store;
    }

    private static void start(int port) throws IOException {
        store();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(tls()));
        for (HttpServer each : new HttpServer[] {server, secure}) {
            each.createContext("/", SchoolServer::exchange);
            each.start();
        }
    }

    /** The school host names' TLS key, made once with the JDK's keytool (an argument list, no shell). */
    private static SSLContext tls() throws IOException {
        File file = new File("target/school-tls.p12");
        char[] password = "schoolserver".toCharArray();
        try {
            if (!file.exists()) {
                file.getAbsoluteFile().getParentFile().mkdirs();
                Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "school",
                        "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=app-server.example",
                        "-ext", "SAN=dns:app-server.example,dns:ams.school.example", "-storetype", "PKCS12",
                        "-keystore", file.getPath(), "-storepass", new String(password)).inheritIO().start();
                if (keytool.waitFor() != 0) throw new IOException("keytool failed");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                keys.load(in, password);
            }
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(managers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    private static void exchange(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
            String name = path.substring(path.lastIndexOf('/') + 1);
            byte[] in = readAll(ex.getRequestBody());
            Object reply;
            synchronized (SchoolServer.class) {
                Store s = store();
                if (name.equals("UploadImage.php")) {
                    reply = upload(s, ex.getRequestHeaders().getFirst("Content-Type"), in);
                } else if (name.equals("gallery-images.php")) {
                    reply = as(GalleryResponse.class, "gallery", s.gallery);
                } else if (name.endsWith(".php")) {
                    String q = ex.getRequestURI().getQuery() == null ? "" : ex.getRequestURI().getQuery();
                    String action = q.startsWith("action=") ? q.substring(7) : "";
                    String text = new String(in, StandardCharsets.UTF_8).trim();
                    reply = api(s, action, text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : new JsonObject());
                } else {
                    reply = s.uploads.containsKey(name) ? s.uploads.get(name) : s.files.containsKey(name) ? Files.readAllBytes(s.files.get(name)) : null;
                    String guess = URLConnection.guessContentTypeFromName(name);
                    type = guess != null ? guess : name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
                }
            }
            if (reply == null) {
                code = 404;
                out = "not found".getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            } else if (reply instanceof byte[]) {
                out = (byte[]) reply;
            } else if (reply instanceof String) {
                out = ((String) reply).getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            } else {
                out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Object api(Store s, String action, JsonObject b) {
        switch (action) {
            case "verifyLogin": {
                String mobile = p(b, LoginOTPPost.class, "mobile");
                if (onPhones(s.students, s.staff, Collections.singleton(mobile)).isEmpty()) return as(LoginOTPResponse.class, "message", "0");
                int otp = 100000 + RANDOM.nextInt(900000);
                s.otps.put(mobile, otp);
                return as(LoginOTPResponse.class, "message", "1");
            }
            case "verifyOTP": {
                List<JsonObject> users = new ArrayList<>();
                if (b.has("password")) {
                    JsonObject u = s.user(p(b, LoginPost.class, "uname"));
                    if (u != null && str(u, "password").equals(p(b, LoginPost.class, "password"))) users.add(u);
                } else {
                    String mobile = p(b, LoginUserDetailsPost.class, "mobile");
                    Integer otp = s.otps.get(mobile);
                    if (otp != null && otp.toString().equals(p(b, LoginUserDetailsPost.class, "otp"))) {
                        s.otps.remove(mobile);
                        users = onPhones(s.students, s.staff, Collections.singleton(mobile));
                    }
                }
                return profiles(users);
            }
            case "RefreshInfo":
                return profiles(onPhones(s.students, s.staff, new HashSet<>(Arrays.asList(p(b, RefreshDashboardPost.class, "mobile").split("-")))));
            case "refreshPageInfo": {
                JsonObject u = s.user(p(b, LoginPost.class, "uid"));
                return u == null || !u.has("UID") ? new LoginDetails() : as(LoginDetails.class, "student", Collections.singletonList(student(u)));
            }
            case "login": {
                String uname = p(b, LoginPost.class, "uname");
                JsonObject u = s.staff.stream().filter(x -> uname.equals(str(x, "staffid")) || uname.equals(str(x, "staff_phone"))).findFirst().orElse(null);
                return u != null && str(u, "password").equals(p(b, LoginPost.class, "password")) ? profiles(Collections.singletonList(u)) : "";
            }
            case "registerDevice": {
                String uid = p(b, RegisterDevicePost.class, "UID"), token = p(b, RegisterDevicePost.class, "token");
                if (s.user(uid) == null || token.isEmpty()) return as(RegisterDeviceResponse.class, "message", "0");
                s.tokens.put(uid, token);
                return as(RegisterDeviceResponse.class, "message", "1");
            }
            case "forgotPassword": {
                JsonObject u = s.user(p(b, ResetPasswordMessagePost.class, "uid"));
                String phone = p(b, ResetPasswordMessagePost.class, "phone");
                if (u == null) return as(Resetpasswordmessage.class, "message", "2");
                if (!phones(u).contains(phone)) return as(Resetpasswordmessage.class, "message", "3");
                s.sms.add(phone + ": user name " + id(u) + ", password " + str(u, "password"));
                return as(Resetpasswordmessage.class, "message", "1");
            }
            case "forgotBoth": {
                String phone = p(b, ResetPasswordMessagePost.class, "phone"), dob = p(b, ResetPasswordMessagePost.class, "dateofbirth");
                if (phone.isEmpty() || dob.isEmpty()) return as(Resetpasswordmessage.class, "message", "2");
                List<JsonObject> users = onPhones(s.students, s.staff, Collections.singleton(phone));
                if (users.isEmpty()) return as(Resetpasswordmessage.class, "message", "4");
                users.removeIf(u -> !dob.equals(str(u, "student_date_of_birth")) && !dob.equals(str(u, "staff_date_of_birth")));
                if (users.isEmpty()) return as(Resetpasswordmessage.class, "message", "3");
                for (JsonObject u : users) s.sms.add(phone + ": user name " + id(u) + ", password " + str(u, "password"));
                return as(Resetpasswordmessage.class, "message", "1");
            }
            case "changePassword": {
                JsonObject u = s.user(p(b, ChangePasswordPost.class, "uname"));
                String newPassword = p(b, ChangePasswordPost.class, "newpassword");
                if (u == null || newPassword.isEmpty()) return as(ChangePasswordResponse.class, "message", "2");
                if (!str(u, "password").equals(p(b, ChangePasswordPost.class, "oldpassword"))) return as(ChangePasswordResponse.class, "message", "3");
                u.addProperty("password", newPassword);
                return as(ChangePasswordResponse.class, "message", "1");
            }
            case "dashboard": {
                String uid = p(b, DashboardPost.class, "uid"), std = p(b, DashboardPost.class, "standard"), div = p(b, DashboardPost.class, "division");
                JsonObject cls = s.cls(std, div);
                List<Message> msgs = studentMessages(s, uid, cls, "");
                List<JsonObject> asg = s.forClass(s.assignments, std, div), exams = s.forClass(s.exams, std, div), res = results(s, uid), circ = circulars(s, std, div);
                int[][] tiles = {
                        {1, 0},
                        {msgs.size(), (int) msgs.stream().filter(m -> m.getMessageNo() > num(p(b, DashboardPost.class, "message_id"))).count()},
                        {asg.size(), newer(asg, "assignment_id", p(b, DashboardPost.class, "assignment_id"))},
                        {1, 0},
                        {cls == null ? 0 : 1, 0},
                        {exams.size(), newer(exams, "exam_id", p(b, DashboardPost.class, "exam_id"))},
                        {res.size(), newer(res, "result_id", p(b, DashboardPost.class, "result_id"))},
                        {circ.size(), newer(circ, "circular_id", p(b, DashboardPost.class, "circular_id"))},
                        {s.forUid(s.fees, uid).size() + s.forUid(s.dues, uid).size(), 0},
                        {s.gallery.size(), 0},
                        {1, 0}};
                List<Dashboard> list = new ArrayList<>();
                for (int i = 0; i < TILES.length; i++) list.add(as(Dashboard.class, "field_name", TILES[i], "exists", tiles[i][0] > 0 ? 1 : 0, "new_count", tiles[i][1]));
                return as(DashboardResponse.class, "dashboard", list);
            }
            case "timetable": {
                JsonObject cls = s.cls(p(b, TimeTablePost.class, "standard"), p(b, TimeTablePost.class, "division"));
                if (cls == null) return new TimeTableResponse();
                JsonObject week = new JsonObject();
                Map<String, JsonArray> subjects = subjects(cls);
                String[] times = str(s.times, str(cls, "standard_name").matches("11|12") ? "college" : "school").split(" ");
                for (int d = 0; d < DAYS.length; d++) {
                    List<TimeTablePeriod> periods = new ArrayList<>();
                    String[] codes = cls.getAsJsonArray("week").get(d).getAsString().split(" ");
                    for (int i = 0; i < codes.length; i++) {
                        JsonArray sub = subjects.get(codes[i]);
                        periods.add(as(TimeTablePeriod.class, "start", times[i].split("-")[0], "end", times[i].split("-")[1],
                                "subject", sub.get(1).getAsString(), "staff", str(s.user(sub.get(2).getAsString()), "staff_name")));
                    }
                    week.add(DAYS[d], GSON.toJsonTree(periods));
                }
                return GSON.fromJson(week, TimeTableResponse.class);
            }
            case "allExam": {
                List<Exam> exams = new ArrayList<>();
                for (JsonObject e : s.forClass(s.exams, p(b, ExamPost.class, "standard"), p(b, ExamPost.class, "division"))) {
                    List<ExamDetail> details = new ArrayList<>();
                    int total = 0;
                    for (JsonElement x : e.getAsJsonArray("sittings")) {
                        JsonArray a = x.getAsJsonArray();
                        total += a.get(3).getAsInt();
                        details.add(as(ExamDetail.class, "exam_date", a.get(0), "subject_name", a.get(1), "start_time", a.get(2), "max_marks", a.get(3).getAsString(), "min_marks", a.get(4).getAsString()));
                    }
                    exams.add(as(Exam.class, "exam_id", str(e, "exam_id"), "exam_name", str(e, "exam_name"), "start_date", details.get(0).getExamDate(),
                            "end_date", details.get(details.size() - 1).getExamDate(), "max_total", String.valueOf(total), "exam_details", details));
                }
                return as(ExamResponse.class, "exam", exams);
            }
            case "result": {
                String uid = p(b, ResultPost.class, "uid");
                List<Result> list = new ArrayList<>();
                for (JsonObject r : results(s, uid)) {
                    JsonArray marks = r.getAsJsonObject("marks").getAsJsonArray(uid), subs = r.getAsJsonArray("subjects");
                    List<TestResult> tests = new ArrayList<>();
                    double got = 0, max = 0, testMax = r.get("max_marks").getAsDouble();
                    for (int i = 0; i < subs.size(); i++) {
                        JsonArray sub = subs.get(i).getAsJsonArray();
                        got += marks.get(i).getAsDouble();
                        max += testMax;
                        tests.add(as(TestResult.class, "result_id", str(r, "result_id"), "result_exam_id", str(r, "exam_id"), "result_student_roll_number", uid,
                                "result_subject_code", sub.get(0), "subject", sub.get(1), "result_subject_marks", marks.get(i).getAsString(),
                                "max_marks", str(r, "max_marks"), "min_marks", str(r, "min_marks"), "result_grade", grade(100 * marks.get(i).getAsDouble() / testMax)));
                    }
                    List<GradingSubject> grading = new ArrayList<>();
                    JsonObject grades = r.has("grades") && r.getAsJsonObject("grades").has(uid) ? r.getAsJsonObject("grades").getAsJsonObject(uid) : new JsonObject();
                    for (Map.Entry<String, JsonElement> g : grades.entrySet()) grading.add(as(GradingSubject.class, "subject", g.getKey(), "grade", g.getValue()));
                    double pct = Math.round(10000 * got / max) / 100.0;
                    list.add(as(Result.class, "result_id", str(r, "result_id"), "exam_date", str(r, "exam_date"), "test_name", str(r, "test_name"),
                            "percentage", pct, "grade", grade(pct), "test_result", tests, "grading_subjects", grading));
                }
                return as(ResultResponse.class, "result", list);
            }
            case "fees": {
                String uid = p(b, FeePost.class, "uid");
                List<FeesPaid> paid = s.forUid(s.fees, uid).stream().map(f -> GSON.fromJson(f, FeesPaid.class)).collect(Collectors.toList());
                List<FeesDue> due = s.forUid(s.dues, uid).stream().map(f -> GSON.fromJson(f, FeesDue.class)).collect(Collectors.toList());
                if (paid.isEmpty()) paid.add(new FeesPaid("NULL", "NULL", "NULL", "NULL", "NULL", "NULL", "NULL", "NULL"));
                if (due.isEmpty()) due.add(new FeesDue("NULL", "NULL", "NULL"));
                return new FeeResponse(paid, due);
            }
            case "circular":
                return as(CircularResponse.class, "circular", circulars(s, p(b, CircularPost.class, "standard"), p(b, CircularPost.class, "division")));
            case "assignment":
                return as(AssignmentDetails.class, "assignment", s.forClass(s.assignments, p(b, AssignmentPost.class, "standard"), p(b, AssignmentPost.class, "division")));
            case "message": {
                String std = p(b, MessageCenterPost.class, "standard"), div = p(b, MessageCenterPost.class, "division");
                return as(MessageResponse.class, "message", studentMessages(s, p(b, MessageCenterPost.class, "uid"), s.cls(std, div), p(b, MessageCenterPost.class, "start_date")));
            }
            case "staffMessage": {
                String staffid = p(b, MessageCenterStaffPost.class, "staffid");
                return as(MessageResponse.class, "message", messages(s, p(b, MessageCenterStaffPost.class, "start_date"), m -> sentTo(m, "Staff", staffid)));
            }
            case "getMessage":
                return as(AllMessages.class, "message", messages(s, "", m -> true));
            case "receiveMessage": {
                String no = p(b, SingleMessagePost.class, "messageid");
                Message m = s.messages.stream().filter(x -> num(no) == x.getMessageNo()).findFirst().orElse(null);
                return m == null ? new SingleMessageResponse() : new SingleMessageResponse(m.getMessageDate(), m.getMessageTo(), m.getMessageDetails());
            }
            case "messageCenter": {
                List<Item> staff = new ArrayList<>(), students = new ArrayList<>(), classes = new ArrayList<>();
                for (JsonObject st : s.staff) staff.add(as(Item.class, "id", str(st, "staffid"), "name", str(st, "staff_name")));
                for (JsonObject c : s.classes) {
                    String std = str(c, "standard_name"), div = str(c, "standard_division_name"), name = std + " " + div;
                    List<StudentInfo> infos = s.roster(std, div).stream().map(x -> as(StudentInfo.class, "id", str(x, "UID"), "name", fullName(x))).collect(Collectors.toList());
                    students.add(as(Item.class, "id", str(c, "standard_id"), "name", name, "standard", name, "student_details", infos));
                    classes.add(as(Item.class, "id", str(c, "standard_id"), "name", name, "standard", name));
                }
                return as(MessageCenterCategories.class, "message_center", Arrays.asList(as(MessageCenter.class, "category", "Staff", "item", staff),
                        as(MessageCenter.class, "category", "Student", "item", students), as(MessageCenter.class, "category", "Class", "item", classes)));
            }
            case "monthwiseAttendance": {
                List<Viewattendance> days = new ArrayList<>();
                for (Map.Entry<String, Map<Integer, String>> d : month(s, p(b, AttendancePost.class, "uid"), p(b, AttendancePost.class, "month")).entrySet()) {
                    days.add(as(Viewattendance.class, "date", d.getKey(), "status", d.getValue().values().iterator().next()));
                }
                return new AttendanceDetails(days);
            }
            case "monthwiseAttendanceCollege": {
                List<Viewattendancecollege> days = new ArrayList<>();
                for (Map.Entry<String, Map<Integer, String>> d : month(s, p(b, AttendancePost.class, "uid"), p(b, AttendancePost.class, "month")).entrySet()) {
                    long[] v = new long[8];
                    d.getValue().forEach((period, status) -> v[period] = Long.parseLong(status));
                    days.add(new Viewattendancecollege(d.getKey(), Collections.nCopies(7, new Status(v[1], v[2], v[3], v[4], v[5], v[6], v[7])), null, null));
                }
                return new CollegeAttendanceViewResponse(days);
            }
            case "studentAttendance": {
                String uid = p(b, AttendanceofAllMonthPost.class, "uid");
                Map<String, long[]> months = new LinkedHashMap<>();
                long total = 0, present = 0;
                for (Map.Entry<String, String> e : s.attendance.subMap(uid + "|", uid + "|~").entrySet()) {
                    long[] c = months.computeIfAbsent(e.getKey().split("\\|")[1].substring(0, 7), k -> new long[2]);
                    c[0]++;
                    c[1] += e.getValue().equals("1") ? 1 : 0;
                    total++;
                    present += e.getValue().equals("1") ? 1 : 0;
                }
                List<Attendance> list = new ArrayList<>();
                for (Map.Entry<String, long[]> m : months.entrySet()) {
                    String name = LocalDate.parse(m.getKey() + "-01").getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
                    list.add(new Attendance(name, m.getValue()[0], m.getValue()[1], percent(m.getValue()[1], m.getValue()[0])));
                }
                return new AttendanceResponse(list, total, present, percent(present, total));
            }
            case "allClassAttendance": {
                long type = num(p(b, StaffPost.class, "stafftype"));
                List<AllClas> list = new ArrayList<>();
                for (JsonObject c : s.classes) {
                    String std = str(c, "standard_name"), div = str(c, "standard_division_name");
                    if (type != 0 && std.matches("11|12") != (type == 2)) continue;
                    List<JsonObject> roster = s.roster(std, div);
                    long present = roster.stream().filter(x -> "1".equals(s.todayStatus(str(x, "UID")))).count();
                    long upcoming = s.forClass(s.assignments, std, div).stream().filter(a -> str(a, "assignment_end_date").compareTo(day(0)) >= 0).count();
                    list.add(new AllClas(str(c, "standard_id"), std, div, str(c, "standard_colour"), roster.size(), present, upcoming));
                }
                return new AllClassAttendanceResponse(list);
            }
            case "addAttendanceStatus":
            case "addAttendanceStatusCollege": {
                String date = p(b, AddAttendanceStatusPost.class, "attendance_date");
                int period = (int) Math.max(1, num(p(b, AddAttendanceStatusPost.class, "period")));
                List<AttendanceStatus> list = new ArrayList<>();
                for (JsonObject x : s.roster(p(b, AddAttendanceStatusPost.class, "standard"), p(b, AddAttendanceStatusPost.class, "division"))) {
                    String uid = str(x, "UID");
                    list.add(new AttendanceStatus(list.size() + 1, fullName(x), uid, s.attendance.getOrDefault(key(uid, date, period), "1")));
                }
                return new AddAttendanceStatus(list);
            }
            case "addAttendance":
            case "addAttendanceCollege": {
                String date = p(b, AddAttendancePost.class, "attendance_date"), status = p(b, AddAttendancePost.class, "attendance_status");
                int period = (int) Math.max(1, num(p(b, AddAttendancePost.class, "period")));
                Set<String> roster = s.roster(p(b, AddAttendancePost.class, "standard"), p(b, AddAttendancePost.class, "division")).stream().map(x -> str(x, "UID")).collect(Collectors.toSet());
                Map<String, String> marks = new LinkedHashMap<>();
                for (String pair : status.split(",")) {
                    String[] kv = pair.trim().split("-");
                    if (kv.length != 2 || !roster.contains(kv[0]) || !kv[1].matches("[01]") || !date.matches("\\d{4}-\\d\\d-\\d\\d")) return as(AddAttendanceResponse.class, "message", "2");
                    marks.put(kv[0], kv[1]);
                }
                marks.forEach((uid, v) -> s.attendance.put(key(uid, date, period), v));
                return as(AddAttendanceResponse.class, "message", "1");
            }
            case "allStudentInfo": {
                List<AllStudent> list = new ArrayList<>();
                for (JsonObject x : s.roster(p(b, AllStudentPost.class, "standard"), p(b, AllStudentPost.class, "division"))) {
                    String today = s.todayStatus(str(x, "UID"));
                    list.add(new AllStudent(str(x, "student_roll_number"), str(x, "UID"), str(x, "student_first_name"), str(x, "student_phone"),
                            str(x, "student_father_phone"), today == null ? 1 : Long.parseLong(today), str(x, "student_status")));
                }
                return new AllStudentInfoResponse(list);
            }
            case "student": {
                List<Admin_All_Standard> list = new ArrayList<>();
                for (JsonObject c : s.classes) {
                    list.add(as(Admin_All_Standard.class, "standard_id", str(c, "standard_id"), "standard_name", str(c, "standard_name"), "standard_division_name", str(c, "standard_division_name"),
                            "standard_colour", str(c, "standard_colour"), "standard_count", s.roster(str(c, "standard_name"), str(c, "standard_division_name")).size()));
                }
                return as(AdminDetails.class, "all_standard", list);
            }
            case "viewstudent": {
                JsonObject u = s.user(p(b, Admin_full_viewPost.class, "studentid"));
                return as(AdminStudentFullProfile.class, "student_details", u == null || !u.has("UID") ? new ArrayList<StudentDetail>() : Collections.singletonList(GSON.fromJson(u, StudentDetail.class)));
            }
            case "allSubject":
            case "allsubject": {
                JsonObject cls = s.cls(p(b, SubjectPost.class, "standard"), p(b, SubjectPost.class, "division"));
                List<AllSubject> list = new ArrayList<>();
                if (cls != null) for (JsonArray sub : subjects(cls).values()) {
                    list.add(new AllSubject(list.size() + 1, sub.get(0).getAsString(), sub.get(1).getAsString(), str(cls, "standard_id")));
                }
                return action.equals("allSubject") ? new AllSubjectResponse(list) : new SubjectResponse(list);
            }
            case "allStaff":
            case "allstaff-1": {
                long type = action.equals("allStaff") ? num(p(b, StaffPost.class, "stafftype")) : 0;
                List<AllStaff> list = new ArrayList<>();
                for (JsonObject st : s.staff) {
                    if (type == 0 || str(st, "staff_type").equals(type == 2 ? "college" : "school")) {
                        list.add(new AllStaff(list.size() + 1, str(st, "staffid"), str(st, "staff_name"), str(st, "staff_phone"), str(st, "staff_status")));
                    }
                }
                return new StaffResponse(list);
            }
            case "feedback": {
                List<JsonObject> rows = s.forUid(s.feedback, p(b, UIDPost.class, "uid"));
                Collections.reverse(rows);
                return as(FeedbackDetailResponse.class, "feedback", rows);
            }
            case "addFeedback": {
                String uid = p(b, FeedBackPost.class, "uname"), subject = p(b, FeedBackPost.class, "subject"), text = p(b, FeedBackPost.class, "description");
                if (s.user(uid) == null || subject.isEmpty() || text.isEmpty()) return as(FeedbackResponse.class, "message", "2");
                JsonObject f = new JsonObject();
                f.addProperty("uid", uid);
                f.addProperty("category", p(b, FeedBackPost.class, "category"));
                f.addProperty("feedback_subject", subject);
                f.addProperty("feedback_description", text);
                f.addProperty("feedback_date", day(0));
                s.feedback.add(f);
                return as(FeedbackResponse.class, "message", "1");
            }
            case "addMessage": {
                String text = p(b, MessageComposePost.class, "message"), to = p(b, MessageComposePost.class, "message_to");
                String date = p(b, MessageComposePost.class, "message_date"), time = p(b, MessageComposePost.class, "message_time");
                if (text.isEmpty() || to.isEmpty() || !(date + " " + time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")) return as(ComposeMessageResponse.class, "message", "2");
                long no = s.messages.stream().mapToLong(Message::getMessageNo).max().orElse(0) + 1;
                s.messages.add(as(Message.class, "message_no", String.valueOf(no), "message_details", text, "message_date", date + " " + time, "message_time", time,
                        "message_to", to, "message_type", "1", "message_from", p(b, MessageComposePost.class, "message_from")));
                return as(ComposeMessageResponse.class, "message", "1");
            }
            case "addAssignment": {
                String std = p(b, AddAssignmentPost.class, "standard"), div = p(b, AddAssignmentPost.class, "division"), name = p(b, AddAssignmentPost.class, "assignment_name");
                if (s.cls(std, div) == null || name.isEmpty()) return as(AddAssignmentResponse.class, "message", "2");
                String staffName = p(b, AddAssignmentPost.class, "staffName");
                List<String> files = new ArrayList<>();
                for (String f : (p(b, AddAssignmentPost.class, "path") + "," + p(b, AddAssignmentPost.class, "documents")).split(",")) if (!f.trim().isEmpty()) files.add(f.trim());
                JsonObject a = new JsonObject();
                a.addProperty("assignment_id", String.valueOf(s.assignments.stream().mapToLong(x -> num(str(x, "assignment_id"))).max().orElse(100) + 1));
                a.addProperty("standard", std);
                a.addProperty("division", div);
                a.addProperty("assignment_staff", staffName.isEmpty() ? str(s.user(p(b, AddAssignmentPost.class, "staff")), "staff_name") : staffName);
                a.addProperty("assignment_subject", p(b, AddAssignmentPost.class, "subjectName"));
                a.addProperty("assignment_name", name);
                a.addProperty("assignment_details", p(b, AddAssignmentPost.class, "details"));
                a.addProperty("assignment_start_date", p(b, AddAssignmentPost.class, "start_date"));
                a.addProperty("assignment_end_date", p(b, AddAssignmentPost.class, "end_date"));
                a.addProperty("assignment_path", files.isEmpty() ? "NULL" : "../pdf/" + files.get(files.size() - 1));
                a.add("files", GSON.toJsonTree(files));
                s.assignments.add(a);
                return as(AddAssignmentResponse.class, "message", "1");
            }
            default:
                return null;
        }
    }

    private static String upload(Store s, String contentType, byte[] body) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!bm.find()) return null;
        byte[] delimiter = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder reply = new StringBuilder();
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (pos >= 0 && pos + delimiter.length + 2 <= body.length && body[pos + delimiter.length - 2] != '-') {
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            int end = indexOf(body, delimiter, head + 4);
            if (head < 0 || end < 0) break;
            Matcher m = Pattern.compile("name=\"([^\"]*)\"(?:; *filename=\"([^\"]*)\")?").matcher(new String(body, pos, head - pos, StandardCharsets.UTF_8));
            if (m.find() && m.group(1).equals("images") && m.group(2) != null) {
                String stored = "upload" + (++uploadCount) + "_" + m.group(2).replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
                s.uploads.put(stored, Arrays.copyOfRange(body, head + 4, end));
                reply.append("images:").append(stored).append('\n');
            }
            pos = end + 2;
        }
        return reply.toString();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A request field, read by its name in the app's *Post class (so a renamed field fails loudly). */
    private static String p(JsonObject body, Class<?> post, String field) {
        check(post, field);
        JsonElement e = body.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A reply object of the app's model class, built from key/value pairs that must be keys of that class. */
    static <T> T as(Class<T> model, Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            check(model, (String) kv[i]);
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return GSON.fromJson(o, model);
    }

    private static synchronized void check(Class<?> c, String key) {
        Set<String> keys = KEYS.computeIfAbsent(c, k -> {
            Set<String> set = new HashSet<>();
            for (Field f : k.getDeclaredFields()) set.add(f.isAnnotationPresent(SerializedName.class) ? f.getAnnotation(SerializedName.class).value() : f.getName());
            return set;
        });
        if (!keys.contains(key)) throw new IllegalArgumentException(c.getSimpleName() + " has no key " + key);
    }

    private static LoginUserDetailsResponse profiles(List<JsonObject> users) {
        if (users.isEmpty()) return as(LoginUserDetailsResponse.class, "message", 0);
        return as(LoginUserDetailsResponse.class, "message", 1,
                "student", users.stream().filter(u -> u.has("UID")).map(SchoolServer::student).collect(Collectors.toList()),
                "staff", users.stream().filter(u -> u.has("staffid")).map(u -> GSON.fromJson(u, Staff.class)).collect(Collectors.toList()));
    }

    private static Student student(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.addProperty("type", "student");
        o.addProperty("student_name", fullName(u));
        o.addProperty("student_sex", str(u, "student_sex").equals("f") ? "Female" : "Male");
        o.addProperty("student_roll_no", str(u, "student_roll_number"));
        o.addProperty("student_city", str(u, "student_present_district"));
        o.addProperty("student_pincode", str(u, "student_present_pincode"));
        o.addProperty("student_state", str(u, "student_present_state"));
        o.addProperty("student_address", str(u, "student_present_address1"));
        o.addProperty("student_profile_path", str(u, "student_photo_id"));
        return GSON.fromJson(o, Student.class);
    }

    private static List<JsonObject> onPhones(List<JsonObject> students, List<JsonObject> staff, Set<String> phones) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject u : students) if (!Collections.disjoint(phones(u), phones)) users.add(u);
        for (JsonObject u : staff) if (!Collections.disjoint(phones(u), phones)) users.add(u);
        return users;
    }

    private static Set<String> phones(JsonObject u) {
        Set<String> set = new HashSet<>(Arrays.asList(str(u, "student_father_phone"), str(u, "student_mother_phone"), str(u, "staff_phone"), str(u, "staff_phone1")));
        set.remove("");
        return set;
    }

    private static String id(JsonObject u) {
        return u.has("UID") ? str(u, "UID") : str(u, "staffid");
    }

    private static String fullName(JsonObject u) {
        return (str(u, "student_first_name") + " " + str(u, "student_last_name")).trim();
    }

    private static Map<String, JsonArray> subjects(JsonObject cls) {
        Map<String, JsonArray> map = new LinkedHashMap<>();
        for (JsonElement e : cls.getAsJsonArray("subjects")) map.put(e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray());
        return map;
    }

    /** Whether message_to ("Category-id,id;Category-All") names this id in that category. */
    private static boolean sentTo(Message m, String category, String id) {
        for (String part : String.valueOf(m.getMessageTo()).split(";")) {
            String[] p = part.trim().split("-", 2);
            if (p.length == 2 && p[0].equalsIgnoreCase(category) && (p[1].equalsIgnoreCase("All") || Arrays.asList(p[1].split(",")).contains(id))) return true;
        }
        return false;
    }

    private static List<Message> studentMessages(Store s, String uid, JsonObject cls, String since) {
        String classId = str(cls, "standard_id");
        return messages(s, since, m -> sentTo(m, "Student", uid) || (cls != null && sentTo(m, "Class", classId)));
    }

    private static List<Message> messages(Store s, String since, Predicate<Message> to) {
        return s.messages.stream().filter(m -> to.test(m) && m.getMessageDate().substring(0, 10).compareTo(since) >= 0)
                .sorted((a, b) -> Long.compare(a.getMessageNo(), b.getMessageNo())).collect(Collectors.toList());
    }

    private static List<JsonObject> circulars(Store s, String std, String div) {
        return s.circulars.stream().filter(c -> str(c, "circular_post_to").equals("All") || Arrays.asList(str(c, "circular_post_to").split(",")).contains(std + "-" + div))
                .collect(Collectors.toList());
    }

    private static List<JsonObject> results(Store s, String uid) {
        return s.results.stream().filter(r -> r.getAsJsonObject("marks").has(uid)).collect(Collectors.toList());
    }

    /** The month's records of a student (month "3" or "03", the latest one up to today): date -> period -> status. */
    private static Map<String, Map<Integer, String>> month(Store s, String uid, String month) {
        LocalDate today = LocalDate.now();
        String prefix = uid + "|" + (num(month) > today.getMonthValue() ? today.getYear() - 1 : today.getYear()) + "-" + String.format("%02d", num(month)) + "-";
        Map<String, Map<Integer, String>> days = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : s.attendance.subMap(prefix, prefix + "~").entrySet()) {
            String[] k = e.getKey().split("\\|");
            days.computeIfAbsent(k[1], d -> new TreeMap<>()).put(Integer.parseInt(k[2]), e.getValue());
        }
        return days;
    }

    private static int newer(List<JsonObject> rows, String idKey, String than) {
        return (int) rows.stream().filter(r -> num(str(r, idKey)) > num(than)).count();
    }

    private static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static double percent(long part, long whole) {
        return whole == 0 ? 0 : Math.round(10000.0 * part / whole) / 100.0;
    }

    private static String grade(double pct) {
        return pct >= 90 ? "A+" : pct >= 80 ? "A" : pct >= 70 ? "B+" : pct >= 60 ? "B" : pct >= 50 ? "C" : pct >= 40 ? "D" : "E";
    }
}
