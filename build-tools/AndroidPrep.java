/*
 * Prepares AAR dependencies for a plain javac/kotlinc build in one pass, run as `main` with
 * key=value arguments. It first reads the public framework resource names from aapt and the
 * optional jetifier map, then unpacks each AAR, patches its XML resources, merges AAR activities
 * into the app manifest, runs aapt package and writes R classes for the AAR packages. The steps
 * share static state: `fwPublic` must be filled before `patchRes` reads it, `jetify` must be
 * loaded before `unpack` rewrites classes, and `patchRes`/`replace` fill `fakeAttrs`, `patchLog`
 * and `patchCount` for the later steps. A failing aapt run or an unreadable framework stops the
 * build with an exception.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by exec-maven-plugin as a single-file Java program (java AndroidPrep.java ...).
 * It does for a plain Maven build what the Android Gradle plugin does before compilation:
 *   1. AARs (copied by maven-dependency-plugin:copy-dependencies into target/aar-files/&lt;scope&gt;/):
 *      classes.jar and libs/*.jar are extracted into target/classes (compile/runtime scope) or
 *      target/test-classes (test scope); res/, AndroidManifest.xml, R.txt, assets/ into target/aar/.
 *   2. AAR resources are patched so that Debian's aapt (Android 10, API 29 framework) accepts them.
 *   3. Activities declared in AAR manifests are merged into target/AndroidManifest.xml.
 *   4. aapt package: compiled resource APK target/app.ap_, the app's R.java and R.txt.
 *   5. R classes for every AAR package that has symbols (values taken from the app's R.txt).
 * The app's R is also written for the packages listed in build-tools/r-packages.txt (aapt --extra-packages).
 * Arguments: key=value (basedir, buildDir, aapt, framework).
 */
public class AndroidPrep {
  /**
   * Format list given to each generated android_X attr, so that it accepts any of these value
   * kinds wherever the AAR used the framework attr.
   */
  static final String FAKE_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction";
  /**
   * Parsed command-line options; basedir and buildDir have no default, so leaving either out makes
   * `Paths.get` fail.
   */
  static Map<String, String> opt = new HashMap<>();
  /**
   * Filled only by loadFramework; names keep the aapt dump's form with '.' turned into '_', so
   * lookups must convert the same way.
   */
  static Set<String> fwPublic = new HashSet<>(); // "type/name" of public framework resources
  /**
   * Change counts per kind of patch; a TreeMap so the summary prints sorted by description.
   */
  static Map<String, Integer> patchCount = new TreeMap<>();
  /**
   * One "file: old => new" line per change, written to aar/patches.txt.
   */
  static List<String> patchLog = new ArrayList<>();
  /**
   * Set by patchRes before each file so that replace() can prefix its log lines; replace logs
   * whatever file was set last.
   */
  static String currentFile = "";
  /**
   * Names like android_lStar collected by patchRes; a sorted set, so each attr is declared once
   * and the generated values file is stable.
   */
  static Set<String> fakeAttrs = new TreeSet<>();

  public static void main(String[] args) throws Exception {
    // Only the first '=' splits, so values may contain '='; an argument without '=' makes
    // substring(0, -1) throw.
    for (String a : args) {
      int i = a.indexOf('=');
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    Path base = Paths.get(opt.get("basedir"));
    Path build = Paths.get(opt.get("buildDir"));
    String aapt = opt.getOrDefault("aapt", "aapt");
    String framework = opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    Path aarFiles = build.resolve("aar-files");
    Path work = build.resolve("aar");
    // Clearing the work tree keeps resources of AARs no longer in the dependency list out of the
    // aapt run.
    deleteTree(work);
    Files.createDirectories(work);

    // Must come before patchRes, which decides every patch by membership in fwPublic.
    loadFramework(aapt, framework);
    Path jetMap = base.resolve("build-tools/jetifier-map.properties");
    if (Files.exists(jetMap)) {
      Properties pr = new Properties();
      try (Reader r = Files.newBufferedReader(jetMap)) { pr.load(r); }
      // Keys are taken in sorted order and jetify keeps insertion order, so mapSupport applies
      // entries in this order; each entry is stored in slash form and again in dot form, e.g.
      // android/support/v4/app/Fragment and android.support.v4.app.Fragment.
      for (String k : new TreeSet<>(pr.stringPropertyNames())) {
        jetify.put(k, pr.getProperty(k));
        jetify.put(k.replace('/', '.'), pr.getProperty(k).replace('/', '.'));
      }
    }

    // ---- 0. annotation processors built against the support library (Gradle's Jetifier rewrites them too)
    for (String jar : opt.getOrDefault("processors", "").split(",")) {
      // The default "" splits to one empty string, which is skipped; each jar is rewritten under
      // kapt-processors with its own file name.
      if (!jar.isEmpty()) jetifyJar(Paths.get(jar), build.resolve("kapt-processors").resolve(Paths.get(jar).getFileName()));
    }

    // ---- 1. unpack AARs -------------------------------------------------------------------
    List<Aar> aars = new ArrayList<>();
    // Scopes run compile, runtime, test and files sorted by name within each; this order decides
    // which AAR's class file is written last, which assets win and the -S order below.
    for (String scope : List.of("compile", "runtime", "test")) {
      Path dir = aarFiles.resolve(scope);
      if (!Files.isDirectory(dir)) continue;
      boolean test = scope.equals("test");
      try (Stream<Path> s = Files.list(dir)) {
        for (Path f : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
          // Test-scope AARs are kept apart (aar/test, test-classes) so the main R and classes
          // never see them.
          aars.add(unpack(f, work.resolve(test ? "test" : "main"), build.resolve(test ? "test-classes" : "classes"), test));
        }
      }
    }
    System.out.println("[android-prep] unpacked " + aars.size() + " AARs, " + classConflicts + " class entries overwritten");
    if (jetified > 0) System.out.println("[android-prep] jetified " + jetified + " classes (support library -> AndroidX)");
    // Support-library names that exist as class files after unpacking are dropped, so only names
    // that are still missing get the warning.
    unmappedSupport.removeIf(c -> Files.exists(build.resolve("classes/" + c + ".class")) || Files.exists(build.resolve("test-classes/" + c + ".class")));
    if (!unmappedSupport.isEmpty()) System.out.println("[android-prep] WARN classes referenced but not on the class path (add to build-tools/jetifier-map.properties?): " + unmappedSupport);

    // ---- 2. patch AAR resources for aapt 10 -----------------------------------------------
    for (Aar a : aars) if (a.res != null) patchRes(a);
    Path fakeRes = work.resolve("fake-attrs/res");
    // The values file is only written when patchRes replaced at least one framework attr, matching
    // the -S added further down.
    if (!fakeAttrs.isEmpty()) {
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String n : fakeAttrs) sb.append("    <attr name=\"").append(n).append("\" format=\"").append(FAKE_FORMAT).append("\"/>\n");
      sb.append("</resources>\n");
      Files.createDirectories(fakeRes.resolve("values"));
      Files.writeString(fakeRes.resolve("values/fake_framework_attrs.xml"), sb.toString());
    }
    patchCount.forEach((k, v) -> System.out.println("[android-prep] patched " + v + "x " + k));
    // Written even when empty, so the file always reflects the current run.
    Files.write(work.resolve("patches.txt"), patchLog);

    // ---- 3. manifest: app manifest + <activity> elements of AAR manifests --------------------
    Path appManifest = base.resolve("src/main/AndroidManifest.xml");
    String manifest = Files.readString(appManifest);
    // First package="..." in the manifest text; null if there is none, and then ${applicationId}
    // replacement below would fail.
    String appPackage = attr(manifest, "package");
    StringBuilder extra = new StringBuilder();
    // Matches a self-closing <activity .../> or everything up to the first </activity>; DOTALL
    // lets a block span lines.
    Pattern act = Pattern.compile("<activity\\b(?:[^>]*?/>|.*?</activity>)", Pattern.DOTALL);
    for (Aar a : aars) {
      if (a.manifest == null) continue;
      Matcher m = act.matcher(Files.readString(a.manifest));
      while (m.find()) {
        String block = m.group();
        String name = attr(block, "android:name");
        // An activity already named anywhere in the app manifest, or added from an earlier AAR, is
        // skipped; the check is plain text on the quoted name, so relative names like ".Foo" only
        // match as written.
        if (name == null || manifest.contains("\"" + name + "\"") || extra.indexOf("\"" + name + "\"") >= 0) continue;
        // No placeholder substitution runs on the merged text, so ${applicationId} is replaced
        // with the app package here.
        extra.append("        <!-- from ").append(a.name).append(" -->\n        ")
            .append(block.replace("${applicationId}", appPackage)).append('\n');
      }
    }
    // Extra blocks go before </application>; a manifest without that closing tag gets nothing
    // merged.
    String merged = manifest.replace("</application>", extra + "    </application>");
    // Merged blocks may carry tools: attributes; declaring the namespace keeps the manifest
    // parseable for aapt.
    if (merged.contains("tools:") && !merged.contains("xmlns:tools")) {
      merged = merged.replaceFirst("<manifest\\b", "<manifest xmlns:tools=\"http://schemas.android.com/tools\"");
    }
    Path mergedManifest = build.resolve("AndroidManifest.xml");
    Files.writeString(mergedManifest, merged);

    // ---- 4. aapt package ----------------------------------------------------------------------
    Path rMain = build.resolve("generated-sources/r");
    Path rTest = build.resolve("generated-test-sources/r");
    Path symbols = build.resolve("aapt");
    Path assets = build.resolve("merged-assets");
    // Output directories are emptied first so R files and assets of an earlier run cannot linger.
    for (Path p : List.of(rMain, rTest, symbols, assets)) { deleteTree(p); Files.createDirectories(p); }
    // copyTree never overwrites here, so app assets win over AAR assets and earlier AARs over
    // later ones.
    if (Files.isDirectory(base.resolve("src/main/assets"))) copyTree(base.resolve("src/main/assets"), assets, false);
    for (Aar a : aars) if (a.assets != null) copyTree(a.assets, assets, false);

    // -m creates package directories under -J; --auto-add-overlay lets the later -S directories
    // add resources that earlier ones lack.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", mergedManifest.toString(), "-I", framework));
    if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
    // aapt gives the first -S directory with a resource precedence, so the app's res comes first,
    // then main AARs, then test AARs, then the generated attrs.
    for (Aar a : aars) if (a.res != null && !a.test) cmd.addAll(List.of("-S", a.res.toString()));
    for (Aar a : aars) if (a.res != null && a.test) cmd.addAll(List.of("-S", a.res.toString()));
    if (!fakeAttrs.isEmpty()) cmd.addAll(List.of("-S", fakeRes.toString()));
    // -A is passed only when some assets were copied.
    try (Stream<Path> s = Files.list(assets)) { if (s.findAny().isPresent()) cmd.addAll(List.of("-A", assets.toString())); }
    // the app's R for the other packages the code imports it from (build-tools/r-packages.txt)
    List<String> extraPackages = readList(base.resolve("build-tools/r-packages.txt"));
    // aapt writes the app package's R anyway, so it is not repeated; the rest are joined with ':'
    // as --extra-packages expects.
    extraPackages.remove(appPackage);
    if (!extraPackages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", extraPackages)));
    cmd.addAll(List.of("-J", rMain.toString(), "--output-text-symbols", symbols.toString(),
        "-F", build.resolve("app.ap_").toString()));
    // Saved so a failing call can be rerun by hand; arguments are joined with spaces and not
    // quoted.
    Files.writeString(build.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // stderr is merged into stdout and read to the end before waitFor, so aapt cannot block on a
    // full pipe.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (!out.isBlank()) System.out.print(out.lines().map(l -> "[aapt] " + l + "\n").collect(Collectors.joining()));
    if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "); command in " + build.resolve("aapt-command.txt"));

    // ---- 5. R classes for AAR packages ---------------------------------------------------------
    Map<String, String> values = new HashMap<>(); // "type name" -> value text
    // R.txt lines read "int type name value" or "int[] styleable name { ... }"; the split limit 4
    // keeps the array text whole, e.g. key "styleable Foo" gets "{ 0x7f010000, 0x7f010001 }".
    for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
      String[] t = line.split(" ", 4);
      if (t.length == 4) values.put(t[1] + " " + t[2], t[3]);
    }
    // Package -> R type -> field -> value with an "int " or "int[] " prefix; TreeMaps make the
    // generated files sorted and stable.
    Map<String, TreeMap<String, TreeMap<String, String>>> mainPk = new TreeMap<>(), testPk = new TreeMap<>();
    int missing = 0;
    Map<String, List<String>> missingBy = new TreeMap<>();
    for (Aar a : aars) {
      // Packages without R.txt or manifest, and those aapt already wrote (app package and extra
      // packages), get no R from here.
      if (a.rtxt == null || a.pkg == null || a.pkg.equals(appPackage) || extraPackages.contains(a.pkg)) continue;
      Map<String, TreeMap<String, TreeMap<String, String>>> into = a.test ? testPk : mainPk;
      // Test AARs come last in the list, so every main package is known by now; a test R for the
      // same package would duplicate the main class.
      if (a.test && mainPk.containsKey(a.pkg)) continue;
      // AARs sharing a package merge into one R class; the last value put for a field wins.
      TreeMap<String, TreeMap<String, String>> types = into.computeIfAbsent(a.pkg, k -> new TreeMap<>());
      for (String line : Files.readAllLines(a.rtxt)) {
        String[] t = line.split(" ", 4);
        // Blank or malformed lines are skipped.
        if (t.length < 3) continue;
        String v = values.get(t[1] + " " + t[2]);
        if (v == null) { missing++; missingBy.computeIfAbsent(a.name, k -> new ArrayList<>()).add(t[1] + "/" + t[2]); continue; }
        // The value comes from the app's R.txt so the field matches the resource table aapt built;
        // the prefix records whether it is an array.
        types.computeIfAbsent(t[1], k -> new TreeMap<>()).put(t[2], (t[0].equals("int[]") ? "int[] " : "int ") + v);
      }
    }
    // R.txt of older AARs lists symbols of their dependencies at the time (e.g. support-library names);
    // fields the app's resource table lacks are left out (a NoSuchFieldError only if such code runs).
    missingBy.forEach((k, l) -> System.out.println("[android-prep] note: " + k + ": " + l.size()
        + " R.txt symbols not in the resource table, e.g. " + l.subList(0, Math.min(3, l.size()))));
    writeR(mainPk, rMain);
    writeR(testPk, rTest);
    // The copied AARs are only needed for this step; the unpacked copies stay in target/aar.
    deleteTree(aarFiles); // copy-dependencies copies them again next build; no stale versions pile up
    System.out.println("[android-prep] R classes: app " + appPackage + " (+ " + extraPackages.size() + " extra packages) + " + mainPk.size() + " main AAR packages + "
        + testPk.size() + " test AAR packages" + (missing > 0 ? " (" + missing + " symbols missing)" : ""));
  }

  // ------------------------------------------------------------------------------------------------
  static class Aar {
    /**
     * Each Path stays null when the AAR lacks that part; pkg comes from its manifest.
     */
    String name, pkg; boolean test; Path dir, res, manifest, rtxt, assets;
  }

  /**
   * Counts class-dir entries written by one AAR over different bytes from another.
   */
  static int classConflicts = 0;
  /**
   * Output path -> name of the AAR that wrote it last, across all unpack calls.
   */
  static Map<String, String> classOwner = new HashMap<>();

  static Aar unpack(Path file, Path workDir, Path classesDir, boolean test) throws IOException {
    Aar a = new Aar();
    // The name without ".aar" is the work directory name, the owner in classOwner and the label in
    // logs.
    a.name = file.getFileName().toString().replaceAll("\\.aar$", "");
    a.test = test;
    a.dir = workDir.resolve(a.name);
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(file)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          // Reads the nested jar straight from the current AAR entry without a temporary file;
          // close is a no-op so closing the wrapper cannot close the AAR stream the loop still
          // reads.
          extractJar(new ZipInputStream(z) { @Override public void close() {} }, classesDir, a.name);
        } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
          // Kept parts are copied under the AAR's work directory with their paths unchanged; other
          // entries are ignored.
          Path out = a.dir.resolve(n);
          Files.createDirectories(out.getParent());
          Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    if (Files.isDirectory(a.dir.resolve("res"))) a.res = a.dir.resolve("res");
    if (Files.isDirectory(a.dir.resolve("assets"))) a.assets = a.dir.resolve("assets");
    if (Files.exists(a.dir.resolve("AndroidManifest.xml"))) {
      a.manifest = a.dir.resolve("AndroidManifest.xml");
      a.pkg = attr(Files.readString(a.manifest), "package");
    }
    // An empty R.txt counts as absent, so no R is generated for it.
    if (Files.exists(a.dir.resolve("R.txt")) && Files.size(a.dir.resolve("R.txt")) > 0) a.rtxt = a.dir.resolve("R.txt");
    return a;
  }

  static void extractJar(ZipInputStream jar, Path dest, String owner) throws IOException {
    for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
      String n = e.getName();
      // Skips the jar manifest, signature files directly under META-INF, module-info and versioned
      // entries; everything else goes to the class directory.
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
          || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
      byte[] data = jar.readAllBytes();
      // Class files are rewritten only when a jetifier map was loaded.
      if (n.endsWith(".class") && !jetify.isEmpty()) data = jetifyClass(data, n);
      Path out = dest.resolve(n);
      String prev = classOwner.put(dest + "/" + n, owner);
      // Same-path entries with identical bytes, or from the same AAR, are not conflicts; the new
      // bytes are written either way.
      if (prev != null && !prev.equals(owner) && Files.exists(out) && !Arrays.equals(Files.readAllBytes(out), data)) {
        // Two different .kotlin_module files at one path stop the build instead of being counted.
        if (n.endsWith(".kotlin_module")) throw new IllegalStateException(n + " exists in " + prev + " and " + owner);
        classConflicts++;
      }
      Files.createDirectories(out.getParent());
      Files.write(out, data);
    }
  }

  /**
   * Copies every entry into a new jar, rewriting class files; new ZipEntry objects keep only the
   * name, not times or other metadata.
   */
  static void jetifyJar(Path from, Path to) throws IOException {
    Files.createDirectories(to.getParent());
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(from));
         ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(to))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] data = in.readAllBytes();
        if (e.getName().endsWith(".class")) data = jetifyClass(data, e.getName());
        out.putNextEntry(new ZipEntry(e.getName()));
        out.write(data);
      }
    }
  }

  // ---- mini jetifier: rewrite Utf8 constants of a class file --------------------------------------
  static Map<String, String> jetify = new LinkedHashMap<>();
  /**
   * Number of class files whose constant pool changed.
   */
  static int jetified = 0;
  /**
   * Slash-form support-library class names still present after mapping, without inner-class
   * suffixes.
   */
  static Set<String> unmappedSupport = new TreeSet<>();

  /**
   * Rewrites only CONSTANT_Utf8 entries of the constant pool: the header is copied, each pool
   * entry is copied by the size its tag fixes, and the rest of the file is copied as is, which
   * holds because nothing else points into the pool by byte offset.
   */
  static byte[] jetifyClass(byte[] b, String name) throws IOException {
    // ISO-8859-1 maps each byte to one char, so this checks the raw bytes; classes without
    // "android" anywhere skip parsing.
    if (!new String(b, StandardCharsets.ISO_8859_1).contains("android")) return b;
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    ByteArrayOutputStream bo = new ByteArrayOutputStream(b.length + 64);
    DataOutputStream out = new DataOutputStream(bo);
    // Magic number, minor and major version.
    out.writeInt(in.readInt()); out.writeShort(in.readUnsignedShort()); out.writeShort(in.readUnsignedShort());
    int count = in.readUnsignedShort();
    out.writeShort(count);
    boolean changed = false;
    // Pool indexes start at 1, so count is one more than the number of slots.
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1: {
          // readUTF/writeUTF use the class file's modified UTF-8 with a two-byte length, so a
          // changed string's length is rewritten too.
          String v = in.readUTF(), nv = mapSupport(v);
          if (!nv.equals(v)) changed = true;
          // Records every remaining support name, e.g. android/support/v4/app/Fragment$SavedState
          // is recorded as android/support/v4/app/Fragment.
          for (Matcher m = SUPPORT_REF.matcher(nv); m.find(); ) unmappedSupport.add(m.group().replaceAll("\\$.*", ""));
          out.writeUTF(nv);
          break;
        }
        // Integer and Float: 4 bytes.
        case 3: case 4: out.writeInt(in.readInt()); break;
        // Long and Double: 8 bytes and two pool slots, hence the extra i++.
        case 5: case 6: out.writeLong(in.readLong()); i++; break;
        // Class, String, MethodType, Module, Package: one 2-byte index.
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
        // Field/Method/InterfaceMethod refs, NameAndType, Dynamic, InvokeDynamic: 4 bytes.
        case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
        // MethodHandle: a kind byte and a 2-byte index.
        case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
        default: throw new IOException("bad constant pool tag " + tag + " in " + name);
      }
    }
    // Unchanged classes return the original array, so the count only covers real rewrites.
    if (!changed) return b;
    jetified++;
    // Fields, methods and attributes follow the pool unchanged.
    in.transferTo(out);
    return bo.toByteArray();
  }

  /**
   * Slash form only, as used inside class files.
   */
  static final Pattern SUPPORT_REF = Pattern.compile("android/support/[A-Za-z0-9_/$]+");

  static String mapSupport(String v) {
    // Strings without a support reference return without scanning the map.
    if (!v.contains("android/support") && !v.contains("android.support")) return v;
    for (Map.Entry<String, String> e : jetify.entrySet()) {
      String from = e.getKey(), to = e.getValue();
      // Keys ending in '/' or '.' are package prefixes and are replaced everywhere.
      if (from.endsWith("/") || from.endsWith(".")) { v = v.replace(from, to); continue; }
      StringBuilder sb = new StringBuilder();
      int at = 0;
      for (int i; (i = v.indexOf(from, at)) >= 0; at = i + from.length()) {
        int end = i + from.length();
        // A class key maps only at a name boundary: "android/support/v4/app/Fragment" maps in
        // "Landroid/support/v4/app/Fragment;" and in "...Fragment$SavedState" ('$' is an
        // identifier char, so it is allowed explicitly), but not in "...FragmentActivity".
        boolean boundary = end == v.length() || !Character.isJavaIdentifierPart(v.charAt(end)) || v.charAt(end) == '$';
        sb.append(v, at, i).append(boundary ? to : from);
      }
      v = sb.append(v.substring(at)).toString();
    }
    return v;
  }

  // ---- resource patches --------------------------------------------------------------------------
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  /**
   * A self-closing <attr> naming an android: attr, the form styleables use.
   */
  static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*?name=\"android:([^\"]+)\"[^>]*?/>");
  /**
   * Leading whitespace is part of the match so a removed item takes its indentation with it.
   */
  static final Pattern ITEM_ANDROID = Pattern.compile("\\s*<item\\s+name=\"android:([^\"]+)\"[^>]*>[^<]*</item>");
  static final Pattern ITEM_ANY = Pattern.compile("\\s*<item\\b[^>]*>([^<]*)</item>");
  static final Pattern XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"([^\"]*)\"");
  /**
   * Matches e.g. "30%" or "-12.5%p"; other dimens are left alone.
   */
  static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  /**
   * Greedy ".*" takes the last -vNN qualifier, e.g. values-night-v31 gives 31.
   */
  static final Pattern API_DIR = Pattern.compile(".*-v(\\d+)(-.*)?");
  /**
   * "?android:lStar" has no type group and is looked up as attr/lStar; dots in names become '_'
   * for the lookup.
   */
  static final Pattern ANY_FW_REF = Pattern.compile("[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");
  static final Pattern FWD_ID = Pattern.compile("=\"@id/([A-Za-z0-9_.]+)\"");
  /**
   * Like ANY_FW_REF but also matches private "@*android:" references, which unknownRef then keeps.
   */
  static final Pattern FW_REF = Pattern.compile("[@?]\\*?android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");

  static void patchRes(Aar a) throws IOException {
    // resource folders for API > 29 (e.g. material 1.6.0's values-v31, color-v31) that name framework
    // resources newer than API 29, and whose resources refer to each other: aapt 10 cannot build them.
    // Such an AAR loses all its -vNN folders with NN > 29 (then its default resources are used).
    List<Path> newApiDirs;
    // Only direct children of res are checked, e.g. values-v31 or color-v31.
    try (Stream<Path> s = Files.list(a.res)) {
      newApiDirs = s.filter(d -> { Matcher m = API_DIR.matcher(d.getFileName().toString()); return m.matches() && Integer.parseInt(m.group(1)) > 29; })
          .sorted().collect(Collectors.toList());
    }
    boolean unknown = false;
    for (Path d : newApiDirs) {
      try (Stream<Path> s = Files.walk(d)) {
        for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
          Matcher m = ANY_FW_REF.matcher(Files.readString(f));
          while (m.find()) if (!fwPublic.contains((m.group(1) == null ? "attr" : m.group(1)) + "/" + m.group(2).replace('.', '_'))) unknown = true;
        }
      }
    }
    if (unknown) {
      for (Path d : newApiDirs) {
        deleteTree(d);
        patchLog.add(a.name + "/" + a.res.relativize(d) + "/  =>  (removed)");
        patchCount.merge("res folder for API>29 with API>29 framework references removed", 1, Integer::sum);
      }
    }
    List<Path> files;
    // Walks after the removal, so deleted folders are not patched.
    try (Stream<Path> s = Files.walk(a.res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    for (Path f : files) {
      String src = Files.readString(f), s = src;
      // Any values folder (values, values-v21, values-night, ...) gets the values patches; all
      // other XML gets the attribute patches.
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      currentFile = a.name + "/" + a.res.relativize(f);
      if (values) {
        // aapt 10 knows no <id> tag: "Found tag id where item is expected"
        s = replace(s, ID_TAG, m -> "<item type=\"id\" name=\"" + m.group(1) + "\"/>", "<id> -> <item type=\"id\">");
        // styleable entries of framework attrs: aapt 10 rejects a format on them ("already been defined"),
        // and does not know attrs newer than API 29 (e.g. android:lStar): use a local stand-in attr
        // named android_X so that the R field Styleable_android_X still exists.
        s = replace(s, ATTR_TAG, m -> {
          // Replaced with android_X and recorded in fakeAttrs so the generated values file
          // declares it.
          String name = m.group(1);
          if (!fwPublic.contains("attr/" + name)) { fakeAttrs.add("android_" + name); return "<attr name=\"android_" + name + "\"/>"; }
          return m.group().contains("format=") ? m.group().replaceAll("\\s+format=\"[^\"]*\"", "") : m.group();
        }, "framework <attr> in styleable (format dropped / API>29 attr replaced)");
        // style items that set attributes newer than API 29
        s = replace(s, ITEM_ANDROID, m -> fwPublic.contains("attr/" + m.group(1)) ? m.group() : "", "<item name=\"android:X\"> with API>29 X removed");
        // Runs after the previous patch, on the items left, dropping those whose value refers to a
        // non-public framework resource.
        s = replace(s, ITEM_ANY, m -> unknownRef(m.group(1)) ? "" : m.group(), "<item> with API>29 framework value removed");
        // aapt 10: "Fraction types not allowed" for <dimen name="x">30%</dimen> (material 1.6.0)
        s = replace(s, DIMEN_FRACTION, m -> "<item name=\"" + m.group(1) + "\" type=\"dimen\" format=\"fraction\">" + m.group(2) + "</item>",
            "<dimen>N%</dimen> -> <item type=\"dimen\" format=\"fraction\">");
      } else {
        // Drops an android:X attribute when X is not a public attr or its value names a non-public
        // framework resource, e.g. android:lStar="...".
        s = replace(s, XML_ATTR, m -> !fwPublic.contains("attr/" + m.group(1)) || unknownRef(m.group(2)) ? "" : m.group(),
            "XML attribute android:X (API>29) removed");
        // aapt 10 resolves @id/X only after X was defined (aapt2 takes forward references, e.g. material
        // 1.6.0 layouts): @+id/X defines the id if it is still missing and means the same otherwise
        s = replace(s, FWD_ID, m -> "=\"@+id/" + m.group(1) + "\"", "@id/X -> @+id/X in XML files");
      }
      // Unchanged files are not rewritten.
      if (!s.equals(src)) Files.writeString(f, s);
    }
  }

  static boolean unknownRef(String value) {
    Matcher m = FW_REF.matcher(value.trim());
    // Only a reference at the start of the trimmed value counts; plain values like "16dp" return
    // false.
    if (!m.lookingAt()) return false;
    String type = m.group(1) == null ? "attr" : m.group(1);
    // Private references are never treated as unknown, so they are kept.
    if (value.trim().startsWith("@*") || value.trim().startsWith("?*")) return false;
    // E.g. "?android:attr/lStar" is unknown when attr/lStar is missing from fwPublic.
    return !fwPublic.contains(type + "/" + m.group(2).replace('.', '_'));
  }

  interface Fn { String apply(Matcher m); }

  /**
   * Applies f to every match of p; changed matches are logged against currentFile and counted
   * under what.
   */
  static String replace(String s, Pattern p, Fn f, String what) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    int n = 0;
    while (m.find()) {
      String r = f.apply(m);
      // A blank result is logged as "(removed)".
      if (!r.equals(m.group())) { n++; patchLog.add(currentFile + ": " + m.group().trim() + "  =>  " + (r.isBlank() ? "(removed)" : r.trim())); }
      // quoteReplacement keeps '$' and '\' in the new text literal.
      m.appendReplacement(sb, Matcher.quoteReplacement(r));
    }
    m.appendTail(sb);
    if (n > 0) patchCount.merge(what, n, Integer::sum);
    return sb.toString();
  }

  static void loadFramework(String aapt, String framework) throws Exception {
    // Lists every framework resource spec line with its flags; stdout and stderr share one pipe
    // that is read fully before waitFor.
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+): flags=0x([0-9a-f]+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String l; (l = r.readLine()) != null; ) {
        Matcher m = spec.matcher(l);
        // Only entries whose flags have bit 0x40000000 set are added to fwPublic.
        if (m.find() && (Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) fwPublic.add(m.group(1).replace('.', '_'));
      }
    }
    // A failed dump or one with no matching lines stops the build, since every patch depends on
    // this set.
    if (p.waitFor() != 0 || fwPublic.isEmpty()) throw new IllegalStateException("cannot read " + framework);
  }

  // ---- R classes ---------------------------------------------------------------------------------
  static void writeR(Map<String, TreeMap<String, TreeMap<String, String>>> pk, Path root) throws IOException {
    // One R.java per package, written under root in the package's directory path.
    for (var e : pk.entrySet()) {
      StringBuilder sb = new StringBuilder("/* Generated by build-tools/AndroidPrep.java from the AAR's R.txt; values from aapt. */\n");
      sb.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (var t : e.getValue().entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (var f : t.getValue().entrySet()) {
          String v = f.getValue();
          // Strips the "int[] " (6 chars) or "int " (4 chars) prefix; an array value like "{
          // 0x7f010000 }" is a valid field initializer as is.
          if (v.startsWith("int[] ")) sb.append("    public static final int[] ").append(f.getKey()).append(" = ").append(v.substring(6)).append(";\n");
          else sb.append("    public static final int ").append(f.getKey()).append(" = ").append(v.substring(4)).append(";\n");
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path out = root.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString());
    }
  }

  // ---- utils -------------------------------------------------------------------------------------
  /** Non-blank lines of an optional list file, '#' comments and surrounding blanks removed. */
  static List<String> readList(Path f) throws IOException {
    List<String> out = new ArrayList<>();
    if (!Files.exists(f)) return out;
    for (String l : Files.readAllLines(f)) {
      int h = l.indexOf('#');
      String v = (h >= 0 ? l.substring(0, h) : l).trim();
      // Duplicate entries are kept once, in first-seen order.
      if (!v.isEmpty() && !out.contains(v)) out.add(v);
    }
    return out;
  }

  static String attr(String xml, String name) {
    // The leading \s keeps e.g. "name" from matching inside "android:name"; only the first match
    // counts and the value cannot contain '"'.
    Matcher m = Pattern.compile("\\s" + Pattern.quote(name) + "\\s*=\\s*\"([^\"]*)\"").matcher(xml);
    return m.find() ? m.group(1) : null;
  }

  static void copyTree(Path from, Path to, boolean overwrite) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.collect(Collectors.toList())) {
        // Walk order is parent before child, so directories exist before their files are copied.
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t);
        else if (overwrite || !Files.exists(t)) Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts each child path before its parent, so directories are empty when
      // deleted.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
