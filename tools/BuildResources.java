import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.tools.*;

/**
 * Build helper: compiles the app's resources together with the libraries' resources with aapt
 * (the old aapt that Debian ships), for Robolectric's binary resource mode.
 *
 * 1. Copies the app's res/ and each library's res/ (as unpacked by UnpackAars) to WORK/app-res/ and
 *    WORK/lib-res/, rewritten where this aapt can't read them: attrs the platform it links against
 *    lacks (android:lStar), &lt;id&gt; tags, &lt;macro&gt;s, format= on android: attrs in styleables,
 *    N% dimens, @id/ forward refs, resource folders for API 30 and up, and navigation/ (a type this
 *    aapt doesn't know: each graph is compiled as xml/navigation__NAME, and navigation/NAME is a
 *    values item referring to it, so @navigation/NAME and R.navigation.NAME still work).
 * 2. Runs aapt package over the app's res/ and then the libraries' (the first -S wins, so the app
 *    overrides libraries, and a library overrides those it depends on), writing the resource apk
 *    and the symbol table WORK/R.txt.
 * 3. Checks the ids of the checked-in R classes (every R.java under CHECKED_SRC) against R.txt and
 *    fails on a mismatch: res/values/public.xml is meant to pin them.
 * 4. Writes an R class for each other library package, holding the fields of that library's own
 *    R.txt with the values of the app's R.txt, to R_SRC, and compiles them to CLASSES.
 * 5. Writes Robolectric's test_config.properties, which points at the manifest and the apk.
 *
 * Usage: java BuildResources.java name=value... with the names read in main() below.
 */
public class BuildResources {
    static Map<String, String> opt = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        long start = System.currentTimeMillis();
        Path work = path("work"), libsIn = path("libs"), appRes = path("res"), manifest = path("manifest");
        String appPackage = opt.get("package");

        // nothing to do if no input changed since the last run and its outputs are all there
        Path stamp = work.resolve("inputs.sha256"), classList = work.resolve("r-classes.txt");
        String inputs = fingerprint(args, appRes, manifest, libsIn, opt.containsKey("assets") ? path("assets") : appRes);
        if (Files.exists(stamp) && Files.readString(stamp).equals(inputs) && Files.exists(path("apk"))
                && Files.exists(classList) && Files.readAllLines(classList).stream().allMatch(c -> Files.exists(path("classes").resolve(c)))) {
            writeTestConfig(work.resolve("AndroidManifest.xml"), appPackage);
            System.out.printf("Resources up to date (%d ms)%n", System.currentTimeMillis() - start);
            return;
        }
        Files.deleteIfExists(stamp);

        // 1. the libraries' resources
        List<Lib> libs = new ArrayList<>();
        try (Stream<Path> dirs = Files.list(libsIn)) {
            for (Path d : dirs.sorted().collect(Collectors.toList())) libs.add(new Lib(d));
        }
        libs.sort(Comparator.comparingInt((Lib l) -> -l.symbols.values.size()).thenComparing(l -> l.name));
        Path libRes = work.resolve("lib-res");
        deleteTree(libRes);
        Map<String, String> macros = new HashMap<>();
        for (Lib l : libs) if (l.res != null) collectMacros(l.res, macros);
        List<Path> resDirs = new ArrayList<>();
        if (Files.isDirectory(appRes)) {
            Path out = work.resolve("app-res");
            deleteTree(out);
            rewriteRes(appRes, out, macros);
            resDirs.add(out);
        }
        for (Lib l : libs) {
            if (l.res == null) continue;
            Path out = libRes.resolve(l.name);
            rewriteRes(l.res, out, macros);
            resDirs.add(out);
        }

        // 2. aapt
        Files.createDirectories(work.resolve("gen"));
        Path apk = path("apk"), mergedManifest = work.resolve("AndroidManifest.xml");
        Files.copy(manifest, mergedManifest, StandardCopyOption.REPLACE_EXISTING);
        List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f",
                "--auto-add-overlay", "--no-version-vectors", "-M", mergedManifest.toString(),
                "-I", opt.get("framework"), "--min-sdk-version", opt.get("minSdk"),
                "-F", apk.toString(), "-J", work.resolve("gen").toString(),
                "--output-text-symbols", work.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (opt.containsKey("assets") && Files.isDirectory(path("assets"))) {
            cmd.add("-A"); cmd.add(path("assets").toString());
        }
        Files.createDirectories(apk.getParent());
        Files.deleteIfExists(work.resolve("R.txt"));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // messages about the app's files name the source files, not the rewritten copies
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8)
                .replace(work.resolve("app-res").toString(), appRes.toString());
        int rc = p.waitFor();
        Files.writeString(work.resolve("aapt.log"), log);
        for (String line : log.split("\n")) {
            if (line.contains("error") || line.contains("ERROR") || rc != 0 && !line.isBlank()) System.out.println(line);
        }
        if (rc != 0) fail("aapt failed (exit " + rc + "), see " + work.resolve("aapt.log"));

        // 3. the checked-in R classes against aapt's ids
        Symbols merged = Symbols.read(work.resolve("R.txt"));
        Map<String, Symbols> checkedIn = new TreeMap<>();
        try (Stream<Path> files = Files.walk(path("checkedSrc"))) {
            for (Path f : files.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                String src = Files.readString(f);
                Matcher m = Pattern.compile("(?m)^package\\s+([\\w.]+)\\s*;").matcher(src);
                if (m.find()) checkedIn.put(m.group(1), Symbols.parseJava(src));
            }
        }
        List<String> mismatches = new ArrayList<>();
        for (Map.Entry<String, Symbols> e : checkedIn.entrySet()) {
            for (Map.Entry<String, String> f : e.getValue().values.entrySet()) {
                String have = merged.values.get(f.getKey());
                if (have == null) {
                    mismatches.add(e.getKey() + ".R." + f.getKey() + " = " + show(f.getValue()) + ": not in the resources");
                } else if (!have.equals(f.getValue())) {
                    mismatches.add(e.getKey() + ".R." + f.getKey() + " = " + show(f.getValue()) + ", aapt gave " + show(have));
                }
            }
        }
        // fields a library's code reads from a checked-in R class of its package
        for (Lib l : libs) {
            Symbols s = checkedIn.get(l.pkg);
            if (s == null || l.pkg.equals(appPackage)) continue;
            for (String k : l.symbols.values.keySet()) {
                if (!s.values.containsKey(k)) mismatches.add(l.pkg + ".R." + k + ": read by " + l.name + ", missing in the checked-in R");
            }
        }
        if (!mismatches.isEmpty()) {
            Files.write(work.resolve("r-mismatches.txt"), mismatches);
            mismatches.stream().limit(50).forEach(m -> System.out.println("R mismatch: " + m));
            String msg = mismatches.size() + " checked-in R values disagree with the resources, all in "
                    + work.resolve("r-mismatches.txt");
            if (!"warn".equals(opt.get("pinCheck"))) fail(msg);
            System.out.println("WARNING: " + msg);
        }

        // 4. R classes of the other library packages
        Map<String, Symbols> byPackage = new TreeMap<>();
        for (Lib l : libs) {
            if (l.symbols.values.isEmpty() || checkedIn.containsKey(l.pkg) || l.pkg.equals(appPackage)) continue;
            byPackage.computeIfAbsent(l.pkg, k -> new Symbols()).arrays.putAll(l.symbols.arrays);
        }
        Path rSrc = path("rSrc");
        deleteTree(rSrc);
        List<Path> sources = new ArrayList<>();
        Set<String> unresolved = new TreeSet<>();
        for (Map.Entry<String, Symbols> e : byPackage.entrySet()) {
            Path f = rSrc.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, rClass(e.getKey(), new TreeMap<>(e.getValue().arrays), merged, unresolved));
            sources.add(f);
        }
        if (!unresolved.isEmpty()) {
            Files.write(work.resolve("r-unresolved.txt"), unresolved);
            System.out.println(unresolved.size() + " library R fields have no resource (dropped for this aapt), listed in "
                    + work.resolve("r-unresolved.txt"));
        }
        Path classes = path("classes");
        Files.createDirectories(classes);
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            boolean ok = javac.getTask(null, fm, null,
                    List.of("-d", classes.toString(), "--release", "17", "-proc:none", "-nowarn"),
                    null, fm.getJavaFileObjectsFromPaths(sources)).call();
            if (!ok) fail("javac failed on the generated R classes");
        }
        List<String> classFiles = new ArrayList<>();
        for (String pkg : byPackage.keySet()) {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(classes.resolve(pkg.replace('.', '/')), "R*.class")) {
                for (Path c : ds) classFiles.add(classes.relativize(c).toString());
            }
        }
        Files.write(classList, classFiles);

        // 5. Robolectric's build system properties
        writeTestConfig(mergedManifest, appPackage);
        Files.writeString(stamp, inputs);
        System.out.printf("Resources: %d libraries, %d R classes, %s (%d ms)%n", libs.stream().filter(l -> l.res != null).count(),
                sources.size(), apk.getFileName(), System.currentTimeMillis() - start);
    }

    static void writeTestConfig(Path manifest, String appPackage) throws IOException {
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", manifest.toString());
        props.setProperty("android_resource_apk", path("apk").toString());
        props.setProperty("android_custom_package", appPackage);
        Path testConfig = path("testConfig");
        Files.createDirectories(testConfig.getParent());
        try (Writer w = Files.newBufferedWriter(testConfig)) {
            props.store(w, "Written by tools/BuildResources.java for Robolectric");
        }
    }

    /** A hash of the arguments, this program and the contents of the input files. */
    static String fingerprint(String[] args, Path... inputs) throws Exception {
        java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
        for (String a : args) md.update((a + "\n").getBytes(StandardCharsets.UTF_8));
        List<Path> files = new ArrayList<>();
        String self = System.getProperty("jdk.launcher.sourcefile");
        if (self != null) files.add(Paths.get(self));
        for (Path in : inputs) {
            if (!Files.exists(in)) continue;
            try (Stream<Path> s = Files.walk(in)) {
                s.filter(Files::isRegularFile).sorted().forEach(files::add);
            }
        }
        for (Path f : files) {
            md.update((f + "\n").getBytes(StandardCharsets.UTF_8));
            md.update(Files.readAllBytes(f));
        }
        return HexFormat.of().formatHex(md.digest());
    }

    /** A value as R.java shows it: resource ids in hex. */
    static String show(String v) {
        Matcher m = Pattern.compile("-?\\d+").matcher(v);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            long n = Long.parseLong(m.group());
            m.appendReplacement(b, n >= 0x01000000 || n < 0 ? String.format("0x%08x", (int) n) : m.group());
        }
        return m.appendTail(b).toString();
    }

    static Path path(String key) {
        String v = opt.get(key);
        if (v == null) fail("missing argument " + key + "=...");
        return Paths.get(v).toAbsolutePath().normalize();
    }

    static void fail(String msg) {
        System.err.println("ERROR: " + msg);
        System.exit(1);
    }

    /** One unpacked library: its package, res/ folder and R.txt. */
    static class Lib {
        String name, pkg;
        Path res;
        Symbols symbols = new Symbols();

        Lib(Path dir) throws IOException {
            name = dir.getFileName().toString();
            Path m = dir.resolve("AndroidManifest.xml");
            if (Files.exists(m)) {
                Matcher x = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(m));
                if (x.find()) pkg = x.group(1);
            }
            Path r = dir.resolve("res");
            if (Files.isDirectory(r)) {
                try (Stream<Path> s = Files.walk(r)) {
                    if (s.anyMatch(Files::isRegularFile)) res = r;
                }
            }
            if (Files.exists(dir.resolve("R.txt"))) symbols = Symbols.read(dir.resolve("R.txt"));
            if (pkg == null) symbols = new Symbols();
        }
    }

    /** Symbols as in R.txt: "type/name" to the value as written in R.txt ("0x7f010000", "{ 0x1, 0x2 }", "3"). */
    static class Symbols {
        Map<String, String> values = new LinkedHashMap<>();
        Map<String, Boolean> arrays = new HashMap<>();

        static Symbols read(Path rTxt) throws IOException {
            Symbols s = new Symbols();
            for (String line : Files.readAllLines(rTxt)) {
                String[] w = line.trim().split(" ", 4);
                if (w.length < 4) continue;
                String key = w[1] + "/" + w[2];
                s.values.put(key, w[0].equals("int[]") ? normArray(w[3]) : normInt(w[3]));
                s.arrays.put(key, w[0].equals("int[]"));
            }
            return s;
        }

        /** The fields of a checked-in R.java (nested classes one level deep). */
        static Symbols parseJava(String src) {
            Symbols s = new Symbols();
            Matcher c = Pattern.compile("static\\s+final\\s+class\\s+(\\w+)\\s*\\{").matcher(src);
            List<int[]> spans = new ArrayList<>();
            List<String> types = new ArrayList<>();
            while (c.find()) { spans.add(new int[] {c.end()}); types.add(c.group(1)); }
            for (int i = 0; i < types.size(); i++) {
                int from = spans.get(i)[0], to = i + 1 < types.size() ? spans.get(i + 1)[0] : src.length();
                String body = src.substring(from, to);
                Matcher f = Pattern.compile("static\\s+(?:final\\s+)?int(\\[\\])?\\s+(\\w+)\\s*=\\s*(?:new\\s+int\\s*\\[\\s*\\]\\s*)?(\\{[^}]*\\}|[^;]+);").matcher(body);
                while (f.find()) {
                    String key = types.get(i) + "/" + f.group(2);
                    boolean array = f.group(1) != null;
                    s.values.put(key, array ? normArray(f.group(3)) : normInt(f.group(3)));
                    s.arrays.put(key, array);
                }
            }
            return s;
        }

        static String normInt(String v) {
            v = v.trim();
            return String.valueOf(v.startsWith("0x") ? Integer.parseUnsignedInt(v.substring(2), 16) : Integer.parseInt(v));
        }

        static String normArray(String v) {
            String in = v.trim().replaceAll("^\\{|\\}$", "").trim();
            if (in.isEmpty()) return "{}";
            return Arrays.stream(in.split(",")).map(Symbols::normInt).collect(Collectors.joining(",", "{", "}"));
        }
    }

    /** An R class with the given fields (name to whether it is an int[]), valued from the app's symbols. */
    static String rClass(String pkg, Map<String, Boolean> fields, Symbols merged, Set<String> unresolved) {
        Map<String, List<String>> byType = new TreeMap<>();
        for (Map.Entry<String, Boolean> field : fields.entrySet()) {
            String k = field.getKey(), type = k.substring(0, k.indexOf('/')), name = k.substring(k.indexOf('/') + 1);
            boolean array = field.getValue();
            String v = merged.values.get(k);
            if (v == null || merged.arrays.getOrDefault(k, false) != array) {
                unresolved.add(pkg + ".R." + k);
                // a styleable index of an android: attr this aapt doesn't know: the index of the
                // library's own attr of that name if there is one, else 0
                String alt = merged.values.get(k.replaceFirst("_android_", "_"));
                v = array ? "{}" : alt != null && !merged.arrays.getOrDefault(k.replaceFirst("_android_", "_"), false) ? alt : "0";
            }
            String decl = array
                    ? "public static final int[] " + name + " = " + v.replace(",", ", ") + ";"
                    : "public static final int " + name + " = " + v + ";";
            byType.computeIfAbsent(type, t -> new ArrayList<>()).add(decl);
        }
        StringBuilder b = new StringBuilder("// Generated by tools/BuildResources.java from the library's R.txt and the app's resources.\n");
        b.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        for (Map.Entry<String, List<String>> t : byType.entrySet()) {
            b.append("\n    public static final class ").append(t.getKey()).append(" {\n        private ")
                    .append(t.getKey()).append("() {}\n");
            for (String d : t.getValue()) b.append("        ").append(d).append('\n');
            b.append("    }\n");
        }
        return b.append("}\n").toString();
    }

    // ---- rewriting library resources for this aapt ----

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(?=-|$)");
    /** android: attrs newer than the platform jar aapt links against. */
    static final Set<String> NEW_ANDROID_ATTRS = Set.of("lStar");

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : files.filter(f -> f.getParent().getFileName().toString().startsWith("values")
                    && f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static void rewriteRes(Path res, Path out, Map<String, String> macros) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = res.relativize(f);
                if (rel.getNameCount() != 2) continue;
                String folder = rel.getName(0).toString();
                Matcher v = VERSION.matcher(folder);
                if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                Path target = out.resolve(rel);
                if (folder.equals("navigation") || folder.startsWith("navigation-")) {
                    // this aapt has no navigation type: the graph goes to xml/, and navigation/<name>
                    // becomes a values item referring to it
                    String name = rel.getFileName().toString().replaceAll("\\.xml$", "");
                    target = out.resolve(folder.replaceFirst("^navigation", "xml")).resolve("navigation__" + name + ".xml");
                    Path alias = out.resolve(folder.replaceFirst("^navigation", "values")).resolve("navigation__" + name + ".xml");
                    Files.createDirectories(alias.getParent());
                    Files.writeString(alias, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n    <item type=\"navigation\" name=\""
                            + name + "\">@xml/navigation__" + name + "</item>\n</resources>\n");
                }
                Files.createDirectories(target.getParent());
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, target);
                    continue;
                }
                String text = Files.readString(f), was = text;
                if (folder.startsWith("values")) text = rewriteValues(text, macros);
                else text = text.replace("\"@id/", "\"@+id/");
                if (text.contains("@macro/")) text = inlineMacros(text, macros);
                if (text.equals(was)) Files.copy(f, target);
                else Files.writeString(target, text);
            }
        }
    }

    static String inlineMacros(String text, Map<String, String> macros) {
        for (int i = 0; i < 10 && text.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(text);
            StringBuilder b = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                m.appendReplacement(b, Matcher.quoteReplacement(v != null ? v : m.group()));
            }
            m.appendTail(b);
            text = b.toString();
        }
        return text;
    }

    static String rewriteValues(String text, Map<String, String> macros) {
        text = MACRO.matcher(text).replaceAll("");
        text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>([^<]*)</id>", "<item type=\"id\" name=\"$1\">$2</item>");
        text = text.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
        for (String a : NEW_ANDROID_ATTRS) {
            text = text.replaceAll("[ \\t]*<attr\\s+name=\"android:" + a + "\"[^>]*/>[ \\t]*\\n?", "");
            text = text.replaceAll("[ \\t]*<item\\s+name=\"android:" + a + "\"[^>]*>[^<]*</item>[ \\t]*\\n?", "");
        }
        // declare-styleable: android: attrs take no format here, and each attr once
        Matcher s = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL).matcher(text);
        StringBuilder b = new StringBuilder();
        while (s.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("<attr\\b([^>]*?)(/?)>").matcher(s.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                Matcher n = Pattern.compile("name=\"([^\"]+)\"").matcher(a.group(1));
                String name = n.find() ? n.group(1) : "";
                String tag = a.group();
                if (name.startsWith("android:")) {
                    tag = tag.replaceAll("\\s+format=\"[^\"]*\"", "");
                    if (!seen.add(name) && a.group(2).equals("/")) tag = "";
                }
                a.appendReplacement(body, Matcher.quoteReplacement(tag));
            }
            a.appendTail(body);
            s.appendReplacement(b, Matcher.quoteReplacement(s.group(1) + body + s.group(3)));
        }
        s.appendTail(b);
        return b.toString();
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
