/*
 * Unpacks every .aar in the AAR_DIR folder by streaming its nested jars, with no temporary files,
 * into one shared class folder, and its resource entries into RES_DIR/<aar name>/. Files with the
 * same path overwrite each other, except service registrations, which are appended.
 */
import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

/**
 * Build helper: Maven can't put an AAR on a class path, so this copies the classes of each AAR
 * (classes.jar and libs/*.jar) into a class folder, and its resources (res/, R.txt, the manifest)
 * into a folder of their own for the resource build.
 * Usage: java UnpackAars.java AAR_DIR CLASSES_DIR RES_DIR
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path classes = Paths.get(args[1]), res = Paths.get(args[2]);
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(Paths.get(args[0]), "*.aar")) {
            for (Path aar : aars) {
                // Only a trailing ".aar" is removed, so "foo.aar" becomes "foo".
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
                    for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            // Reads the nested jar straight from the current outer entry. The
                            // inner stream is left open because closing it would also close the
                            // outer zip.
                            unpackJar(new ZipInputStream(zip), classes);
                        } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                            write(res.resolve(name).resolve(n), zip.readAllBytes(), false);
                        }
                    }
                }
            }
        }
    }

    static void unpackJar(ZipInputStream jar, Path out) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Manifests and signature files are skipped because each jar's copy would overwrite
            // another's.
            if (e.isDirectory() || n.equals("module-info.class") || n.endsWith("MANIFEST.MF")
                    || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA)")) continue;
            write(out.resolve(n), jar.readAllBytes(), n.startsWith("META-INF/services/"));
        }
    }

    static void write(Path p, byte[] data, boolean append) throws IOException {
        Files.createDirectories(p.getParent());
        if (append && Files.exists(p)) {
            // The newline keeps the last line of the earlier file from joining the first appended
            // line.
            Files.write(p, ("\n" + new String(data)).getBytes(), StandardOpenOption.APPEND);
        } else {
            Files.write(p, data);
        }
    }
}
