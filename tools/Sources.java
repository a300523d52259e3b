import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Lays out the sources the build compiles: every file under the given source roots except those that
 * out-of-build.txt names (one "path<TAB>reason" a line, path relative to the project root), copied afresh
 * into OUT so that a file taken off the build leaves nothing stale behind.
 *
 * Run as a single-file program: java tools/Sources.java PROJECT_ROOT LIST OUT ROOT...
 */
public class Sources {
    public static void main(String[] a) throws IOException {
        Path root = Path.of(a[0]), list = root.resolve(a[1]), out = Path.of(a[2]);
        Set<String> excluded = new HashSet<>();
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                if (line.isBlank() || line.startsWith("#")) continue;
                excluded.add(line.split("\t", 2)[0].trim());
            }
        }
        deleteTree(out);
        int in = 0, left = 0;
        for (int i = 3; i < a.length; i++) {
            Path src = root.resolve(a[i]);
            if (!Files.isDirectory(src)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(src)) {
                files = s.filter(Files::isRegularFile)
                         .filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt"))
                         .collect(Collectors.toList());
            }
            for (Path f : files) {
                if (excluded.contains(root.relativize(f).toString())) { left++; continue; }
                Path t = out.resolve(src.relativize(f).toString());
                Files.createDirectories(t.getParent());
                Files.copy(f, t);
                in++;
            }
        }
        System.out.printf("sources: %d files in the build, %d left out (%s)%n", in, left, list.getFileName());
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
