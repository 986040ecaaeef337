#!/usr/bin/env bash
# The whole-tree check: compiles every source (src/main/java, stubs, generated R) with javac,
# nothing written to target/classes, and writes javac's output to a log for ../shared/errors.
#   scripts/fullcheck.sh [CLASSPATH]   (Maven's -Pfull passes the class path; without one the
#                                       class path of the last build, target/check-classpath.txt)
# LOG (default target/full-compile.log) names the log.
set -uo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
if [ $# -ge 1 ]; then
  # the class path with the AARs' classes only (target/aar-classes) in place of target/classes,
  # so the app's own classes of an earlier build count for nothing; scripts/closure.sh and
  # scripts/compile-set.py use it too
  printf '%s' "$1" | sed "s#$t/classes#$t/aar-classes#" > "$t/check-classpath.txt"
fi
log=${LOG:-$t/full-compile.log}
out=$(mktemp -d)
list=$out/sources.txt
find "$base/src/main/java" "$base/stubs" "$t/generated-sources/r" -name '*.java' -not -path "$base/stubs/servers/*" > "$list"
javac -J-Xmx3g -J-Xss8m -encoding UTF-8 -nowarn -proc:none -Xmaxerrs 1000000 -Xdiags:verbose \
  -implicit:none -d "$out/classes" -cp "$(cat "$t/check-classpath.txt")" \
  -sourcepath "$out/none" \
  @"$list" > "$log" 2>&1
rm -rf "$out"
grep -c ': error:' "$log" || true
