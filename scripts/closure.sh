#!/usr/bin/env bash
# The start closure check: compiles App and SplashActivity and every source they reach (javac
# -sourcepath), with the data-binding mapper that DataBindingUtil loads by name
# (app.ui.databinding.AppConfig), on the class path of the last build, in ~20 s.
#   LOG=/tmp/closure.log scripts/closure.sh; ../shared/errors /tmp/closure.log [PART]
cd "$(dirname "$0")/.."
log=${LOG:-/tmp/closure.log}
out=$(mktemp -d)
CP=$(cat target/check-classpath.txt)
javac -J-Xmx3g -encoding UTF-8 -nowarn -proc:none -Xmaxerrs 100000 -d "$out" -cp "$CP" \
  -sourcepath src/main/java:stubs:target/generated-sources/r \
  src/main/java/com/live/videochat/App.java src/main/java/com/live/videochat/module/splash/SplashActivity.java \
  src/main/java/app/ui/databinding/AppConfig.java > "$log" 2>&1
rm -rf "$out"
grep -c ': error:' "$log"
