// Stand-in for the school's database behind its PHP backend: stubs/data/school.json loaded into public collections the server answers from (and tests may read).
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.prisazo.stxaviers.model.Message;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Store {
    static final Path DIR = findDir();
    private static final Pattern RELATIVE_DATE = Pattern.compile("T([+-]\\d+)( \\d\\d:\\d\\d:\\d\\d)?");

    public JsonObject times;
    public List<JsonObject> classes, staff, students, exams, results, fees, dues, circulars, assignments, gallery, feedback;
    public List<Message> messages;
    public final Map<String, Integer> otps = new HashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    /** "UID|yyyy-MM-dd|period" -> "1" present / "0" absent; school attendance uses period 1. */
    public final TreeMap<String, String> attendance = new TreeMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final List<String> sms = new ArrayList<>();
    final Map<String, Path> files = new HashMap<>();

    static Store load() {
        try {
            JsonObject seed = (JsonObject) resolveDates(new JsonParser().parse(new String(Files.readAllBytes(DIR.resolve("school.json")), StandardCharsets.UTF_8)));
            Store s = new Store();
            s.times = seed.getAsJsonObject("times");
            s.classes = list(seed, "classes");
            s.staff = withDefaults(list(seed, "staff"), seed.getAsJsonObject("staff_defaults"));
            s.students = withDefaults(list(seed, "students"), seed.getAsJsonObject("student_defaults"));
            s.exams = list(seed, "exams");
            s.results = list(seed, "results");
            s.fees = list(seed, "fees");
            s.dues = list(seed, "dues");
            s.circulars = list(seed, "circulars");
            s.assignments = list(seed, "assignments");
            s.gallery = list(seed, "gallery");
            s.feedback = list(seed, "feedback");
            s.messages = SchoolServer.GSON.fromJson(seed.get("messages"), new TypeToken<List<Message>>() {}.getType());
            s.seedAttendance(seed.getAsJsonObject("attendance"));
            try (Stream<Path> walk = Files.walk(DIR.resolve("files"))) {
                walk.filter(Files::isRegularFile).forEach(p -> s.files.put(p.getFileName().toString(), p));
            }
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed in " + DIR, e);
        }
    }

    private static Path findDir() {
        Path dir = Paths.get("stubs", "data");
        try {
            Path p = Paths.get(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            while (!Files.exists(dir.resolve("school.json")) && p != null) {
                dir = p.resolve("stubs").resolve("data");
                p = p.getParent();
            }
        } catch (Exception ignored) {
        }
        return dir;
    }

    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(resolveDates(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE_DATE.matcher(e.getAsString());
            if (m.matches()) return new JsonPrimitive(day(Integer.parseInt(m.group(1))) + (m.group(2) == null ? "" : m.group(2)));
        }
        return e;
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        return SchoolServer.GSON.fromJson(seed.get(key), new TypeToken<List<JsonObject>>() {}.getType());
    }

    private static List<JsonObject> withDefaults(List<JsonObject> rows, JsonObject defaults) {
        for (JsonObject r : rows) for (Map.Entry<String, JsonElement> d : defaults.entrySet()) if (!r.has(d.getKey())) r.add(d.getKey(), d.getValue());
        return rows;
    }

    /** "UID@n" absent on the n-th school day (Mon-Sat) before today, "UID@n#p" only in period p; classes in "today" also have today's record. */
    private void seedAttendance(JsonObject a) {
        List<String> absent = SchoolServer.GSON.fromJson(a.get("absent"), new TypeToken<List<String>>() {}.getType());
        List<String> today = SchoolServer.GSON.fromJson(a.get("today"), new TypeToken<List<String>>() {}.getType());
        List<LocalDate> days = new ArrayList<>();
        for (LocalDate d = LocalDate.now().minusDays(1); days.size() < a.get("days").getAsInt(); d = d.minusDays(1)) {
            if (d.getDayOfWeek() != DayOfWeek.SUNDAY) days.add(d);
        }
        for (JsonObject st : students) {
            String uid = str(st, "UID");
            boolean todayToo = today.contains(str(st, "student_standard") + "-" + str(st, "student_division"));
            for (int n = todayToo ? 0 : 1; n <= days.size(); n++) {
                String date = (n == 0 ? LocalDate.now() : days.get(n - 1)).toString();
                for (int p = 1; p <= (isCollege(st) ? 7 : 1); p++) {
                    boolean off = absent.contains(uid + "@" + n) || absent.contains(uid + "@" + n + "#" + p);
                    attendance.put(key(uid, date, p), off ? "0" : "1");
                }
            }
        }
    }

    static String key(String uid, String date, int period) {
        return uid + "|" + date + "|" + period;
    }

    static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static boolean isCollege(JsonObject student) {
        String s = str(student, "student_standard");
        return s.equals("11") || s.equals("12");
    }

    /** The student (by UID) or staff member (by staffid). */
    public JsonObject user(String id) {
        return Stream.concat(students.stream(), staff.stream())
                .filter(u -> id != null && !id.isEmpty() && (id.equals(str(u, "UID")) || id.equals(str(u, "staffid")))).findFirst().orElse(null);
    }

    JsonObject cls(String standard, String division) {
        return classes.stream().filter(c -> str(c, "standard_name").equals(standard) && str(c, "standard_division_name").equals(division)).findFirst().orElse(null);
    }

    List<JsonObject> roster(String standard, String division) {
        return students.stream().filter(s -> str(s, "student_standard").equals(standard) && str(s, "student_division").equals(division))
                .sorted((a, b) -> Integer.compare(Integer.parseInt(str(a, "student_roll_number")), Integer.parseInt(str(b, "student_roll_number"))))
                .collect(Collectors.toList());
    }

    List<JsonObject> forClass(List<JsonObject> rows, String standard, String division) {
        return rows.stream().filter(r -> str(r, "standard").equals(standard) && str(r, "division").equals(division)).collect(Collectors.toList());
    }

    List<JsonObject> forUid(List<JsonObject> rows, String uid) {
        return rows.stream().filter(r -> str(r, "uid").equals(uid)).collect(Collectors.toList());
    }

    /** Today's status of the earliest period recorded today, or null when nothing is recorded. */
    String todayStatus(String uid) {
        String prefix = uid + "|" + day(0) + "|";
        Map.Entry<String, String> e = attendance.ceilingEntry(prefix);
        return e != null && e.getKey().startsWith(prefix) ? e.getValue() : null;
    }
}
