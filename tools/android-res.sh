#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).
#   0. links src/main/java, less the files not compiling yet (the pom's build.pending), into
#      target/src-build, the source tree that kapt, kotlinc and javac read
#   1. unpacks every AAR dependency (list from dependency:build-classpath, in Maven's class path order)
#   2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes, so javac, kotlinc,
#      kapt, surefire and exec:java all see them
#   3. runs Debian's aapt (aapt1) over src/main/res + each AAR's res/ against framework-res.apk
#      (API 29): writes R.java for the app package, for every AAR package that has resources and
#      for the extra packages given, and the resource APK that Robolectric loads (binary mode)
#   4. writes com/android/tools/test_config.properties for Robolectric into target/test-classes
# Needs: apt-get install aapt android-framework-res unzip
# Usage: android-res.sh <basedir> <build dir> <file with ':'-separated AAR paths> [extra:packages] [pending files]
set -euo pipefail
basedir=$1; target=$2; aarlist=$3; extra=${4:-}; pending=${5:-}

srcbuild="$target/src-build"
rm -rf "$srcbuild"
(cd "$basedir/src/main/java" && find . -type f -printf '%P\n') | sort > "$target/src-all.txt"
tr -s ' \t\n' '\n' <<< "$pending" | sed '/^$/d' | sort > "$target/src-pending.txt"
comm -23 "$target/src-all.txt" "$target/src-pending.txt" | while IFS= read -r f; do
  mkdir -p "$srcbuild/$(dirname "$f")"
  ln -s "$basedir/src/main/java/$f" "$srcbuild/$f"
done
echo "android-res: $(wc -l < "$target/src-pending.txt") first-commit files pending, left out of $srcbuild"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

manifest="$basedir/src/main/AndroidManifest.xml"
gen="$target/generated-sources/r"
work="$target/android-res"
config="$target/test-classes/com/android/tools/test_config.properties"

# Skip when nothing that goes in has changed since the last run (mvn clean forces a rerun).
stamp=$( { cat "$aarlist" "$manifest" "$0"; echo "$extra";
           if [ -d "$basedir/src/main/res" ]; then find "$basedir/src/main/res" -type f -printf '%P %s %T@\n' | sort; fi
         } | md5sum | cut -d' ' -f1)
if [ -f "$work/stamp" ] && [ "$(cat "$work/stamp")" = "$stamp" ] && [ -f "$target/resources.ap_" ] \
   && [ -d "$gen" ] && [ -f "$config" ] && [ -d "$target/classes/androidx" ]; then
  echo "android-res: up to date"; exit 0
fi
rm -rf "$work" "$gen"
mkdir -p "$work" "$target/classes" "$target/test-classes/com/android/tools" "$gen"

# aapt2-era syntax that aapt1 rejects, rewritten in place (only in the copies under target/):
#  <id name="x"/>                      -> <item type="id" name="x"/>
#  <attr format=".." name="android:x"/> -> <attr name="android:x"/>   ("already defined")
#  "@id/x" in layouts etc.             -> "@+id/x"   (forward references to ids)
aapt1_compat() {
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$1" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

res_args=()
if [ -d "$basedir/src/main/res" ]; then
  mkdir -p "$work/000-app" && cp -r "$basedir/src/main/res" "$work/000-app/res"
  aapt1_compat "$work/000-app/res"
  res_args+=(-S "$work/000-app/res")
fi
pkgs=()
i=0
IFS=: read -r -a aars < <(tr -d "\n" < "$aarlist"; echo)
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  i=$((i + 1))
  d="$work/$(printf '%03d' "$i")-$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$target/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt1_compat "$d/res"
    res_args+=(-S "$d/res")
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
    if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
  fi
done
if [ -n "$extra" ]; then pkgs+=(${extra//:/ }); fi
extra_pkgs=$(IFS=:; echo "${pkgs[*]}")

# First -S wins on duplicates: the app's res, then the AARs in class path order.
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$manifest" "${res_args[@]}" -A "$basedir/src/main/assets" \
  -I "$framework" \
  -J "$gen" --extra-packages "$extra_pkgs" \
  --output-text-symbols "$target" \
  -F "$target/resources.ap_"

app_pkg=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
cat > "$config" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "$stamp" > "$work/stamp"
echo "android-res: $i AARs unpacked, $(( ${#res_args[@]} / 2 )) res dirs, R classes for $app_pkg:$extra_pkgs"
