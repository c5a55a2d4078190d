/*
 * A build tool that turns downloaded AARs into class folders and compiled resources, then checks
 * aapt2's resource ids against the committed app R.java. main runs unpack twice, then resources.
 * The first unpack fills the aar folder that resources reads, so unpack must come first. resources
 * compiles each library's res and the app's res into flat archives and links them with a
 * stable-ids file derived from R.java. It then compares the generated R.java with the committed
 * one through parseR and normalize, and writes one R class per library package. Every external
 * command goes through run, which fails the build on a non-zero exit.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android steps of the Maven build (Maven alone puts no AAR on a class path and has no aapt step),
 * run from the project folder as {@code java tools/AndroidResources.java build TARGET_DIR}:
 * - unzips each AAR's classes.jar and libs/*.jar from TARGET/aars into TARGET/classes (from TARGET/test-aars
 *   into TARGET/test-classes), keeping each main AAR's res/, R.txt and package name in TARGET/android/aar;
 * - compiles the libraries' and the app's resources with Debian's aapt2 and links them into
 *   TARGET/android/app.apk with the ids of the committed R.java (--stable-ids), failing when a compiled id
 *   differs from it;
 * - writes each library's R class into TARGET/android/gen with the compiled ids.
 */
public class AndroidResources {
    static final String AAPT2 = "/usr/lib/android-sdk/build-tools/debian/aapt2";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.lorsara.salse";
    /** Folders that this aapt2 (framework-res of API 29) rejects: they name API 31+ resources. */
    static final Pattern UNREADABLE_FOLDER = Pattern.compile("^res/[a-z]+-v(3[1-9]|[4-9][0-9])/");

    public static void main(String[] args) throws Exception {
        // With no arguments, args[0] throws ArrayIndexOutOfBoundsException before this check.
        if (!args[0].equals("build")) throw new IllegalArgumentException(args[0]);
        Path target = Paths.get(args[1]);
        Path work = target.resolve("android");
        // Only the aar folder is cleared. Otherwise an AAR removed from the build would leave its
        // res/ behind, and resources links every folder it finds there.
        deleteTree(work.resolve("aar"));
        unpack(target.resolve("aars"), target.resolve("classes"), work);
        // A null work folder makes test AARs contribute classes only, with no resources or R.txt.
        unpack(target.resolve("test-aars"), target.resolve("test-classes"), null);
        Files.createDirectories(work.resolve("assets"));
        // These paths are relative to the working directory, so the tool must run from the project
        // folder.
        resources(work, Paths.get("src/main/res"), Paths.get("src/main/AndroidManifest.xml"),
                Paths.get("src/main/java/" + APP_PACKAGE.replace('.', '/') + "/R.java"), work.resolve("app.apk"), work.resolve("gen"));
    }

    static void unpack(Path aars, Path classes, Path work) throws IOException {
        if (!Files.isDirectory(aars)) return;
        Files.createDirectories(classes);
        List<Path> list;
        // Sorting fixes the order. Since unzipJar replaces existing files, a class found in two
        // AARs ends up as the copy from the AAR later in name order.
        try (Stream<Path> s = Files.list(aars)) { list = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : list) {
            // For example, "core-1.2.aar" becomes "core-1.2", the name of its folder under aar.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path libWork = work == null ? null : work.resolve("aar").resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unzipJar(in, classes); }
                    } else if (libWork != null && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                        Path out = libWork.resolve(n);
                        Files.createDirectories(out.getParent());
                        if (UNREADABLE_FOLDER.matcher(n).find()) continue;
                        try (InputStream in = zip.getInputStream(e)) {
                            byte[] data = in.readAllBytes();
                            // Only the exact self-closing form of this attr element is removed; a
                            // spaced or attributed variant stays in the file.
                            if (n.endsWith(".xml")) data = new String(data, StandardCharsets.UTF_8)
                                    .replace("<attr name=\"android:lStar\"/>", "").getBytes(StandardCharsets.UTF_8);
                            Files.write(out, data);
                        }
                    }
                }
            }
        }
    }

    static void unzipJar(InputStream jar, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // && binds tighter than ||, so this skips directories and META-INF entries other than
            // META-INF/services/ files and .kotlin_module files. For example, META-INF/MANIFEST.MF
            // is skipped while META-INF/services/x is kept.
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module")) continue;
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            // Files.copy reads only the current entry, because a ZipInputStream signals end of
            // stream at each entry's end.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void resources(Path work, Path res, Path manifest, Path committedR, Path apk, Path gen) throws Exception {
        Path flat = work.resolve("flat");
        deleteTree(flat);
        Files.createDirectories(flat);
        // The app's archive is added after every library archive, so with --auto-add-overlay its
        // definitions override same-named library resources.
        List<String> link = new ArrayList<>(List.of(AAPT2, "link", "-I", FRAMEWORK, "--manifest", manifest.toString(),
                "--auto-add-overlay", "--no-version-vectors", "-o", apk.toString()));
        Map<String, Set<String>> libSymbols = new TreeMap<>();
        Path aarRoot = work.resolve("aar");
        List<Path> libs = new ArrayList<>();
        if (Files.isDirectory(aarRoot)) try (Stream<Path> s = Files.list(aarRoot)) { s.sorted().forEach(libs::add); }
        for (Path lib : libs) {
            String pkg = packageOf(lib.resolve("AndroidManifest.xml"));
            Path rtxt = lib.resolve("R.txt");
            // R.txt lines are merged per package, so two AARs declaring one package share one
            // symbol set; an empty or missing R.txt contributes nothing.
            if (pkg != null && Files.exists(rtxt) && Files.size(rtxt) > 0)
                libSymbols.computeIfAbsent(pkg, k -> new TreeSet<>()).addAll(Files.readAllLines(rtxt));
            // A library without res/ can still contribute symbols, but it is not compiled or
            // linked.
            if (!Files.isDirectory(lib.resolve("res"))) continue;
            Path out = flat.resolve(lib.getFileName() + ".zip");
            run(AAPT2, "compile", "--dir", lib.resolve("res").toString(), "-o", out.toString());
            link.add("-R");
            link.add(out.toString());
        }
        Path app = flat.resolve("app.zip");
        run(AAPT2, "compile", "--dir", res.toString(), "-o", app.toString());
        link.add("-R");
        link.add(app.toString());

        Map<String, Map<String, String>> committed = parseR(Files.readString(committedR));
        Path stable = work.resolve("stable-ids.txt");
        StringBuilder ids = new StringBuilder();
        Map<String, String> realNames = new HashMap<>();
        try (Stream<Path> s = Files.walk(res)) {
            // Only files directly inside folders whose names start with "values" are read. R.java
            // turns dots into underscores (style Theme.App becomes Theme_App), and stable-ids
            // needs the real name back.
            for (Path v : s.filter(q -> q.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                // Any element with a name attribute matches, including nested item elements, and a
                // later file's spelling overwrites an earlier one for the same key.
                Matcher m = Pattern.compile("<(\\w+)[^>]*\\sname=\"([^\"]+)\"").matcher(Files.readString(v));
                while (m.find()) realNames.put(m.group(2).replace('.', '_'), m.group(2));
            }
        }
        committed.forEach((type, fields) -> {
            // Styleables are int arrays rather than resource ids, so they get no stable-ids line.
            if (type.equals("styleable")) return;
            // Each line reads like "com.lorsara.salse:string/title = 0x7f0e001b". A committed
            // decimal 2131623963 is converted through Long.decode and intValue to the same hex
            // 7f0e001b.
            fields.forEach((name, value) -> ids.append(APP_PACKAGE).append(':').append(type).append('/').append(realNames.getOrDefault(name, name))
                    .append(" = 0x").append(Integer.toHexString(Long.decode(value).intValue())).append('\n'));
        });
        Files.writeString(stable, ids);
        Path javaOut = work.resolve("r");
        deleteTree(javaOut);
        Files.createDirectories(javaOut);
        Files.createDirectories(apk.getParent());
        // aapt2 writes R.java under the manifest's package, so the read below finds it only when
        // that package is APP_PACKAGE.
        link.addAll(List.of("--stable-ids", stable.toString(), "--java", javaOut.toString()));
        run(link.toArray(new String[0]));

        Map<String, Map<String, String>> compiled = parseR(Files.readString(javaOut.resolve(APP_PACKAGE.replace('.', '/') + "/R.java")));
        List<String> differ = new ArrayList<>();
        committed.forEach((type, fields) -> fields.forEach((name, value) -> {
            // Only fields present in both files are compared, so a field missing from either side
            // is not reported. normalize makes hex and decimal spellings equal and resolves R.attr
            // references against the committed file.
            String now = compiled.getOrDefault(type, Map.of()).get(name);
            if (now != null && !normalize(now, committed).equals(normalize(value, committed))) differ.add(type + "." + name + ": R.java " + value + ", compiled " + now);
        }));
        // Every mismatch is collected first, so one failing run lists them all.
        if (!differ.isEmpty()) throw new IllegalStateException("compiled ids differ from R.java:\n" + String.join("\n", differ));

        // gen is cleared so that R classes of libraries no longer present disappear.
        deleteTree(gen);
        for (Map.Entry<String, Set<String>> lib : libSymbols.entrySet()) {
            if (lib.getKey().equals(APP_PACKAGE)) continue;
            Map<String, Map<String, String>> fields = new TreeMap<>();
            for (String line : lib.getValue()) {
                // R.txt lines look like "int string title 0x7f0e001b" or "int[] styleable X { 0x1,
                // 0x2 }". The limit of 4 keeps a spaced array in p[3], which is ignored: values
                // come from the compiled app R so they match the linked APK.
                String[] p = line.split(" ", 4);
                if (p.length < 3) continue;
                String v = compiled.getOrDefault(p[1], Map.of()).get(p[2]);
                // A name such as "X_android_y" that is missing from the compiled R is retried as
                // "X_y".
                if (v == null && p[2].contains("_android_")) v = compiled.getOrDefault(p[1], Map.of()).get(p[2].replace("_android_", "_"));
                // Symbols without a compiled value are dropped silently, so the generated class
                // can lack fields listed in R.txt.
                if (v != null) fields.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], v);
            }
            StringBuilder r = new StringBuilder("package ").append(lib.getKey()).append(";\n\npublic final class R {\n");
            fields.forEach((type, f) -> {
                r.append("    public static final class ").append(type).append(" {\n");
                // A value in braces is emitted as an int[] field; numbers keep the spelling aapt2
                // wrote.
                f.forEach((name, value) -> r.append("        public static ").append(value.startsWith("{") ? "int[] " : "int ")
                        .append(name).append(" = ").append(value).append(";\n"));
                r.append("    }\n");
            });
            r.append("}\n");
            Path out = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, r);
        }
    }

    /** type -> field -> value (a decimal or hex int, or an int[] initializer in braces). */
    static Map<String, Map<String, String>> parseR(String src) {
        Map<String, Map<String, String>> out = new TreeMap<>();
        // Each nested class's fields are taken from its header up to the next class header, or to
        // the end of the source, so fields must follow their own class header.
        Matcher cls = Pattern.compile("class (\\w+)\\s*\\{").matcher(src);
        List<int[]> starts = new ArrayList<>();
        List<String> names = new ArrayList<>();
        while (cls.find()) { if (!cls.group(1).equals("R")) { starts.add(new int[]{cls.end()}); names.add(cls.group(1)); } }
        // A value is a brace initializer, a numeric literal such as 0x7f010000 or -1, or a
        // reference like R.attr.x.
        Pattern field = Pattern.compile("(?:public\\s+)?static\\s+(?:final\\s+)?int(\\[\\])?\\s+(\\w+)\\s*=\\s*(\\{[^}]*\\}|[-0-9xXa-fA-F]+|R\\.\\w+\\.\\w+)\\s*;");
        for (int i = 0; i < starts.size(); i++) {
            int end = i + 1 < starts.size() ? starts.get(i + 1)[0] : src.length();
            Matcher m = field.matcher(src.substring(starts.get(i)[0], end));
            Map<String, String> f = out.computeIfAbsent(names.get(i), k -> new TreeMap<>());
            while (m.find()) f.put(m.group(2), m.group(3).replaceAll("\\s+", " "));
        }
        return out;
    }

    /** A value as a decimal int, or an int[] as decimals in braces; R.attr.x refers to R.java's attr x. */
    static String normalize(String v, Map<String, Map<String, String>> r) {
        // A reference is resolved recursively; a type or field absent from r throws
        // NullPointerException.
        if (v.startsWith("R.")) { String[] p = v.split("\\."); return normalize(r.get(p[1]).get(p[2]), r); }
        if (v.startsWith("{")) {
            String body = v.substring(1, v.length() - 1).trim();
            if (body.isEmpty()) return "{}";
            return Arrays.stream(body.split(",")).map(String::trim).filter(s -> !s.isEmpty())
                    .map(s -> normalize(s, r)).collect(Collectors.joining(",", "{", "}"));
        }
        // intValue wraps, so "0xffffffff" and "-1" both normalize to "-1".
        return String.valueOf(Long.decode(v).intValue());
    }

    static String packageOf(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // The first package attribute anywhere in the file wins; a null result makes resources
        // ignore that library's R.txt.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read to the end before waitFor, so a process writing much output cannot stall
        // on a full pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The message carries the command cut to 200 characters, followed by the process's full
        // output.
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd).substring(0, Math.min(200, String.join(" ", cmd).length())) + "\n" + out);
        if (!out.isBlank()) System.out.print(out);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order puts children before their parent folders, so each folder is empty when it
        // is deleted.
        try (Stream<Path> s = Files.walk(p)) { for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q); }
    }
}
