import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Runs Debian's aapt (v1) on the app's res/ plus the res/ of every unpacked AAR, after rewriting the
 * AAPT2-only syntax that AndroidX/Material AARs ship, into a copy under WORK:
 *   <id name="x"/>                       -> <item type="id" name="x"/>
 *   <macro name="m">v</macro> + @macro/m -> v inlined everywhere, the macro dropped   (Material >= 1.6 or so)
 *   <attr name="android:x" format="..."/> inside declare-styleable -> format dropped (ConstraintLayout 2.1)
 *   <dimen name="x">30%</dimen>                                   -> <item type="dimen" format="fraction" ...>
 *   @id/x used before (or without) its @+id/x                    -> every @+id also declared in a values file
 * Every AAR with a non-empty R.txt gets its own R class (package from its manifest) holding exactly the symbols
 * of its R.txt with the app's final ids, as the Android Gradle plugin does (aapt's --extra-packages would copy the
 * whole table, with javadoc, into every package: 80 MB of R.java for 31 libraries).
 *
 * aapt v1 gives attributes type 0x01; the app's code names its custom attributes by ids of type 0x04 (an id list
 * of obtainStyledAttributes). ATTR_IDS ("name 0x7f04....", one a line) gives those ids: in the app's own compiled
 * XML files the attribute's aapt id is replaced by the given one, so the views find the values that layouts set.
 *
 * Run as a single-file program (JDK 11+): java tools/Aapt.java MANIFEST APP_RES APP_ASSETS AAR_DIR FRAMEWORK
 *   OUT_JAVA OUT_APK WORK [ATTR_IDS]
 */
public class Aapt {
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\s[^>]*>");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] a) throws Exception {
        Path manifest = Path.of(a[0]), appRes = Path.of(a[1]), appAssets = Path.of(a[2]), aarDir = Path.of(a[3]);
        Path framework = Path.of(a[4]), outJava = Path.of(a[5]), outApk = Path.of(a[6]), work = Path.of(a[7]);

        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }

        // pass 1: every macro of every library (a macro is a global resource)
        Map<String, String> macros = new HashMap<>();
        for (Path aar : aars) {
            for (Path f : valuesFiles(aar.resolve("res"))) {
                Matcher m = MACRO.matcher(read(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (int i = 0; i < 10; i++) {   // macros may name macros
            boolean changed = false;
            for (Map.Entry<String, String> e : macros.entrySet()) {
                String v = inlineMacros(e.getValue(), macros);
                if (!v.equals(e.getValue())) { e.setValue(v); changed = true; }
            }
            if (!changed) break;
        }

        // pass 2: sanitized copies
        deleteTree(work);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", framework.toString(), "-S", appRes.toString()));
        SortedMap<String, Path> packages = new TreeMap<>();
        int rewritten = 0;
        for (Path aar : aars) {
            Path res = aar.resolve("res");
            if (Files.isDirectory(res) && !isEmpty(res)) {
                Path dst = work.resolve(aar.getFileName()).resolve("res");
                rewritten += copySanitized(res, dst, macros);
                cmd.add("-S");
                cmd.add(dst.toString());
            }
            Path rtxt = aar.resolve("R.txt"), man = aar.resolve("AndroidManifest.xml");
            if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(man)) {
                Matcher m = PACKAGE.matcher(read(man));
                if (m.find()) packages.put(m.group(1), rtxt);
            }
        }
        // aapt2 lets a layout name @id/x before its @+id/x; aapt v1 does not: declare them all up front
        SortedSet<String> ids = new TreeSet<>();
        collectNewIds(appRes, ids);
        collectNewIds(work, ids);
        Path idsFile = work.resolve("_ids/res/values/ids.xml");
        Files.createDirectories(idsFile.getParent());
        Files.writeString(idsFile, "<resources>\n" + ids.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n")
                .collect(Collectors.joining()) + "</resources>\n");
        cmd.add("-S");
        cmd.add(idsFile.getParent().getParent().toString());
        if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
        deleteTree(outJava);
        Files.createDirectories(outJava);
        Files.createDirectories(outApk.toAbsolutePath().getParent());
        Path symbols = work.resolve("_symbols");
        Files.createDirectories(symbols);
        cmd.addAll(List.of("-J", outJava.toString(), "-F", outApk.toString(), "--output-text-symbols", symbols.toString()));

        int rc;
        try {
            rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        } catch (IOException e) {
            System.err.println("aapt: cannot run aapt (" + e.getMessage() + "): apt-get install -y aapt");
            System.exit(2);
            return;
        }
        if (rc == 0) {
            Map<String, String> table = readSymbols(symbols.resolve("R.txt"));
            for (Map.Entry<String, Path> e : packages.entrySet()) writeLibraryR(e.getKey(), e.getValue(), table, outJava);
            if (a.length > 8) pinAttrIds(Path.of(a[8]), table, appRes, outApk);
        }
        System.out.printf("aapt: %d AARs, %d library R classes, %d macros inlined, %d files rewritten -> %s (exit %d)%n",
                aars.size(), packages.size(), macros.size(), rewritten, outApk, rc);
        System.exit(rc);
    }

    static int copySanitized(Path src, Path dst, Map<String, String> macros) throws IOException {
        int[] n = {0};
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                Path t = dst.resolve(src.relativize(f).toString());
                if (Files.isDirectory(f)) { Files.createDirectories(t); continue; }
                if (!f.toString().endsWith(".xml")) { Files.copy(f, t); continue; }
                String in = read(f), out = in;
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    out = ID.matcher(out).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    out = MACRO.matcher(out).replaceAll("");
                    out = dropAndroidAttrFormats(out);
                    out = FRACTION_DIMEN.matcher(out).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                }
                out = inlineMacros(out, macros);
                if (!out.equals(in)) n[0]++;
                Files.writeString(t, out, StandardCharsets.UTF_8);
            }
        }
        return n[0];
    }

    static String dropAndroidAttrFormats(String s) {
        Matcher m = ATTR_TAG.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String tag = m.group();
            if (tag.contains("name=\"android:")) tag = tag.replaceAll("\\s+format=\"[^\"]*\"", "");
            m.appendReplacement(sb, Matcher.quoteReplacement(tag));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String inlineMacros(String s, Map<String, String> macros) {
        if (!s.contains("@macro/")) return s;
        Matcher m = MACRO_REF.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String v = macros.get(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** "type name" -> value, from aapt's R.txt ("int attr foo 0x7f010000", "int[] styleable Bar { ... }"). */
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> t = new HashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) t.put(p[1] + " " + p[2], p[3]);
        }
        return t;
    }

    static void writeLibraryR(String pkg, Path libRtxt, Map<String, String> table, Path outJava) throws IOException {
        SortedMap<String, StringBuilder> types = new TreeMap<>();
        List<String> missing = new ArrayList<>();
        for (String line : Files.readAllLines(libRtxt)) {
            String[] p = line.split(" ", 4);
            if (p.length < 3) continue;
            String v = table.get(p[1] + " " + p[2]);
            if (v == null) { missing.add(p[1] + "/" + p[2]); continue; }
            StringBuilder sb = types.computeIfAbsent(p[1], k -> new StringBuilder());
            if (p[0].equals("int[]")) sb.append("    public static final int[] ").append(p[2]).append(" = ").append(v).append(";\n");
            else sb.append("    public static final int ").append(p[2]).append(" = ").append(v).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\n/** Generated by tools/Aapt.java. */\npublic final class R {\n  private R() {}\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
            src.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey())
               .append("() {}\n").append(e.getValue()).append("  }\n");
        }
        if (!missing.isEmpty()) {  // symbols of an older dependency version that the merged table no longer has
            System.out.println("aapt: " + pkg + ".R lacks " + missing.size() + " symbol(s) of its R.txt, e.g. "
                    + missing.subList(0, Math.min(3, missing.size())));
        }
        Path f = outJava.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, src.append("}\n"));
    }

    /** Rewrites, in the resource map of the app's compiled XML files, each attribute id that ATTR_IDS pins. */
    static void pinAttrIds(Path attrIds, Map<String, String> table, Path appRes, Path apk) throws IOException {
        Map<Integer, Integer> pins = new HashMap<>();
        for (String line : Files.readAllLines(attrIds)) {
            String[] p = line.trim().split("\\s+");
            if (p.length != 2 || p[0].startsWith("#")) continue;
            String old = table.get("attr " + p[0]);
            if (old == null) throw new IOException("attribute " + p[0] + " of " + attrIds + " is not in the table");
            pins.put(Integer.decode(old), Integer.decode(p[1]));
        }
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        int patched = 0;
        try (java.util.zip.ZipFile in = new java.util.zip.ZipFile(apk.toFile());
             java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(Files.newOutputStream(tmp))) {
            for (java.util.zip.ZipEntry e : Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                if (e.getName().endsWith(".xml") && Files.exists(appRes.resolve(e.getName().substring("res/".length())))
                        && patchResourceMap(java.nio.ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN), pins)) patched++;
                java.util.zip.ZipEntry n = new java.util.zip.ZipEntry(e.getName());
                n.setMethod(e.getMethod());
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
        System.out.printf("aapt: %d attribute ids pinned in %d compiled XML files%n", pins.size(), patched);
    }

    /** Binary XML: a 0x0003 chunk holding chunks; the 0x0180 chunk maps attribute names to resource ids. */
    static boolean patchResourceMap(java.nio.ByteBuffer b, Map<Integer, Integer> pins) {
        if (b.limit() < 8 || b.getShort(0) != 0x0003) return false;
        boolean changed = false;
        for (int at = b.getShort(2); at + 8 <= b.limit(); at += b.getInt(at + 4)) {
            if (b.getShort(at) != 0x0180) continue;
            for (int i = at + b.getShort(at + 2); i < at + b.getInt(at + 4); i += 4) {
                Integer pin = pins.get(b.getInt(i));
                if (pin != null) { b.putInt(i, pin); changed = true; }
            }
        }
        return changed;
    }

    static void collectNewIds(Path dir, Set<String> ids) throws IOException {
        if (!Files.isDirectory(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                Matcher m = NEW_ID.matcher(read(f));
                while (m.find()) ids.add(m.group(1));
            }
        }
    }

    static List<Path> valuesFiles(Path res) throws IOException {
        if (!Files.isDirectory(res)) return List.of();
        try (Stream<Path> s = Files.walk(res, 2)) {
            return s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values"))
                    .collect(Collectors.toList());
        }
    }

    static boolean isEmpty(Path d) throws IOException { try (Stream<Path> s = Files.list(d)) { return s.findAny().isEmpty(); } }

    static String read(Path f) throws IOException { return Files.readString(f, StandardCharsets.UTF_8); }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
