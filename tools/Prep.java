// Build step run by pom.xml at generate-sources (java tools/Prep.java <basedir> <build dir>):
// 1. copies src/main/java into <build dir>/app-src, leaving out the files of pom.xml's exclude list;
// 2. unpacks each AAR that Maven copied (classes.jar and libs/*.jar into classes/ or test-classes/, res/ aside);
// 3. links the app's res/ with the AARs' res/ through Debian's aapt, generating R for the app and each library.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Runs three passes from main, and each pass first clears its own output so that reruns leave no
 * stale files. The main-scope unpack fills two shared lists: the res directories of libraries that
 * ship resources, and the package names of libraries that need an R class. link turns these lists
 * into extra -S overlays and an --extra-packages argument, so it must run after that unpack. The
 * test-scope pass gets nulls for both lists and for the res folder, and only extracts classes.
 */
public class Prep {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), out = Paths.get(args[1]);
        copySources(base, out);
        List<String> resDirs = new ArrayList<>(), packages = new ArrayList<>();
        unpack(out.resolve("aars/main"), out.resolve("classes"), out.resolve("aar-res"), resDirs, packages);
        // Passing null for resOut makes unpack skip all resource work via its continue, so the
        // null lists are never touched.
        unpack(out.resolve("aars/test"), out.resolve("test-classes"), null, null, null);
        link(base, out, resDirs, packages);
    }

    /**
     * Reads every <exclude> element anywhere in pom.xml and compares each trimmed value literally
     * with a path relative to src/main/java, so only exact paths such as com/x/Foo.java leave a
     * file out.
     */
    static void copySources(Path base, Path out) throws IOException {
        String pom = new String(Files.readAllBytes(base.resolve("pom.xml")));
        Set<String> excludes = new HashSet<>();
        Matcher m = Pattern.compile("<exclude>([^<]+)</exclude>").matcher(pom);
        while (m.find()) excludes.add(m.group(1).trim());
        Path src = base.resolve("src/main/java"), dst = out.resolve("app-src");
        // The target is cleared first because Files.copy without REPLACE_EXISTING throws on an
        // existing file, and because files deleted or newly excluded would otherwise remain.
        deleteTree(dst);
        try (var files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
                if (excludes.contains(rel)) continue;
                Path t = dst.resolve(rel);
                Files.createDirectories(t.getParent());
                Files.copy(f, t);
            }
        }
    }

    static void unpack(Path aars, Path classes, Path resOut, List<String> resDirs, List<String> packages)
            throws IOException {
        if (!Files.isDirectory(aars)) return;
        Files.createDirectories(classes);
        List<Path> list = new ArrayList<>();
        // Sorting fixes the order of AARs, which decides which jar wins when entries collide and
        // the order of resDirs and packages.
        try (var s = Files.list(aars)) { s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(list::add); }
        for (Path aar : list) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // All jars of all AARs land in one shared classes folder, so a later AAR
                    // overwrites same-named entries.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unzipJar(in, classes); }
                    }
                }
                if (resOut == null) continue;
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                String pkg = null;
                if (manifest != null) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                            .matcher(new String(zip.getInputStream(manifest).readAllBytes()));
                    if (m.find()) pkg = m.group(1);
                }
                // Each AAR gets its own folder under aar-res, named after the file without .aar.
                Path res = resOut.resolve(name).resolve("res");
                deleteTree(res);
                boolean hasRes = false;
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (!e.getName().startsWith("res/") || e.isDirectory()) continue;
                    Path t = resOut.resolve(name).resolve(e.getName());
                    Files.createDirectories(t.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    if (e.getName().endsWith(".xml")) data = rewrite(e.getName(), new String(data, "UTF-8")).getBytes("UTF-8");
                    Files.write(t, data);
                    hasRes = true;
                }
                ZipEntry rtxt = zip.getEntry("R.txt");
                // A library with no res files but a non-empty R.txt still gets an R class.
                // ZipEntry.getSize returns -1 when the size is unknown, which counts as empty
                // here.
                boolean usesR = hasRes || (rtxt != null && rtxt.getSize() > 0);
                if (hasRes) resDirs.add(res.toString());
                // Duplicates are dropped because a package may appear in several AARs.
                if (pkg != null && usesR && !packages.contains(pkg)) packages.add(pkg);
            }
        }
    }

    // Library res written for a newer aapt, made readable by aapt v1 against API 29.
    static String rewrite(String path, String xml) {
        // Drops lStar attr declarations, turns <id name=...> into <item type="id" name=...>, and
        // strips format from translationX/Y/Z declarations in either attribute order. For example,
        // <attr format="dimension" name="android:translationX" becomes <attr
        // name="android:translationX".
        xml = xml.replaceAll("<attr name=\"android:lStar\"\\s*/>", "")
                 .replaceAll("<id name=", "<item type=\"id\" name=")
                 .replaceAll("<attr format=\"[^\"]*\" name=\"(android:translation[XYZ])\"", "<attr name=\"$1\"")
                 .replaceAll("<attr name=\"(android:translation[XYZ])\" format=\"[^\"]*\"", "<attr name=\"$1\"");
        // In layouts, "@id/x" becomes "@+id/x", which declares the id when no other resource
        // defines it.
        if (path.startsWith("res/layout")) xml = xml.replace("\"@id/", "\"@+id/");
        return xml;
    }

    static void unzipJar(InputStream in, Path classes) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Directories, module-info.class, versioned classes and signature or manifest files
            // under META-INF are not extracted.
            if (e.isDirectory() || n.equals("module-info.class") || n.startsWith("META-INF/versions/")
                    || n.matches("META-INF/.*\\.(SF|RSA|DSA|MF)")) continue;
            Path t = classes.resolve(n);
            Files.createDirectories(t.getParent());
            // Copying from the ZipInputStream reads only the current entry, and it replaces files
            // left by earlier jars.
            Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * -m with -J writes R.java into generated-sources/r, -F writes the packaged resources to
     * app.ap_, and --auto-add-overlay lets library dirs add resources the app lacks. Any non-zero
     * aapt exit fails the build.
     */
    static void link(Path base, Path out, List<String> resDirs, List<String> packages) throws Exception {
        Path r = out.resolve("generated-sources/r");
        deleteTree(r);
        Files.createDirectories(r);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", base.resolve("src/main/res").toString()));
        // aapt lets the leftmost -S match win, so app res overrides library res, and libraries
        // follow in sorted AAR order.
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        cmd.addAll(List.of("-J", r.toString(), "-F", out.resolve("app.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            // Reverse path order places children before their parents, so a/b/c is deleted before
            // a/b and a.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
