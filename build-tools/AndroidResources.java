/*
 * Prepares Android resources and library classes for a plain Maven build and for Robolectric
 * tests. main takes the project directory as args[0] and walks each .aar under target/aars. Class
 * jars are unpacked, resource files are copied out and compiled by aapt2 into one zip per library,
 * and a library's package is recorded when it has both a manifest package and an R.txt. The app's
 * own resources are compiled last. Then one aapt2 link call merges everything into resources.ap_
 * and writes R sources, and a properties file points the tests at the results. Each aapt2 step
 * goes through run, so the first failure stops main.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven before compiling: unpacks the AARs that copy-dependencies put in
 * target/aars (classes into target/classes, or target/test-classes for the test AARs), compiles
 * their resources and the app's with aapt2 against Debian's framework-res.apk, links them into
 * target/resources.ap_ with the R classes in target/generated-sources/r, and writes the
 * test_config.properties that Robolectric reads.
 */
public final class AndroidResources {
    /**
     * Passed to link with -I, so framework resource references resolve against this APK without
     * being copied into the output.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Prefixes tested against the AAR file name minus .aar, so any version text after the dash
     * still matches; such AARs get their classes in test-classes and no resources extracted.
     */
    static final List<String> TEST_AARS = List.of("monitor-", "espresso-idling-resource-");
    /**
     * Used per qualifier with a leading dash and matches(), so only a whole qualifier such as v31
     * counts.
     */
    static final Pattern NEWER_THAN_29 = Pattern.compile("-v(\\d+)$");

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path aapt = target.resolve("aapt");
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(aapt);
        Files.createDirectories(gen);
        // Base of the final link command; the -R arguments are appended in the loop and after it,
        // so this list runs only once every compile has finished.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-I", FRAMEWORK,
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(), "--auto-add-overlay",
                "--java", gen.toString(), "-o", target.resolve("resources.ap_").toString()));
        List<String> packages = new ArrayList<>();
        // listFiles gives null when target/aars is missing; the loop then runs zero times and only
        // the app's resources are linked.
        File[] aars = target.resolve("aars").toFile().listFiles((dir, name) -> name.endsWith(".aar"));
        for (File aar : aars == null ? new File[0] : aars) {
            String name = aar.getName().replaceAll("\\.aar$", "");
            boolean test = TEST_AARS.stream().anyMatch(name::startsWith);
            Path res = target.resolve("aars").resolve(name).resolve("res");
            String manifest = "";
            String rTxt = "";
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                    String path = entry.getName();
                    if (entry.isDirectory()) {
                        continue;
                    }
                    // The AAR's main classes.jar and any bundled jars under libs/ are both
                    // expanded into the class output.
                    if (path.equals("classes.jar") || path.startsWith("libs/") && path.endsWith(".jar")) {
                        try (InputStream in = zip.getInputStream(entry)) {
                            unzipClasses(in, target.resolve(test ? "test-classes" : "classes"));
                        }
                    } else if (path.equals("AndroidManifest.xml")) {
                        manifest = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                    } else if (path.equals("R.txt")) {
                        rTxt = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                    } else if (path.startsWith("res/") && !test && keepResourceDir(path.split("/")[1])) {
                        // substring(4) drops the res/ prefix, keeping the folder/file layout that
                        // aapt2 compile --dir expects.
                        Path out = res.resolve(path.substring(4));
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(entry)) {
                            Files.copy(in, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            // Only libraries that left resource files under this path are compiled and added with
            // -R.
            if (Files.isDirectory(res)) {
                Path compiled = aapt.resolve(name + ".zip");
                run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", compiled.toString()));
                link.addAll(List.of("-R", compiled.toString()));
            }
            // Reads the package attribute; an empty manifest string simply finds no match.
            Matcher pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            // A package is listed only when the library also has a non-blank R.txt, so libraries
            // without one get no extra R class.
            if (!rTxt.isBlank() && pkg.find()) {
                packages.add(pkg.group(1));
            }
        }
        Path app = aapt.resolve("app.zip");
        // The app's resources are compiled and added after every library's, so they come last in
        // the link order.
        run(List.of("aapt2", "compile", "--dir", base.resolve("src/main/res").toString(), "-o", app.toString()));
        link.addAll(List.of("-R", app.toString()));
        if (!packages.isEmpty()) {
            // --extra-packages has link write an R class for each library package as well; two
            // packages a and b are passed as a:b.
            link.addAll(List.of("--extra-packages", String.join(":", packages)));
        }
        run(link);
        // Placed under test-classes/com/android/tools so the file is on the test classpath where
        // Robolectric reads it.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.zenrarix.unhideitpro\n");
    }

    /** Resource folders for API levels above the framework's 29 are left out. */
    static boolean keepResourceDir(String dir) {
        // Example: drawable-hdpi-v4 is kept because 4 is not above 29, while values-night-v31
        // returns false at its v31 part.
        for (String qualifier : dir.split("-")) {
            Matcher version = NEWER_THAN_29.matcher("-" + qualifier);
            if (version.matches() && Integer.parseInt(version.group(1)) > 29) {
                return false;
            }
        }
        return true;
    }

    static void unzipClasses(InputStream jar, Path into) throws IOException {
        ZipInputStream zip = new ZipInputStream(jar);
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            if (entry.isDirectory() || !entry.getName().endsWith(".class")) {
                continue;
            }
            Path out = into.resolve(entry.getName());
            Files.createDirectories(out.getParent());
            // Only .class entries reach this copy, and it reads the stream only up to the end of
            // the current entry.
            Files.copy(zip, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void run(List<String> command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).inheritIO().start();
        // waitFor blocks until the tool exits, and inheritIO sends its output to the build log. A
        // non-zero exit aborts with the first two words, e.g. "failed: aapt2 compile".
        if (process.waitFor() != 0) {
            throw new IllegalStateException("failed: " + String.join(" ", command.subList(0, 2)));
        }
    }
}
