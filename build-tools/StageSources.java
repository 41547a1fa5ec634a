import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Staged build (run by exec-maven-plugin in generate-sources, before AndroidPrep, as a single-file Java program).
 *
 * Copies every source root named in roots= (paths relative to basedir, e.g. src/main/java) to
 * out/&lt;root&gt; (e.g. target/staged/src/main/java), leaving out each file that a pattern in the list file
 * (list=, build-tools/not-built-yet.txt) matches. The pom compiles the staged copies instead of the roots
 * themselves, so one list keeps files out of kapt, kotlinc and javac alike.
 *
 * List file: one pattern per line, relative to the project directory, '#' starts a comment.
 *   src/main/java/**                     everything under src/main/java
 *   src/main/java/cn/com/foo/            everything under that directory (same as .../foo/**)
 *   src/main/java/cn/com/foo/*           the files directly in that directory (a package)
 *   src/main/java/cn/com/foo/Bar.kt      one file
 * Patterns are java.nio glob patterns ('*' stays within a directory, '**' crosses directories).
 * A pattern that matches no file is reported, so stale lines can be removed.
 *
 * Compiler messages name the staged copy: target/staged/src/main/java/X is src/main/java/X.
 */
public class StageSources {
  public static void main(String[] args) throws IOException {
    Map<String, String> opt = new HashMap<>();
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    Path base = Paths.get(opt.get("basedir"));
    Path list = base.resolve(opt.getOrDefault("list", "build-tools/not-built-yet.txt"));
    Path out = base.resolve(opt.getOrDefault("out", "target/staged"));
    List<String> roots = Arrays.stream(opt.getOrDefault("roots", "src/main/java").split(","))
        .map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());

    List<String> patterns = new ArrayList<>();
    if (Files.exists(list)) {
      for (String l : Files.readAllLines(list)) {
        int h = l.indexOf('#');
        String p = (h >= 0 ? l.substring(0, h) : l).trim();
        if (p.startsWith("./")) p = p.substring(2);
        if (p.endsWith("/")) p = p + "**";
        if (!p.isEmpty()) patterns.add(p);
      }
    }
    FileSystem fs = FileSystems.getDefault();
    List<PathMatcher> matchers = patterns.stream().map(p -> fs.getPathMatcher("glob:" + p)).collect(Collectors.toList());
    int[] hits = new int[patterns.size()];

    deleteTree(out);
    for (String root : roots) {
      Path src = base.resolve(root), dst = out.resolve(root);
      Files.createDirectories(dst);
      if (!Files.isDirectory(src)) { System.out.println("[stage-sources] " + root + ": absent, nothing staged"); continue; }
      int staged = 0, left = 0;
      List<Path> files;
      try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
      for (Path f : files) {
        Path rel = base.relativize(f);
        boolean out_ = false;
        for (int i = 0; i < matchers.size(); i++) {
          if (matchers.get(i).matches(rel)) { hits[i]++; out_ = true; }
        }
        if (out_) { left++; continue; }
        Path t = dst.resolve(src.relativize(f).toString());
        Files.createDirectories(t.getParent());
        Files.copy(f, t, StandardCopyOption.COPY_ATTRIBUTES);
        staged++;
      }
      System.out.println("[stage-sources] " + root + ": " + staged + " files staged, " + left + " left out by " + base.relativize(list));
    }
    for (int i = 0; i < patterns.size(); i++) {
      if (hits[i] == 0) System.out.println("[stage-sources] WARN pattern matches no file (remove it?): " + patterns.get(i));
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
