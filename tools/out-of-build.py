#!/usr/bin/env python3
"""Recomputes out-of-build.txt: the first-commit sources that do not compile yet, each with its first error.

Lines whose reason does not start with "does not compile:" were written by hand (a repeat of a library class,
the copy of a class that another file holds, ...) and are kept as they are. All other files are tried: the app
module is compiled (Kotlin, then javac) and every file with an error goes on the list with its first error;
this repeats until the module compiles, since a file taken off can break the files that use it.

Usage: python3 tools/out-of-build.py        (from the project's root; needs the network once for Maven)
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "out-of-build.txt")
AUTO = "does not compile: "
SRC = "app/target/src-main/"
ROOTS = ["src/main/java", "stubs/android"]
KT_ERR = re.compile(r"^\[ERROR\] file://(\S+?):(\d+):(\d+) (.*)$")
JAVA_ERR = re.compile(r"^\[ERROR\] (/\S+?\.java):\[(\d+),(\d+)\] (.*)$")


def read_list():
    entries = {}
    if os.path.exists(LIST):
        for line in open(LIST, encoding="utf-8"):
            line = line.rstrip("\n")
            if line and not line.startswith("#"):
                path, _, reason = line.partition("\t")
                entries[path] = reason
    return entries


def write_list(entries):
    with open(LIST, "w", encoding="utf-8") as f:
        f.write("# First-commit sources left out of the build, one \"path<TAB>reason\" a line (tools/out-of-build.py;\n"
                "# reasons starting \"does not compile:\" are recomputed, the others were written by hand).\n")
        for path in sorted(entries):
            f.write(f"{path}\t{entries[path]}\n")


def original(path):
    rel = path.split(SRC, 1)[1]
    for r in ROOTS:
        if os.path.exists(os.path.join(ROOT, r, rel)):
            return f"{r}/{rel}"
    return None


def main():
    entries = {p: r for p, r in read_list().items() if not r.startswith(AUTO)}
    write_list(entries)
    subprocess.run(["mvn", "-B", "-q", "install", "-pl", ".,aar-unarchiver,android-libs", "-DskipTests"],
                   cwd=ROOT, check=True)
    for round_ in range(1, 200):
        p = subprocess.run(["mvn", "-B", "-o", "compile", "-pl", "app"], cwd=ROOT, capture_output=True, text=True)
        if "BUILD SUCCESS" in p.stdout:
            print(f"round {round_}: the app compiles; {len(entries)} files on the list")
            return
        new = {}
        for line in p.stdout.splitlines():
            m = KT_ERR.match(line) or JAVA_ERR.match(line)
            if m and SRC in m.group(1):
                src = original(m.group(1))
                if src and src not in entries and src not in new:
                    new[src] = AUTO + re.sub(r"\s+", " ", m.group(4))[:160]
        if not new:
            sys.stdout.write(p.stdout[-6000:])
            sys.exit("an error that names no source file: see above")
        entries.update(new)
        write_list(entries)
        print(f"round {round_}: {len(new)} more files left out ({len(entries)} in all)", flush=True)


if __name__ == "__main__":
    main()
