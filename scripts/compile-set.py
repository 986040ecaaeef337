#!/usr/bin/env python3
"""Works out the compile set and writes it into pom.xml's compiler <includes>.

The compile set is every source (src/main/java, stubs/) that compiles together with the sources
it references, pieces such as A.2.java left out. Starting from every source that the whole-tree
check's log (target/full-compile.log, or the log given) reports no error in, it compiles the set
with javac and drops each file that javac reports an error in, until a round has none. Needs the
class path of a build (target/check-classpath.txt, written by `mvn -Pfull compile`).
  scripts/compile-set.py [LOG]
"""
import os, re, subprocess, sys, tempfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
t = os.path.join(base, "target")
roots = [os.path.join(base, "src/main/java"), os.path.join(base, "stubs")]
log = sys.argv[1] if len(sys.argv) > 1 else os.path.join(t, "full-compile.log")
head = re.compile(r"^(.*?\.java):\d+: error:")

def sources():
    for root in roots:
        for d, _, fs in os.walk(root):
            if d.startswith(os.path.join(base, "stubs", "servers")):
                continue  # the stand-in servers: test sources
            for f in fs:
                if f.endswith(".java") and "." not in f[:-5]:
                    yield os.path.join(d, f)

def failing(lines):
    return {os.path.realpath(m.group(1)) for m in map(head.match, lines) if m}

bad = failing(open(log, encoding="utf-8", errors="replace"))
todo = sorted(os.path.realpath(p) for p in sources() if os.path.realpath(p) not in bad)
cp = open(os.path.join(t, "check-classpath.txt")).read().strip()
r = [os.path.join(d, f) for d, _, fs in os.walk(os.path.join(t, "generated-sources/r")) for f in fs]
rounds = 0
while todo:
    rounds += 1
    with tempfile.TemporaryDirectory() as tmp:
        lst = os.path.join(tmp, "sources.txt")
        open(lst, "w").write("\n".join(todo + r) + "\n")
        out = subprocess.run(["javac", "-J-Xmx3g", "-encoding", "UTF-8", "-nowarn", "-proc:none",
                              "-Xmaxerrs", "1000000", "-implicit:none", "-d", os.path.join(tmp, "c"),
                              "-cp", cp, "-sourcepath", os.path.join(tmp, "none"), "@" + lst],
                             capture_output=True, text=True)
    drop = failing((out.stdout + out.stderr).splitlines())
    print(f"round {rounds}: {len(todo)} sources, {len(drop)} with errors", file=sys.stderr)
    if not drop:
        break
    todo = [p for p in todo if p not in drop]

rel = []
for p in todo:
    for root in roots:
        if p.startswith(os.path.realpath(root) + os.sep):
            rel.append(os.path.relpath(p, os.path.realpath(root)))
pom = open(os.path.join(base, "pom.xml")).read()
a, b = "<!-- compile-set:begin -->", "<!-- compile-set:end -->"
i, j = pom.index(a) + len(a), pom.index(b)
body = "".join(f"\n            <include>{x}</include>" for x in sorted(rel))
pom = pom[:i] + body + "\n            " + pom[j:]
open(os.path.join(base, "pom.xml"), "w").write(pom)
print(f"compile set: {len(rel)} sources")
