#!/usr/bin/env bash
# The whole-tree check: compiles every source (src/main/java, stubs, generated R) with javac,
# nothing written to target/classes, and writes javac's output to a log for ../shared/errors.
#   scripts/fullcheck.sh [CLASSPATH]   (Maven's -Pfull passes the class path; without one the
#                                       class path of the last build, target/classpath.txt)
# LOG (default target/full-compile.log) names the log.
set -uo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
if [ $# -ge 1 ]; then printf '%s' "$1" > "$t/classpath.txt"; fi
log=${LOG:-$t/full-compile.log}
out=$(mktemp -d)
list=$out/sources.txt
find "$base/src/main/java" "$base/stubs" "$t/generated-sources/r" -name '*.java' > "$list"
javac -J-Xmx3g -J-Xss8m -encoding UTF-8 -nowarn -proc:none -Xmaxerrs 1000000 -Xdiags:verbose \
  -implicit:none -d "$out/classes" -cp "$(sed "s#$t/classes#$t/aar-classes#" "$t/classpath.txt")" \
  -sourcepath "$out/none" \
  @"$list" > "$log" 2>&1
rm -rf "$out"
grep -c ': error:' "$log" || true
