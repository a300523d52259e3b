#!/usr/bin/env python3
"""Flatten the dependency closure of AndroidX/Material roots the way Gradle would, reading POMs only:
highest requested version wins, exact pins like [1.2.3] count as 1.2.3, and the sibling pins that
AndroidX publishes as <dependencyManagement> (Gradle constraints) raise a sibling that is in the graph.

Why: Maven cannot resolve AndroidX graphs as published:
  * many POMs name AAR dependencies without <type>aar</type>, so Maven looks for a .jar that does
    not exist ("Could not find artifact androidx.lifecycle:lifecycle-viewmodel:jar:2.6.1");
  * sibling pins as exact ranges [1.8.5] clash ("Could not resolve version conflict among ...").
So every Google-Android node is emitted explicitly (its real type, one version, exclusions *:*), and
every foreign jar (coroutines, guava, ...) at its highest requested version without exclusions
(Maven resolves those normally). KMP roots (x with x-android / x-jvm) are skipped: their jar holds
only Kotlin metadata; the platform artifact is listed instead.

Usage: tools/androidx-lock.py androidx-roots.txt android-libs/pom.xml   (rewrites the BEGIN/END locked block)
POMs are fetched with one 'mvn dependency:resolve' per round (type pom, no transitives).
A version that this repository does not serve is skipped (stderr says so) and the next lower
requested one is taken.
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

REPO = os.environ.get("M2_REPO", os.path.expanduser("~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
unavailable = set()


def walked(g):
    # Android libraries (AARs, POMs that Maven can't resolve as published): listed explicitly, one version each
    return g.startswith(("androidx.", "com.google.android.", "com.google.firebase", "com.google.maps.android",
                         "com.github.bumptech.glide", "com.jakewharton.timber", "com.otaliastudios", "com.stripe",
                         "com.google.accompanist", "com.airbnb.android", "com.google.pay.button"))


def vkey(v):
    # numeric parts compare as numbers; a qualifier (alpha01, rc01, -empty-...) sorts below a release
    return [(1, int(p), "") if p.isdigit() else (0, 0, p) for p in re.split(r"[.\-]", v)]


def clean_version(v):
    v = v.strip()
    m = re.match(r"^[\[(]([^,\])]+)(,\s*([^\])]*))?[\])]$", v)
    return m.group(1).strip() if m else v


def pom_path(g, a, v):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.pom")


def mvn_fetch(coords):
    d = tempfile.mkdtemp()
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>"
        f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for g, a, v in coords)
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>lock</groupId><artifactId>lock</artifactId><version>1</version><packaging>pom</packaging>'
                f'<dependencies>{deps}</dependencies></project>')
    cmd = ["mvn", "-q", "-B", "-f", os.path.join(d, "pom.xml"),
           "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve", "-DexcludeTransitive=true"]
    if "M2_REPO" in os.environ:
        cmd.append("-Dmaven.repo.local=" + REPO)
    return subprocess.run(cmd, capture_output=True, text=True).returncode == 0


def fetch_poms(coords):
    missing = [c for c in coords if c not in unavailable and not os.path.exists(pom_path(*c))]
    if not missing or mvn_fetch(missing):
        return
    for c in missing:  # batch failed: find the culprits one by one
        if not mvn_fetch([c]):
            unavailable.add(c)
            sys.stderr.write("not served here: %s:%s:%s\n" % c)


def read_pom(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    packaging = (root.findtext(NS + "packaging") or "jar").strip()
    deps, cons = [], []
    dl = root.find(NS + "dependencies")
    for d in (dl if dl is not None else []):
        scope = (d.findtext(NS + "scope") or "compile").strip()
        if scope not in ("compile", "runtime") or (d.findtext(NS + "optional") or "").strip() == "true":
            continue
        dv = d.findtext(NS + "version")
        if dv is None or "${" in dv:
            continue
        deps.append((d.findtext(NS + "groupId").strip(), d.findtext(NS + "artifactId").strip(),
                     clean_version(dv), (d.findtext(NS + "type") or "jar").strip()))
    dm = root.find(NS + "dependencyManagement")
    dml = dm.find(NS + "dependencies") if dm is not None else None
    for d in (dml if dml is not None else []):
        dv = d.findtext(NS + "version")
        if dv and "${" not in dv and (d.findtext(NS + "scope") or "") != "import":
            cons.append((d.findtext(NS + "groupId").strip(), d.findtext(NS + "artifactId").strip(), clean_version(dv)))
    return packaging, deps, cons


def main():
    roots = []
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if line:
            g, a, v = line.split(":")[:3]
            roots.append((g, a, v))
    forced = {(g, a): v for g, a, v in roots}
    info = {}
    chosen = {}
    for _ in range(50):
        requested, constrained, foreign = {}, {}, {}
        seen, layer = set(), [(g, a) for g, a, _ in roots]
        while layer:
            # pick a version for every node of this layer, then fetch their POMs in one go
            def pick(ga):
                if ga in forced:
                    return forced[ga]
                cands = set(requested.get(ga, ())) | set(constrained.get(ga, ()))
                ok = [v for v in cands if (ga[0], ga[1], v) not in unavailable]
                return max(ok or cands, key=vkey)
            layer = [ga for ga in dict.fromkeys(layer) if ga not in seen]
            picks = {ga: (chosen.get(ga) or pick(ga)) for ga in layer}
            fetch_poms(sorted((g, a, v) for (g, a), v in picks.items()))
            nxt = []
            for ga in layer:
                seen.add(ga)
                v = picks[ga]
                key = (ga[0], ga[1], v)
                if key in unavailable:
                    if ga in forced:
                        sys.exit("root %s:%s:%s is not served here: pick another version" % key)
                    continue
                if key not in info:
                    info[key] = read_pom(*key)
                _, deps, cons = info[key]
                for cg, ca, cv in cons:
                    if walked(cg):  # a pin on a KMP root also aligns its platform artifacts
                        for suffix in ("", "-android", "-jvm"):
                            constrained.setdefault((cg, ca + suffix), set()).add(cv)
                for dg, da, dv, dt in deps:
                    if walked(dg):
                        requested.setdefault((dg, da), set()).add(dv)
                        nxt.append((dg, da))
                    else:
                        old = foreign.get((dg, da))
                        if old is None or vkey(dv) > vkey(old[0]):
                            foreign[(dg, da)] = (dv, dt)
            layer = nxt
        # re-decide with everything that is known now; stop when nothing moves
        def decide(ga):
            if ga in forced:
                return forced[ga]
            cands = set(requested.get(ga, ())) | set(constrained.get(ga, ()))
            ok = [v for v in cands if (ga[0], ga[1], v) not in unavailable]
            if not ok:  # no version served here: left off the class path (its users must not need it)
                print("left out, no served version of %s:%s among %s" % (ga[0], ga[1], sorted(cands)), file=sys.stderr)
                return None
            return max(ok, key=vkey)
        new = {ga: decide(ga) for ga in seen}
        if new == chosen:
            break
        chosen = new
    out = []
    for (g, a), v in sorted(chosen.items()):
        if v is None:
            out.append(f"    <!-- {g}:{a}: no served version, left out -->")
            continue
        base = re.sub(r"-(jvm|desktop)$", "", a)
        if base != a and (g, base + "-android") in chosen:
            # some POMs name the JVM/desktop variant (paging-common-ktx -> paging-common-desktop): Gradle's
            # variant matching would take -android; both on one class path means duplicate classes
            out.append(f"    <!-- {g}:{a}:{v}: JVM variant of {base}-android, left out -->")
            continue
        packaging, deps, _ = info[(g, a, v)]
        if any(dg == g and da in (a + "-android", a + "-jvm") for dg, da, _, _ in deps) or packaging == "pom":
            out.append(f"    <!-- {g}:{a}:{v}: KMP root, its platform artifact is listed instead -->")
            continue
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   + ("<type>aar</type>" if packaging == "aar" else "")
                   + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    out.append("    <!-- foreign jars at the highest version any POM asked for (coroutines aligned); Maven resolves"
               " their own dependencies; kotlin-stdlib is left to the build's Kotlin version -->")
    cor = max((v for (g, a), (v, t) in foreign.items() if a.startswith("kotlinx-coroutines-")), key=vkey, default=None)
    for (g, a), (v, t) in sorted(foreign.items()):
        if g == "org.jetbrains.kotlin" and a.startswith("kotlin-stdlib"):
            continue
        if a.startswith("kotlinx-coroutines-"):
            v = cor
        # their POMs may name Play services as plain jars (play-services-tasks:jar:16.0.1): those are listed above
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   + ("" if t == "jar" else f"<type>{t}</type>")
                   + "<exclusions><exclusion><groupId>com.google.android.gms</groupId><artifactId>*</artifactId>"
                     "</exclusion></exclusions></dependency>")
    text = "\n".join(out)
    if len(sys.argv) > 2:  # splice between the markers of the given pom.xml
        pom = open(sys.argv[2]).read()
        b, e = "<!-- BEGIN locked (tools/androidx-lock.py) -->", "<!-- END locked -->"
        i, j = pom.index(b) + len(b), pom.index(e)
        open(sys.argv[2], "w").write(pom[:i] + "\n" + text + "\n    " + pom[j:])
    else:
        print(text)


if __name__ == "__main__":
    main()
