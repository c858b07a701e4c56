package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A stand-in for the school's server (school.example, school-api.example and school-portal.example in the app),
 * written from the app's calls: it serves the app's endpoints, and login, from stubs/school-data.json.
 * Answers are computed from that data; deleteTest and resetUserPassword change it in memory only.
 * The app reaches it through the JVM settings http.proxyHost=127.0.0.1 / http.proxyPort=port (routed by path).
 */
public class SchoolServer {
    static final String DATA_FILE = "stubs/school-data.json";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /* Calendar.WEEK_OF_MONTH as the app's (en-US) Calendar counts it: weeks start on Sunday, week 1 holds the 1st */
    static final WeekFields WEEKS = WeekFields.of(Locale.US);

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    /* A 64x64 profile picture for userProfileDownload */
    private final byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAIAAAAlC+aJAAABSElEQVR4Xu2UQQ7CMAwEeXF+xKN4EUhwiXZoaztOA6pXc0LNeufCrd0ff82NP/0XJbCaElhNCaymBFZTAt94bocfD5IsoHs3wodhMgV05m74PEaagA40hCUBcgR0mjms8pIgoKOcYaGLywvonFBYa6cEMsJaO9cW0CHRsNnOkEBLcmCtnRLICGvtXF6gDTuw0EUJvNFR5rDKS45ACzmwJECaQHM68HmMTIFmduDDMMkCH3RvF348yBSBMymB1ZTAapIF9E9nI3wYJkdAB5rDKi+jArooFNbaiQvoiuHwhIWggB5PCg8dEhHQs6nhuX3cAnpwQnh0B5+AnpoWnt7CIaBHJocDvnIZAa0/JZxBTAJafGI4RiiByeEY4VhAK08PJ/WUwPxwUk8JzA8n9RwIaNmKcFXPgUD7AQdO6imB+eGknhKYH07qeQGZH78cLrG2EAAAAABJRU5ErkJggg==");
    private JsonObject data;
    private LocalDate today;
    private List<LocalDate> schoolDays;

    /* Thrown to answer {"StatusCode": code, "message": message} */
    static class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private SchoolServer(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } finally {
                ex.close();
            }
        });
        server.setExecutor(executor);
        server.start();
    }

    public static SchoolServer start(int port) {
        try {
            return new SchoolServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /* Reloads the data file, undoing deleted tests and reset passwords */
    public synchronized void reset() {
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        today = LocalDate.now();
        schoolDays = new ArrayList<>();
        LocalDate end = today.with(TemporalAdjusters.lastDayOfMonth());
        for (LocalDate d = today.withDayOfMonth(1).minusMonths(data.get("attendanceMonthsBack").getAsInt()); !d.isAfter(end); d = d.plusDays(1))
            if (d.getDayOfWeek().getValue() <= 5)
                schoolDays.add(d);
        for (JsonElement e : data.getAsJsonArray("tests")) {
            JsonObject t = e.getAsJsonObject();
            String created = today.plusDays(t.remove("createdOffsetDays").getAsInt()).atTime(9, 0).format(STAMP);
            t.addProperty("testStartDate", today.plusDays(t.remove("startOffsetDays").getAsInt()) + " " + t.remove("startTime").getAsString());
            t.addProperty("testCreatedDate", created);
            t.addProperty("createdDate", created);
        }
        for (JsonElement e : data.getAsJsonArray("circulars"))
            e.getAsJsonObject().addProperty("transactionDate", today.plusDays(e.getAsJsonObject().remove("dayOffset").getAsInt()).format(DAY));
    }

    public static void main(String[] args) {
        SchoolServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("SchoolServer on port " + s.port() + " (run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> q = params(ex);
        int http = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (name.equals("userProfileDownload")) {
            if (profileExists(q.get("filePath"))) {
                out = png;
                type = "image/png";
            } else {
                http = 404;
                out = new byte[0];
            }
        } else {
            JsonObject answer;
            try {
                answer = answer(name, q);
            } catch (Refusal r) {
                answer = status(r.code);
                answer.addProperty("message", r.getMessage());
                if (r.code.equals("404") && r.getMessage().startsWith("No endpoint"))
                    http = 404;
            }
            out = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(http, out.length == 0 ? -1 : out.length);
        if (out.length > 0)
            ex.getResponseBody().write(out);
    }

    private synchronized JsonObject answer(String name, Map<String, String> q) {
        if (!name.equals("login") && !data.get("schema").getAsString().equals(need(q, "schemaName")))
            throw new Refusal("400", "Unknown schemaName");
        switch (name) {
            case "login": return login(need(q, "userName"), need(q, "password"));
            case "getCCTransactions": return circulars(need(q, "branchId"), q.get("sectionId"), need(q, "transactionUser"));
            case "deleteTest": return deleteTest(need(q, "testId"));
            case "resetUserPassword": return resetPassword(need(q, "userId"));
            case "userDetailsForProfile": return profile(need(q, "userId"), need(q, "roleId"));
            case "getStudentSubjects": return studentSubjects(need(q, "studentId"), need(q, "courseId"), need(q, "classId"));
            case "getDefaultCourseClassByInstType": return defaultCourses(need(q, "branchId"));
            case "getStudentOverallAttendance": return overall(person("studentId", need(q, "studentId"), null), true);
            case "getStaffOverallAttendance": return overall(person("userId", need(q, "userId"), need(q, "branchId")), false);
            case "getStudentAttendanceForAnalysis": return analysis(person("studentId", need(q, "studentId"), null), "studentAttendance");
            case "getStaffAttendanceForAnalysis": return analysis(person("userId", need(q, "userId"), need(q, "branchId")), "staffMonthWiseAttendance");
            case "getStudentMonthWiseAttendanceDetails": return monthDetails(person("studentId", need(q, "studentId"), null), need(q, "date"), "studentAttendance");
            case "getStaffMonthWiseAttendanceDetails": return monthDetails(person("userId", need(q, "userId"), null), need(q, "date"), "staffAttendance");
            case "getTestByCalendarForTeacher": return testCalendar(need(q, "userId"));
            case "getAllTestsForTeacherByCalendar": return weekTests(need(q, "userId"), need(q, "branchId"), need(q, "year"), need(q, "monthId"), need(q, "week"));
            default: throw new Refusal("404", "No endpoint " + name);
        }
    }

    private JsonObject login(String userName, String password) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("userName").getAsString().equals(userName) && u.get("password").getAsString().equals(password)) {
                JsonObject a = status("200");
                a.add("schema", data.get("schema"));
                a.add("userType", u.get("userType"));
                a.add("user", u.get("user"));
                return a;
            }
        }
        throw new Refusal("401", "Wrong user name or password");
    }

    private JsonObject circulars(String branchId, String sectionId, String transactionUser) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("circulars")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray sections = c.getAsJsonArray("sectionIds");
            if (has(c.getAsJsonArray("branchIds"), branchId) && has(c.getAsJsonArray("transactionUsers"), transactionUser)
                    && (sections.size() == 0 || has(sections, sectionId)))
                found.add(pick(c, "transactionName", "transactionDate", "transactionType", "filePath"));
        }
        found.sort((a, b) -> a.get("transactionDate").getAsString().compareTo(b.get("transactionDate").getAsString()));
        JsonObject a = status("200");
        a.add("transactions", array(found));
        return a;
    }

    private JsonObject deleteTest(String testId) {
        for (Iterator<JsonElement> it = data.getAsJsonArray("tests").iterator(); it.hasNext(); ) {
            if (it.next().getAsJsonObject().get("testId").getAsString().equals(testId)) {
                it.remove();
                JsonObject a = status("200");
                a.addProperty("message", "Test deleted");
                return a;
            }
        }
        throw new Refusal("404", "No test " + testId);
    }

    private JsonObject resetPassword(String userId) {
        person("userId", userId, null).addProperty("password", data.get("defaultPassword").getAsString());
        JsonObject a = status("200");
        a.addProperty("message", "Password reset");
        return a;
    }

    private JsonObject profile(String userId, String roleId) {
        JsonObject u = person("userId", userId, null);
        if (!u.getAsJsonObject("user").get("roleId").getAsString().equals(roleId))
            throw new Refusal("404", "User " + userId + " has no role " + roleId);
        JsonObject a = status("200");
        for (Map.Entry<String, JsonElement> e : u.getAsJsonObject("user").entrySet())
            a.add(e.getKey(), e.getValue());
        for (Map.Entry<String, JsonElement> e : u.getAsJsonObject("profile").entrySet())
            a.add(e.getKey(), e.getValue());
        a.add("instName", data.get("instName"));
        return a;
    }

    private boolean profileExists(String filePath) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonElement pic = e.getAsJsonObject().getAsJsonObject("user").get("profilePic");
            if (pic != null && pic.getAsString().equals(filePath))
                return true;
        }
        return false;
    }

    private JsonObject studentSubjects(String studentId, String courseId, String classId) {
        JsonObject student = person("studentId", studentId, null);
        JsonArray subjects = new JsonArray();
        for (JsonElement e : courseClass(courseId, classId).getAsJsonArray("subjects")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("electiveGroupId").getAsString().equals("NA") || has(student.getAsJsonArray("electives"), s.get("subjectId").getAsString()))
                subjects.add(s);
        }
        JsonObject a = status("200");
        a.add("studentSub", subjects);
        return a;
    }

    private JsonObject courseClass(String courseId, String classId) {
        for (JsonElement c : data.getAsJsonArray("courses"))
            if (c.getAsJsonObject().get("courseId").getAsString().equals(courseId))
                for (JsonElement k : c.getAsJsonObject().getAsJsonArray("classes"))
                    if (k.getAsJsonObject().get("classId").getAsString().equals(classId))
                        return k.getAsJsonObject();
        throw new Refusal("404", "No class " + classId + " in course " + courseId);
    }

    private JsonObject defaultCourses(String branchId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement c : data.getAsJsonArray("courses"))
            if (c.getAsJsonObject().get("branchId").getAsString().equals(branchId))
                found.add(pick(c.getAsJsonObject(), "courseId", "courseName", "classes"));
        if (found.isEmpty())
            throw new Refusal("404", "No courses for branch " + branchId);
        JsonObject a = status("200");
        a.add("defaultCourseClasses", array(found));
        return a;
    }

    /* A user entry by its user object's studentId or userId (and branchId when given) */
    private JsonObject person(String idKey, String id, String branchId) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject().getAsJsonObject("user");
            if (user.has(idKey) && user.get(idKey).getAsString().equals(id)
                    && (branchId == null || user.get("branchId").getAsString().equals(branchId)))
                return e.getAsJsonObject();
        }
        throw new Refusal("404", "No user with " + idKey + " " + id + (branchId == null ? "" : " in branch " + branchId));
    }

    /* The person's late (L), absent (A) and leave (LR) days, each listed as school days back from today (none without "attendance") */
    private TreeMap<LocalDate, String> exceptions(JsonObject person) {
        List<LocalDate> taken = taken(schoolDays);
        TreeMap<LocalDate, String> days = new TreeMap<>();
        String[][] kinds = {{"late", "L"}, {"absent", "A"}, {"leave", "LR"}};
        for (String[] kind : person.has("attendance") ? kinds : new String[0][])
            for (JsonElement back : person.getAsJsonObject("attendance").getAsJsonArray(kind[0])) {
                int i = taken.size() - 1 - back.getAsInt();
                if (i >= 0)
                    days.put(taken.get(i), kind[1]);
            }
        return days;
    }

    /* The school days up to today, when attendance has been taken */
    private List<LocalDate> taken(List<LocalDate> days) {
        List<LocalDate> taken = new ArrayList<>();
        for (LocalDate d : days)
            if (!d.isAfter(today))
                taken.add(d);
        return taken;
    }

    private static int count(Map<LocalDate, String> days, String... types) {
        int n = 0;
        for (String t : days.values())
            for (String type : types)
                if (t.equals(type))
                    n++;
        return n;
    }

    private JsonObject overall(JsonObject person, boolean student) {
        TreeMap<LocalDate, String> ex = exceptions(person);
        int taken = person.has("attendance") ? taken(schoolDays).size() : 0, leaves = count(ex, "A", "LR"), lates = count(ex, "L");
        JsonObject a = status("200");
        if (student) {
            a.addProperty("wokingDays", schoolDays.size());
            a.addProperty("attendanceTakenDays", taken);
            a.addProperty("studentLeaves", leaves);
            a.addProperty("studentLates", lates);
        } else {
            a.addProperty("workingDays", taken);
            a.addProperty("staffLeaves", leaves);
            a.addProperty("staffLates", lates);
            a.addProperty("staffLeavePercentage", String.format(Locale.US, "%.2f", taken == 0 ? 0f : leaves * 100f / taken));
        }
        return a;
    }

    private JsonObject analysis(JsonObject person, String key) {
        TreeMap<LocalDate, String> ex = exceptions(person);
        JsonArray months = new JsonArray();
        for (LocalDate m = schoolDays.get(0).withDayOfMonth(1); !m.isAfter(today); m = m.plusMonths(1)) {
            List<LocalDate> working = inMonth(schoolDays, m);
            Map<LocalDate, String> monthEx = ex.subMap(m, m.plusMonths(1));
            JsonObject o = new JsonObject();
            o.addProperty("monthName", m.getMonth().getDisplayName(TextStyle.FULL, Locale.US));
            o.addProperty("monthandYear", m.format(DateTimeFormatter.ofPattern("yyyy-MM")));
            o.addProperty("totalDays", m.lengthOfMonth());
            o.addProperty("workingDays", working.size());
            o.addProperty("attendanceTakenDays", taken(working).size());
            o.addProperty("absentCount", String.valueOf(count(monthEx, "A", "LR")));
            o.addProperty("lateCount", String.valueOf(count(monthEx, "L")));
            months.add(o);
        }
        JsonObject a = status("200");
        a.add(key, months);
        return a;
    }

    private static List<LocalDate> inMonth(List<LocalDate> days, LocalDate month) {
        List<LocalDate> in = new ArrayList<>();
        for (LocalDate d : days)
            if (d.getYear() == month.getYear() && d.getMonth() == month.getMonth())
                in.add(d);
        return in;
    }

    /* The person's late/absent/leave days in the month of date (yyyy-M-d) */
    private JsonObject monthDetails(JsonObject person, String date, String key) {
        LocalDate m;
        try {
            String[] ymd = date.split("-");
            m = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), 1);
        } catch (RuntimeException e) {
            throw new Refusal("400", "Bad date " + date);
        }
        JsonArray days = new JsonArray();
        for (Map.Entry<LocalDate, String> e : exceptions(person).subMap(m, m.plusMonths(1)).entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("date", e.getKey().format(DAY));
            o.addProperty("dayName", e.getKey().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US));
            o.addProperty("attendanceType", e.getValue());
            days.add(o);
        }
        JsonObject a = status("200");
        a.add(key, days);
        return a;
    }

    private List<JsonObject> testsOf(String userId) {
        person("userId", userId, null);
        List<JsonObject> tests = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("tests"))
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId))
                tests.add(e.getAsJsonObject());
        tests.sort((a, b) -> a.get("testStartDate").getAsString().compareTo(b.get("testStartDate").getAsString()));
        return tests;
    }

    private static LocalDate startDay(JsonObject test) {
        return LocalDateTime.parse(test.get("testStartDate").getAsString(), STAMP).toLocalDate();
    }

    /* The years, months and weeks (of month) in which the teacher has tests */
    private JsonObject testCalendar(String userId) {
        TreeMap<Integer, TreeMap<Integer, TreeSet<Integer>>> years = new TreeMap<>();
        for (JsonObject t : testsOf(userId)) {
            LocalDate d = startDay(t);
            years.computeIfAbsent(d.getYear(), y -> new TreeMap<>()).computeIfAbsent(d.getMonthValue(), x -> new TreeSet<>()).add(d.get(WEEKS.weekOfMonth()));
        }
        JsonArray yearArray = new JsonArray();
        for (Map.Entry<Integer, TreeMap<Integer, TreeSet<Integer>>> y : years.entrySet()) {
            JsonArray monthArray = new JsonArray();
            for (Map.Entry<Integer, TreeSet<Integer>> m : y.getValue().entrySet()) {
                JsonArray weekArray = new JsonArray();
                for (int w : m.getValue()) {
                    JsonObject week = new JsonObject();
                    week.addProperty("weekOfMonth", String.valueOf(w));
                    weekArray.add(week);
                }
                JsonObject month = new JsonObject();
                month.addProperty("monthId", String.valueOf(m.getKey()));
                month.addProperty("monthName", java.time.Month.of(m.getKey()).getDisplayName(TextStyle.FULL, Locale.US));
                month.add("teacherTestWeeks", weekArray);
                monthArray.add(month);
            }
            JsonObject year = new JsonObject();
            year.addProperty("yearId", String.valueOf(y.getKey()));
            year.add("teacherTestMonths", monthArray);
            yearArray.add(year);
        }
        JsonObject category = new JsonObject();
        category.add("teacherTestYears", yearArray);
        JsonArray categories = new JsonArray();
        categories.add(category);
        JsonObject a = status("200");
        a.add("TestCategories", categories);
        return a;
    }

    /* The teacher's tests in one week of a month; "300" when there are none */
    private JsonObject weekTests(String userId, String branchId, String year, String monthId, String week) {
        JsonArray tests = new JsonArray();
        for (JsonObject t : testsOf(userId)) {
            LocalDate d = startDay(t);
            if (t.get("branchId").getAsString().equals(branchId) && String.valueOf(d.getYear()).equals(year)
                    && String.valueOf(d.getMonthValue()).equals(monthId) && String.valueOf(d.get(WEEKS.weekOfMonth())).equals(week))
                tests.add(t);
        }
        if (tests.size() == 0)
            throw new Refusal("300", "No tests in week " + week + " of " + monthId + "/" + year);
        JsonObject a = status("200");
        a.add("TestCategories", tests);
        return a;
    }

    private static JsonObject status(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", code);
        return o;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys)
            o.add(k, from.get(k));
        return o;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list)
            a.add(o);
        return a;
    }

    private static boolean has(JsonArray array, String value) {
        for (JsonElement e : array)
            if (e.getAsString().equals(value))
                return true;
        return false;
    }

    private static String need(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null || v.isEmpty() || v.equals("null"))
            throw new Refusal("400", "Missing parameter " + key);
        return v;
    }

    /* The query parameters and, for a JSON body, its top-level values */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null)
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0)
                    q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; )
            body.write(buf, 0, n);
        String text = new String(body.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{"))
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet())
                if (e.getValue().isJsonPrimitive())
                    q.put(e.getKey(), e.getValue().getAsString());
        return q;
    }
}
