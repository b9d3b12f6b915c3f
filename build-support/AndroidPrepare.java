/*
 * Build support, run by maven-antrun-plugin in generate-sources (see pom.xml). What Gradle's Android plugin does for
 * an app, done here for a plain Maven build:
 *  1. the app's sources: src/main/java (and stubs/sdk) less build-excludes.txt, hard-linked into target/src-main;
 *  2. Android libraries: resolved with their whole graph (Maven Resolver; AARs that POMs name as jars, sibling pins as
 *     exact ranges: the highest version wins), classes unpacked into target/classes (test ones into
 *     target/test-classes), res/ and manifests kept for aapt;
 *  3. resources: Debian's aapt links src/main/res with the libraries' res into target/android/resources.ap_ and writes
 *     com.casheron.R and the libraries' R classes, compiled here into target/classes;
 *  4. test_config.properties, so that Robolectric loads the manifest and the resource table in binary mode.
 * Steps 2 and 3 are skipped when their inputs have not changed (stamps in target/android).
 */

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

import org.apache.maven.repository.internal.MavenRepositorySystemUtils;
import org.eclipse.aether.*;
import org.eclipse.aether.artifact.*;
import org.eclipse.aether.collection.*;
import org.eclipse.aether.graph.*;
import org.eclipse.aether.repository.*;
import org.eclipse.aether.resolution.*;
import org.eclipse.aether.supplier.RepositorySystemSupplier;
import org.eclipse.aether.util.graph.transformer.*;
import org.eclipse.aether.util.graph.visitor.PreorderNodeListGenerator;

/**
 * All state is static and set once by main before any step runs; args, base, target and android
 * are read by every later method, so the steps work only when called from main in its order.
 */
public class AndroidPrepare {
    /**
     * Each key maps to every value given for it, in order: "pin=a pin=b" gives [a, b], which arg
     * joins into "a b".
     */
    static Map<String, List<String>> args = new HashMap<>();
    static Path base, target, android;

    /**
     * An absent key gives null; base and excludes go straight to Paths.get, so both must be given.
     */
    static String arg(String k) { List<String> v = args.get(k); return v == null ? null : String.join(" ", v); }
    /**
     * Splits on runs of whitespace, so "a   b " gives [a, b]; an absent key gives an empty list.
     */
    static List<String> words(String k) {
        String v = arg(k);
        return v == null ? List.of() : Arrays.stream(v.trim().split("\\s+")).filter(s -> !s.isEmpty()).collect(Collectors.toList());
    }

    public static void main(String[] a) throws Exception {
        // Every argument must contain '='; the key is the text before the first one, so "k=a=b"
        // gives key k and value "a=b".
        for (String s : a) { int i = s.indexOf('='); args.computeIfAbsent(s.substring(0, i), k -> new ArrayList<>()).add(s.substring(i + 1)); }
        base = Paths.get(arg("base"));
        target = base.resolve("target");
        android = target.resolve("android");
        Files.createDirectories(android);
        linkSources();
        // The script's own text is part of the stamp, so editing this file forces the libraries to
        // be resolved again.
        String self = Files.readString(base.resolve("build-support/AndroidPrepare.java"));
        // Only the script and the library arguments feed this stamp; the app's sources and
        // resources are not in it.
        String depStamp = hash(self + arg("main") + arg("test") + arg("pin") + arg("provided") + arg("frameworkArsc"));
        Path depStampFile = android.resolve("deps.stamp");
        // The classes check reruns step 2 when target/classes is gone but deps.stamp remains.
        if (!depStamp.equals(readOr(depStampFile)) || !Files.exists(target.resolve("classes"))) {
            // Deleting res.stamp forces step 3 as well: in the case where only target/classes was
            // missing, depStamp and therefore resStamp would be unchanged, yet the R classes
            // compiled into target/classes are gone.
            Files.deleteIfExists(android.resolve("res.stamp"));
            resolveAndUnpack();
            // The stamp is written only after resolveAndUnpack returns, so an exception leaves the
            // old stamp and the next run tries again.
            Files.writeString(depStampFile, depStamp);
        }
        // Chaining depStamp makes any library change rerun aapt too; treeStamp sees only paths,
        // sizes and modification times, not contents.
        String resStamp = hash(depStamp + treeStamp(base.resolve("src/main/res")) + treeStamp(base.resolve("src/main/AndroidManifest.xml"))
                + treeStamp(base.resolve("src/main/assets")));
        Path resStampFile = android.resolve("res.stamp");
        if (!resStamp.equals(readOr(resStampFile))) {
            resources();
            Files.writeString(resStampFile, resStamp);
        }
        // Written on every run, even when both steps were skipped.
        writeTestConfig();
    }

    // ---- 1. sources ------------------------------------------------------------------------------------------

    static void linkSources() throws IOException {
        // Entries are paths relative to base with '/' separators, e.g. src/main/java/app/Foo.kt,
        // compared with rel below; blank and '#' lines are skipped, and a missing list excludes
        // nothing.
        Set<String> excluded = new HashSet<>();
        Path list = Paths.get(arg("excludes"));
        if (Files.exists(list))
            for (String l : Files.readAllLines(list)) { l = l.trim(); if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l); }
        Path out = target.resolve("src-main");
        // The tree is rebuilt from nothing, so files removed or newly listed out disappear from
        // the build.
        deleteTree(out);
        Files.createDirectories(out);
        int n = 0;
        // Both roots feed one tree by their path below the root, so stubs/sdk/android/X.java lands
        // at src-main/android/X.java.
        for (String root : List.of("src/main/java", "stubs/sdk")) {
            Path src = base.resolve(root);
            if (!Files.isDirectory(src)) continue;
            try (Stream<Path> s = Files.walk(src)) {
                for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    // rel uses '/' even where the separator is '\', so it compares with the
                    // exclude list.
                    String rel = base.relativize(p).toString().replace('\\', '/');
                    // Only .kt and .java files are taken; everything else under the roots is
                    // ignored.
                    if (excluded.contains(rel) || !(rel.endsWith(".kt") || rel.endsWith(".java"))) continue;
                    Path dest = out.resolve(src.relativize(p).toString());
                    Files.createDirectories(dest.getParent());
                    // A hard link makes edits to the source visible without another run; where
                    // linking fails, a copy is made, refreshed on the next run since out is
                    // rebuilt.
                    try { Files.createLink(dest, p); } catch (IOException e) { Files.copy(p, dest); }
                    n++;
                }
            }
        }
        // The second count is the number of entries in the list, not the number of files it
        // actually kept out.
        System.out.println("[android-prepare] " + n + " source files in the build, " + excluded.size() + " listed out");
    }

    // ---- 2. libraries ----------------------------------------------------------------------------------------

    static final class HighestVersionSelector extends ConflictResolver.VersionSelector {
        /**
         * Picks the highest version in the conflict group instead of Maven's nearest one: 1.2.0 at
         * depth 3 beats 1.1.0 at depth 1. On equal versions the shallower node wins, and on equal
         * depth the first one seen stays; items without a version are skipped, and if none has one
         * the winner is null.
         */
        @Override public void selectVersion(ConflictResolver.ConflictContext context) {
            ConflictResolver.ConflictItem best = null;
            for (ConflictResolver.ConflictItem item : context.getItems()) {
                if (item.getNode().getVersion() == null) continue;
                if (best == null || item.getNode().getVersion().compareTo(best.getNode().getVersion()) > 0
                        || (item.getNode().getVersion().equals(best.getNode().getVersion()) && item.getDepth() < best.getDepth()))
                    best = item;
            }
            context.setWinner(best);
        }
    }

    /** Applies the pom's pins alone: the dependencyManagement that Gradle writes into library POMs is ignored. */
    static final class PinManager implements DependencyManager {
        /**
         * Keyed by "group:artifact", so a pin's extension and classifier don't matter; for a
         * repeated key the later entry in managed replaces the earlier, so a glob pin appended in
         * resolveAndUnpack beats an exact pin of the same library.
         */
        final Map<String, String> pins = new HashMap<>();
        PinManager(List<Dependency> managed) {
            for (Dependency d : managed) pins.put(d.getArtifact().getGroupId() + ":" + d.getArtifact().getArtifactId(), d.getArtifact().getVersion());
        }
        /**
         * null leaves the dependency as declared; otherwise only its version is forced, and scope
         * and exclusions stay as the POM says.
         */
        @Override public DependencyManagement manageDependency(Dependency d) {
            String v = pins.get(d.getArtifact().getGroupId() + ":" + d.getArtifact().getArtifactId());
            if (v == null) return null;
            DependencyManagement m = new DependencyManagement();
            m.setVersion(v);
            return m;
        }
        /**
         * The same manager serves every depth, so a pin holds for transitive dependencies at any
         * level.
         */
        @Override public DependencyManager deriveChildManager(DependencyCollectionContext context) { return this; }
    }

    /**
     * Takes "group:artifact:version[:extension]"; without a fourth part the extension is aar, so
     * "g:a:1.0" means an AAR, and fewer than three parts throws ArrayIndexOutOfBoundsException.
     */
    static Artifact parse(String coord) {
        String[] p = coord.split(":");
        String ext = p.length > 3 ? p[3] : "aar";
        return new DefaultArtifact(p[0], p[1], ext, p[2]);
    }

    /**
     * Dots are escaped and '*' becomes ".*", and the whole of "group:artifact" or
     * "group:artifact:version" must match: "androidx.lifecycle:*" matches
     * androidx.lifecycle:lifecycle-runtime.
     */
    static boolean matches(String pattern, Artifact x) {
        String ga = x.getGroupId() + ":" + x.getArtifactId();
        String regex = pattern.replace(".", "\\.").replace("*", ".*");
        return ga.matches(regex) || (ga + ":" + x.getVersion()).matches(regex);
    }

    static void resolveAndUnpack() throws Exception {
        // Builds the resolver from its supplier, without a Maven container.
        RepositorySystem system = new RepositorySystemSupplier().get();
        DefaultRepositorySystemSession session = MavenRepositorySystemUtils.newSession();
        session.setLocalRepositoryManager(system.newLocalRepositoryManager(session, new LocalRepository(arg("localRepo"))));
        // Offline only for "true" in any case; an absent argument means online.
        session.setOffline(Boolean.parseBoolean(arg("offline")));
        // Swaps in HighestVersionSelector for conflicts while keeping Maven's scope and optional
        // handling.
        session.setDependencyGraphTransformer(new ChainedDependencyGraphTransformer(
                new ConflictResolver(new HighestVersionSelector(), new JavaScopeSelector(), new SimpleOptionalitySelector(), new JavaScopeDeriver()),
                new JavaDependencyContextRefiner()));
        // Turns off the resolver's prefix filter for remote repositories.
        session.setConfigProperty("aether.remoteRepositoryFilter.prefixes", "false");
        // A single repository with id central; the repo argument replaces its default address.
        List<RemoteRepository> repos = List.of(new RemoteRepository.Builder("central", "default",
                Optional.ofNullable(arg("repo")).orElse("https://repo.maven.apache.org/maven2/")).build());

        // Exact pins go straight into the managed list; ":jar" fills the extension slot that
        // PinManager ignores.
        List<String> pins = words("pin");
        List<Dependency> managed = new ArrayList<>();
        for (String pin : pins) if (!pin.contains("*")) managed.add(new Dependency(parse(pin + ":jar"), null));
        // A first graph with exact pins only, needed to learn which artifacts the glob pins cover.
        DependencyNode root = collect(system, session, repos, managed);
        // glob pins: align whole families (lifecycle, savedstate, compose) on one version
        Set<String> seen = new TreeSet<>();
        // The root node has no dependency and is skipped here and in the loops below.
        for (DependencyNode n : nodes(root)) {
            Artifact x = n.getArtifact();
            if (n.getDependency() == null) continue;
            // A glob pin is "group-glob:artifact-glob:version": "androidx.lifecycle:*:2.6.2" pins
            // every lifecycle artifact of the first graph to 2.6.2. seen lets only the first
            // matching glob pin, in pin order, claim a library.
            for (String pin : pins) if (pin.contains("*")) {
                String[] p = pin.split(":");
                if (matches(p[0] + ":" + p[1], x) && seen.add(x.getGroupId() + ":" + x.getArtifactId()))
                    managed.add(new Dependency(new DefaultArtifact(x.getGroupId(), x.getArtifactId(), "jar", p[2]), null));
            }
        }
        // The graph is collected again only when a glob pin matched something, now with those
        // versions forced.
        if (!seen.isEmpty()) root = collect(system, session, repos, managed);

        // Same syntax as matches; libraries matched here are collected but neither fetched nor
        // unpacked.
        List<String> provided = words("provided");
        List<ArtifactRequest> requests = new ArrayList<>();
        List<String> scopes = new ArrayList<>();
        Set<String> done = new HashSet<>();
        // a library named as jar by one POM and as aar by another stands twice in the graph: the highest version wins
        Map<String, DependencyNode> best = new HashMap<>();
        // A library reached through any non-test path counts as main, even if a test path reaches
        // it too.
        Set<String> mainKeys = new HashSet<>();
        for (DependencyNode n : nodes(root)) {
            if (n.getDependency() == null) continue;
            if (!"test".equals(n.getDependency().getScope())) mainKeys.add(n.getArtifact().getGroupId() + ":" + n.getArtifact().getArtifactId());
            best.merge(n.getArtifact().getGroupId() + ":" + n.getArtifact().getArtifactId(), n,
                    (o, m) -> m.getVersion() != null && o.getVersion() != null && m.getVersion().compareTo(o.getVersion()) > 0 ? m : o);
        }
        // A second breadth-first pass keeps request order equal to graph order, which becomes the
        // order of libraries.txt and of aapt's -S directories.
        for (DependencyNode n : nodes(root)) {
            if (n.getDependency() == null) continue;
            String key = n.getArtifact().getGroupId() + ":" + n.getArtifact().getArtifactId();
            // Each occurrence is swapped for the chosen node of its key, and done lets only the
            // first through, so each library is requested once, at its chosen version.
            n = best.get(key);
            // found is an unchanging copy for the lambda below, since x is reassigned further
            // down.
            Artifact x = n.getArtifact(), found = x;
            if (!done.add(key) || provided.stream().anyMatch(p -> matches(p, found))) continue;
            // The packaging comes from the POM in the local repository; without that file the
            // requested extension is kept.
            String packaging = packaging(session, x);
            if ("pom".equals(packaging)) continue;
            // The POM's packaging overrides the extension only for aar and jar: a library named as
            // jar whose POM says aar is requested as aar, while other packagings keep the
            // extension asked for.
            if (!packaging.equals(x.getExtension()) && (packaging.equals("aar") || packaging.equals("jar"))) x = new DefaultArtifact(x.getGroupId(), x.getArtifactId(), x.getClassifier(), packaging, x.getVersion());
            requests.add(new ArtifactRequest(x, repos, null));
            // scopes runs parallel to requests, entry for entry.
            scopes.add(mainKeys.contains(key) ? "main" : "test");
        }
        // Results come back in request order, so index i pairs each result with scopes.get(i).
        List<ArtifactResult> results = system.resolveArtifacts(session, requests);

        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes"), libs = android.resolve("libs");
        // Unpacked libraries and merged assets are rebuilt from nothing, so a library gone from
        // the graph leaves no res or assets behind.
        deleteTree(libs);
        deleteTree(android.resolve("assets"));
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        // Keys are "outputDir/entryName", so the same class in classes and in test-classes is not
        // reported as a duplicate.
        Map<String, String> owners = new HashMap<>();
        List<String> duplicates = new ArrayList<>(), resolved = new ArrayList<>(), libraryRes = new ArrayList<>();
        // Service files from all jars are joined here and written once after the loop, so no jar's
        // entries replace another's.
        Map<Path, StringBuilder> services = new HashMap<>();
        for (int i = 0; i < results.size(); i++) {
            Artifact x = results.get(i).getArtifact();
            // Test-scope libraries unpack into test-classes and contribute no assets.
            boolean test = scopes.get(i).equals("test");
            Path into = test ? testClasses : classes;
            String id = x.getGroupId() + ":" + x.getArtifactId() + ":" + x.getVersion();
            resolved.add(scopes.get(i) + " " + id + " " + x.getExtension());
            if (x.getExtension().equals("aar")) {
                // group__artifact names one directory per library, which is unique because each
                // key is requested once.
                Path dir = libs.resolve(x.getGroupId() + "__" + x.getArtifactId());
                try (ZipFile zip = new ZipFile(x.getFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String name = e.getName();
                        if (e.isDirectory()) continue;
                        if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                            try (InputStream in = zip.getInputStream(e)) { unjar(in, into, id, owners, duplicates, services); }
                        } else if (name.startsWith("res/") || name.equals("AndroidManifest.xml") || name.equals("R.txt")) {
                            Path dest = dir.resolve(name);
                            Files.createDirectories(dest.getParent());
                            try (InputStream in = zip.getInputStream(e)) { Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING); }
                        } else if (name.startsWith("assets/") && !test) {
                            // main libraries' assets (e.g. libphonenumber's metadata) go to the app's merged assets
                            Path dest = android.resolve(name);
                            Files.createDirectories(dest.getParent());
                            try (InputStream in = zip.getInputStream(e)) { Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING); }
                        }
                    }
                }
                // Each line is "<kind> <dir>": libraries with res/ are rewritten for aapt 1 and
                // listed as main or test, those with only a manifest as main-nores or test-nores,
                // and those with neither are not listed. resources splits at the first space.
                if (Files.isDirectory(dir.resolve("res"))) { rewriteForAapt1(dir.resolve("res")); libraryRes.add((test ? "test " : "main ") + dir); }
                else if (Files.exists(dir.resolve("AndroidManifest.xml"))) libraryRes.add((test ? "test-nores " : "main-nores ") + dir);
            } else {
                // A plain jar is unpacked straight from its local repository file.
                try (InputStream in = Files.newInputStream(x.getFile().toPath())) { unjar(in, into, id, owners, duplicates, services); }
            }
        }
        // Runs after every library is unpacked, so each merged service file replaces whatever a
        // jar left at that path.
        for (Map.Entry<Path, StringBuilder> s : services.entrySet()) {
            Files.createDirectories(s.getKey().getParent());
            Files.writeString(s.getKey(), s.getValue().toString());
        }
        // One line per library, "scope group:artifact:version extension".
        Files.write(android.resolve("resolved.txt"), resolved);
        // Each line is "class firstOwner laterOwner"; since unjar copies with REPLACE_EXISTING,
        // the later library's class is the one left on disk.
        Files.write(android.resolve("duplicate-classes.txt"), duplicates);
        Files.write(android.resolve("libraries.txt"), libraryRes);
        System.out.println("[android-prepare] " + resolved.size() + " libraries resolved and unpacked");

        // the link platform for aapt: android-all 14's resource table with the Debian framework's manifest
        Artifact fw = system.resolveArtifact(session, new ArtifactRequest(parse(arg("frameworkArsc") + ":jar"), repos, null)).getArtifact();
        // The link platform holds just two entries: resources.arsc from the frameworkArsc artifact
        // and AndroidManifest.xml from the frameworkRes file.
        Path platform = android.resolve("platform.apk");
        try (ZipFile all = new ZipFile(fw.getFile()); ZipFile res = new ZipFile(arg("frameworkRes"));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(platform))) {
            out.putNextEntry(new ZipEntry("resources.arsc"));
            all.getInputStream(all.getEntry("resources.arsc")).transferTo(out);
            out.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            res.getInputStream(res.getEntry("AndroidManifest.xml")).transferTo(out);
        }
    }

    /**
     * PinManager is rebuilt from managed on each call, so the second collection sees the glob
     * pins. main and test coordinates go into one request, so a library both need is resolved
     * once.
     */
    static DependencyNode collect(RepositorySystem system, DefaultRepositorySystemSession session, List<RemoteRepository> repos,
                                  List<Dependency> managed) throws Exception {
        session.setDependencyManager(new PinManager(managed));
        CollectRequest request = new CollectRequest();
        for (String c : words("main")) request.addDependency(new Dependency(parse(c), "compile"));
        for (String c : words("test")) request.addDependency(new Dependency(parse(c), "test"));
        request.setRepositories(repos);
        return system.collectDependencies(session, request).getRoot();
    }

    static List<DependencyNode> nodes(DependencyNode root) {
        // breadth first, so that aapt sees a library before the ones it stands on
        List<DependencyNode> out = new ArrayList<>();
        Deque<DependencyNode> queue = new ArrayDeque<>(List.of(root));
        // An identity set lists each node object once, even if reached from two parents; separate
        // nodes for the same artifact all appear, and callers dedupe by group and artifact.
        Set<DependencyNode> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        while (!queue.isEmpty()) {
            DependencyNode n = queue.poll();
            if (!seen.add(n)) continue;
            out.add(n);
            queue.addAll(n.getChildren());
        }
        return out;
    }

    /**
     * Captures the text of the first <packaging> element, trimmed of whitespace.
     */
    static final Pattern PACKAGING = Pattern.compile("<packaging>\\s*([^<\\s]+)\\s*</packaging>");

    static String packaging(RepositorySystemSession session, Artifact x) throws IOException {
        Artifact pom = new DefaultArtifact(x.getGroupId(), x.getArtifactId(), "pom", x.getVersion());
        // The local repository's base directory plus its layout path for the POM.
        Path p = session.getLocalRepository().getBasedir().toPath().resolve(session.getLocalRepositoryManager().getPathForLocalArtifact(pom));
        if (!Files.exists(p)) return x.getExtension();
        Matcher m = PACKAGING.matcher(Files.readString(p));
        // A POM without <packaging> means jar, Maven's default.
        return m.find() ? m.group(1) : "jar";
    }

    static void unjar(InputStream in, Path into, String id, Map<String, String> owners, List<String> duplicates,
                      Map<Path, StringBuilder> services) throws IOException {
        // The ZipInputStream is not closed here; the caller's try closes the stream beneath it.
        ZipInputStream zip = new ZipInputStream(in);
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            String name = e.getName();
            // Directories, module-info, multi-release copies, the manifest and signature files are
            // skipped; a signature describes one jar, while the output directory mixes many.
            if (e.isDirectory() || name.endsWith("module-info.class") || name.startsWith("META-INF/versions/")
                    || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)") || name.equals("META-INF/MANIFEST.MF")) continue;
            Path dest = into.resolve(name);
            // Each jar's service file text is appended and followed by a newline, so the last line
            // of one jar never runs into the next.
            if (name.startsWith("META-INF/services/")) {
                services.computeIfAbsent(dest, k -> new StringBuilder()).append(new String(zip.readAllBytes(), StandardCharsets.UTF_8)).append('\n');
                continue;
            }
            // Only .class entries are reported; other resources of the same name are replaced
            // silently.
            String owner = owners.putIfAbsent(into + "/" + name, id);
            if (owner != null && name.endsWith(".class")) duplicates.add(name + " " + owner + " " + id);
            Files.createDirectories(dest.getParent());
            // Copies just the current entry, since the stream stops at the entry's end.
            Files.copy(zip, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites resource syntax that only aapt 2 knows into what Debian's aapt 1 reads. */
    static void rewriteForAapt1(Path res) throws IOException {
        List<Path> files;
        // Every .xml under res, layouts and drawables included, not only values.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        // Macros from all files are gathered before any rewrite, so a file may use a macro defined
        // in another.
        Map<String, String> macros = new HashMap<>();
        // Matches <macro name="x">text</macro> plus trailing whitespace; a macro whose body
        // contains a tag is not matched.
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>\\s*");
        for (Path f : files) {
            String t = Files.readString(f);
            Matcher m = macro.matcher(t);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String t = Files.readString(f), o = t;
            // values-v21 and the like count too, since only the directory name's prefix is
            // checked.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                t = macro.matcher(t).replaceAll("");
                // Both <id name="x"/> and <id name="x"></id> become <item type="id" name="x"/>.
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Drops format from an <attr> that redeclares an android: attribute, whichever of
                // name and format comes first.
                t = t.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                // A dimen ending in % becomes a fraction: <dimen name="w">50%</dimen> turns into
                // <item type="dimen" name="w" format="fraction">50%</item>.
                t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
            } else {
                // Outside values, every quoted "@id/ reference becomes "@+id/, which also creates
                // the id where it isn't defined.
                t = t.replace("\"@id/", "\"@+id/");
            }
            // Up to three passes, so a macro whose value names another macro expands up to three
            // levels; the three replacements cover a reference before '<', a quoted attribute
            // value and element text.
            for (int pass = 0; pass < 3 && t.contains("@macro/"); pass++)
                for (Map.Entry<String, String> m : macros.entrySet()) t = t.replace("@macro/" + m.getKey() + "<", m.getValue() + "<")
                        .replace("\"@macro/" + m.getKey() + "\"", "\"" + m.getValue() + "\"").replace(">@macro/" + m.getKey() + "<", ">" + m.getValue() + "<");
            // Only files that changed are written back.
            if (!t.equals(o)) Files.writeString(f, t);
        }
    }

    // ---- 3. resources ----------------------------------------------------------------------------------------

    static void resources() throws Exception {
        // Each entry is [kind, dir], kind being main, test, main-nores or test-nores.
        List<String[]> libs = Files.readAllLines(android.resolve("libraries.txt")).stream().map(l -> l.split(" ", 2)).collect(Collectors.toList());
        // manifest: the app's, with the activities that test libraries declare (ui-test-manifest's ComponentActivity)
        String manifest = Files.readString(base.resolve("src/main/AndroidManifest.xml"));
        StringBuilder extra = new StringBuilder();
        // An activity runs to its "/>" or to the first </activity>; DOTALL lets it span lines.
        Pattern activity = Pattern.compile("<activity\\b[^>]*?(/>|>.*?</activity>)", Pattern.DOTALL);
        // startsWith("test") takes test-nores libraries too.
        for (String[] l : libs) if (l[0].startsWith("test")) {
            Path m = Paths.get(l[1], "AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            Matcher x = activity.matcher(Files.readString(m));
            while (x.find()) extra.append("        ").append(x.group()).append('\n');
        }
        // Activities go in before </application>; a manifest without that closing tag gets none.
        manifest = manifest.replace("</application>", extra + "    </application>");
        Path merged = android.resolve("AndroidManifest.xml");
        Files.writeString(merged, manifest);

        Path rsrc = android.resolve("r-src");
        deleteTree(rsrc);
        Files.createDirectories(rsrc);
        // Created here so Files.list below works even when no library shipped assets.
        Files.createDirectories(android.resolve("assets"));
        // -m writes the R sources into -J, --auto-add-overlay lets later -S directories add new
        // resources, and -F writes the linked table and manifest into resources.ap_.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "--non-constant-id", "-M", merged.toString(), "-I", android.resolve("platform.apk").toString(), "-J", rsrc.toString(),
                "-F", android.resolve("resources.ap_").toString(), "--custom-package", arg("package")));
        // one assets dir for aapt: the libraries' (unpacked above) with the app's own on top
        Path assets = android.resolve("assets");
        // The app's assets are copied over the libraries', replacing any of the same name.
        if (Files.isDirectory(base.resolve("src/main/assets"))) try (Stream<Path> files = Files.walk(base.resolve("src/main/assets"))) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path dest = assets.resolve(base.resolve("src/main/assets").relativize(f).toString());
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // -A is passed only when the merged assets directory holds something.
        try (Stream<Path> files = Files.list(assets)) { if (files.findAny().isPresent()) cmd.addAll(List.of("-A", assets.toString())); }
        // The app's res is the first -S, and aapt gives the first match, left to right, precedence
        // over the libraries' directories.
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        Set<String> packages = new LinkedHashSet<>();
        Pattern pkg = Pattern.compile("<manifest\\b[^>]*?\\bpackage=\"([^\"]+)\"", Pattern.DOTALL);
        // Library -S order follows libraries.txt, the breadth-first graph order, so a library
        // outranks those it depends on.
        for (String[] l : libs) {
            Path dir = Paths.get(l[1]);
            if (Files.isDirectory(dir.resolve("res"))) cmd.addAll(List.of("-S", dir.resolve("res").toString()));
            Path m = dir.resolve("AndroidManifest.xml");
            // Libraries listed as nores, or without a manifest, add no R package.
            if (l[0].endsWith("nores") || !Files.exists(m)) continue;
            Matcher x = pkg.matcher(Files.readString(m));
            // The app's own package is left out, since --custom-package already writes its R; the
            // LinkedHashSet keeps first-seen order without repeats.
            if (x.find() && !x.group(1).equals(arg("package"))) packages.add(x.group(1));
        }
        // aapt writes one more R class for each colon-separated package.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        // Output is merged and read to the end before waitFor, so a full pipe can't stall aapt.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed");
        }
        List<File> sources;
        // Every .java file aapt wrote under r-src, the app's R and each library's R.
        try (Stream<Path> s = Files.walk(rsrc)) { sources = s.filter(f -> f.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList()); }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            // The R classes go into target/classes, next to the unpacked libraries; -proc:none
            // runs no annotation processors and -implicit:none writes no class files for sources
            // pulled in implicitly.
            boolean ok = javac.getTask(null, fm, null, List.of("-d", target.resolve("classes").toString(), "-nowarn", "-proc:none",
                    "--release", "17", "-implicit:none"), null, fm.getJavaFileObjectsFromFiles(sources)).call();
            if (!ok) throw new IllegalStateException("compiling R failed");
        }
        System.out.println("[android-prepare] aapt linked resources; " + sources.size() + " R classes compiled");
    }

    /**
     * Robolectric finds this file on the test classpath; each key names an output of step 3 in
     * target/android.
     */
    static void writeTestConfig() throws IOException {
        Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "android_merged_manifest=" + android.resolve("AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + android.resolve("assets") + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + arg("package") + "\n");
    }

    // ---- helpers ---------------------------------------------------------------------------------------------

    static String readOr(Path p) throws IOException { return Files.exists(p) ? Files.readString(p) : ""; }

    /**
     * A missing path gives "-", unlike an empty directory's ""; entries are sorted so walk order
     * doesn't matter, and a change shows only through a path, size or modification time.
     */
    static String treeStamp(Path p) throws IOException {
        if (!Files.exists(p)) return "-";
        StringBuilder b = new StringBuilder();
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile).sorted()::iterator)
                b.append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f).toMillis()).append('\n');
        }
        return b.toString();
    }

    /**
     * Lowercase hexadecimal SHA-256 of the UTF-8 text, 64 characters.
     */
    static String hash(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder b = new StringBuilder();
        for (byte x : d) b.append(String.format("%02x", x));
        return b.toString();
    }

    /**
     * Reverse path order deletes children before their parents, so each directory is empty when
     * its turn comes.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
