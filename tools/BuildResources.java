/*
 * main reads the name=value arguments into the static opt map, which path() resolves and which
 * fail() ends the run on when a key is missing, then runs the numbered steps in order, each
 * reading files the previous one left under WORK. Lib and Symbols turn each library's manifest and
 * R.txt, and each checked-in R.java, into maps keyed "type/name" whose values are normalised to
 * signed decimal text, so hex and decimal spellings of one id compare equal. The static typeSwap
 * links the public.xml rewrite in step 1 to remapApk and the R.txt rewrite after aapt, which run
 * only when it is nonzero. The stamp inputs.sha256 is written only after every step has passed, so
 * any failure makes the next run start over.
 */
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
 *    In the app's copy, public.xml gets two more rewrites, see swapPublicAttrType and declarePublicIds.
 * 2. Runs aapt package over the app's res/ and then the libraries' (the first -S wins: the app
 *    overrides the libraries; among the libraries, those with the longer R.txt go first, as a
 *    library's R.txt lists the resources of those it depends on too), writing the resource apk
 *    and the symbol table WORK/R.txt.
 * 3. Checks the ids of the checked-in R classes (every R.java under CHECKED_SRC) against R.txt and
 *    fails on a value that differs (pinCheck=warn only prints them): res/values/public.xml is meant
 *    to pin them. Fields with no resource at all are listed as a warning.
 * 4. Writes an R class for each other library package, holding the fields of that library's own
 *    R.txt with the values of the app's R.txt, to R_SRC, and compiles them to CLASSES.
 * 5. Writes Robolectric's test_config.properties, which points at the manifest and the apk.
 *
 * Nothing is redone when the inputs (res/, the manifest, assets, the libraries' resources, the
 * checked-in R classes, the arguments and this file) hash as in the last good run.
 *
 * Usage: java BuildResources.java name=value... with the names read in main() below.
 */
public class BuildResources {
    /**
     * Argument values by name, filled once by main before anything else runs; path() and every
     * step read from it.
     */
    static Map<String, String> opt = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Each argument is split at its first '=', so a value may itself hold '=':
        // "framework=/a=b" maps framework to "/a=b".
        for (String a : args) {
            int i = a.indexOf('=');
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        long start = System.currentTimeMillis();
        // path() ends the run when a key was not given, so work, libs, res and manifest are
        // required arguments.
        Path work = path("work"), libsIn = path("libs"), appRes = path("res"), manifest = path("manifest");
        String appPackage = opt.get("package");

        // nothing to do if no input changed since the last run and its outputs are all there
        Path stamp = work.resolve("inputs.sha256"), classList = work.resolve("r-classes.txt");
        List<Path> checkedR;
        try (Stream<Path> files = Files.walk(path("checkedSrc"))) {
            // Sorted so that the fingerprint and the package map built in step 3 come out the same
            // on every run.
            checkedR = files.filter(f -> f.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList());
        }
        List<Path> inputFiles = new ArrayList<>(checkedR);
        inputFiles.addAll(List.of(appRes, manifest, libsIn));
        if (opt.containsKey("assets")) inputFiles.add(path("assets"));
        // The argument text is hashed too, so changing an option such as minSdk or pinCheck forces
        // a full run even when no file changed.
        String inputs = fingerprint(args, inputFiles);
        // Up to date needs the same hash, an existing apk and every class listed in r-classes.txt
        // still present under classes, so deleting any output forces a full run. The test config
        // is still rewritten, pointing at the manifest copy the last good run left in WORK.
        if (Files.exists(stamp) && Files.readString(stamp).equals(inputs) && Files.exists(path("apk"))
                && Files.exists(classList) && Files.readAllLines(classList).stream().allMatch(c -> Files.exists(path("classes").resolve(c)))) {
            writeTestConfig(work.resolve("AndroidManifest.xml"), appPackage);
            System.out.printf("Resources up to date (%d ms)%n", System.currentTimeMillis() - start);
            return;
        }
        // The old stamp goes before any output is touched: if this run fails halfway and the
        // inputs are later changed back, a stale stamp could otherwise match outputs this run half
        // overwrote.
        Files.deleteIfExists(stamp);

        // 1. the app's and the libraries' resources, rewritten for this aapt
        List<Lib> libs = new ArrayList<>();
        try (Stream<Path> dirs = Files.list(libsIn)) {
            for (Path d : dirs.sorted().collect(Collectors.toList())) libs.add(new Lib(d));
        }
        // Example: R.txt sizes 900, 40 and 40 put the 900 first, then the two 40s by directory
        // name; a library with no R.txt or no package has empty symbols, counts 0 and goes last.
        libs.sort(Comparator.comparingInt((Lib l) -> -l.symbols.values.size()).thenComparing(l -> l.name));
        Path libRes = work.resolve("lib-res");
        // Cleared first because rewriteRes copies with Files.copy, which throws when the target
        // already exists from an earlier run.
        deleteTree(libRes);
        Map<String, String> macros = new HashMap<>();
        // All libraries' macros are gathered before any copy is rewritten, so one library can use
        // a macro another defines; on a duplicate name the library later in this order wins, as
        // put overwrites. The app's own res/ is not searched for macros.
        for (Lib l : libs) if (l.res != null) collectMacros(l.res, macros);
        List<Path> resDirs = new ArrayList<>();
        if (Files.isDirectory(appRes)) {
            Path out = work.resolve("app-res");
            deleteTree(out);
            rewriteRes(appRes, out, macros);
            resDirs.add(out);
            // Runs on the copy, after rewriteRes, so the source public.xml is never changed;
            // typeSwap stays 0 when the app has no res/ folder, and the binary patch after aapt is
            // then skipped.
            typeSwap = swapPublicAttrType(out);
        }
        // A library whose res/ holds no files adds no -S folder; its R.txt is still used in steps
        // 3 and 4.
        for (Lib l : libs) {
            if (l.res == null) continue;
            Path out = libRes.resolve(l.name);
            rewriteRes(l.res, out, macros);
            resDirs.add(out);
        }

        // 2. aapt
        Files.createDirectories(work.resolve("gen"));
        Path apk = path("apk"), mergedManifest = work.resolve("AndroidManifest.xml");
        // aapt reads the manifest from WORK, and test_config later points Robolectric at this same
        // copy.
        Files.copy(manifest, mergedManifest, StandardCopyOption.REPLACE_EXISTING);
        // --output-text-symbols makes aapt write WORK/R.txt, which the id swap and steps 3 and 4
        // read; "aapt" from the PATH is run unless the aapt argument names another binary.
        List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f",
                "--auto-add-overlay", "--no-version-vectors", "-M", mergedManifest.toString(),
                "-I", opt.get("framework"), "--min-sdk-version", opt.get("minSdk"),
                "-F", apk.toString(), "-J", work.resolve("gen").toString(),
                "--output-text-symbols", work.toString()));
        // resDirs holds the app's copy first, then the libraries in the order sorted above; that
        // list order is the -S order.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (opt.containsKey("assets") && Files.isDirectory(path("assets"))) {
            cmd.add("-A"); cmd.add(path("assets").toString());
        }
        Files.createDirectories(apk.getParent());
        // Removed before the run so the R.txt read afterwards can only be the one this aapt run
        // wrote.
        Files.deleteIfExists(work.resolve("R.txt"));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // messages about the app's files name the source files, not the rewritten copies
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8)
                .replace(work.resolve("app-res").toString(), appRes.toString());
        int rc = p.waitFor();
        Files.writeString(work.resolve("aapt.log"), log);
        for (String line : log.split("\n")) {
            // && binds tighter than ||: a line is printed when it mentions an error, or, when aapt
            // failed, whenever it is not blank.
            if (line.contains("error") || line.contains("ERROR") || rc != 0 && !line.isBlank()) System.out.println(line);
        }
        if (rc != 0) fail("aapt failed (exit " + rc + "), see " + work.resolve("aapt.log"));
        // With typeSwap 3, each id in R.txt has its type byte swapped: 0x7f010004 becomes
        // 0x7f030004 and 0x7f030002 becomes 0x7f010002, while ids of other types and of the
        // platform, such as 0x01010000, are kept.
        if (typeSwap != 0) {
            remapApk(apk);
            List<String> lines = new ArrayList<>();
            for (String line : Files.readAllLines(work.resolve("R.txt"))) {
                // Matches the ids on both int lines and inside int[] braces; only lowercase hex
                // digits are matched.
                Matcher m = Pattern.compile("0x7f[0-9a-f]{6}").matcher(line);
                StringBuilder b = new StringBuilder();
                while (m.find()) m.appendReplacement(b, String.format("0x%08x", remapId(Integer.parseUnsignedInt(m.group().substring(2), 16))));
                lines.add(m.appendTail(b).toString());
            }
            Files.write(work.resolve("R.txt"), lines);
        }

        // 3. the checked-in R classes against aapt's ids
        Symbols merged = Symbols.read(work.resolve("R.txt"));
        Map<String, Symbols> checkedIn = new TreeMap<>();
        for (Path f : checkedR) {
            String src = Files.readString(f);
            // The package comes from the source text; an R.java with no package line is skipped,
            // and of two in one package the later in path order is kept, as put overwrites.
            Matcher m = Pattern.compile("(?m)^package\\s+([\\w.]+)\\s*;").matcher(src);
            if (m.find()) checkedIn.put(m.group(1), Symbols.parseJava(src));
        }
        List<String> mismatches = new ArrayList<>(), missing = new ArrayList<>();
        // Each checked-in field is looked up by "type/name" in aapt's R.txt: no entry only warns,
        // a different value is a mismatch. Example: attr/foo pinned as 0x7f030010 while aapt gave
        // 0x7f030011 is reported, both shown in hex by show().
        for (Map.Entry<String, Symbols> e : checkedIn.entrySet()) {
            for (Map.Entry<String, String> f : e.getValue().values.entrySet()) {
                String have = merged.values.get(f.getKey());
                if (have == null) {
                    missing.add(e.getKey() + ".R." + f.getKey() + " = " + show(f.getValue()));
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
        // Both lists are written even when empty, so a list from an earlier run never outlives the
        // problem it reported.
        Files.write(work.resolve("r-missing.txt"), missing);
        if (!missing.isEmpty()) {
            System.out.println("WARNING: " + missing.size() + " fields of the checked-in R classes have no resource, listed in "
                    + work.resolve("r-missing.txt"));
        }
        Files.write(work.resolve("r-mismatches.txt"), mismatches);
        if (!mismatches.isEmpty()) {
            mismatches.stream().limit(50).forEach(m -> System.out.println("R mismatch: " + m));
            String msg = mismatches.size() + " checked-in R values disagree with the resources, all in "
                    + work.resolve("r-mismatches.txt");
            // fail() exits, so the warning line below is reached only when pinCheck is warn.
            if (!"warn".equals(opt.get("pinCheck"))) fail(msg);
            System.out.println("WARNING: " + msg);
        }

        // 4. R classes of the other library packages
        Map<String, Symbols> byPackage = new TreeMap<>();
        // Libraries that share a package merge their field names into one class. Only the arrays
        // map, name to whether it is int[], is filled here; rClass takes every value from the
        // app's R.txt.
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
            // Copied into a TreeMap so each generated class lists its fields in name order and the
            // output is the same on every run.
            Files.writeString(f, rClass(e.getKey(), new TreeMap<>(e.getValue().arrays), merged, unresolved));
            sources.add(f);
        }
        // These fields still get a fallback value in rClass, so the classes compile; the list is
        // only reported and never fails the run.
        if (!unresolved.isEmpty()) {
            Files.write(work.resolve("r-unresolved.txt"), unresolved);
            System.out.println(unresolved.size() + " library R fields have no resource (dropped for this aapt), listed in "
                    + work.resolve("r-unresolved.txt"));
        }
        Path classes = path("classes");
        Files.createDirectories(classes);
        // The system compiler is used in-process, so this tool must run on a JDK.
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            boolean ok = javac.getTask(null, fm, null,
                    List.of("-d", classes.toString(), "--release", "17", "-proc:none", "-nowarn"),
                    null, fm.getJavaFileObjectsFromPaths(sources)).call();
            if (!ok) fail("javac failed on the generated R classes");
        }
        List<String> classFiles = new ArrayList<>();
        // R.class and its nested R$type classes are listed relative to classes; the up-to-date
        // check at the start requires each of them to exist.
        for (String pkg : byPackage.keySet()) {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(classes.resolve(pkg.replace('.', '/')), "R*.class")) {
                for (Path c : ds) classFiles.add(classes.relativize(c).toString());
            }
        }
        Files.write(classList, classFiles);

        // 5. Robolectric's build system properties
        writeTestConfig(mergedManifest, appPackage);
        // Written last: reaching this line means every step passed, and only then may the next run
        // skip.
        Files.writeString(stamp, inputs);
        System.out.printf("Resources: %d libraries, %d R classes, %s (%d ms)%n", libs.stream().filter(l -> l.res != null).count(),
                sources.size(), apk.getFileName(), System.currentTimeMillis() - start);
    }

    /**
     * Also called on the up-to-date path, so the properties file is rewritten on every run; the
     * apk entry is the apk argument, the manifest the copy in WORK.
     */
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
    static String fingerprint(String[] args, List<Path> inputs) throws Exception {
        // Each argument is hashed with a trailing newline, so the arguments "a","bc" and "ab","c"
        // hash differently.
        java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
        for (String a : args) md.update((a + "\n").getBytes(StandardCharsets.UTF_8));
        List<Path> files = new ArrayList<>();
        // When this system property is not set, this program's own text is not part of the hash.
        String self = System.getProperty("jdk.launcher.sourcefile");
        if (self != null) files.add(Paths.get(self));
        for (Path in : inputs) {
            if (!Files.exists(in)) continue;
            try (Stream<Path> s = Files.walk(in)) {
                // Each input folder is walked and its files sorted, so the hash does not depend on
                // the file system's listing order.
                s.filter(Files::isRegularFile).sorted().forEach(files::add);
            }
        }
        for (Path f : files) {
            // Path and content are both hashed, so renaming or moving a file changes the hash even
            // when its bytes do not.
            md.update((f + "\n").getBytes(StandardCharsets.UTF_8));
            md.update(Files.readAllBytes(f));
        }
        return HexFormat.of().formatHex(md.digest());
    }

    /** A value as R.java shows it: resource ids in hex. */
    static String show(String v) {
        // Numbers from 0x01000000 up, and negative ones (ids with the top bit set, as normInt
        // prints them signed), are shown as 8-digit hex; smaller ones such as styleable indices
        // stay decimal. Example: "{16842752,5}" becomes "{0x01010000,5}" and "2130771968" becomes
        // "0x7f010000".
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
        // Relative values resolve against the working directory; every step uses these absolute
        // forms, and rewriteRes compares a res folder with path("res") in this form.
        return Paths.get(v).toAbsolutePath().normalize();
    }

    static void fail(String msg) {
        System.err.println("ERROR: " + msg);
        // Exits the JVM, so no caller continues past a failure and the stamp is never written.
        System.exit(1);
    }

    /** One unpacked library: its package, res/ folder and R.txt. */
    static class Lib {
        String name, pkg;
        Path res;
        Symbols symbols = new Symbols();

        /**
         * res is set only when res/ holds at least one regular file, so an empty folder adds no
         * -S. When no package attribute is found the symbols are emptied, so the library sorts
         * last and gets no generated R.
         */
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
        /**
         * Values in file order; arrays has the same "type/name" keys.
         */
        Map<String, String> values = new LinkedHashMap<>();
        /**
         * Whether each key was declared int[]; rClass uses it to pick the field type and to reject
         * a value of the other kind.
         */
        Map<String, Boolean> arrays = new HashMap<>();

        static Symbols read(Path rTxt) throws IOException {
            Symbols s = new Symbols();
            for (String line : Files.readAllLines(rTxt)) {
                // A line reads "int attr foo 0x7f010000" or "int[] styleable Foo { 0x7f010000,
                // 0x7f010001 }": the limit of 4 keeps everything after the name as the value, the
                // key becomes "attr/foo", and shorter lines are skipped.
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
            // Each nested class body runs from its opening brace to the next "static final class"
            // or the end of the text, so each field is credited to the class declared above it; a
            // class nested two deep is read as a sibling.
            Matcher c = Pattern.compile("static\\s+final\\s+class\\s+(\\w+)\\s*\\{").matcher(src);
            List<int[]> spans = new ArrayList<>();
            List<String> types = new ArrayList<>();
            while (c.find()) { spans.add(new int[] {c.end()}); types.add(c.group(1)); }
            for (int i = 0; i < types.size(); i++) {
                int from = spans.get(i)[0], to = i + 1 < types.size() ? spans.get(i + 1)[0] : src.length();
                String body = src.substring(from, to);
                // Matches int and int[] fields, final or not, with or without "new int[]" before
                // the braces; the value is everything up to ';' or up to the closing brace.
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
            // Hex is parsed unsigned and printed as signed decimal: "0x7f010000" gives
            // "2130771968" and an id with the top bit set prints negative; decimal text becomes
            // its int value.
            return String.valueOf(v.startsWith("0x") ? Integer.parseUnsignedInt(v.substring(2), 16) : Integer.parseInt(v));
        }

        static String normArray(String v) {
            // Braces and spaces are dropped: "{ 0x1, 0x2 }" gives "{1,2}", and "{ }" gives "{}".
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
            // A field is unresolved when aapt made no such resource or made it of the other kind,
            // int against int[]; an unresolved array gets an empty array.
            if (v == null || merged.arrays.getOrDefault(k, false) != array) {
                unresolved.add(pkg + ".R." + k);
                // a styleable index of an android: attr this aapt doesn't know: the index of the
                // library's own attr of that name if there is one, else 0
                String alt = merged.values.get(k.replaceFirst("_android_", "_"));
                // Example: styleable/Foo_android_lStar is absent, so the value of
                // styleable/Foo_lStar is used when that exists as a plain int, else 0.
                v = array ? "{}" : alt != null && !merged.arrays.getOrDefault(k.replaceFirst("_android_", "_"), false) ? alt : "0";
            }
            // The replace only spaces out the normalised array text: "{1,2}" is written "{1, 2}".
            String decl = array
                    ? "public static final int[] " + name + " = " + v.replace(",", ", ") + ";"
                    : "public static final int " + name + " = " + v + ";";
            byType.computeIfAbsent(type, t -> new ArrayList<>()).add(decl);
        }
        StringBuilder b = new StringBuilder("// Generated by tools/BuildResources.java from the library's R.txt and the app's resources.\n");
        b.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        // Nested classes come out in type name order from the TreeMap, each with a private
        // constructor.
        for (Map.Entry<String, List<String>> t : byType.entrySet()) {
            b.append("\n    public static final class ").append(t.getKey()).append(" {\n        private ")
                    .append(t.getKey()).append("() {}\n");
            for (String d : t.getValue()) b.append("        ").append(d).append('\n');
            b.append("    }\n");
        }
        return b.append("}\n").toString();
    }

    // ---- the attr type id ----
    // This aapt makes attr the package's first type (0x7f01....) and aborts otherwise ("First type
    // is not attr!"), while aapt2, which made the checked-in R classes, puts it where its name sorts
    // (0x7f03....). So the copy of public.xml swaps the attr type id with 0x01, and the resulting
    // apk and R.txt get the two type ids swapped back.

    /** The type id swapped with 0x01 (0 for none). */
    static int typeSwap;

    static int swapPublicAttrType(Path res) throws IOException {
        // Only files directly in a values* folder are read, so public.xml may be any of them.
        Pattern pub = Pattern.compile("<public\\b[^>]*>");
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList());
        }
        int attrType = 0;
        for (Path f : files) {
            Matcher m = pub.matcher(Files.readString(f));
            // The attr type is the type byte of a public attr's id: id="0x7f030012" gives 3; with
            // several public attrs the last one read wins.
            while (m.find()) {
                Matcher t = Pattern.compile("type=\"attr\"").matcher(m.group());
                Matcher id = Pattern.compile("id=\"0x7f([0-9a-fA-F]{2})").matcher(m.group());
                if (t.find() && id.find()) attrType = Integer.parseInt(id.group(1), 16);
            }
        }
        // Runs before the check below, so public ids are declared even when attr needs no swap.
        declarePublicIds(res, files, pub);
        // No public attr gives 0, and 1 means attr already comes first; neither needs a swap, and
        // returning 0 leaves typeSwap at none.
        if (attrType <= 1) return 0;
        String from = String.format("%02x", attrType);
        for (Path f : files) {
            String text = Files.readString(f);
            Matcher m = pub.matcher(text);
            StringBuilder b = new StringBuilder();
            while (m.find()) {
                Matcher id = Pattern.compile("(id=\"0x7f)([0-9a-fA-F]{2})").matcher(m.group());
                String tag = m.group();
                if (id.find()) {
                    String t = id.group(2).toLowerCase();
                    // In "$101" Java reads group 1 followed by the text "01", as the pattern has
                    // no group 10. Example with attr at 03: id="0x7f030005" becomes "0x7f010005",
                    // and the type that held 01, id="0x7f010002", becomes "0x7f030002".
                    if (t.equals(from)) tag = id.replaceFirst("$101");
                    else if (t.equals("01")) tag = id.replaceFirst("$1" + from);
                }
                m.appendReplacement(b, Matcher.quoteReplacement(tag));
            }
            m.appendTail(b);
            // A file is rewritten only when one of its tags changed.
            if (!b.toString().equals(text)) Files.writeString(f, b.toString());
        }
        return attrType;
    }

    /**
     * This aapt checks public.xml before it reads the @+id/ of layouts and menus: so each public id
     * that no values file of the app declares gets an &lt;item type="id"&gt; in values/.
     */
    static void declarePublicIds(Path res, List<Path> files, Pattern pub) throws IOException {
        Set<String> declared = new HashSet<>(), wanted = new TreeSet<>();
        for (Path f : files) {
            String text = Files.readString(f);
            // Ids written as <id name=...> count as declared too, since rewriteValues has already
            // turned them into <item type="id">.
            Matcher d = Pattern.compile("<item\\b[^>]*>").matcher(text);
            while (d.find()) {
                Matcher t = Pattern.compile("type=\"id\"").matcher(d.group());
                Matcher n = Pattern.compile("name=\"([^\"]+)\"").matcher(d.group());
                if (t.find() && n.find()) declared.add(n.group(1));
            }
            Matcher m = pub.matcher(text);
            while (m.find()) {
                Matcher t = Pattern.compile("type=\"id\"").matcher(m.group());
                Matcher n = Pattern.compile("name=\"([^\"]+)\"").matcher(m.group());
                if (t.find() && n.find()) wanted.add(n.group(1));
            }
        }
        wanted.removeAll(declared);
        if (wanted.isEmpty()) return;
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : wanted) b.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values").resolve("public_ids__.xml"), b.append("</resources>\n").toString());
    }

    /**
     * The swap is its own inverse: with typeSwap 3, 1 maps to 3, 3 to 1 and 2 stays 2. Only called
     * when typeSwap is nonzero.
     */
    static int remapType(int t) {
        return t == 1 ? typeSwap : t == typeSwap ? 1 : t;
    }

    /**
     * Only ids of package 0x7f change, and only bits 16 to 23, the type. Example with typeSwap 3:
     * 0x7f030012 becomes 0x7f010012, while 0x01010000 is returned unchanged.
     */
    static int remapId(int id) {
        if (id >>> 24 != 0x7f) return id;
        return (id & 0xff00ffff) | remapType((id >> 16) & 0xff) << 16;
    }

    /** Swaps the type ids in the apk's resources.arsc and compiled XML files. */
    static void remapApk(Path apk) throws IOException {
        // The new apk is written beside the old one and moved over it only once every entry was
        // copied.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (java.util.zip.ZipFile in = new java.util.zip.ZipFile(apk.toFile());
             java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(Files.newOutputStream(tmp))) {
            for (java.util.zip.ZipEntry e : Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                // resources.arsc can change length, so it is rebuilt; compiled XML keeps its
                // length and is patched in place in data through b. Only .xml entries whose first
                // chunk header has the compiled-XML type are touched; all other entries are copied
                // byte for byte.
                if (e.getName().equals("resources.arsc")) data = remapTable(b);
                else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) remapXml(b);
                java.util.zip.ZipEntry n = new java.util.zip.ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                // ZipOutputStream needs the size and CRC of a STORED entry before putNextEntry; a
                // deflated entry is compressed again as it is written.
                if (e.getMethod() == java.util.zip.ZipEntry.STORED) {
                    java.util.zip.CRC32 crc = new java.util.zip.CRC32();
                    crc.update(data);
                    n.setSize(data.length);
                    n.setCompressedSize(data.length);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void remapValue(java.nio.ByteBuffer b, int at) {
        int type = b.get(at + 3) & 0xff;   // Res_value: size, res0, dataType, data
        // Only values whose data is a resource id, the reference and attribute kinds, are
        // remapped; a plain integer that happens to look like 0x7f.... stays.
        if (type == 1 || type == 2 || type == 7 || type == 8) b.putInt(at + 4, remapId(b.getInt(at + 4)));
    }

    /** A compiled XML file: the attribute resource map and the typed values. */
    static void remapXml(java.nio.ByteBuffer b) {
        // Walks the chunks after the document header, each step advanced by the chunk's own size
        // at offset 4; the chunks of a compiled XML file follow one another flat, with nothing
        // nested to descend into.
        int end = b.getInt(4);
        for (int c = b.getShort(2) & 0xffff; c < end; c += b.getInt(c + 4)) {
            int type = b.getShort(c) & 0xffff, header = b.getShort(c + 2) & 0xffff, size = b.getInt(c + 4);
            if (type == 0x0180) {
                // After its header this chunk is one 4-byte attribute id per word.
                for (int i = c + header; i < c + size; i += 4) b.putInt(i, remapId(b.getInt(i)));
            } else if (type == 0x0102) {
                int ext = c + header;
                // The extension holds namespace and name (4 bytes each), then at +8 the offset of
                // the first attribute, at +10 each attribute's size and at +12 their count. An
                // attribute's typed value sits 12 bytes in, after namespace, name and raw value:
                // with start 20 and size 20, attribute 2's value is at ext + 20 + 40 + 12.
                int start = b.getShort(ext + 8) & 0xffff, step = b.getShort(ext + 10) & 0xffff, n = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < n; i++) remapValue(b, ext + start + i * step + 12);
            } else if (type == 0x0104) {
                // A CDATA chunk's typed value follows the 4-byte string reference in its
                // extension.
                remapValue(b, c + header + 4);
            }
        }
    }

    /** resources.arsc: the type chunks' ids (in the new order), the type names, and every id in the entries. */
    static byte[] remapTable(java.nio.ByteBuffer b) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The table header, which includes the package count, is copied as is; every chunk is then
        // copied unchanged except the 0x7f package, which is rebuilt.
        int header = b.getShort(2) & 0xffff, end = b.getInt(4);
        out.write(b.array(), 0, header);
        for (int c = header; c < end; c += b.getInt(c + 4)) {
            int size = b.getInt(c + 4);
            if ((b.getShort(c) & 0xffff) == 0x0200 && b.getInt(c + 8) == 0x7f) out.write(remapPackage(b, c));
            else out.write(b.array(), c, size);
        }
        java.nio.ByteBuffer r = java.nio.ByteBuffer.wrap(out.toByteArray()).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // The total size is set to the new length, since the rebuilt package can differ in length
        // from the old one.
        r.putInt(4, r.capacity());
        return r.array();
    }

    static byte[] remapPackage(java.nio.ByteBuffer b, int pkg) throws IOException {
        int header = b.getShort(pkg + 2) & 0xffff, size = b.getInt(pkg + 4);
        // 268 and 276 are where the package header keeps the offsets of the type and key string
        // pools: 8 bytes of chunk header, 4 of package id and 256 of name reach 268, and the key
        // pool offset follows lastPublicType at 272.
        int typeStrings = pkg + b.getInt(pkg + 268);
        byte[] types = reorderPool(b, typeStrings);
        // chunks after the two string pools, grouped by type (typeSpec then its types), in the new type order
        TreeMap<Integer, ByteArrayOutputStream> byType = new TreeMap<>();
        ByteArrayOutputStream other = new ByteArrayOutputStream();
        int keyStrings = pkg + b.getInt(pkg + 276);
        for (int c = pkg + header; c < pkg + size; c += b.getInt(c + 4)) {
            int type = b.getShort(c) & 0xffff, csize = b.getInt(c + 4);
            if (type == 0x0202 || type == 0x0201) {
                // Type spec and type chunks both keep the type id in the byte at +8; it is set to
                // the swapped id before the chunk is copied, and type chunks also get the ids in
                // their entries remapped.
                int id = remapType(b.get(c + 8) & 0xff);
                b.put(c + 8, (byte) id);
                if (type == 0x0201) remapEntries(b, c);
                // Grouping by new id in a TreeMap writes the chunks in ascending type order, each
                // spec still ahead of its type chunks because their order within a type is kept.
                byType.computeIfAbsent(id, k -> new ByteArrayOutputStream()).write(b.array(), c, csize);
            } else if (c != typeStrings && c != keyStrings) {
                other.write(b.array(), c, csize);
            }
        }
        int keySize = b.getInt(keyStrings + 4);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The new package is: header, reordered type name pool, unchanged key pool, type chunks,
        // other chunks; the two pool offsets are then pointed at their new places.
        out.write(b.array(), pkg, header);
        out.write(types);
        out.write(b.array(), keyStrings, keySize);
        for (ByteArrayOutputStream t : byType.values()) t.writeTo(out);
        other.writeTo(out);
        java.nio.ByteBuffer r = java.nio.ByteBuffer.wrap(out.toByteArray()).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        r.putInt(4, r.capacity());
        // The copied header still held the old pool offsets; they are overwritten here, relative
        // to the package start.
        r.putInt(268, header);
        r.putInt(276, header + types.length);
        return r.array();
    }

    /** The type name pool with the names in the new type order (name i belongs to type i + 1). */
    static byte[] reorderPool(java.nio.ByteBuffer b, int pool) {
        // Size is at +4, string count at +8 and the start of the string data at +20; the offsets
        // after the header count from that start.
        int header = b.getShort(pool + 2) & 0xffff, size = b.getInt(pool + 4), count = b.getInt(pool + 8);
        int stringsStart = pool + b.getInt(pool + 20);
        int[] offsets = new int[count];
        for (int i = 0; i < count; i++) offsets[i] = b.getInt(pool + header + 4 * i);
        int[] sorted = offsets.clone();
        Arrays.sort(sorted);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        int[] newOffsets = new int[count];
        // A typeSwap larger than the number of type names would index past the pool.
        if (typeSwap > count) fail("public.xml puts attr at type " + typeSwap + ", after the last type " + count);
        for (int t = 1; t <= count; t++) {
            int old = remapType(t) - 1;   // the swap is its own inverse
            int from = offsets[old], idx = Arrays.binarySearch(sorted, from);
            // A name's bytes run to the next larger offset, or for the last one to the end of the
            // pool, so each length prefix and terminator travel with the name. With typeSwap 3,
            // new slot 1 takes the old third name and slot 3 the old first, so attr's name follows
            // its chunks back to id 3.
            int to = idx + 1 < count ? sorted[idx + 1] : size - (stringsStart - pool);
            newOffsets[t - 1] = data.size();
            data.write(b.array(), stringsStart + from, to - from);
        }
        while (data.size() % 4 != 0) data.write(0);
        java.nio.ByteBuffer r = java.nio.ByteBuffer.allocate(header + 4 * count + data.size()).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // The old header is copied for its chunk type, count and encoding flag; the fields that no
        // longer fit are set below.
        r.put(b.array(), pool, header);
        for (int o : newOffsets) r.putInt(o);
        r.put(data.toByteArray());
        r.putInt(4, r.capacity());
        r.putInt(12, 0);                     // no styles
        r.putInt(16, r.getInt(16) & ~1);     // not sorted
        // The strings now start right after the offset table; no style data is copied, so the
        // style offsets go.
        r.putInt(20, header + 4 * count);
        r.putInt(24, 0);
        return r.array();
    }

    static void remapEntries(java.nio.ByteBuffer b, int type) {
        // Type chunk header: entry count at +12, entries start at +16; the offset table after the
        // header gives each entry's offset from the entries start, -1 for none.
        int header = b.getShort(type + 2) & 0xffff, count = b.getInt(type + 12), entries = type + b.getInt(type + 16);
        for (int i = 0; i < count; i++) {
            int off = b.getInt(type + header + 4 * i);
            if (off == -1) continue;
            int e = entries + off, esize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
            // An entry is size, flags and key; without the complex flag, bit 1, one Res_value
            // follows it.
            if ((flags & 1) == 0) {
                remapValue(b, e + esize);
            } else {
                // A complex entry holds a parent id at +8 and a map count at +12, then maps of 12
                // bytes: a name id and a Res_value. The parent and each name are ids, such as a
                // style's parent and its attrs, so all are remapped.
                b.putInt(e + 8, remapId(b.getInt(e + 8)));
                int n = b.getInt(e + 12);
                for (int j = 0; j < n; j++) {
                    int m = e + esize + 12 * j;
                    b.putInt(m, remapId(b.getInt(m)));
                    remapValue(b, m + 4);
                }
            }
        }
    }

    // ---- rewriting library resources for this aapt ----

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    /**
     * Matches a version qualifier at the end of a folder name or before another qualifier:
     * "values-v31" gives 31, "layout-sw600dp-v30" gives 30, "drawable-v21" gives 21.
     */
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(?=-|$)");
    /** android: attrs newer than the platform jar aapt links against. */
    static final Set<String> NEW_ANDROID_ATTRS = Set.of("lStar");

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : files.filter(f -> f.getParent().getFileName().toString().startsWith("values")
                    && f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                // Only .xml files in values* folders are searched; each body is trimmed, and a
                // name seen again replaces the earlier body.
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static void rewriteRes(Path res, Path out, Map<String, String> macros) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = res.relativize(f);
                // Only files exactly one folder deep (folder/file) are copied; a file at the top
                // of res/ or nested deeper is left out.
                if (rel.getNameCount() != 2) continue;
                String folder = rel.getName(0).toString();
                Matcher v = VERSION.matcher(folder);
                // Folders for API 30 and up are left out for every source; the warning is only
                // printed for the app's own res/.
                if (v.find() && Integer.parseInt(v.group(1)) >= 30) {
                    if (res.equals(path("res"))) System.out.println("WARNING: left out (API 30 and up): " + f);
                    continue;
                }
                Path target = out.resolve(rel);
                // Example: navigation-land/main.xml becomes xml-land/navigation__main.xml plus
                // values-land/navigation__main.xml holding the item navigation/main.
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
                // Only .xml files are rewritten; other files such as images are copied unchanged.
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, target);
                    continue;
                }
                String text = Files.readString(f), was = text;
                // Outside values folders "@id/" in attribute values becomes "@+id/", so an id
                // referred to before the file that declares it is read gets created.
                if (folder.startsWith("values")) text = rewriteValues(text, macros);
                else text = text.replace("\"@id/", "\"@+id/");
                // Macros are inlined in every XML file, values included, their definitions having
                // been removed by rewriteValues.
                if (text.contains("@macro/")) text = inlineMacros(text, macros);
                // An unchanged file is copied byte for byte, so its original bytes reach aapt
                // untouched.
                if (text.equals(was)) Files.copy(f, target);
                else Files.writeString(target, text);
            }
        }
    }

    static String inlineMacros(String text, Map<String, String> macros) {
        // Up to 10 passes, so a macro whose value names another macro is resolved too: @macro/a
        // gives "@macro/b", which the second pass replaces. A name with no definition is left as
        // written, keeping "@macro/" in the text and so using all 10 passes.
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
        // Definitions are dropped here, as collectMacros has already read them and inlineMacros
        // puts their values in.
        text = MACRO.matcher(text).replaceAll("");
        text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>([^<]*)</id>", "<item type=\"id\" name=\"$1\">$2</item>");
        // Only dimens whose value ends in % become a plain item: <dimen name="w">50%</dimen> gives
        // <item type="dimen" name="w">50%</item>; others stay as they are.
        text = text.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
        for (String a : NEW_ANDROID_ATTRS) {
            // Declarations of these attrs, and style items that set them, are removed together
            // with their indent and newline, so no blank line is left.
            text = text.replaceAll("[ \\t]*<attr\\s+name=\"android:" + a + "\"[^>]*/>[ \\t]*\\n?", "");
            text = text.replaceAll("[ \\t]*<item\\s+name=\"android:" + a + "\"[^>]*>[^<]*</item>[ \\t]*\\n?", "");
        }
        // declare-styleable: android: attrs take no format here, and each attr once
        Matcher s = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL).matcher(text);
        StringBuilder b = new StringBuilder();
        while (s.find()) {
            Set<String> seen = new HashSet<>();
            // Group 2 is "/" for a self-closing <attr .../>.
            Matcher a = Pattern.compile("<attr\\b([^>]*?)(/?)>").matcher(s.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                Matcher n = Pattern.compile("name=\"([^\"]+)\"").matcher(a.group(1));
                String name = n.find() ? n.group(1) : "";
                String tag = a.group();
                if (name.startsWith("android:")) {
                    tag = tag.replaceAll("\\s+format=\"[^\"]*\"", "");
                    // A repeat of an android: attr is dropped only when self-closing, and the
                    // first one keeps its place; attrs outside the android: namespace keep their
                    // format and are never dropped.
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
            // Reverse path order puts a folder's contents before the folder, so each folder is
            // empty when deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
