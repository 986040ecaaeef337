#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aars, puts their
# classes in target/classes (and target/aar-classes, for the checks that leave the app's own
# classes out), and runs Debian's aapt over src/main/res and every AAR's res. It
# writes R (app, net.garrimex, res and each AAR package), the resource APK and Robolectric's
# test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar" "$t/classes" "$t/aar-classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res_args=()
pkgs=(net.garrimex res)
for aar in "$t"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    # AARs built on the old support library are rewritten to AndroidX first, as Android's
    # build does with its Jetifier
    unzip -p "$aar" classes.jar > "$t/classes.tmp.jar" 2>/dev/null || true
    unzip -p "$t/classes.tmp.jar" > "$t/classes.tmp.bin" 2>/dev/null || true
    if grep -qa 'android/support/v4/app/Fragment\|android/support/v7/\|android/support/annotation/\|android/support/v4/content/ContextCompat' "$t/classes.tmp.bin"; then
      if [ ! -f "$t/jetifier.cp" ]; then
        mvn -q -B -f "$base/scripts/jetifier-pom.xml" dependency:build-classpath -Dmdep.outputFile="$t/jetifier.cp" >/dev/null
      fi
      java -cp "$(cat "$t/jetifier.cp")" "$base/scripts/Jetify.java" "$aar" "$t/jetified.aar" 2>/dev/null
      mv "$t/jetified.aar" "$aar"
    fi
    rm -f "$t/classes.tmp.jar" "$t/classes.tmp.bin"
    unzip -q -o "$aar" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then
        for d in "$t/classes" "$t/aar-classes"; do
          unzip -qq -o "$j" -d "$d" -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]
        done
      fi
    done
    # this aapt wants <item type="id"> where newer AARs write <id name="x"/>, and no format on
    # framework attributes that a styleable names again
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
  -I "$fw" --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.live.videochat.india
PROPS
